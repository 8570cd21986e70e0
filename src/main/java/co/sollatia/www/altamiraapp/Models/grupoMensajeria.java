/*
 * Represents a group entry with a name, an id, an idPadre string and three nullable Integer
 * fields, stored by Realm and passed between components as a Parcelable. Each Integer is sent as a
 * presence byte, followed by the value only when it is present. writeToParcel and the Parcel
 * constructor must therefore agree on both the field order and this byte protocol.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class grupoMensajeria extends RealmObject implements Parcelable {
  private String nombreGrupo;
  private String id;
  private Integer children;
  private Integer seleccionado;
  private String idPadre;
  private Integer seleccionAnterior;
  /**
   * Realm needs this public no-argument constructor; every field starts null.
   */
  public grupoMensajeria(){

  }

  public String getNombreGrupo() {
    return nombreGrupo;
  }

  public void setNombreGrupo(String nombreGrupo) {
    this.nombreGrupo = nombreGrupo;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Integer getChildren() {
    return children;
  }

  public void setChildren(Integer children) {
    this.children = children;
  }

  public Integer getSeleccionado() {
    return seleccionado;
  }

  public void setSeleccionado(Integer seleccionado) {
    this.seleccionado = seleccionado;
  }

  public String getIdPadre() {
    return idPadre;
  }

  public void setIdPadre(String idPadre) {
    this.idPadre = idPadre;
  }

  public Integer getSeleccionAnterior() {
    return seleccionAnterior;
  }

  public void setSeleccionAnterior(Integer seleccionAnterior) {
    this.seleccionAnterior = seleccionAnterior;
  }

  /**
   * Mirrors writeToParcel field by field. For children equal to 3, the parcel holds byte 1 then
   * int 3, and the reader restores 3. A null children leaves only byte 0, so readInt is skipped
   * and the next read lands on seleccionado's byte.
   */
  protected grupoMensajeria(Parcel in) {
    nombreGrupo = in.readString();
    id = in.readString();
    if (in.readByte() == 0) {
      children = null;
    } else {
      children = in.readInt();
    }
    if (in.readByte() == 0) {
      seleccionado = null;
    } else {
      seleccionado = in.readInt();
    }
    idPadre = in.readString();
    if (in.readByte() == 0) {
      seleccionAnterior = null;
    } else {
      seleccionAnterior = in.readInt();
    }
  }

  /**
   * Android rebuilds instances and arrays of this type through this field.
   */
  public static final Creator<grupoMensajeria> CREATOR = new Creator<grupoMensajeria>() {
    @Override
    public grupoMensajeria createFromParcel(Parcel in) {
      return new grupoMensajeria(in);
    }

    @Override
    public grupoMensajeria[] newArray(int size) {
      return new grupoMensajeria[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(nombreGrupo);
    dest.writeString(id);
    // a leading byte marks whether the nullable integer follows
    if (children == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(children);
    }
    if (seleccionado == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(seleccionado);
    }
    // Written between seleccionado and seleccionAnterior, so the reader takes idPadre at the same
    // point.
    dest.writeString(idPadre);
    if (seleccionAnterior == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(seleccionAnterior);
    }
  }
}
