/*
 * Realm-persisted record holding two strings, fechaHoraObligar and version, with plain getters and
 * setters and no format checks on either value.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;

public class ActualizarVersion extends RealmObject {

    private String fechaHoraObligar;
    private String version;

    /**
     * Public no-argument constructor, which Realm needs to create managed instances.
     */
    public ActualizarVersion() {
    }

    public String getFechaHoraObligar() {
        return fechaHoraObligar;
    }

    public void setFechaHoraObligar(String fechaHoraObligar) {
        this.fechaHoraObligar = fechaHoraObligar;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
