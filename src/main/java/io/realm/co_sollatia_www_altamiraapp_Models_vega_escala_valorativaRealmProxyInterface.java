/*
 * Declares paired getters and setters for the vega_escala_valorativa model. hex and abr are
 * Strings, while valorMin, valorMax and codEstuMatricula are Integers.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_escala_valorativaRealmProxyInterface {
    public String realmGet$hex();
    public void realmSet$hex(String value);
    /**
     * Nothing here makes valorMin stay at or below valorMax. The code that sets them has to keep
     * that order.
     */
    public Integer realmGet$valorMax();
    public void realmSet$valorMax(Integer value);
    public String realmGet$abr();
    public void realmSet$abr(String value);
    public Integer realmGet$valorMin();
    public void realmSet$valorMin(Integer value);
    public Integer realmGet$codEstuMatricula();
    public void realmSet$codEstuMatricula(Integer value);
}
