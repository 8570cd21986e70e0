/*
 * Shows the signed-in user's or student's store movements (purchases and top-ups) and current
 * balance, downloading both from the school's API and caching them in Realm through the
 * controller. onResume picks the user code and, when online, starts two independent Volley
 * requests. DownLoadAvailableBalance stores the balance and calls PopulateBalance, while
 * DownloadInfo replaces every cached item and its detail rows before calling PopulateList.
 * Offline, or after a network error, the views are filled from whatever Realm already holds.
 * PopulateList rebuilds the adapter from the cache using the spinner's filter code, and scrolling
 * to the last row raises the requested record count and downloads again.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.BalanceTienda;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.detalle_items_tienda_virtual;
import co.sollatia.www.altamiraapp.Models.items_tienda_virtual;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiendaVirtual extends AppCompatActivity {
    /**
     * Base address of the school's general API with a trailing slash, set once in onCreate; both
     * request URLs are built by appending string resources and query values to it.
     */
    private String url;
    private vega_controller_consultas controller;
    private ListView mListView;
    private AdapterTienda adapter;
    private TextView mTextMensaje;
    /**
     * mProgresBar belongs to the list and mProgresBar2 to the balance; onResume shows only the
     * second, and PopulateBalance hides it again.
     */
    private ProgressBar mProgresBar,mProgresBar2;
    private Colegios mColegios;
    private ImageView mImageViewLogo;
    private ConstraintLayout mRelativeLayoutContenedor;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Parses the server's fecha text as day/month/year with a 24-hour clock; mFormat renders the
     * parsed date as weekday, day, month name, year and 12-hour time with an AM/PM marker, both in
     * the device's default locale.
     */
    private DateFormat mFormatComeForParse = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private DateFormat mFormat = new SimpleDateFormat("EEEE dd 'de' MMMM 'del' yyyy hh:mm a");
    private TextView mTextNombreUsuario;
    private Usuario mUsuario;
    private Estudiante mEstudiante;
    private Realm realm;
    /**
     * User code sent to both endpoints; onResume fills it, and it stays empty for user types other
     * than 6 and 2 because neither branch runs.
     */
    private String usuario="";
    private TextView mtextViewSaldoActual;
    /**
     * Filter code: "0" shows everything, while "1" and "2" are passed to the controller as
     * tipoMovimiento values, the same codes AdapterTienda renders as purchase and top-up.
     */
    private String FilterSelected="0";
    /**
     * Text flag rather than a boolean: "true" after a scroll-triggered download makes PopulateList
     * jump back to posicion_lista, and only pull-to-refresh sets it back to "false".
     */
    private String viene_de_scroll="false";
    /**
     * posicion_lista is the last visible row when more records were requested; registros_lista is
     * the record count asked of the server, starting at 20 in onCreate.
     */
    private int posicion_lista,registros_lista;
    private Spinner mSpinnerFiltro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tienda_virtual);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Realm instance owned by this activity and closed in onDestroy; the controller reads and
        // writes the cache through it.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        // Requires a stored school; its API base gets a trailing slash so resource paths can be
        // appended directly.
        String url_server=controller.getColegio().getUrlApiGeneral();
        url=url_server.concat("/");

        mListView = findViewById(R.id.lstListaTienda);
        mImageViewLogo = findViewById(R.id.logoShop);
        mtextViewSaldoActual = findViewById(R.id.tiendaSaldoActual);
        mTextNombreUsuario = findViewById(R.id.tiendaSaldoNombreUsuario);
        mSpinnerFiltro = findViewById(R.id.filtroTienda);

        mColegios = controller.getColegio();

        mUsuario = controller.getUsuario();
        mEstudiante = controller.getEstudiante();

        mTextMensaje = findViewById(R.id.pruebaTextTeinda);
        // The empty-list message and logo start hidden; PopulateList and a response with a false
        // success flag show them.
        mTextMensaje.setVisibility(View.GONE);
        mImageViewLogo.setVisibility(View.GONE);
        mProgresBar = findViewById(R.id.cargando);
        mProgresBar2 = findViewById(R.id.cargando2);
        mRelativeLayoutContenedor = findViewById(R.id.contenedor);
        swipeContainer = findViewById(R.id.swipeContainerMen);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh starts from a clean state: scroll restore is turned off, the
                // filter is reset to all, both downloads run, and the spinner goes back to its
                // first option to match FilterSelected.
                viene_de_scroll="false";
                FilterSelected="0";
                DownLoadAvailableBalance();
                DownloadInfo();
                mSpinnerFiltro.setSelection(0);
            }
        });
        swipeContainer.setColorSchemeResources(R.color.md_green_400,
                R.color.md_red_400,
                R.color.md_amber_400,
                R.color.md_purple_400);

        // The option texts double as keys: the selection listener and SpinnerAdapterFilter both
        // switch on these exact strings, so a renamed option must be renamed in all three places.
        ArrayList<String> ListaFiltros= new ArrayList<>();
        ListaFiltros.add("Todos");
        ListaFiltros.add("Compras");
        ListaFiltros.add("Recargas");

        SpinnerAdapterFilter adapterFilter = new SpinnerAdapterFilter(this,ListaFiltros);
        mSpinnerFiltro.setAdapter(adapterFilter);

        mSpinnerFiltro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the String from SpinnerAdapterFilter.getItem; the list
                // is then re-filtered from the cache only, with no download.
                String tipoFiltro = (String) parent.getItemAtPosition(position);
                switch (tipoFiltro){
                    case "Todos":
                        FilterSelected="0";
                        break;
                    case "Compras":
                        FilterSelected="1";
                        break;
                    case "Recargas":
                        FilterSelected="2";
                        break;
                }
                PopulateList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initial page size; each scroll to the end adds 10, so the second request asks for 30
        // records.
        registros_lista=20;
        // Load 10 more records when the list stops scrolling at its last item
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if(scrollState == SCROLL_STATE_IDLE)
                {
                    // Example: with 20 rows, no header or footer, and row 19 as the last visible
                    // one, 19 >= 19 holds, so registros_lista becomes 30 and the whole list is
                    // downloaded again; the answer replaces the cache rather than being appended
                    // to it.
                    if (mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount() -
                            mListView.getFooterViewsCount() >= (adapter.getCount() - 1))
                    {
                        viene_de_scroll="true";
                        // Saved so PopulateList can scroll back to this row after the new adapter
                        // replaces the old one.
                        posicion_lista=mListView.getLastVisiblePosition();
                        registros_lista=registros_lista+10;
                        DownloadInfo();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no response handler writes through
        // the controller after the Realm instance below is closed.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only purchases (tipoMovimiento "1") open the detail screen, passing the clicked item
        // under the "tienda" extra; top-up rows ignore clicks.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                items_tienda_virtual item = (items_tienda_virtual) parent.getItemAtPosition(position);
                if(item.getTipoMovimiento().equals("1")){
                    Intent intent = (new Intent(TiendaVirtual.this, DetalleTiendaVirtual.class)).putExtra("tienda",item)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

        mtextViewSaldoActual = findViewById(R.id.tiendaSaldoActual);
        mProgresBar.setVisibility(View.GONE);
        // The balance spinner stays visible until PopulateBalance runs on any of its paths.
        mProgresBar2.setVisibility(View.VISIBLE);
        // Chooses whose movements are shown: for type 6 the linked student's code and name when a
        // student is stored, otherwise the user's own; for type 2 the user's own.
        if (mUsuario.getCodTipoUsuario()==6) {
            if(mEstudiante != null){
                usuario=mEstudiante.getCodusuario();
                mTextNombreUsuario.setText(mEstudiante.getNombre()+ " " + mEstudiante.getApellidos());
            }else{
                usuario=mUsuario.getCod();
                mTextNombreUsuario.setText(mUsuario.getNombre()+ " " + mUsuario.getApellido());
            }
        }else if (mUsuario.getCodTipoUsuario()==2){
            usuario=mUsuario.getCod();
            mTextNombreUsuario.setText(mUsuario.getNombre()+ " " + mUsuario.getApellido());
        }

        // Connection types other than 1 and 2 count as offline: the cached list and balance are
        // shown and nothing is requested.
        if (Funciones.getConnectionType(this) != 1
                && Funciones.getConnectionType(this) != 2) {
            Snackbar snackbar = Snackbar.make(mRelativeLayoutContenedor,"Esperando conexión con la red.",Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.md_red_400));
            snackbar.show();
            PopulateList();
            PopulateBalance();
        }else{
            DownLoadAvailableBalance();
            DownloadInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both back and the toolbar home button just finish this activity.
        finish();
    }

    /**
     * Downloads the first registros_lista movements for usuario and refreshes the cache and the
     * list, so onResume must have set usuario first.
     */
    public void DownloadInfo(){
        // Blocking progress dialog that cannot be cancelled; each response path, success, false
        // flag, JSON error or network error, dismisses it.
        final SweetAlertDialog pDialog = new SweetAlertDialog(TiendaVirtual.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#133781"));
        pDialog.setTitleText("Cargando");
        pDialog.setCancelable(false);
        pDialog.show();

        // Query built from the list endpoint resource, the school link, the user code and the
        // current registros_lista, so each scroll-triggered call asks for a larger page from the
        // start.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + getString(R.string.url_Compras_recargas) + mColegios.getLink() + "&codusuario=" + usuario + "&registros=" + registros_lista,
                null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if(response.getBoolean("success")){

                                // Both cached tables are emptied before saving, so the cache holds
                                // only this answer; a JSONException partway through keeps the
                                // items saved so far, and the catch block still shows them.
                                controller.eliminarItemsTiendaVirtual();
                                controller.eliminarDetalleItemsTiendaVirtual();

                                JSONArray mJsonArray = response.getJSONArray("lista");
                                for(int i=0;i<mJsonArray.length();i++) {
                                    JSONObject item = mJsonArray.getJSONObject(i);

                                    items_tienda_virtual valor = new items_tienda_virtual();
                                    // Example: a total of "1500" becomes "$1,500" and "1234567.5"
                                    // becomes "$1,234,567.5", with grouping and decimal symbols
                                    // taken from the default locale.
                                    DecimalFormat formatter = new DecimalFormat("$###,###.##");

                                    valor.setTotal(formatter.format(Double.parseDouble(item.getString("total"))));
                                    valor.setFecha(item.getString("fecha"));
                                    valor.setCantidadProducto(item.getString("cantidadProductos"));
                                    valor.setUbicacion(item.getString("ubicacion"));
                                    valor.setTipoMovimiento(item.getString("tipomovimiento"));

                                    JSONArray jsonArrayDetalleCompra = item.getJSONArray("compradetale");

                                    ArrayList<detalle_items_tienda_virtual>arrayList_detalle_compra = new ArrayList<>();
                                    for(int j=0;j<jsonArrayDetalleCompra.length();j++) {
                                        JSONObject detalleCompra = jsonArrayDetalleCompra.getJSONObject(j);
                                        detalle_items_tienda_virtual mDetalleItemsTiendaVirtual = new detalle_items_tienda_virtual();
                                        mDetalleItemsTiendaVirtual.setDescripcion(detalleCompra.getString("descripcion"));
                                        mDetalleItemsTiendaVirtual.setCantidadProducto(detalleCompra.getString("cantidadProducto"));
                                        mDetalleItemsTiendaVirtual.setPrecio(formatter.format(Double.parseDouble(detalleCompra.getString("precio"))));
                                        mDetalleItemsTiendaVirtual.setUrlImagen(detalleCompra.getString("urlImagen"));

                                        arrayList_detalle_compra.add(mDetalleItemsTiendaVirtual);
                                    }
                                    // The item is saved first because its returned id is the
                                    // foreign key each detail row needs.
                                    int idOfItem = controller.guardarItemsTiendaVirtual(valor);

                                    for (detalle_items_tienda_virtual detalle:arrayList_detalle_compra){
                                        detalle.setForeingItemsTienda(idOfItem);
                                        controller.guardarDetalleItemsTiendaVirtual(detalle);
                                    }

                                }

                                PopulateList();
                                pDialog.dismissWithAnimation();

                            }else{
                                // A false success flag shows the empty message but leaves the
                                // previous adapter and the cache as they were.
                                mProgresBar.setVisibility(View.GONE);
                                mTextMensaje.setVisibility(View.VISIBLE);
                                mImageViewLogo.setVisibility(View.VISIBLE);
                                mTextMensaje.setText("La lista se encuentra vacía");
                                swipeContainer.setRefreshing(false);
                                pDialog.dismissWithAnimation();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mProgresBar.setVisibility(View.GONE);
                            Log.e("Catch", e.toString());
                            PopulateList();
                            pDialog.dismissWithAnimation();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors fall back to the cached rows.
                        PopulateList();
                        Snackbar snackbar = Snackbar.make(mRelativeLayoutContenedor,"No nos hemos podido conectar.",Snackbar.LENGTH_SHORT);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.md_red_400));
                        snackbar.show();
                        if(error.getMessage() != null) {
                            Log.e("TiendaVirtual", error.getMessage());
                        }else {
                            Log.e("TiendaVirtual","No conecto a url");
                        }
                        pDialog.dismissWithAnimation();
                    }
                });
        // Two-minute timeout with zero retries, so a failed request reaches the error listener
        // once and is not resent.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);
    }

    public void DownLoadAvailableBalance(){
        // The balance stays hidden until PopulateBalance makes it visible again, which happens on
        // success, on a server failure, on a malformed answer and on a network error.
        mtextViewSaldoActual.setVisibility(View.GONE);
        // The balance URL puts the user code right after its resource, then a fixed app-type
        // parameter, another string resource and the school link.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url + getString(R.string.URL_SALDO_TIENDA_VIRTUAL)+ usuario +"&tipoapp=e&" + getString(R.string.URL_PARAMETRO_CONEC)+mColegios.getLink(),
                null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if(response.getBoolean("success"))
                            {
                                // The saldo text is stored as received; PopulateBalance parses it
                                // as a double when formatting.
                                BalanceTienda balanceTienda = new BalanceTienda(response.getString("saldo"));
                                // The old balance is removed before saving so getBalanceTienda
                                // finds only this one.
                                controller.eliminarBalanceTienda();
                                controller.guardarBalanceTienda(balanceTienda);

                                PopulateBalance();

                            }else{
                                PopulateBalance();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Catch",e.toString());
                            PopulateBalance();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PopulateBalance();
                if(error.getMessage() != null) {
                    Log.e("TiendaVirtual",error.getMessage());
                }else {
                    Log.e("TiendaVirtual","No conecto a url");
                }
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);
    }

    /**
     * Rebuilds the list view from the Realm cache only; it runs after downloads, on filter changes
     * and when offline.
     */
    public void PopulateList(){
        ArrayList<items_tienda_virtual> ListaFinal= new ArrayList<>();
        ArrayList<items_tienda_virtual> ListaItems= new ArrayList<>();
        // Filter "0" reads every cached item; other codes ask the controller for items of that
        // movement type.
        if(FilterSelected.equals("0")){
            ListaItems = controller.getItemsTiendaVirtual();
        }else{
            ListaItems = controller.getItemsTiendaPorTipoMovimiento(FilterSelected);
        }

        if(ListaItems!=null && ListaItems.size()>0){
            for (items_tienda_virtual item:ListaItems){
                final int id_items =item.getId();
                // Each item gets its detail rows attached by its stored id, so the detail screen
                // opened from a click receives the purchase lines.
                item.setCompraDetalle(controller.getItemsPorID(id_items));
                ListaFinal.add(item);
            }
        }

        // An empty result, including an empty filter result, shows the empty-list message and
        // removes the previous adapter.
        if(ListaFinal.size()>0){
            mTextMensaje.setVisibility(View.GONE);
            mImageViewLogo.setVisibility(View.GONE);
            mProgresBar.setVisibility(View.GONE);

            // A new adapter is created on every call, which resets the scroll to the top; the
            // selection below restores the position only for scroll-triggered loads.
            adapter= new AdapterTienda(this,ListaFinal);
            mListView.setAdapter(adapter);
            if(viene_de_scroll.equals("true")) {
                try {
                    mListView.setSelection(posicion_lista);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

        }else{
            mProgresBar.setVisibility(View.GONE);
            mTextMensaje.setVisibility(View.VISIBLE);
            mImageViewLogo.setVisibility(View.VISIBLE);
            mTextMensaje.setText("La lista se encuentra vacía");
            mListView.setAdapter(null);
        }
        // Ends the pull-to-refresh animation on both branches.
        swipeContainer.setRefreshing(false);
    }

    public void PopulateBalance(){
        // Whether the balance came from the server or not, it is read back from Realm here.
        BalanceTienda balance = controller.getBalanceTienda();

        // With no stored balance the display falls back to zero, formatted as "$0".
        if (balance != null) {
            mtextViewSaldoActual.setVisibility(View.VISIBLE);
            String valor_saldo_a_mostrar="";
            DecimalFormat formatter = new DecimalFormat("$###,###.##");
            valor_saldo_a_mostrar = formatter.format(Double.parseDouble(balance.getTotal()));
            mtextViewSaldoActual.setText(valor_saldo_a_mostrar);
            mProgresBar2.setVisibility(View.GONE);
        }else{
            mtextViewSaldoActual.setVisibility(View.VISIBLE);
            String valor_saldo_a_mostrar="";
            DecimalFormat formatter = new DecimalFormat("$###,###.##");
            valor_saldo_a_mostrar = formatter.format(Double.parseDouble("0000"));
            mtextViewSaldoActual.setText(valor_saldo_a_mostrar);
            mProgresBar2.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per cached movement; Data is the same list handed to the ArrayAdapter parent.
     */
    public class AdapterTienda extends ArrayAdapter {
        Context context;
        ArrayList<items_tienda_virtual>Data;

        public AdapterTienda(Context context, ArrayList<items_tienda_virtual> data) {
            super(context, R.layout.item_tienda,data);
            this.context = context;
            this.Data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            // A fresh row is inflated on every call; convertView is not reused.
            View Row = mLayoutInflater.inflate(R.layout.item_tienda,null);

            TextView mTextViewTipo = Row.findViewById(R.id.textTipoItemTienda);
            TextView mTextViewFecha = Row.findViewById(R.id.textFechaItemTienda);
            TextView mTextViewTotal = Row.findViewById(R.id.textTotalItemTienda);
            TextView mTextViewproductos = Row.findViewById(R.id.textCantProdItemTienda);

            // Type "2" is a top-up shown in green, "1" a purchase in red; any other code keeps the
            // layout's default label and color.
            if(Data.get(position).getTipoMovimiento().equals("2")){
                mTextViewTipo.setText("Recarga");
                mTextViewTotal.setTextColor(getResources().getColor(R.color.md_green_400));
            }else if(Data.get(position).getTipoMovimiento().equals("1")){
                mTextViewTipo.setText("Compra");
                mTextViewTotal.setTextColor(getResources().getColor(R.color.md_red_400));
            }

            String fecha = "";
            Date fechaBD = null;
            // If fecha does not match dd/MM/yyyy HH:mm:ss the parse fails and the row shows an
            // empty date.
            try {
                fechaBD = mFormatComeForParse.parse(Data.get(position).getFecha());
                fecha = mFormat.format(fechaBD);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mTextViewFecha.setText(fecha.toUpperCase());
            mTextViewTotal.setText(Data.get(position).getTotal());
            // Purchases show their product count; every other type shows its location instead.
            if(Data.get(position).getTipoMovimiento().equals("1")){
                mTextViewproductos.setText("Artículos: " + Data.get(position).getCantidadProducto());
            }else{
                final String ubicacin=Data.get(position).getUbicacion();
                // Besides the empty string, the text "null" is checked because org.json's
                // getString turns a JSON null into that text; both show "Plataforma".
                if(ubicacin.equals("") || ubicacin.equals("null")){
                    mTextViewproductos.setText("Ubicación: " + "Plataforma");
                }else{
                    mTextViewproductos.setText("Ubicación: " + Data.get(position).getUbicacion());
                }

            }

            return  Row;
        }
    }

    /**
     * Adapter for the filter spinner; each option is drawn as its text beside a colored circle,
     * using the same colors as the amounts in AdapterTienda.
     */
    public class SpinnerAdapterFilter extends BaseAdapter {
        Context context;
        LayoutInflater layoutInflater;
        ArrayList<String> Lista_Opciones;

        public SpinnerAdapterFilter(Context context,ArrayList<String> lista){
            this.context=context;
            this.layoutInflater=LayoutInflater.from(context);
            this.Lista_Opciones=lista;
        }

        @Override
        public int getCount() {
            return Lista_Opciones.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the option text, which the selection listener casts to String.
            return Lista_Opciones.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions in the fixed option list.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View optionView = layoutInflater.inflate(R.layout.text_dropdown_filter,null);
            TextView text_option = optionView.findViewById(R.id.textNombreOpcion);
            FrameLayout mFrameLayout = optionView.findViewById(R.id.FrameColorFilter);
            // Example: on this 80 by 80 bitmap referenceWidth is min(80, 40) = 40, so the circle
            // of radius 35 centered at (40, 40) leaves 5 pixels at each edge.
            Bitmap mybitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(mybitmap);
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);

            // Red marks purchases, green top-ups and purple the unfiltered option; an option not
            // listed keeps the default paint color.
            switch (Lista_Opciones.get(position)){
                case "Todos":
                    mPaint.setColor(getResources().getColor(R.color.md_purple_400));
                    break;
                case "Compras":
                    mPaint.setColor(getResources().getColor(R.color.md_red_400));
                    break;
                case "Recargas":
                    mPaint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
            }

            mPaint.setAntiAlias(true);
            int referenceWidth = Math.min(tempCanvas.getWidth(), tempCanvas.getHeight()/2);
            tempCanvas.drawCircle(tempCanvas.getWidth()/2, tempCanvas.getHeight()/2,
                    referenceWidth - 5, mPaint);
            Drawable mDrawable = new BitmapDrawable(context.getResources(),
                    mybitmap);

            // The circle bitmap becomes the frame's background, so it scales with the frame's
            // size.
            mFrameLayout.setBackground(mDrawable);
            text_option.setText(Lista_Opciones.get(position));

            return optionView;
        }
    }
}
