/*
 * Stores four text fields and one int both as a Realm object and as a Parcelable. The four strings
 * travel through the parcel in a fixed order. ForeingItemsTienda is kept by Realm and reachable
 * through its accessors, but it is neither written to nor read from the parcel.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class detalle_items_tienda_virtual extends RealmObject implements Parcelable {
    private String cantidadProducto;
    private String descripcion;
    private String precio;
    private String urlImagen;
    /**
     * Not part of the parcel, so an instance rebuilt by CREATOR has 0 here.
     */
    private int ForeingItemsTienda;


    /**
     * Realm needs this public no-argument constructor.
     */
    public detalle_items_tienda_virtual() {

    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public String getCantidadProducto() {
        return cantidadProducto;
    }

    public void setCantidadProducto(String cantidadProducto) {
        this.cantidadProducto = cantidadProducto;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    public int getForeingItemsTienda() {
        return ForeingItemsTienda;
    }

    public void setForeingItemsTienda(int foreingItemsTienda) {
        ForeingItemsTienda = foreingItemsTienda;
    }

    /**
     * Lists the four string fields only and leaves out ForeingItemsTienda.
     */
    @Override
    public String toString() {
        return "detalle_items_tienda_virtual{" +
                "descripcion='" + descripcion + '\'' +
                ", precio='" + precio + '\'' +
                ", cantidadProducto='" + cantidadProducto + '\'' +
                ", urlImagen='" + urlImagen + '\'' +
                '}';
    }

    /**
     * Reads descripcion, precio, cantidadProducto and urlImagen in the order writeToParcel emits
     * them, which differs from the field declaration order. When adding a field, keep both methods
     * in step.
     */
    protected detalle_items_tienda_virtual(Parcel in) {
        descripcion = in.readString();
        precio = in.readString();
        cantidadProducto = in.readString();
        urlImagen = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descripcion);
        dest.writeString(precio);
        dest.writeString(cantidadProducto);
        dest.writeString(urlImagen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.readList in items_tienda_virtual uses this field, found through this class's loader,
     * to rebuild each detail entry.
     */
    public static final Creator<detalle_items_tienda_virtual> CREATOR = new Creator<detalle_items_tienda_virtual>() {
        @Override
        public detalle_items_tienda_virtual createFromParcel(Parcel in) {
            return new detalle_items_tienda_virtual(in);
        }

        @Override
        public detalle_items_tienda_virtual[] newArray(int size) {
            return new detalle_items_tienda_virtual[size];
        }
    };
}
