/*
 * Value object with two nullable Integer codes and one string, passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor mirror each other field by field, so
 * the write order and the read order must stay identical. equals compares all three fields, while
 * hashCode uses only asignatura.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AsignaturasAulaVirtual implements Parcelable
{

    private Integer codasignatura;
    private Integer enfasis;
    private String asignatura;
    /**
     * Android looks up this static CREATOR to rebuild instances and arrays; it hands each Parcel
     * to the protected constructor.
     */
    public final static Creator<AsignaturasAulaVirtual> CREATOR = new Creator<AsignaturasAulaVirtual>() {

        @Override
        public AsignaturasAulaVirtual createFromParcel(Parcel in) {
            return new AsignaturasAulaVirtual(in);
        }

        @Override
        public AsignaturasAulaVirtual[] newArray(int size) {
            return new AsignaturasAulaVirtual[size];
        }
    };

    public AsignaturasAulaVirtual(Integer codasignatura, Integer enfasis, String asignatura) {
        this.codasignatura = codasignatura;
        this.enfasis = enfasis;
        this.asignatura = asignatura;
    }

    /**
     * Reads in the same order writeToParcel wrote: a 0 byte means the Integer was null and no int
     * follows. Dropping that byte check would misalign every later read.
     */
    protected AsignaturasAulaVirtual(Parcel in) {
        if (in.readByte() == 0) {
            codasignatura = null;
        } else {
            codasignatura = in.readInt();
        }
        if (in.readByte() == 0) {
            enfasis = null;
        } else {
            enfasis = in.readInt();
        }
        asignatura = in.readString();
    }

    public Integer getCodasignatura() {
        return codasignatura;
    }

    public void setCodasignatura(Integer codasignatura) {
        this.codasignatura = codasignatura;
    }

    public Integer getEnfasis() {
        return enfasis;
    }

    public void setEnfasis(Integer enfasis) {
        this.enfasis = enfasis;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public void setAsignatura(String asignatura) {
        this.asignatura = asignatura;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeInt cannot carry null, so each Integer is preceded by a presence byte. For
        // example, codasignatura null and enfasis 3 write 0, then 1, 3, then the string.
        if (codasignatura == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(codasignatura);
        }
        if (enfasis == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(enfasis);
        }
        dest.writeString(asignatura);
    }

    @Override
    public boolean equals(Object o) {

        if (!(o instanceof AsignaturasAulaVirtual )) return false;

        AsignaturasAulaVirtual c = (AsignaturasAulaVirtual) o;

        return Objects.equals(asignatura, c.asignatura) && Objects.equals(codasignatura, c.codasignatura) && Objects.equals(enfasis, c.enfasis);
    }

    /**
     * Hashing only asignatura stays consistent with equals, since equal objects always share
     * asignatura. Objects that differ only in their codes share a hash but still compare unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(asignatura);
    }


}
