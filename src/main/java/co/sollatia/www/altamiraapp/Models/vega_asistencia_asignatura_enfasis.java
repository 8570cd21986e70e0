/*
 * Defines a Realm-persisted record pairing a fecha and an Integer hora with an asignatura and a
 * tipoasistencia code and label. The constructor fills only those five fields; codinasistencia and
 * excusas are set afterwards through setters.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_asistencia_asignatura_enfasis extends RealmObject {


    private String fecha;
    private String tipoasistencia;
    private String asignatura;
    private Integer codtipoasistencia;
    private Integer codinasistencia;
    private Integer excusas;
    /**
     * hora is Integer while the sample carries "1" as text, so it is parsed before construction.
     */
    private Integer hora;


/*
"fecha":"2016-04-06",
"tipoasistencia":"PRESENTE",
"asignatura":"MATEMATICAS",
"codtipoasistencia":"7",
"hora":"1",

 */

    public vega_asistencia_asignatura_enfasis() {

    }

    /**
     * Sets only five fields, leaving codinasistencia and excusas null until their setters are
     * called, so readers must handle null there.
     */
    public vega_asistencia_asignatura_enfasis(String fecha, String tipoasistencia, String asignatura, Integer codtipoasistencia, Integer hora) {
        this.fecha = fecha;
        this.tipoasistencia = tipoasistencia;
        this.asignatura = asignatura;
        this.codtipoasistencia = codtipoasistencia;
        this.hora = hora;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * The accessor uses camel case while the field is tipoasistencia. Realm queries go by the
     * field name, so a query must use "tipoasistencia", not "tipoAsistencia".
     */
    public String getTipoAsistencia() {
        return tipoasistencia;
    }

    public void setTipoAsistencia(String tipoasistencia) {
        this.tipoasistencia = tipoasistencia;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public void setAsignatura(String asignatura) {
        this.asignatura = asignatura;
    }

    public Integer getCodTipoAsistencia() {
        return codtipoasistencia;
    }

    public void setCodTipoAsistencia(Integer codtipoasistencia) {
        this.codtipoasistencia = codtipoasistencia;
    }

    public Integer getHora() {
        return hora;
    }

    public void setHora(Integer hora) {
        this.hora = hora;
    }

    public Integer getCodinasistencia() {
        return codinasistencia;
    }

    public void setCodinasistencia(Integer codinasistencia) {
        this.codinasistencia = codinasistencia;
    }

    public Integer getExcusas() {
        return excusas;
    }

    public void setExcusas(Integer excusas) {
        this.excusas = excusas;
    }
}
