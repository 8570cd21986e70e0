/*
 * In-memory model holding seventeen string fields and a list of Novedad entries, plus three nested
 * record classes. Every Transporte field is public and also has a getter and setter, so callers
 * may read or write either way and both see the same value. The only derived output is toString:
 * Transporte builds a label from nombre_ruta and flujo, while two of the nested classes return a
 * stored string as is, so those objects can be shown directly wherever their text form is used.
 * None of these classes extends RealmObject, so Realm does not store them.
 */
package co.sollatia.www.altamiraapp.Models;

import java.util.ArrayList;

public class Transporte {
    /**
     * Every field below is a String, estudiantes_recogidos and total_estudiantes_rutas included,
     * so callers that compare or add these values must parse them first; nothing in this class
     * does that.
     */
    public String codvehiculoruta;
    public String nombre_ruta;
    /**
     * Read by toString, which calls equals on it and so requires it to be non-null there.
     */
    public String flujo;
    public String matricula;
    public String tipo_vehiculo;
    public String conductor;
    public String imagen_conductor;
    public String auxiliar;
    public String imagen_auxiliar;
    public String estudiantes_recogidos;
    public String total_estudiantes_rutas;
    public String estadoruta;
    public String tiempo;
    public String telefono_auxiliar;
    /**
     * The name is spelled fechaa_sistencia, and the getter, setter and both constructors use the
     * same spelling, so a rename must touch all of them.
     */
    public String fechaa_sistencia;
    public String asistio;
    public String codruta;
    /**
     * Holds the caller's list itself, not a copy, because the constructors and setLista_novedades
     * assign the reference, so later changes through either side are shared. It is null after the
     * no-argument constructor.
     */
    public ArrayList<Novedad> lista_novedades;

    /**
     * Leaves every field null, including lista_novedades, until set directly or through the
     * setters.
     */
    public Transporte() {
    }

    /**
     * Seventeen-argument form that leaves codruta null. lista_novedades sits between estadoruta
     * and tiempo, out of step with the field order, and its neighbours are all Strings, so a
     * misplaced string argument compiles without error.
     */
    public Transporte(String codvehiculoruta,
                      String nombre_ruta,
                      String flujo,
                      String matricula,
                      String tipo_vehiculo,
                      String conductor,
                      String imagen_conductor,
                      String auxiliar,
                      String imagen_auxiliar,
                      String estudiantes_recogidos,
                      String total_estudiantes_rutas,
                      String estadoruta,
                      ArrayList<Novedad> lista_novedades,
                      String tiempo,
                      String telefono_auxiliar,
                      String fechaa_sistencia,
                      String asistio) {

        this.codvehiculoruta = codvehiculoruta;
        this.nombre_ruta = nombre_ruta;
        this.flujo = flujo;
        this.matricula = matricula;
        this.tipo_vehiculo = tipo_vehiculo;
        this.conductor = conductor;
        this.imagen_conductor = imagen_conductor;
        this.auxiliar = auxiliar;
        this.imagen_auxiliar = imagen_auxiliar;
        this.estudiantes_recogidos = estudiantes_recogidos;
        this.total_estudiantes_rutas = total_estudiantes_rutas;
        this.estadoruta = estadoruta;
        this.lista_novedades = lista_novedades;
        this.tiempo = tiempo;
        this.telefono_auxiliar = telefono_auxiliar;
        this.fechaa_sistencia = fechaa_sistencia;
        this.asistio = asistio;
    }

    /**
     * Same as the constructor above plus a trailing codruta; besides setCodruta, this is the only
     * way to fill that field.
     */
    public Transporte(String codvehiculoruta,
                      String nombre_ruta,
                      String flujo,
                      String matricula,
                      String tipo_vehiculo,
                      String conductor,
                      String imagen_conductor,
                      String auxiliar,
                      String imagen_auxiliar,
                      String estudiantes_recogidos,
                      String total_estudiantes_rutas,
                      String estadoruta,
                      ArrayList<Novedad> lista_novedades,
                      String tiempo,
                      String telefono_auxiliar,
                      String fechaa_sistencia,
                      String asistio,
                      String codruta) {

        this.codvehiculoruta = codvehiculoruta;
        this.nombre_ruta = nombre_ruta;
        this.flujo = flujo;
        this.matricula = matricula;
        this.tipo_vehiculo = tipo_vehiculo;
        this.conductor = conductor;
        this.imagen_conductor = imagen_conductor;
        this.auxiliar = auxiliar;
        this.imagen_auxiliar = imagen_auxiliar;
        this.estudiantes_recogidos = estudiantes_recogidos;
        this.total_estudiantes_rutas = total_estudiantes_rutas;
        this.estadoruta = estadoruta;
        this.lista_novedades = lista_novedades;
        this.tiempo = tiempo;
        this.telefono_auxiliar = telefono_auxiliar;
        this.fechaa_sistencia = fechaa_sistencia;
        this.asistio = asistio;
        this.codruta = codruta;
    }

