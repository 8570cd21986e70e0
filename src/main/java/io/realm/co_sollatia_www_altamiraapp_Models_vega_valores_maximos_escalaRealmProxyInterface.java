package io.realm;

/**
 * Declares getter and setter pairs for the vega_valores_maximos_escala model.
 */
public interface co_sollatia_www_altamiraapp_Models_vega_valores_maximos_escalaRealmProxyInterface {
    /**
     * max, min and vMinGanar are Double here, whereas valorMax and valorMin in
     * vega_escala_valorativa are Integer.
     */
    public Double realmGet$max();
    public void realmSet$max(Double value);
    public Double realmGet$min();
    public void realmSet$min(Double value);
    public Integer realmGet$codEstuMatricula();
    public void realmSet$codEstuMatricula(Integer value);
    public Double realmGet$vMinGanar();
    public void realmSet$vMinGanar(Double value);
}
