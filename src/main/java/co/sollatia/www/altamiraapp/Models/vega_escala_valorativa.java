/*
 * Stores one range of a scale as a Realm record: the abr string, integer lower and upper bounds, a
 * hex string and an enrollment code linking the range to a student. With no primary key, Realm
 * keeps every saved copy as a separate row.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class vega_escala_valorativa extends RealmObject{

    private String abr;
    /**
     * The bounds are boxed Integers, so Realm stores them as optional and a getter can return
     * null. The constructor and setters store values as given, so callers must keep valorMin no
     * greater than valorMax.
     */
    private Integer valorMin;
    private Integer valorMax;
    private String hex;
    private Integer codEstuMatricula;

    public vega_escala_valorativa(String abr, Integer valorMin, Integer valorMax, String hex, Integer codEstuMatricula) {
        this.abr = abr;
        this.valorMin = valorMin;
        this.valorMax = valorMax;
        this.hex = hex;
        this.codEstuMatricula = codEstuMatricula;
    }

    public vega_escala_valorativa() {
    }

    public String getAbr() {
        return abr;
    }

    public void setAbr(String abr) {
        this.abr = abr;
    }

    public Integer getValorMin() {
        return valorMin;
    }

    public void setValorMin(Integer valorMin) {
        this.valorMin = valorMin;
    }

    public Integer getValorMax() {
        return valorMax;
    }

    public void setValorMax(Integer valorMax) {
        this.valorMax = valorMax;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public Integer getCodEstuMatricula() {
        return codEstuMatricula;
    }

    public void setCodEstuMatricula(Integer codEstuMatricula) {
        this.codEstuMatricula = codEstuMatricula;
    }
}
