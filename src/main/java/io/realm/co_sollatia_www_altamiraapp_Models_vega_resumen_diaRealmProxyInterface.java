/*
 * Declares accessor pairs for the four fields of the vega_resumen_dia model.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_resumen_diaRealmProxyInterface {
    /**
     * codTipoAsistencia is an Integer and tipoAsistencia is a String. They are separate fields
     * with their own accessor pairs.
     */
    public Integer realmGet$codTipoAsistencia();
    public void realmSet$codTipoAsistencia(Integer value);
    public Integer realmGet$tipo();
    public void realmSet$tipo(Integer value);
    public Integer realmGet$totalTipoAsistencia();
    public void realmSet$totalTipoAsistencia(Integer value);
    public String realmGet$tipoAsistencia();
    public void realmSet$tipoAsistencia(String value);
}
