package co.sollatia.www.altamiraapp.Models;

/**
 * Process-wide singleton holding state shared between screens: how many students the parent's
 * picker listed, and the course of the student whose menu is open.
 */
public class comunicador {
    private static comunicador ourInstance = new comunicador();
    private String cantidad;
    private String codgradocurso;

    public static comunicador getInstance() {
        return ourInstance;
    }

    private comunicador() {
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getCodgradocurso() {
        return codgradocurso;
    }

    public void setCodgradocurso(String codgradocurso) {
        this.codgradocurso = codgradocurso;
    }
}
