/*
 * Describes one attached file as nine strings that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in the same fixed order,
 * from cod through url. CREATOR calls that constructor to rebuild the object on the receiving
 * side. A parcel must be read back in exactly the order it was written.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class archivosAdjuntos implements Parcelable {
  private String cod;
  private String codmensaje;
  private String nombrearchivo;
  private String nombreguardado;
  private String extension;
  private String tamano;
  private String createdday;
  private String codpathcarpeta;
  private String url;

  /**
   * Leaves every field null; values then come from the setters.
   */
  public archivosAdjuntos(){

  }
  public archivosAdjuntos(String cod, String codmensaje, String nombrearchivo, String nombreguardado, String extension, String tamano, String createdday, String codpathcarpeta,String url) {
    this.cod = cod;
    this.codmensaje = codmensaje;
    this.nombrearchivo = nombrearchivo;
    this.nombreguardado = nombreguardado;
    this.extension = extension;
    this.tamano = tamano;
    this.createdday = createdday;
    this.codpathcarpeta = codpathcarpeta;
    this.url =url;
  }

  /**
   * Reads the strings in the same order writeToParcel wrote them. Swapping two reads here without
   * swapping the matching writes would shift values, for example putting the extension into
   * nombreguardado.
   */
  protected archivosAdjuntos(Parcel in) {
    cod = in.readString();
    codmensaje = in.readString();
    nombrearchivo = in.readString();
    nombreguardado = in.readString();
    extension = in.readString();
    tamano = in.readString();
    createdday = in.readString();
    codpathcarpeta = in.readString();
    url = in.readString();
  }

  /**
   * Android looks up this static field by name to rebuild objects from a parcel and to allocate
   * typed arrays of them.
   */
  public static final Creator<archivosAdjuntos> CREATOR = new Creator<archivosAdjuntos>() {
    @Override
    public archivosAdjuntos createFromParcel(Parcel in) {
      return new archivosAdjuntos(in);
    }

    @Override
    public archivosAdjuntos[] newArray(int size) {
      return new archivosAdjuntos[size];
    }
  };

  public String getCod() {
    return cod;
  }

  public void setCod(String cod) {
    this.cod = cod;
  }

  public String getCodmensaje() {
    return codmensaje;
  }

  public void setCodmensaje(String codmensaje) {
    this.codmensaje = codmensaje;
  }

  public String getNombrearchivo() {
    return nombrearchivo;
  }

  public void setNombrearchivo(String nombrearchivo) {
    this.nombrearchivo = nombrearchivo;
  }

  public String getNombreguardado() {
    return nombreguardado;
  }

  public void setNombreguardado(String nombreguardado) {
    this.nombreguardado = nombreguardado;
  }

  public String getExtension() {
    return extension;
  }

  public void setExtension(String extension) {
    this.extension = extension;
  }

  public String getTamano() {
    return tamano;
  }

  public void setTamano(String tamano) {
    this.tamano = tamano;
  }

  public String getCreatedday() {
    return createdday;
  }

  public void setCreatedday(String createdday) {
    this.createdday = createdday;
  }

  public String getCodpathcarpeta() {
    return codpathcarpeta;
  }

  public void setCodpathcarpeta(String codpathcarpeta) {
    this.codpathcarpeta = codpathcarpeta;
  }


  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }



  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(cod);
    dest.writeString(codmensaje);
    dest.writeString(nombrearchivo);
    dest.writeString(nombreguardado);
    dest.writeString(extension);
    dest.writeString(tamano);
    dest.writeString(createdday);
    dest.writeString(codpathcarpeta);
    dest.writeString(url);

  }
}
