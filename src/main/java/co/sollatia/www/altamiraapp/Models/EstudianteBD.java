/*
 * Carries the same student fields as Estudiante in a plain Java object with no Realm base class,
 * so every field, fechaintent included, behaves as an ordinary value. Instances come from either
 * the empty constructor plus setters or the ten-argument constructor, which covers only part of
 * the fields.
 */
package co.sollatia.www.altamiraapp.Models;

public class EstudianteBD {
    private String codusuario;
    private String codestudiante;
    private String nombre;
    private String apellidos;
    private String imagen;
    private String codgrado;
    private String codcurso;
    private String codgradocurso;
    /**
     * Capitalized unlike the other fields; the accessors getDescripcion and setDescripcion read
     * and write this field.
     */
    private String Descripcion;
    private String fechaintent;
    private String codestumatricula;
    private String tarde;
    private String excusa;
    private String coddimenval;
    private String nasistio;

    public EstudianteBD(){

    }

    /**
     * codestumatricula is the first parameter here, unlike Estudiante's constructor. codusuario,
     * tarde, excusa, coddimenval and nasistio are not parameters and stay null until their setters
     * run.
     */
    public EstudianteBD(String codestumatricula,String codestudiante, String nombre, String apellidos, String imagen, String codgrado, String codcurso, String codgradocurso, String descripcion, String fechaintent) {
        this.codestudiante = codestudiante;
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.imagen = imagen;
        this.codgrado = codgrado;
        this.codcurso = codcurso;
        this.codgradocurso = codgradocurso;
        // Needs no this prefix because the parameter descripcion and the field Descripcion differ
        // in case and are distinct names.
        Descripcion = descripcion;
        this.fechaintent=fechaintent;
        this.codestumatricula = codestumatricula;
    }

    public String getCodusuario() {
        return codusuario;
    }

    public void setCodusuario(String codusuario) {
        this.codusuario = codusuario;
    }

    public String getCodestudiante() {
        return codestudiante;
    }

    public void setCodestudiante(String codestudiante) {
        this.codestudiante = codestudiante;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getCodgrado() {
        return codgrado;
    }

    public void setCodgrado(String codgrado) {
        this.codgrado = codgrado;
    }

    public String getCodcurso() {
        return codcurso;
    }

    public void setCodcurso(String codcurso) {
        this.codcurso = codcurso;
    }

    public String getCodgradocurso() {
        return codgradocurso;
    }

    public void setCodgradocurso(String codgradocurso) {
        this.codgradocurso = codgradocurso;
    }

    /**
     * Returns the capitalized Descripcion field, which is null if neither the constructor nor
     * setDescripcion assigned it.
     */
    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getCodestumatricula() {
        return codestumatricula;
    }

    public void setCodestumatricula(String codestumatricula) {
        this.codestumatricula = codestumatricula;
    }

    public String getTarde() {
        return tarde;
    }

    public void setTarde(String tarde) {
        this.tarde = tarde;
    }

    public String getExcusa() {
        return excusa;
    }

    public void setExcusa(String excusa) {
        this.excusa = excusa;
    }

    public String getCoddimenval() {
        return coddimenval;
    }

    public void setCoddimenval(String coddimenval) {
        this.coddimenval = coddimenval;
    }

    public String getNasistio() {
        return nasistio;
    }

    public void setNasistio(String nasistio) {
        this.nasistio = nasistio;
    }

    public String getFechaintent() {
        return fechaintent;
    }

    public void setFechaintent(String fechaintent) {
        this.fechaintent = fechaintent;
    }
}
