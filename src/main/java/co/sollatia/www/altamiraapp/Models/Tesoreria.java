/*
 * Plain in-memory holder of ten string values; it does not extend RealmObject, so Realm does not
 * store it. Every value, including those named like amounts or dates, is kept as the exact String
 * given, with no parsing. The eight-argument constructor fills the main fields, while interesmora
 * and numeromeses are set only through their setters.
 */
package co.sollatia.www.altamiraapp.Models;

public class Tesoreria {

    private String interesmora, numeromeses;
    private String cod, codestumatricula, valor, valorpagado, fechapagado, nombre, tiempodepago, nombremes;



    /**
     * Leaves interesmora and numeromeses null. All eight parameters are Strings, so the argument
     * order must match the callers exactly, since a swap still compiles without error.
     */
    public Tesoreria(String cod, String codestumatricula, String valor, String valorpagado, String fechapagado, String nombre, String tiempodepago, String nombremes) {
        this.cod = cod;
        this.codestumatricula = codestumatricula;
        this.valor = valor;
        this.valorpagado = valorpagado;
        this.fechapagado = fechapagado;
        this.nombre = nombre;
        this.tiempodepago = tiempodepago;
        this.nombremes = nombremes;
    }

    /**
     * Starts with every field null, for callers that fill the record through setters.
     */
    public Tesoreria() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Returns null unless setInteresmora was called, because neither constructor assigns this
     * field.
     */
    public String getInteresmora() {
        return interesmora;
    }

    public void setInteresmora(String interesmora) {
        this.interesmora = interesmora;
    }

    public String getNumeromeses() {
        return numeromeses;
    }

    public void setNumeromeses(String numeromeses) {
        this.numeromeses = numeromeses;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodestumatricula() {
        return codestumatricula;
    }

    public void setCodestumatricula(String codestumatricula) {
        this.codestumatricula = codestumatricula;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValorpagado() {
        return valorpagado;
    }

    public void setValorpagado(String valorpagado) {
        this.valorpagado = valorpagado;
    }

    public String getFechapagado() {
        return fechapagado;
    }

    public void setFechapagado(String fechapagado) {
        this.fechapagado = fechapagado;
    }

    public String getTiempodepago() {
        return tiempodepago;
    }

    public void setTiempodepago(String tiempodepago) {
        this.tiempodepago = tiempodepago;
    }

    public String getNombremes() {
        return nombremes;
    }

    public void setNombremes(String nombremes) {
        this.nombremes = nombremes;
    }
}
