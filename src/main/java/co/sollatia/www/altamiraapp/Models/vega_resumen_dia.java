/*
 * Records an attendance count for one type as a Realm object: a type code, its total, a text label
 * and a further integer tipo. Values are stored exactly as given. With no primary key, repeated
 * saves add rows instead of replacing them.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_resumen_dia extends RealmObject {

    private Integer codTipoAsistencia;
    /**
     * Integer rather than int, so a missing total is null, and unboxing a null total to int throws
     * NullPointerException.
     */
    private Integer totalTipoAsistencia;
    private String tipoAsistencia;
    private Integer tipo;

    public vega_resumen_dia(Integer codTipoAsistencia, Integer totalTipoAsistencia, String tipoAsistencia, Integer tipo) {
        this.codTipoAsistencia = codTipoAsistencia;
        this.totalTipoAsistencia = totalTipoAsistencia;
        this.tipoAsistencia = tipoAsistencia;
        this.tipo = tipo;
    }

    /**
     * Realm needs this empty constructor. Fields of an object built through it stay null until
     * they are set.
     */
    public vega_resumen_dia() {
    }

    public Integer getCodTipoAsistencia() {
        return codTipoAsistencia;
    }

    public void setCodTipoAsistencia(Integer codTipoAsistencia) {
        this.codTipoAsistencia = codTipoAsistencia;
    }

    public Integer getTotalTipoAsistencia() {
        return totalTipoAsistencia;
    }

    public void setTotalTipoAsistencia(Integer totalTipoAsistencia) {
        this.totalTipoAsistencia = totalTipoAsistencia;
    }

    public String getTipoAsistencia() {
        return tipoAsistencia;
    }

    public void setTipoAsistencia(String tipoAsistencia) {
        this.tipoAsistencia = tipoAsistencia;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }
}