    public String getCodvehiculoruta() {
        return codvehiculoruta;
    }

    public void setCodvehiculoruta(String codvehiculoruta) {
        this.codvehiculoruta = codvehiculoruta;
    }

    /**
     * Builds the label as nombre_ruta, then " - ", then a direction word. Example: nombre_ruta
     * "Ruta 3" with flujo "i" gives "Ruta 3 - Entrada"; flujo "o", "I" or "" gives "Ruta 3 -
     * Salida", since equals is case-sensitive and every value other than "i" falls to Salida. A
     * null nombre_ruta prints as "null".
     */
    @Override
    public String toString() {
        String _flujo = this.flujo.equals("i") ? "Entrada" : "Salida";
        return this.nombre_ruta + " - " + _flujo;
    }

    public String getNombre_ruta() {
        return nombre_ruta;
    }

    public void setNombre_ruta(String nombre_ruta) {
        this.nombre_ruta = nombre_ruta;
    }

    public String getFlujo() {
        return flujo;
    }

    public void setFlujo(String flujo) {
        this.flujo = flujo;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getTipo_vehiculo() {
        return tipo_vehiculo;
    }

    public void setTipo_vehiculo(String tipo_vehiculo) {
        this.tipo_vehiculo = tipo_vehiculo;
    }

    public String getConductor() {
        return conductor;
    }

    public void setConductor(String conductor) {
        this.conductor = conductor;
    }

    public String getImagen_conductor() {
        return imagen_conductor;
    }

    public void setImagen_conductor(String imagen_conductor) {
        this.imagen_conductor = imagen_conductor;
    }

    public String getAuxiliar() {
        return auxiliar;
    }

    public void setAuxiliar(String auxiliar) {
        this.auxiliar = auxiliar;
    }

    public String getImagen_auxiliar() {
        return imagen_auxiliar;
    }

    public void setImagen_auxiliar(String imagen_auxiliar) {
        this.imagen_auxiliar = imagen_auxiliar;
    }

    public String getEstudiantes_recogidos() {
        return estudiantes_recogidos;
    }

    public void setEstudiantes_recogidos(String estudiantes_recogidos) {
        this.estudiantes_recogidos = estudiantes_recogidos;
    }

    public String getTotal_estudiantes_rutas() {
        return total_estudiantes_rutas;
    }

    public void setTotal_estudiantes_rutas(String total_estudiantes_rutas) {
        this.total_estudiantes_rutas = total_estudiantes_rutas;
    }

    public String getEstadoruta() {
        return estadoruta;
    }

    public void setEstadoruta(String estadoruta) {
        this.estadoruta = estadoruta;
    }

    /**
     * Returns the stored list reference itself, so edits through it change this object's list.
     */
    public ArrayList<Novedad> getLista_novedades() {
        return lista_novedades;
    }

    public void setLista_novedades(ArrayList<Novedad> lista_novedades) {
        this.lista_novedades = lista_novedades;
    }

    public String getTiempo() {
        return tiempo;
    }

    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
    }

    public String getTelefono_auxiliar() {
        return telefono_auxiliar;
    }

    public void setTelefono_auxiliar(String telefono_auxiliar) {
        this.telefono_auxiliar = telefono_auxiliar;
    }

    public String getFechaa_sistencia() {
        return fechaa_sistencia;
    }

    public void setFechaa_sistencia(String fechaa_sistencia) {
        this.fechaa_sistencia = fechaa_sistencia;
    }

    public String getAsistio() {
        return asistio;
    }

    public void setAsistio(String asistio) {
        this.asistio = asistio;
    }

