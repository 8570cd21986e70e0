/*
 * Holds one Realm-persisted record of settings, all kept as plain strings and read or written
 * through getters and setters. Callers fill it either through the full constructor or through the
 * empty one plus setters. Nothing here parses or validates the strings, so any format they follow
 * is up to the code that writes and reads them.
 */
package co.sollatia.www.altamiraapp.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class vega_configuracion extends RealmObject{

    /**
     * Realm keeps this value unique among stored records of this class, so saving another object
     * with the same code replaces or conflicts with the existing one instead of adding a row.
     * Realm does not allow changing it once the object is stored.
     */
    @PrimaryKey
    private String codaniolectivoactivo;
    private String nombreaniolectivoactivo;
    private String ordenListadoEstudiantes;
    private String usanEnfasis;
    private String mensajeriainternoexterno;

    public vega_configuracion(String codaniolectivoactivo, String nombreaniolectivoactivo, String ordenListadoEstudiantes, String usanEnfasis, String mensajeriainternoexterno) {
        this.codaniolectivoactivo = codaniolectivoactivo;
        this.nombreaniolectivoactivo = nombreaniolectivoactivo;
        this.ordenListadoEstudiantes = ordenListadoEstudiantes;
        this.usanEnfasis = usanEnfasis;
        this.mensajeriainternoexterno = mensajeriainternoexterno;
    }

    /**
     * Realm needs this public no-argument constructor to create instances when it reads records
     * back.
     */
    public vega_configuracion() {

    }

    public String getCodaniolectivoactivo() {
        return codaniolectivoactivo;
    }

    public void setCodaniolectivoactivo(String codaniolectivoactivo) {
        this.codaniolectivoactivo = codaniolectivoactivo;
    }

    public String getNombreaniolectivoactivo() {
        return nombreaniolectivoactivo;
    }

    public void setNombreaniolectivoactivo(String nombreaniolectivoactivo) {
        this.nombreaniolectivoactivo = nombreaniolectivoactivo;
    }

    public String getOrdenListadoEstudiantes() {
        return ordenListadoEstudiantes;
    }

    public void setOrdenListadoEstudiantes(String ordenListadoEstudiantes) {
        this.ordenListadoEstudiantes = ordenListadoEstudiantes;
    }

    public String getUsanEnfasis() {
        return usanEnfasis;
    }

    public void setUsanEnfasis(String usanEnfasis) {
        this.usanEnfasis = usanEnfasis;
    }

    public String getMensajeriainternoexterno() {
        return mensajeriainternoexterno;
    }

    public void setMensajeriainternoexterno(String mensajeriainternoexterno) {
        this.mensajeriainternoexterno = mensajeriainternoexterno;
    }
}
