/*
 * Holds one excusa entry as a plain Java object: its codes, text, date and time, user and student
 * names, and an attached image given as an Android Uri. Apart from the five fields the constructor
 * takes, every value is filled in afterwards through the setters. Several fields have
 * near-identical names but are separate, so each accessor pair touches only its own field.
 */
package co.sollatia.www.altamiraapp.Models;

import android.net.Uri;

public class Excusa {

    private String cod;
    private String descripcion;
    private String codusuario;
    private String excusa;
    private String fechaHora;
    private String nombreUsuario;
    private String nombresEstudiante;
    /**
     * Distinct from codTipoUsuario below; the two differ only in letter case and are read and
     * written through getCodtipousuario and getCodTipoUsuario respectively.
     */
    private String codtipousuario;
    /**
     * Distinct from codtipoasistenica further down, which has its own accessor pair; setting one
     * leaves the other unchanged.
     */
    private String codTipoAsistencia;

    private String codTipoUsuario;
    private String codInasistenciaFecha;
    private String codInasistenciaFechaAsig;

    private String codtipoasistenica;
    /**
     * Held as an Android Uri reference to the image, not as image data; whatever the Uri points to
     * is resolved by the code that reads it.
     */
    private Uri imagen;
    private String codpathcarpeta;
    private String nombreguardado;
    private String url;
    private String visto;
    private String tipousuario;





    /**
     * excusa comes second, ahead of descripcion. Only cod, excusa, descripcion, codusuario and
     * fechaHora are assigned here. Every other field stays null until its setter runs.
     */
    public Excusa(String cod, String excusa, String descripcion, String codusuario, String fechaHora) {
        this.cod = cod;
        this.excusa = excusa;
        this.descripcion = descripcion;
        this.codusuario = codusuario;
        this.fechaHora = fechaHora;
    }

    /**
     * Leaves every field null, for callers that fill the object entirely through the setters.
     */
    public Excusa(){

    }

    public String getTipousuario() {
        return tipousuario;
    }

    public void setTipousuario(String tipousuario) {
        this.tipousuario = tipousuario;
    }

    public String getVisto() {
        return visto;
    }

    public void setVisto(String visto) {
        this.visto = visto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCodpathcarpeta() {
        return codpathcarpeta;
    }

    public void setCodpathcarpeta(String codpathcarpeta) {
        this.codpathcarpeta = codpathcarpeta;
    }

    public String getNombreguardado() {
        return nombreguardado;
    }

    public void setNombreguardado(String nombreguardado) {
        this.nombreguardado = nombreguardado;
    }

    public Uri getImagen() {
        return imagen;
    }

    public void setImagen(Uri imagen) {
        this.imagen = imagen;
    }

    /**
     * Reads the codtipoasistenica field only; a value stored with setCodTipoAsistencia is not
     * returned here.
     */
    public String getCodtipoasistenica() {
        return codtipoasistenica;
    }

    public void setCodtipoasistenica(String codtipoasistenica) {
        this.codtipoasistenica = codtipoasistenica;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodInasistenciaFecha() {
        return codInasistenciaFecha;
    }

    public void setCodInasistenciaFecha(String codInasistenciaFecha) {
        this.codInasistenciaFecha = codInasistenciaFecha;
    }

    public String getCodInasistenciaFechaAsig() {
        return codInasistenciaFechaAsig;
    }

    public void setCodInasistenciaFechaAsig(String codInasistenciaFechaAsig) {
        this.codInasistenciaFechaAsig = codInasistenciaFechaAsig;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCodusuario() {
        return codusuario;
    }

    public void setCodusuario(String codusuario) {
        this.codusuario = codusuario;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public void setFechaHora(String fechaHora) {
        this.fechaHora = fechaHora;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getNombresEstudiante() {
        return nombresEstudiante;
    }

    public void setNombresEstudiante(String nombresEstudiante) {
        this.nombresEstudiante = nombresEstudiante;
    }

    public String getCodtipousuario() {
        return codtipousuario;
    }

    public void setCodtipousuario(String codtipousuario) {
        this.codtipousuario = codtipousuario;
    }

    public String getCodTipoAsistencia() {
        return codTipoAsistencia;
    }

    public void setCodTipoAsistencia(String codTipoAsistencia) {
        this.codTipoAsistencia = codTipoAsistencia;
    }

    /**
     * Reads codTipoUsuario only; getCodtipousuario returns the separate lower-case field.
     */
    public String getCodTipoUsuario() {
        return codTipoUsuario;
    }

    public void setCodTipoUsuario(String codTipoUsuario) {
        this.codTipoUsuario = codTipoUsuario;
    }

    public String getExcusa() {
        return excusa;
    }

    public void setExcusa(String excusa) {
        this.excusa = excusa;
    }
}
