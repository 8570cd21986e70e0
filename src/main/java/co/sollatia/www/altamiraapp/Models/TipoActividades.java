package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity type of the virtual classroom, as the filter screen lists it. Parcelable so a list
 * of them travels in the Intent that opens filtrosAulaVirtual.
 */
public class TipoActividades implements Parcelable
{

    private String nombre;
    public final static Creator<TipoActividades> CREATOR = new Creator<TipoActividades>() {

        @Override
        public TipoActividades createFromParcel(Parcel in) {
            return new TipoActividades(in);
        }

        @Override
        public TipoActividades[] newArray(int size) {
            return new TipoActividades[size];
        }
    };

    public TipoActividades(String nombre) {
        this.nombre = nombre;
    }

    protected TipoActividades(Parcel in) {
        nombre = in.readString();
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
    }
}
