/*
 * Defines a Realm-persisted record with a fecha and a tipoasistencia code and label, plus
 * codinasistencia and excusas that only setters fill. It mirrors the getters of
 * vega_asistencia_asignatura_enfasis without hora or asignatura, but the two classes share no
 * supertype beyond RealmObject.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_asistencia_dia extends RealmObject{

    /**
     * Realm queries must name fields as declared here, for example "codtipoasistencia", not the
     * accessor spelling.
     */
    private Integer codtipoasistencia;
    private String tipoasistencia;
    private String  fecha;
    private Integer codinasistencia;
    private Integer excusas;

    public vega_asistencia_dia() {
    }

    /**
     * Leaves codinasistencia and excusas null, so they must be set separately or handled as null
     * when read.
     */
    public vega_asistencia_dia(Integer codtipoasistencia, String tipoasistencia, String fecha) {
        this.codtipoasistencia = codtipoasistencia;
        this.tipoasistencia = tipoasistencia;
        this.fecha = fecha;
    }

    public Integer getCodTipoAsistencia() {
        return codtipoasistencia;
    }

    public void setCodTipoAsistencia(Integer codtipoasistencia) {
        this.codtipoasistencia = codtipoasistencia;
    }

    public String getTipoAsistencia() {
        return tipoasistencia;
    }

    public void setTipoAsistencia(String tipoasistencia) {
        this.tipoasistencia = tipoasistencia;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Integer getExcusas() {
        return excusas;
    }

    public void setExcusas(Integer excusas) {
        this.excusas = excusas;
    }

    public Integer getCodinasistencia() {
        return codinasistencia;
    }

    public void setCodinasistencia(Integer codinasistencia) {
        this.codinasistencia = codinasistencia;
    }
}
