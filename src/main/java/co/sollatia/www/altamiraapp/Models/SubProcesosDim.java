/*
 * Realm-persisted record of seven plain string fields, read and written only through its getters
 * and setters. Nothing is validated, parsed or derived, so hex and the code fields are kept
 * exactly as set.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class SubProcesosDim extends RealmObject {

    private String codperiodo;
    private String CodProcesos;
    private String cod;
    private String nombre;
    private String nombreColor;
    private String abr;
    private String hex;

    /**
     * This is the only constructor, and Realm also needs it, so every field starts null until its
     * setter runs.
     */
    public SubProcesosDim() {
    }

    public String getCodperiodo() {
        return codperiodo;
    }

    public void setCodperiodo(String codperiodo) {
        this.codperiodo = codperiodo;
    }

    public String getCodProcesos() {
        return CodProcesos;
    }

    /**
     * The field name starts with a capital letter, so the assignment needs no this prefix because
     * the parameter differs only in case.
     */
    public void setCodProcesos(String codProcesos) {
        CodProcesos = codProcesos;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreColor() {
        return nombreColor;
    }

    public void setNombreColor(String nombreColor) {
        this.nombreColor = nombreColor;
    }

    public String getAbr() {
        return abr;
    }

    public void setAbr(String abr) {
        this.abr = abr;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }
}