    public String getCodruta() {
        return codruta;
    }

    public void setCodruta(String codruta) {
        this.codruta = codruta;
    }

    /**
     * One entry of lista_novedades: five public strings with matching accessors and no derived
     * values.
     */
    public static class Novedad {
        public String cod_Vehiculo_ruta;
        public String fecha_creado;
        public String tipo_novedad;
        public String usuario;
        public String descripcion;

        /**
         * Leaves all five fields null.
         */
        public Novedad() {
        }

        public Novedad(String cod_Vehiculo_ruta,
                       String fecha_creado,
                       String tipo_novedad,
                       String usuario,
                       String descripcion) {

            this.cod_Vehiculo_ruta = cod_Vehiculo_ruta;
            this.fecha_creado = fecha_creado;
            this.tipo_novedad = tipo_novedad;
            this.usuario = usuario;
            this.descripcion = descripcion;
        }

        public String getCod_Vehiculo_ruta() {
            return cod_Vehiculo_ruta;
        }

        public void setCod_Vehiculo_ruta(String cod_Vehiculo_ruta) {
            this.cod_Vehiculo_ruta = cod_Vehiculo_ruta;
        }

        public String getFecha_creado() {
            return fecha_creado;
        }

        public void setFecha_creado(String fecha_creado) {
            this.fecha_creado = fecha_creado;
        }

        public String getTipo_novedad() {
            return tipo_novedad;
        }

        public void setTipo_novedad(String tipo_novedad) {
            this.tipo_novedad = tipo_novedad;
        }

        public String getUsuario() {
            return usuario;
        }

        public void setUsuario(String usuario) {
            this.usuario = usuario;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
    }

    /**
     * Code-and-name pair whose fields are package-private. nombre has a setter but no getter, so
     * outside the package it is readable only through toString.
     */
    public static class NovedadesEstudiante {
        String cod;
        String nombre;

        public NovedadesEstudiante() {
        }

        public NovedadesEstudiante(String cod,
                                   String nombre) {
            this.cod = cod;
            this.nombre = nombre;
        }

        public String getCod() {
            return cod;
        }

        public void setCod(String cod) {
            this.cod = cod;
        }

        /**
         * Returns nombre unchanged; after the no-argument constructor it is null until setNombre
         * runs.
         */
        @Override
        public String toString() {
            return this.nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }
    }

    /**
     * Carries ruta_dia_flujo as its own stored label, next to nombre_ruta, dia and flujo.
     */
    public static class RutasEstudianteNovedad {
        String cod;
        String nombre_ruta;
        String dia;
        String flujo;
        /**
         * Stored as given and never rebuilt from nombre_ruta, dia and flujo, so changing those
         * through their setters leaves this label and toString unchanged.
         */
        String ruta_dia_flujo;

        public RutasEstudianteNovedad() {
        }

        /**
         * Takes ruta_dia_flujo as the fifth argument rather than composing it from the other
         * three.
         */
        public RutasEstudianteNovedad(String cod,
                                      String nombre_ruta,
                                      String dia,
                                      String flujo,
                                      String ruta_dia_flujo) {
            this.cod = cod;
            this.nombre_ruta = nombre_ruta;
            this.dia = dia;
            this.flujo = flujo;
            this.ruta_dia_flujo = ruta_dia_flujo;
        }

        public String getCod() {
            return cod;
        }

        public void setCod(String cod) {
            this.cod = cod;
        }

        public String getNombre_ruta() {
            return nombre_ruta;
        }

        public void setNombre_ruta(String nombre_ruta) {
            this.nombre_ruta = nombre_ruta;
        }

        public String getDia() {
            return dia;
        }

        public void setDia(String dia) {
            this.dia = dia;
        }

        public String getFlujo() {
            return flujo;
        }

        public void setFlujo(String flujo) {
            this.flujo = flujo;
        }

        /**
         * Returns ruta_dia_flujo as is; after the no-argument constructor it is null until
         * setRuta_dia_flujo runs.
         */
        @Override
        public String toString() {
            return this.ruta_dia_flujo;
        }

        public void setRuta_dia_flujo(String ruta_dia_flujo) {
            this.ruta_dia_flujo = ruta_dia_flujo;
        }

        public String getRuta_dia_flujo() {
            return ruta_dia_flujo;
        }
    }
}
