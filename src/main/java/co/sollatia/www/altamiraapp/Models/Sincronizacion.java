/*
 * Realm-persisted record pairing a fecha string with a modulo string, both stored exactly as given
 * with no parsing or checks.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class Sincronizacion extends RealmObject {

    private String fecha, modulo;

    /**
     * Realm needs this no-argument constructor to build instances when reading.
     */
    public Sincronizacion() {
    }

    public Sincronizacion(String fecha, String modulo) {
        this.fecha = fecha;
        this.modulo = modulo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getModulo() {
        return modulo;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }
}
