/*
 * Represents a record of total, fecha, cantidadProducto, ubicacion and tipoMovimiento strings,
 * persisted by Realm under an Integer primary key and sendable as a Parcelable. The detail list
 * compraDetalle is kept out of Realm, but it does travel through the parcel, written after the
 * five strings behind a one-byte marker. The id does not travel at all, so an instance rebuilt
 * from a parcel has a null id.
 */
package co.sollatia.www.altamiraapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class items_tienda_virtual extends RealmObject implements Parcelable {

    private String total;
    private String fecha;
    private String cantidadProducto;
    private String ubicacion;
    private String tipoMovimiento;

    /**
     * Realm treats this value as unique among stored items_tienda_virtual records.
     */
    @PrimaryKey
    private Integer id;

    @Ignore
    public ArrayList<detalle_items_tienda_virtual> compraDetalle;



    public items_tienda_virtual() {

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCantidadProducto() {
        return cantidadProducto;
    }

    public void setCantidadProducto(String cantidadProducto) {
        this.cantidadProducto = cantidadProducto;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getTipoMovimiento() {
        return tipoMovimiento;
    }

    public void setTipoMovimiento(String tipoMovimiento) {
        this.tipoMovimiento = tipoMovimiento;
    }

    public ArrayList<detalle_items_tienda_virtual> getCompraDetalle() {
        return compraDetalle;
    }

    public void setCompraDetalle(ArrayList<detalle_items_tienda_virtual> compraDetalle) {
        this.compraDetalle = compraDetalle;
    }

    /**
     * Includes compraDetalle through each detail's own toString, but omits id.
     */
    @Override
    public String toString() {
        return "items_tienda_virtual{" +
                "total='" + total + '\'' +
                ", fecha='" + fecha + '\'' +
                ", cantidadProducto='" + cantidadProducto + '\'' +
                ", ubicacion='" + ubicacion + '\'' +
                ", tipoMovimiento='" + tipoMovimiento + '\'' +
                ", compraDetalle=" + compraDetalle +
                '}';
    }

    protected items_tienda_virtual(Parcel in) {
        total = in.readString();
        fecha = in.readString();
        cantidadProducto = in.readString();
        ubicacion = in.readString();
        tipoMovimiento = in.readString();
        // A marker byte of 0x01 means a list follows. Any other value, including the 0x00 written
        // for a null list, leaves compraDetalle null rather than empty.
        if (in.readByte() == 0x01) {
            compraDetalle = new ArrayList<detalle_items_tienda_virtual>();
            // Passing the detail class loader lets readList find
            // detalle_items_tienda_virtual.CREATOR for each element.
            in.readList(compraDetalle, detalle_items_tienda_virtual.class.getClassLoader());
        } else {
            compraDetalle = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(fecha);
        dest.writeString(cantidadProducto);
        dest.writeString(ubicacion);
        dest.writeString(tipoMovimiento);
        if (compraDetalle == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList sends each detail through its own writeToParcel, so ForeingItemsTienda is
            // dropped from every element.
            dest.writeList(compraDetalle);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<items_tienda_virtual> CREATOR = new Creator<items_tienda_virtual>() {
        @Override
        public items_tienda_virtual createFromParcel(Parcel in) {
            return new items_tienda_virtual(in);
        }

        @Override
        public items_tienda_virtual[] newArray(int size) {
            return new items_tienda_virtual[size];
        }
    };
}
