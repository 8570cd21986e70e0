/*
 * Declares a matching getter and setter for each field of the vega_asignaturas model, in the
 * realmGet$/realmSet$ form that Realm accessors use.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_asignaturasRealmProxyInterface {
    public String realmGet$nombreAsignatura();
    public void realmSet$nombreAsignatura(String value);
    public String realmGet$docente();
    public void realmSet$docente(String value);
    /**
     * notaNivelacion and notaAsignatura are boxed Double, so they may return null. Assigning that
     * result to a primitive double throws a NullPointerException instead of yielding 0.0.
     */
    public Double realmGet$notaNivelacion();
    public void realmSet$notaNivelacion(Double value);
    public String realmGet$abrAsignatura();
    public void realmSet$abrAsignatura(String value);
    public Double realmGet$notaAsignatura();
    public void realmSet$notaAsignatura(Double value);
    public String realmGet$tipoAsignatura();
    public void realmSet$tipoAsignatura(String value);
    public Integer realmGet$codEstuMatricula();
    public void realmSet$codEstuMatricula(Integer value);
    public Integer realmGet$codPeriodo();
    public void realmSet$codPeriodo(Integer value);
    public Integer realmGet$codGradosAsig();
    public void realmSet$codGradosAsig(Integer value);
}
