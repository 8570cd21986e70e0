/*
 * Persists, as a Realm record, one average together with an enrollment code, a period code and an
 * actor string. Rows carry no primary key, so finding one student's average for a period means
 * querying on both codes, and saving again adds a row rather than replacing one.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_promedios_estudiante extends RealmObject{

    private String actor;
    /**
     * Boxed Double, so an unset average reads back as null rather than 0.0.
     */
    private Double promedio;
    private Integer codEstuMatricula;
    private Integer codPeriodo;

    public vega_promedios_estudiante(String actor, Double promedio, Integer codEstuMatricula, Integer codPeriodo) {
        this.actor = actor;
        this.promedio = promedio;
        this.codEstuMatricula = codEstuMatricula;
        this.codPeriodo = codPeriodo;
    }

    public vega_promedios_estudiante() {
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public Double getPromedio() {
        return promedio;
    }

    public void setPromedio(Double promedio) {
        this.promedio = promedio;
    }

    public Integer getCodEstuMatricula() {
        return codEstuMatricula;
    }

    public void setCodEstuMatricula(Integer codEstuMatricula) {
        this.codEstuMatricula = codEstuMatricula;
    }

    public Integer getCodPeriodo() {
        return codPeriodo;
    }

    public void setCodPeriodo(Integer codPeriodo) {
        this.codPeriodo = codPeriodo;
    }
}
