/*
 * Realm-persisted record with a numeric cod, a nombre, and several link and URL strings, whose
 * getters and setters pass values straight through. toString returns nombre, so any list widget
 * that renders items through toString shows the nombre rather than an object reference.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Colegios extends RealmObject {

    private String codtipoappp;
    /**
     * Stored as a boxed Integer but exposed as int. getCod unboxes it and throws
     * NullPointerException while cod is unset, for example on a freshly constructed object.
     */
    private Integer cod;
    private String nombre;
    private String link;
    private String url;
    private String coddepartamento;
    private String urlDominio;
    private String urlApiGeneral;
    private String urlApiTransporte;
    private String urlApiCore;

    /**
     * No-argument constructor needed by Realm.
     */
    public Colegios() {
    }

    public String getCodtipoappp() {
        return codtipoappp;
    }

    public void setCodtipoappp(String codtipoappp) {
        this.codtipoappp = codtipoappp;
    }

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    /**
     * nombre has no getter, so toString is the only way to read it, and it returns null if the
     * value was never set.
     */
    @Override
    public String toString() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCoddepartamento() {
        return coddepartamento;
    }

    public void setCoddepartamento(String coddepartamento) {
        this.coddepartamento = coddepartamento;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDominio() {
        return urlDominio;
    }

    public void setUrlDominio(String urlDominio) {
        this.urlDominio = urlDominio;
    }

    public String getUrlApiGeneral() {
        return urlApiGeneral;
    }

    public void setUrlApiGeneral(String urlApiGeneral) {
        this.urlApiGeneral = urlApiGeneral;
    }

    public String getUrlApiTransporte() {
        return urlApiTransporte;
    }

    public void setUrlApiTransporte(String urlApiTransporte) {
        this.urlApiTransporte = urlApiTransporte;
    }

    public String getUrlApiCore() {
        return urlApiCore;
    }

    public void setUrlApiCore(String urlApiCore) {
        this.urlApiCore = urlApiCore;
    }
}
