/*
 * Realm-persisted pair of strings, fecha and cantidad. Because cantidad is stored as text, any
 * arithmetic on it needs parsing first.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class CantidadEventosAgenda extends RealmObject {
    private String fecha;
    private String cantidad;

    public CantidadEventosAgenda() {
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
