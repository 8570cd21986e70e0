/*
 * Represents one schedule entry for a student, with day, order, start and end time, a type code,
 * asignatura and docente, all as strings. It is both a Realm object, so it can be stored, and
 * Parcelable, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same seven fields in the same order, and CREATOR is what Android
 * uses to rebuild an instance from a Parcel.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * No field is marked as primary key, so identical entries can be stored as separate rows.
 */
public class HorarioEstudiante extends RealmObject  implements Parcelable{
    private String dia;
    private String orden;
    private String horaini;
    private String horafin;
    private String codtipohora;
    private String asignatura;
    private String docente;

    /**
     * Android looks up this static field by name to unparcel the type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<HorarioEstudiante> CREATOR = new Creator<HorarioEstudiante>() {
        @Override
        public HorarioEstudiante createFromParcel(Parcel in) {
            return new HorarioEstudiante(in);
        }

        @Override
        public HorarioEstudiante[] newArray(int size) {
            // Returns an array of nulls of the requested length; Android fills it one element at a
            // time.
            return new HorarioEstudiante[size];
        }
    };

    public HorarioEstudiante(){

    }

    public HorarioEstudiante(String dia, String orden, String horaini, String horafin, String codtipohora, String asignatura, String docente) {
        this.dia = dia;
        this.orden = orden;
        this.horaini = horaini;
        this.horafin = horafin;
        this.codtipohora = codtipohora;
        this.asignatura = asignatura;
        this.docente = docente;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: dia, orden, horaini,
     * horafin, codtipohora, asignatura, docente. Reordering either side shifts every value into
     * the wrong field. The result is a new object that is not attached to any Realm.
     */
    protected HorarioEstudiante(Parcel in) {
        this.dia = in.readString();
        this.orden = in.readString();
        this.horaini = in.readString();
        this.horafin = in.readString();
        this.codtipohora = in.readString();
        this.asignatura = in.readString();
        this.docente = in.readString();
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getHoraini() {
        return horaini;
    }

    public void setHoraini(String horaini) {
        this.horaini = horaini;
    }

    public String getHorafin() {
        return horafin;
    }

    public void setHorafin(String horafin) {
        this.horafin = horafin;
    }

    public String getCodtipohora() {
        return codtipohora;
    }

    public void setCodtipohora(String codtipohora) {
        this.codtipohora = codtipohora;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public void setAsignatura(String asignatura) {
        this.asignatura = asignatura;
    }

    public String getDocente() {
        return docente;
    }

    public void setDocente(String docente) {
        this.docente = docente;
    }

    /**
     * Writes all seven strings in declaration order; writeString accepts null, so unset fields
     * survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dia);
        dest.writeString(this.orden);
        dest.writeString(this.horaini);
        dest.writeString(this.horafin);
        dest.writeString(this.codtipohora);
        dest.writeString(this.asignatura);
        dest.writeString(this.docente);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which holds here since only
        // strings are written.
        return 0;
    }
}
