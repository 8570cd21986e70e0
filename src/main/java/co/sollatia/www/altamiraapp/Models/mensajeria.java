/*
 * Defines a Realm-persisted record for one message with fourteen String fields. The fields are
 * filled through the full constructor or the setters and read back through the matching getters.
 * Every value, including numeric codes and the timestamp, is kept as text, so nothing is parsed or
 * validated here. A nested archivoAdjunto class holds attachment data in public fields, but it is
 * not a Realm model and no field of the record refers to it.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class mensajeria extends RealmObject {


    /*
    "cod": "468120004",
    "nombremensaje": "Problemas con el uso del APP",
    "fecha": "2016-03-23T07:15:42",
    "emisor": "...",
    "adjunto": "No",
    "enviado": "No",
    "coddestinatario": "36100500",
    "codestado": "5",
    "codtipo": "1",
    "estado": "LEIDO",
    "tipo": "GENERAL",
    "destinatario": "..."
    */



    private String codmensaje;
    private String codusuario;
    private String asunto;
    private String fecha;
    private String emisor;
    /**
     * adjunto and enviado are plain Strings rather than booleans, so a flag such as the sample's
     * "No" is compared as text by whoever reads it, and a difference in case or spelling is not
     * caught here.
     */
    private String adjunto;
    private String enviado;
    private String coddestinatario;
    private String codestado;
    private String codtipo;
    private String estado;
    private String tipo;
    private String destinatario;
    private String mensaje;




    /**
     * Realm needs this public no-argument constructor to build the objects it returns from
     * queries, so removing it breaks loading stored messages.
     */
    public mensajeria() {
    }

    /**
     * Assigns all fourteen fields in declaration order. Every parameter is a String, so swapping
     * two arguments still compiles and silently stores values in the wrong fields; call sites must
     * follow this exact order.
     */
    public mensajeria(String codmensaje, String codusuario, String asunto, String fecha, String emisor, String adjunto, String enviado, String coddestinatario, String codestado, String codtipo, String estado, String tipo, String destinatario, String mensaje) {
        this.codmensaje = codmensaje;
        this.codusuario = codusuario;
        this.asunto = asunto;
        this.fecha = fecha;
        this.emisor = emisor;
        this.adjunto = adjunto;
        this.enviado = enviado;
        this.coddestinatario = coddestinatario;
        this.codestado = codestado;
        this.codtipo = codtipo;
        this.estado = estado;
        this.tipo = tipo;
        this.destinatario = destinatario;
        this.mensaje = mensaje;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getCodmensaje() {
        return codmensaje;
    }

    public void setCodmensaje(String codmensaje) {
        this.codmensaje = codmensaje;
    }

    public String getCodusuario() {
        return codusuario;
    }

    public void setCodusuario(String codusuario) {
        this.codusuario = codusuario;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getEmisor() {
        return emisor;
    }

    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    public String getAdjunto() {
        return adjunto;
    }

    public void setAdjunto(String adjunto) {
        this.adjunto = adjunto;
    }

    public String getEnviado() {
        return enviado;
    }

    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }

    public String getCoddestinatario() {
        return coddestinatario;
    }

    public void setCoddestinatario(String coddestinatario) {
        this.coddestinatario = coddestinatario;
    }

    public String getCodestado() {
        return codestado;
    }

    public void setCodestado(String codestado) {
        this.codestado = codestado;
    }

    public String getCodtipo() {
        return codtipo;
    }

    public void setCodtipo(String codtipo) {
        this.codtipo = codtipo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }





    /**
     * Non-static inner class, so an instance needs an enclosing mensajeria, as in msg.new
     * archivoAdjunto(). It does not extend RealmObject and mensajeria has no field of this type,
     * so Realm never stores these values. Its public fields are read and written directly, with no
     * accessors.
     */
    public class archivoAdjunto{

      public   String cod; //": "6",
      public   String codmensaje; //": "1239298000",
      public   String codpathcarpeta; //": "C:\\StudentsPortal\\Data_local\\messages\\122020003\\",
      public   String createdday; //": "2016-03-22T14:43:55.59",
      public   String extension; //": ".jpg",
      public   String nombreguardado; //": "122020003_20160322144355_Icono-Profesor.jpg",
      public   String nombrearchivo; //": "Icono Profesor Director.jpg".
      /**
       * Kept as text like the other fields, so a size such as the commented 83039 must be parsed
       * before any arithmetic.
       */
      public   String tamano; //": "83039",
      public   String url;

}




}
