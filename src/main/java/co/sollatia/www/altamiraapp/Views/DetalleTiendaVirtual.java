/*
 * Shows the details of one virtual-store purchase received as the Parcelable extra "tienda":
 * total, item count, location, a reformatted date and a list of the bought items. Realm is opened
 * only to read the school record, whose link replaces the "reemplaza" placeholder in item image
 * URLs. The nested adapter is an inner class, so each row can read that school record from the
 * activity.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.detalle_items_tienda_virtual;
import co.sollatia.www.altamiraapp.Models.items_tienda_virtual;
import co.sollatia.www.altamiraapp.R;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DetalleTiendaVirtual extends AppCompatActivity {

    private vega_controller_consultas controller;
    private Realm realm;
    private ListView mListViewDetalle;
    private TextView mTextViewTotal, mTextViewFecha, mTextViewCantidadProductos, mTextViewUbicacion;
    private items_tienda_virtual mTiendaObject;
    private ArrayList<detalle_items_tienda_virtual> listaDetailsObjects;
    /**
     * Parses the stored purchase time as "dd/MM/yyyy HH:mm:ss"; mFormatRequerido then writes it
     * with the weekday name and a 12-hour clock in the default locale, so a time of 14:30:00 shows
     * as 02:30 followed by the PM marker.
     */
    private DateFormat mFormatOriginal = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private DateFormat mFormatRequerido = new SimpleDateFormat("EEE dd 'de' MM 'del' yyyy hh:mm a");
    private Colegios mColegios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_tienda_virtual);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Detalle de compra");
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        mTextViewTotal = findViewById(R.id.Total);
        mTextViewFecha = findViewById(R.id.fecha);
        mTextViewCantidadProductos = findViewById(R.id.cantidadProductos);
        mTextViewUbicacion = findViewById(R.id.ubicacion);
        mListViewDetalle = findViewById(R.id.listDetalle);
        mColegios = controller.getColegio();

        // Without extras nothing is filled in and the screen keeps the layout's own texts with an
        // empty list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTiendaObject = extras.getParcelable("tienda");
            mTextViewTotal.setText(mTiendaObject.getTotal());
            mTextViewCantidadProductos.setText("Articulos: " + mTiendaObject.getCantidadProducto());
            mTextViewUbicacion.setText(mTiendaObject.getUbicacion());
            // date stays null when parsing fails, so the date view keeps its layout text instead
            // of showing an empty string.
            Date date = null;
            String fechaFormateada = "";
            try {
                date = mFormatOriginal.parse(mTiendaObject.getFecha());
                fechaFormateada = mFormatRequerido.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // Upper-casing also turns the weekday name and the AM/PM marker into capitals.
                mTextViewFecha.setText(fechaFormateada.toUpperCase());
            }
            listaDetailsObjects = mTiendaObject.getCompraDetalle();
            // A purchase with no detail list gets no adapter, so the list simply shows nothing.
            if (listaDetailsObjects != null) {
                AdaptaerListaDetalle adapter = new AdaptaerListaDetalle(DetalleTiendaVirtual.this, listaDetailsObjects);
                mListViewDetalle.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returns true here to mark the home press as handled, instead of passing it to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Declared as an inner class so getView can reach mColegios for the image placeholder.
     */
    public class AdaptaerListaDetalle extends ArrayAdapter {

        Context context;
        LayoutInflater inflater;
        ArrayList<detalle_items_tienda_virtual> Data;

        public AdaptaerListaDetalle(Context _context, ArrayList<detalle_items_tienda_virtual> listadeDetalle) {

            // The same list goes to the superclass, so the adapter's count matches Data's size.
            super(_context, R.layout.item_compradetalle, listadeDetalle);
            this.context = _context;
            this.Data = listadeDetalle;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused; with a null
            // parent, the root layout_ attributes of the row layout are ignored.
            convertView = inflater.inflate(R.layout.item_compradetalle, null);
            TextView desc = convertView.findViewById(R.id.descripcion);
            desc.setText(Data.get(position).getDescripcion().toUpperCase());

            TextView precio = convertView.findViewById(R.id.precio);
            precio.setText(Data.get(position).getPrecio());

            TextView cantidad = convertView.findViewById(R.id.cantidadProducto);
            cantidad.setText("Articulos: " + Data.get(position).getCantidadProducto());
            ImageView imageView = convertView.findViewById(R.id.imageViewArticulo);
            // The "reemplaza" placeholder is replaced with the school link, so
            // ".../reemplaza/a.png" with link "L" becomes ".../L/a.png"; an empty result hides the
            // image, and a failed load shows images128.
            String imagen = Data.get(position).getUrlImagen().replace("reemplaza", mColegios.getLink());
            if (imagen != null && !imagen.equals("")) {
                Picasso.get().load(imagen).error(R.drawable.images128).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
