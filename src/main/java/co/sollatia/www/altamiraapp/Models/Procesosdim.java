/*
 * Represents a proceso for an asignatura and codperiodo. Realm stores its code, name, asignatura
 * code and period, while the list of SubProcesosDim is kept only in memory. The full constructor
 * takes the list and codperiodo last, and the setters change any field afterwards.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.List;

public class Procesosdim extends RealmObject{

    private String codperiodo;
    private String nombre;
    private String cod;
    private String codAsignatura;
    /**
     * A plain java.util.List is not a Realm field type, so it is excluded from storage and is null
     * on instances loaded from Realm.
     */
    @Ignore
    private List<SubProcesosDim> subprocesos;

    public Procesosdim() {
    }

    /**
     * codperiodo is the last parameter even though it is the first field declared. The list
     * argument is stored as the same reference, so later changes the caller makes to it show
     * through getSubprocesos.
     */
    public Procesosdim(String cod, String nombre, String codAsignatura, List<SubProcesosDim> subprocesos, String codperiodo) {
        this.cod = cod;
        this.nombre = nombre;
        this.codAsignatura = codAsignatura;
        this.subprocesos = subprocesos;
        this.codperiodo=codperiodo;
    }

    public String getCodperiodo() {
        return codperiodo;
    }

    public void setCodperiodo(String codperiodo) {
        this.codperiodo = codperiodo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodAsignatura() {
        return codAsignatura;
    }

    public void setCodAsignatura(String codAsignatura) {
        this.codAsignatura = codAsignatura;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<SubProcesosDim> getSubprocesos() {
        return subprocesos;
    }

    /**
     * Replaces the list reference in memory only; nothing here is written to Realm because the
     * field is ignored.
     */
    public void setSubprocesos(List<SubProcesosDim> subprocesos) {
        this.subprocesos = subprocesos;
    }
}
