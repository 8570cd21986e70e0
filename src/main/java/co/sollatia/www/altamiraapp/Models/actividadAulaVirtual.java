package co.sollatia.www.altamiraapp.Models;

/**
 * One activity of the virtual classroom feed. Every field is set once through the constructor;
 * text fields the server leaves empty hold "null", which AdapterAulaVirtual tests for.
 */
public class actividadAulaVirtual {
  private String titulo;
  private Integer codtipoactividad;
  private String tipoactividad;
  private Integer codasignatura;
  private String asignatura;
  private String iconoactividad;
  private String fechapublicacion;
  private String observacion;
  private String url;
  private String fechainicio;
  private String fechafinal;
  private String estado;
  private String adjunto;
  private String descripcion;

  public actividadAulaVirtual(String titulo, Integer codtipoactividad, String tipoactividad, Integer codasignatura, String asignatura, String iconoactividad, String fechapublicacion, String observacion, String url, String fechainicio, String fechafinal, String estado, String adjunto, String descripcion) {
    this.titulo = titulo;
    this.codtipoactividad = codtipoactividad;
    this.tipoactividad = tipoactividad;
    this.codasignatura = codasignatura;
    this.asignatura = asignatura;
    this.iconoactividad = iconoactividad;
    this.fechapublicacion = fechapublicacion;
    this.observacion = observacion;
    this.url = url;
    this.fechainicio = fechainicio;
    this.fechafinal = fechafinal;
    this.estado = estado;
    this.adjunto = adjunto;
    this.descripcion = descripcion;
  }

  public String getTitulo() {
    return titulo;
  }

  public Integer getCodtipoactividad() {
    return codtipoactividad;
  }

  public String getTipoactividad() {
    return tipoactividad;
  }

  public Integer getCodasignatura() {
    return codasignatura;
  }

  public String getAsignatura() {
    return asignatura;
  }

  public String getIconoactividad() {
    return iconoactividad;
  }

  public String getFechapublicacion() {
    return fechapublicacion;
  }

  public String getObservacion() {
    return observacion;
  }

  public String getUrl() {
    return url;
  }

  public String getFechainicio() {
    return fechainicio;
  }

  public String getFechafinal() {
    return fechafinal;
  }

  public String getEstado() {
    return estado;
  }

  public String getAdjunto() {
    return adjunto;
  }

  public String getDescripcion() {
    return descripcion;
  }
}
