/*
 * Declares one realmGet$/realmSet$ pair for each field of the periodosEstadoAcademico Realm model.
 * Every value is a boxed Integer or a String, so any field can hold null.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_periodosEstadoAcademicoRealmProxyInterface {
    /**
     * cod, codEstuMatricula and estado are Integer rather than int, so a caller that unboxes them
     * must check for null first or get a NullPointerException.
     */
    public Integer realmGet$cod();
    public void realmSet$cod(Integer value);
    public String realmGet$fechaFin();
    public void realmSet$fechaFin(String value);
    public String realmGet$urlIntermedio();
    public void realmSet$urlIntermedio(String value);
    public String realmGet$urlBoletin();
    public void realmSet$urlBoletin(String value);
    public String realmGet$numero();
    public void realmSet$numero(String value);
    public Integer realmGet$codEstuMatricula();
    public void realmSet$codEstuMatricula(Integer value);
    public String realmGet$mensajeBloqueo();
    public void realmSet$mensajeBloqueo(String value);
    public Integer realmGet$estado();
    public void realmSet$estado(Integer value);
    public String realmGet$fechaIni();
    public void realmSet$fechaIni(String value);
}
