/*
 * Carries one document record as eleven values that are fixed at construction and exposed only
 * through getters, with no setters, persistence or parceling.
 */
package co.sollatia.www.altamiraapp.Models;

public class documentosInstitucionales {
  private Integer cod;
  private String nombre;
  private String descripcion;
  private  String url;
  private Integer codusuario;
  private String createdday;
  private Integer orden;
  private String nombrearchivo;
  private String path;
  private String acceso;
  private String accesocodtipousuario;

  /**
   * This is the only constructor, so every field must be supplied at once. The Integer parameters
   * cod, codusuario and orden may be null, and their getters return that null unchanged.
   */
  public documentosInstitucionales(Integer cod, String nombre, String descripcion, String url, Integer codusuario, String createdday, Integer orden, String nombrearchivo, String path, String acceso, String accesocodtipousuario) {
    this.cod = cod;
    this.nombre = nombre;
    this.descripcion = descripcion;
    this.url = url;
    this.codusuario = codusuario;
    this.createdday = createdday;
    this.orden = orden;
    this.nombrearchivo = nombrearchivo;
    this.path = path;
    this.acceso = acceso;
    this.accesocodtipousuario = accesocodtipousuario;
  }

  public Integer getCod() {
    return cod;
  }

  public String getNombre() {
    return nombre;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public String getUrl() {
    return url;
  }

  public Integer getCodusuario() {
    return codusuario;
  }

  public String getCreatedday() {
    return createdday;
  }

  /**
   * Kept as Integer rather than int, so a null orden passes through here and only fails if the
   * caller unboxes it.
   */
  public Integer getOrden() {
    return orden;
  }

  public String getNombrearchivo() {
    return nombrearchivo;
  }

  public String getPath() {
    return path;
  }

  public String getAcceso() {
    return acceso;
  }

  public String getAccesocodtipousuario() {
    return accesocodtipousuario;
  }
}
