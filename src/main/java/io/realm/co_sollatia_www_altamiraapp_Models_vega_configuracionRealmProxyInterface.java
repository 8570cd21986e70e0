/*
 * Declares realmGet$/realmSet$ accessor pairs for the five fields of the vega_configuracion model.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_configuracionRealmProxyInterface {
    /**
     * Every field here is a String, codaniolectivoactivo and usanEnfasis included, so a caller
     * that needs another type must parse the text itself.
     */
    public String realmGet$codaniolectivoactivo();
    public void realmSet$codaniolectivoactivo(String value);
    public String realmGet$ordenListadoEstudiantes();
    public void realmSet$ordenListadoEstudiantes(String value);
    public String realmGet$mensajeriainternoexterno();
    public void realmSet$mensajeriainternoexterno(String value);
    public String realmGet$usanEnfasis();
    public void realmSet$usanEnfasis(String value);
    public String realmGet$nombreaniolectivoactivo();
    public void realmSet$nombreaniolectivoactivo(String value);
}
