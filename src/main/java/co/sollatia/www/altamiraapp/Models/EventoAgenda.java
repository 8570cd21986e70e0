package co.sollatia.www.altamiraapp.Models;

/**
 * Plain class, not a Realm model: one entry of a day's agenda, every field as the text the API
 * sends.
 */
public class EventoAgenda {

    private String codactividad;
    private String startday;
    private String endday;
    private String usuariopublica;
    private String url;
    private String nombre;
    private String hex;
    private String asignatura;
    private String docente;
    private String path;
    private String descripcion;

    public EventoAgenda() {
    }

    public void setCodactividad(String codactividad) {
        this.codactividad = codactividad;
    }

    public String getStartday() {
        return startday;
    }

    public void setStartday(String startday) {
        this.startday = startday;
    }

    public String getEndday() {
        return endday;
    }

    public void setEndday(String endday) {
        this.endday = endday;
    }

    public String getUsuariopublica() {
        return usuariopublica;
    }

    public void setUsuariopublica(String usuariopublica) {
        this.usuariopublica = usuariopublica;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public void setAsignatura(String asignatura) {
        this.asignatura = asignatura;
    }

    public void setDocente(String docente) {
        this.docente = docente;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
