/*
 * Declares realmGet$/realmSet$ pairs for the vega_asistencia_asignatura_enfasis model. It has the
 * same excusas, tipoasistencia, codtipoasistencia, codinasistencia and fecha fields as
 * vega_asistencia_dia, with the same types, plus asignatura and hora.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_asistencia_asignatura_enfasisRealmProxyInterface {
    public Integer realmGet$excusas();
    public void realmSet$excusas(Integer value);
    public String realmGet$asignatura();
    public void realmSet$asignatura(String value);
    public String realmGet$tipoasistencia();
    public void realmSet$tipoasistencia(String value);
    public Integer realmGet$codtipoasistencia();
    public void realmSet$codtipoasistencia(Integer value);
    public Integer realmGet$codinasistencia();
    public void realmSet$codinasistencia(Integer value);
    public String realmGet$fecha();
    public void realmSet$fecha(String value);
    /**
     * hora is an Integer kept apart from the String fecha, so it can be set or left null on its
     * own.
     */
    public Integer realmGet$hora();
    public void realmSet$hora(Integer value);
}
