/*
 * Defines a Realm-persisted record for one row of the listaasignaturas sample, tied to a
 * codEstuMatricula and a codPeriodo, with its two notes stored as Double and its names as String.
 * The commented sample shows every value as quoted text. The code building these objects therefore
 * has to parse text such as "0.0" or "61960007" into Double and Integer before calling the
 * constructor, since nothing here converts it.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_asignaturas  extends RealmObject {


    /**
     * Integer caps codes at 2147483647. The sample values 61960007 and 117830012 fit, but a larger
     * code would fail to parse into this field.
     */
    private Integer codGradosAsig;
    /**
     * Same name and Integer type as the field in periodosEstadoAcademico. No Realm link joins the
     * two, so matching them is done by value in queries.
     */
    private Integer codEstuMatricula;
    /**
     * Boxed Double, so a missing note can be stored as null, and reading it into a primitive
     * double then throws NullPointerException.
     */
    private Double notaAsignatura;
    private Double notaNivelacion;
    private String nombreAsignatura;
    private String abrAsignatura;
    private String docente;
    private Integer codPeriodo;
    private String tipoAsignatura;





/*
grado_id":"2",
listaasignaturas":[
{
"0":{
"codgradosasig":"61960007",
"codestumatricula":"117830012",
"notaasignatura":"0.0",
"notanivelacion":"0.0",
"nombreasignatura":"Biologia y Ecologia",
"abrasignatura":"BYE",
"docente":"APELLIDOS  NOMBRES  DOCENTE FALTA",
"codperiodo":"1",
"tipoasignatura":"BASICA"
*/


    public vega_asignaturas() {
    }

    /**
     * Arguments follow field order. The adjacent String parameters nombreAsignatura, abrAsignatura
     * and docente can be swapped without a compile error, and so can the two Double notes.
     */
    public vega_asignaturas(Integer codGradosAsig, Integer codEstuMatricula, Double notaAsignatura, Double notaNivelacion,
                            String nombreAsignatura,
                            String abrAsignatura,
                            String docente,
                            Integer codPeriodo,
                            String tipoAsignatura) {
        this.codGradosAsig = codGradosAsig;
        this.codEstuMatricula = codEstuMatricula;
        this.notaAsignatura = notaAsignatura;
        this.notaNivelacion = notaNivelacion;
        this.nombreAsignatura = nombreAsignatura;
        this.abrAsignatura = abrAsignatura;
        this.docente = docente;
        this.codPeriodo = codPeriodo;
        this.tipoAsignatura = tipoAsignatura;
    }

    public Integer getCodGradosAsig() {
        return codGradosAsig;
    }

    public void setCodGradosAsig(Integer codGradosAsig) {
        this.codGradosAsig = codGradosAsig;
    }

    public Integer getCodEstuMatricula() {
        return codEstuMatricula;
    }

    public void setCodEstuMatricula(Integer codEstuMatricula) {
        this.codEstuMatricula = codEstuMatricula;
    }

    public Double getNotaAsignatura() {
        return notaAsignatura;
    }

    public void setNotaAsignatura(Double notaAsignatura) {
        this.notaAsignatura = notaAsignatura;
    }

    public Double getNotaNivelacion() {
        return notaNivelacion;
    }

    public void setNotaNivelacion(Double notaNivelacion) {
        this.notaNivelacion = notaNivelacion;
    }

    public String getNombreAsignatura() {
        return nombreAsignatura;
    }

    public void setNombreAsignatura(String nombreAsignatura) {
        this.nombreAsignatura = nombreAsignatura;
    }

    public String getAbrAsignatura() {
        return abrAsignatura;
    }

    public void setAbrAsignatura(String abrAsignatura) {
        this.abrAsignatura = abrAsignatura;
    }

    public String getDocente() {
        return docente;
    }

    public void setDocente(String docente) {
        this.docente = docente;
    }

    public Integer getCodPeriodo() {
        return codPeriodo;
    }

    public void setCodPeriodo(Integer codPeriodo) {
        this.codPeriodo = codPeriodo;
    }

    public String getTipoAsignatura() {
        return tipoAsignatura;
    }

    public void setTipoAsignatura(String tipoAsignatura) {
        this.tipoAsignatura = tipoAsignatura;
    }
}
