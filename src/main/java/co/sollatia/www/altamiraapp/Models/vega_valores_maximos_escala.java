/*
 * Keeps three Double limits of a scale (vMinGanar, max and min) for one enrollment code as a Realm
 * record. Without a primary key, several records can share an enrollment code. The limits are
 * stored as given, so callers must keep any ordering among them.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_valores_maximos_escala extends RealmObject{

    private Double vMinGanar;
    private Double max;
    private Double min;
    private Integer codEstuMatricula;

    public vega_valores_maximos_escala(Double vMinGanar, Double max, Double min, Integer codEstuMatricula) {
        this.vMinGanar = vMinGanar;
        this.max = max;
        this.min = min;
        this.codEstuMatricula = codEstuMatricula;
    }

    public vega_valores_maximos_escala() {
    }

    /**
     * The accessor names follow the field spelling, getvMinGanar and setvMinGanar, so renaming the
     * field means renaming these too.
     */
    public Double getvMinGanar() {
        return vMinGanar;
    }

    public void setvMinGanar(Double vMinGanar) {
        this.vMinGanar = vMinGanar;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Integer getCodEstuMatricula() {
        return codEstuMatricula;
    }

    public void setCodEstuMatricula(Integer codEstuMatricula) {
        this.codEstuMatricula = codEstuMatricula;
    }
}
