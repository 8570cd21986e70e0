/*
 * Plain, non-persisted value object with seven strings and a list of strings. It is filled either
 * all at once through the full constructor or piece by piece through setters after the empty one.
 * Nothing validates input, so any field may be null.
 */
package co.sollatia.www.altamiraapp.Models;

import java.util.ArrayList;

public class Enfermeria {

    private String HoraEntrada;
    private String HoraSalida;
    private String Observacion;
    private String Diagnostico;
    private String Categoria;
    private String Enfermera;
    private String TelefonoEnfermera;
    /**
     * Stored and returned by reference, not copied. Changes a caller makes to the list it passed
     * in, or to the one returned by getTrraslados, show up in this object too.
     */
    private ArrayList<String> Trraslados;

    /**
     * Arguments map one-to-one onto fields in declaration order. Swapping two adjacent String
     * arguments still compiles, since all but the last share a type.
     */
    public Enfermeria(String horaEntrada, String horaSalida, String observacion, String diagnostico, String categoria, String enfermera, String telefonoEnfermera, ArrayList<String> trraslados) {
        HoraEntrada = horaEntrada;
        HoraSalida = horaSalida;
        Observacion = observacion;
        Diagnostico = diagnostico;
        Categoria = categoria;
        Enfermera = enfermera;
        TelefonoEnfermera = telefonoEnfermera;
        Trraslados = trraslados;
    }

    public Enfermeria() {
    }

    public String getHoraEntrada() {
        return HoraEntrada;
    }

    public void setHoraEntrada(String horaEntrada) {
        HoraEntrada = horaEntrada;
    }

    public String getHoraSalida() {
        return HoraSalida;
    }

    public void setHoraSalida(String horaSalida) {
        HoraSalida = horaSalida;
    }

    public String getObservacion() {
        return Observacion;
    }

    public void setObservacion(String observacion) {
        Observacion = observacion;
    }

    public String getDiagnostico() {
        return Diagnostico;
    }

    public void setDiagnostico(String diagnostico) {
        Diagnostico = diagnostico;
    }

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }

    public String getEnfermera() {
        return Enfermera;
    }

    public void setEnfermera(String enfermera) {
        Enfermera = enfermera;
    }

    public String getTelefonoEnfermera() {
        return TelefonoEnfermera;
    }

    public void setTelefonoEnfermera(String telefonoEnfermera) {
        TelefonoEnfermera = telefonoEnfermera;
    }

    public ArrayList<String> getTrraslados() {
        return Trraslados;
    }

    public void setTrraslados(ArrayList<String> trraslados) {
        Trraslados = trraslados;
    }
}
