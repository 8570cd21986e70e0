/*
 * Realm-persisted pair of strings, diasHorario and horasHorario, stored as raw text without any
 * format checks.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Configuracion extends RealmObject{

    private String diasHorario;
    private String horasHorario;

    public Configuracion(String diasHorario, String horasHorario) {
        this.diasHorario = diasHorario;
        this.horasHorario = horasHorario;
    }

    /**
     * Empty constructor used by Realm; the two-argument constructor sets both fields for callers.
     */
    public Configuracion() {
    }

    public String getDiasHorario() {
        return diasHorario;
    }

    public void setDiasHorario(String diasHorario) {
        this.diasHorario = diasHorario;
    }

    public String getHorasHorario() {
        return horasHorario;
    }

    public void setHorasHorario(String horasHorario) {
        this.horasHorario = horasHorario;
    }
}
