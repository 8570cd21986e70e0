/*
 * Plain in-memory holder of ten string values; it does not extend RealmObject, so Realm does not
 * store it. The eight-argument constructor fills every field except linkimp and mostrarBotonPago,
 * which stay null until their setters run. Every value, including those named like dates or
 * amounts, is kept as the exact String given, with no parsing or checks.
 */
package co.sollatia.www.altamiraapp.Models;

public class UltimoRecibo {
    /**
     * mostrarBotonPago is a String, not a boolean, so callers must compare its text rather than
     * test it as a condition.
     */
    private String linkimp, mostrarBotonPago;
    private String mesgeneradonombre, fechapvenc, valorpvenc, fechasvenc, valorsvenc, cod, codanio, cgc;

    /**
     * Takes eight String parameters in a row, so the order fechapvenc, valorpvenc, fechasvenc,
     * valorsvenc must match the caller's, since a swap still compiles.
     */
    public UltimoRecibo(String mesgeneradonombre, String fechapvenc, String valorpvenc, String fechasvenc, String valorsvenc, String cod, String codanio, String cgc) {
        this.mesgeneradonombre = mesgeneradonombre;
        this.fechapvenc = fechapvenc;
        this.valorpvenc = valorpvenc;
        this.fechasvenc = fechasvenc;
        this.valorsvenc = valorsvenc;
        this.cod = cod;
        this.codanio = codanio;
        this.cgc = cgc;
    }

    /**
     * Starts with every field null.
     */
    public UltimoRecibo() {
    }

    public String getMesgeneradonombre() {
        return mesgeneradonombre;
    }

    public void setMesgeneradonombre(String mesgeneradonombre) {
        this.mesgeneradonombre = mesgeneradonombre;
    }

    public String getFechapvenc() {
        return fechapvenc;
    }

    public void setFechapvenc(String fechapvenc) {
        this.fechapvenc = fechapvenc;
    }

    public String getValorpvenc() {
        return valorpvenc;
    }

    public void setValorpvenc(String valorpvenc) {
        this.valorpvenc = valorpvenc;
    }

    public String getFechasvenc() {
        return fechasvenc;
    }

    public void setFechasvenc(String fechasvenc) {
        this.fechasvenc = fechasvenc;
    }

    public String getValorsvenc() {
        return valorsvenc;
    }

    public void setValorsvenc(String valorsvenc) {
        this.valorsvenc = valorsvenc;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodanio() {
        return codanio;
    }

    public void setCodanio(String codanio) {
        this.codanio = codanio;
    }

    public String getCgc() {
        return cgc;
    }

    public void setCgc(String cgc) {
        this.cgc = cgc;
    }

    public String getLinkimp() {
        return linkimp;
    }

    public void setLinkimp(String linkimp) {
        this.linkimp = linkimp;
    }

    public String getMostrarBotonPago() {
        return mostrarBotonPago;
    }

    public void setMostrarBotonPago(String mostrarBotonPago) {
        this.mostrarBotonPago = mostrarBotonPago;
    }
}
