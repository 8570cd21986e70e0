/*
 * Holds one student's record as a Realm-persisted object, one stored row per codusuario value. It
 * carries identifiers, names, image, grade and course codes, and the values tarde, excusa,
 * coddimenval and nasistio as plain strings. fechaintent is the one field Realm does not store, so
 * it exists only on an in-memory instance. Callers either fill every stored field at once through
 * the full constructor or start empty and use the setters.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public  class Estudiante extends RealmObject {

    /**
     * Realm primary key: a stored Estudiante is looked up and matched by this value, so two
     * instances with equal codusuario map to the same row rather than to two rows.
     */
    @PrimaryKey
    private String codusuario;
    private String codestudiante;
    private String nombre;
    private String apellidos;
    private String imagen;
    private String codgrado;
    private String codcurso;
    private String codgradocurso;
    private String descripcion;
    /**
     * Excluded from the Realm schema, so whatever is set here is lost once the object is stored
     * and read back.
     */
    @Ignore
    private String fechaintent;
    private String codestumatricula;
    private String tarde;
    private String excusa;
    private String coddimenval;
    private String nasistio;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows, so this
     * must stay even if nothing else calls it.
     */
    public  Estudiante(){


    }

    /**
     * Sets all fourteen stored fields in parameter order, codusuario first and nasistio last;
     * fechaintent is not a parameter and stays null until setFechaintent is called.
     */
    public Estudiante(String codusuario, String codestudiante, String nombre, String apellidos, String imagen, String codgrado, String codcurso, String codgradocurso, String descripcion, String codestumatricula, String tarde, String excusa, String coddimenval, String nasistio) {
        this.codusuario = codusuario;
        this.codestudiante = codestudiante;
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.imagen = imagen;
        this.codgrado = codgrado;
        this.codcurso = codcurso;
        this.codgradocurso = codgradocurso;
        this.descripcion = descripcion;
        this.codestumatricula = codestumatricula;
        this.tarde = tarde;
        this.excusa = excusa;
        this.coddimenval = coddimenval;
        this.nasistio = nasistio;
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

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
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

    /**
     * Returns only what was set on this same instance, since the field never reaches the database.
     */
    public String getFechaintent() {
        return fechaintent;
    }

    public void setFechaintent(String fechaintent) {
        this.fechaintent = fechaintent;
    }
}
