/*
 * Realm-persisted row of four string fields (codperiodo, codasignatura, nombre, codgrado). Each
 * field is read and written only through plain getters and setters, and nothing here validates the
 * values or ties them to each other.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Asignaturas extends RealmObject {

    private String codperiodo;
    private String codasignatura;
    private String nombre;
    private String codgrado;

    /**
     * Empty constructor required by Realm, which builds objects before it fills their fields, so
     * any field may still be null afterward.
     */
    public Asignaturas() {
    }

    public String getCodperiodo() {
        return codperiodo;
    }

    public void setCodperiodo(String codperiodo) {
        this.codperiodo = codperiodo;
    }

    public String getCodasignatura() {
        return codasignatura;
    }

    public void setCodasignatura(String codasignatura) {
        this.codasignatura = codasignatura;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCodgrado() {
        return codgrado;
    }

    public void setCodgrado(String codgrado) {
        this.codgrado = codgrado;
    }
}
