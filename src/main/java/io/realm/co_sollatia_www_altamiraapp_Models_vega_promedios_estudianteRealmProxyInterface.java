/*
 * Declares the realmGet$/realmSet$ pairs for the vega_promedios_estudiante model. promedio is a
 * Double, and codPeriodo and codEstuMatricula are Integers with the same names as in other
 * interfaces here.
 */
package io.realm;

public interface co_sollatia_www_altamiraapp_Models_vega_promedios_estudianteRealmProxyInterface {
    public Integer realmGet$codPeriodo();
    public void realmSet$codPeriodo(Integer value);
    public String realmGet$actor();
    public void realmSet$actor(String value);
    public Double realmGet$promedio();
    public void realmSet$promedio(Double value);
    public Integer realmGet$codEstuMatricula();
    public void realmSet$codEstuMatricula(Integer value);
}
