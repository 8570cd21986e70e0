/*
 * Describes a module entry with a code and name that Realm stores, plus a text and a Drawable that
 * exist only in memory. The four-argument constructor is the only way to set texto and imagen,
 * since they have getters but no setters.
 */
package co.sollatia.www.altamiraapp.Models;

import android.graphics.drawable.Drawable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Modulos extends RealmObject {

    private String cod;
    private String nombre;
    @Ignore
    private String texto;
    /**
     * Realm cannot store a Drawable, so this field is kept out of the schema and is null on any
     * instance read back from Realm.
     */
    @Ignore
    private Drawable imagen;


    /**
     * Parameter order is cod, nombre, imagen, texto, with the Drawable before the text.
     */
    public Modulos(String cod, String nombre, Drawable imagen, String texto) {
        this.cod = cod;
        this.nombre = nombre;
        this.imagen = imagen;
        this.texto = texto;
    }

    public Modulos() {
    }

    public Modulos(String cod, String nombre) {
        this.cod = cod;
        this.nombre = nombre;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;

    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Drawable getImagen() {
        return imagen;
    }

    public String getTexto() {
        return texto;
    }
}
