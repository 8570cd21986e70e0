/*
 * Declares the getter and setter pairs of the vega_asistencia_dia model. Each of its five fields
 * is also declared, with the same name and type, by the vega_asistencia_asignatura_enfasis
 * interface.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_asistencia_diaRealmProxyInterface {
    /**
     * excusas is a boxed Integer and may be null.
     */
    public Integer realmGet$excusas();
    public void realmSet$excusas(Integer value);
    public String realmGet$tipoasistencia();
    public void realmSet$tipoasistencia(String value);
    public Integer realmGet$codtipoasistencia();
    public void realmSet$codtipoasistencia(Integer value);
    public Integer realmGet$codinasistencia();
    public void realmSet$codinasistencia(Integer value);
    public String realmGet$fecha();
    public void realmSet$fecha(String value);
}
