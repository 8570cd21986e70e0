/*
 * Defines a Realm-persisted record with Integer codes, text dates, a mensajeBloqueo text and two
 * url strings, set through a full constructor or setters and read through getters. Its toString
 * returns the numero text, so wherever the object is rendered as a string, numero is what appears.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class periodosEstadoAcademico extends RealmObject{


    /**
     * Boxed Integer fields may be null, and unboxing a null cod, estado or codEstuMatricula into
     * an int throws NullPointerException.
     */
    private Integer cod;
    private String numero;
    private Integer estado;
    private Integer codEstuMatricula;
    private String fechaIni;
    private String fechaFin;
    private String mensajeBloqueo;
    private String urlBoletin;
    private String urlIntermedio;





    /**
     * Parameters follow field order. The five trailing String parameters can be swapped without a
     * compile error, so fechaIni, fechaFin, mensajeBloqueo and the two urls must be passed in
     * exactly this order.
     */
    public periodosEstadoAcademico(Integer cod, String numero, Integer estado, Integer codEstuMatricula, String fechaIni, String fechaFin, String mensajeBloqueo, String urlBoletin, String urlIntermedio) {
        this.cod = cod;
        this.numero = numero;
        this.estado = estado;
        this.codEstuMatricula = codEstuMatricula;
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
        this.mensajeBloqueo = mensajeBloqueo;
        this.urlBoletin = urlBoletin;
        this.urlIntermedio = urlIntermedio;
    }

    /**
     * Required by Realm to instantiate stored objects when they are queried.
     */
    public periodosEstadoAcademico() {
    }

    public Integer getCod() {
        return cod;
    }

    public void setCod(Integer cod) {
        this.cod = cod;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public Integer getCodEstuMatricula() {
        return codEstuMatricula;
    }

    public void setCodEstuMatricula(Integer codEstuMatricula) {
        this.codEstuMatricula = codEstuMatricula;
    }

    public String getFechaIni() {
        return fechaIni;
    }

    public void setFechaIni(String fechaIni) {
        this.fechaIni = fechaIni;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getMensajeBloqueo() {
        return mensajeBloqueo;
    }

    public void setMensajeBloqueo(String mensajeBloqueo) {
        this.mensajeBloqueo = mensajeBloqueo;
    }

    public String getUrlBoletin() {
        return urlBoletin;
    }

    public void setUrlBoletin(String urlBoletin) {
        this.urlBoletin = urlBoletin;
    }

    public String getUrlIntermedio() {
        return urlIntermedio;
    }

    public void setUrlIntermedio(String urlIntermedio) {
        this.urlIntermedio = urlIntermedio;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null numero into the text "null" instead of throwing.
        return String.valueOf(numero);
    }
}
