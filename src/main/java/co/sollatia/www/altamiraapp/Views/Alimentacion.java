/*
 * Shows a food-account screen with the current balance, the three most recent purchases or
 * recharges, and today's menu image, plus actions to open the store screen and an external
 * recharge page. onCreate resolves the user code and requests the menu image once. Each onResume
 * builds a progress dialog and requests the balance. A successful balance response chains
 * DownloadInfo, which replaces the cached store rows in Realm and then calls PopulateList to read
 * them back into AdapterTienda. Every Volley request is tagged with the activity, so onDestroy
 * cancels pending callbacks before Realm is closed.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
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
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Alimentacion extends AppCompatActivity {

    private RelativeLayout Relative_imagen;
    private ImageView imagen_comedor;
    private Estudiante mEstudiante;
    private Usuario mUsuario;
    private vega_controller_consultas controller;
    private Realm realm;
    private TextView nombre_usuario, saldo_actual;
    private ListView mListView;
    private SweetAlertDialog pDialog;
    private String url;
    /**
     * Parses the "fecha" strings sent by the server; mFormat re-renders them with the weekday, the
     * month name and a 12-hour clock in the default locale.
     */
    private DateFormat mFormatComeForParse = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    private DateFormat mFormat = new SimpleDateFormat("EEEE dd 'de' MMMM 'del' yyyy hh:mm a");
    /**
     * Stays empty when the user type is neither 6 nor 2, and the requests then carry an empty user
     * code.
     */
    private String usuario = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alimentacion);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Control food");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        nombre_usuario = findViewById(R.id.tiendaSaldoNombreUsuario);
        saldo_actual = findViewById(R.id.tiendaSaldoActual);
        mListView = findViewById(R.id.listado_compras_recientes);
        imagen_comedor=findViewById(R.id.imgMenuEscolar);
        Relative_imagen=findViewById(R.id.Relative_imagen);

        // Base address with a trailing slash; every request path below is appended to it.
        url = controller.getColegio().getUrlApiGeneral().concat("/");

        mEstudiante = controller.getEstudiante();
        mUsuario = controller.getUsuario();

        // For type 6 the stored student's code is used when a student exists, otherwise the user's
        // own code; type 2 always uses its own code.
        if (mUsuario.getCodTipoUsuario()==6){
            if (mEstudiante!=null){
                usuario = mEstudiante.getCodusuario();
            }else{
                usuario = mUsuario.getCod();
            }
        }else if (mUsuario.getCodTipoUsuario()==2){
            usuario = mUsuario.getCod();
        }

        // Runs once per creation, while the balance is refreshed on every resume.
        DescargarImagenMenu();

    }

    @Override
    protected void onDestroy() {
        // cancelAll(this) drops every request queued with setTag(this), so no callback touches the
        // views or the controller after the activity ends; Realm is closed only after that.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        realm.close();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Goes through onBackPressed, which finishes, and then still returns the default handler's
        // result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new dialog is built on each resume, and it must exist before DownLoadAvailableBalance
        // calls show on it.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#133781"));
        pDialog.setTitleText("Cargando");
        pDialog.setCancelable(false);

        DownLoadAvailableBalance();
    }

    /**
     * Takes a View, so it can serve as a layout click handler; it opens the store detail screen.
     */
    public void irADetalleCompras(View view) {
        Intent intent = new Intent(Alimentacion.this, TiendaVirtual.class);
        startActivity(intent);
    }


    public void DownLoadAvailableBalance() { //METODO QUE COLOCA EN EL HEADER EL SALDO DISPONIBLE  de la tienda virtual

        pDialog.show();
        // The address is built from the base URL, a string-resource path, the user code, a fixed
        // app-type flag and the connection parameter followed by the school link.
        JsonObjectRequest SaldoActual = new JsonObjectRequest(Request.Method.GET
                , url + getString(R.string.URL_SALDO_TIENDA_VIRTUAL) + usuario + "&tipoapp=e&" + getString(R.string.URL_PARAMETRO_CONEC) + controller.getColegio().getLink()
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")){
                        // In a locale with comma grouping, 1234567.5 is shown as "$1,234,567.5",
                        // because the # digits are optional and grouping is by three. Recent
                        // movements are requested only after a successful balance.
                        double saldo = response.getDouble("saldo");
                        DecimalFormat formato = new DecimalFormat("$###,###.##");
                        String saldo_formateado = formato.format(saldo);
                        saldo_actual.setText(saldo_formateado);
                        DownloadInfo();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Catch", e.toString());
                }
                // Runs after the success, failure and JSONException paths alike, so the dialog
                // closes even when the balance is not shown.
                pDialog.dismissWithAnimation();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.getMessage()!=null)
                    Log.e("TiendaVirtual", error.getMessage());
                pDialog.dismissWithAnimation();
            }
        });
        // A 120-second timeout with zero retries, so a failed request is never resent.
        SaldoActual.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 120,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        SaldoActual.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(SaldoActual);
    }

    public void DownloadInfo() {
        // registros=3 asks the server for the last three movements of this user.
        JsonObjectRequest DetalleTransacciones = new JsonObjectRequest(Request.Method.GET, url + getString(R.string.url_Compras_recargas)
                + controller.getColegio().getLink() + "&codusuario=" + usuario + "&registros=" + 3
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")) {
                        // Old items and details are deleted first, so the cache holds only this
                        // response; a JSONException partway through leaves just the rows saved
                        // before it.
                        controller.eliminarItemsTiendaVirtual();
                        controller.eliminarDetalleItemsTiendaVirtual();
                        JSONArray info = response.getJSONArray("lista");
                        for (int i = 0; i < info.length(); i++) {
                            JSONObject data = info.getJSONObject(i);
                            items_tienda_virtual items = new items_tienda_virtual();
                            DecimalFormat formato = new DecimalFormat("$###,###.##");
                            // The total arrives as a string and is shown with the same currency
                            // pattern as the balance.
                            double case_total = Double.parseDouble(data.getString("total"));
                            items.setTotal(formato.format(case_total));
                            items.setFecha(data.getString("fecha"));
                            items.setCantidadProducto(data.getString("cantidadProductos"));
                            items.setUbicacion(data.getString("ubicacion"));
                            items.setTipoMovimiento(data.getString("tipomovimiento"));
                            // Details are collected first because their foreign key is the
                            // parent's id, which is known only after the parent is saved.
                            JSONArray detalles = data.getJSONArray("compradetale");
                            ArrayList<detalle_items_tienda_virtual> detalle_items = new ArrayList<>();
                            for (int j = 0; j < detalles.length(); j++) {
                                JSONObject dato = detalles.getJSONObject(j);
                                detalle_items_tienda_virtual detalle = new detalle_items_tienda_virtual();
                                detalle.setDescripcion(dato.getString("descripcion"));
                                detalle.setCantidadProducto(dato.getString("cantidadProducto"));
                                double case_precio = Double.parseDouble(dato.getString("precio"));

                                detalle.setPrecio(formato.format(case_precio));
                                detalle.setUrlImagen(dato.getString("urlImagen"));
                                detalle_items.add(detalle);
                            }
                            // The id returned here links every detail row saved in the loop below.
                            int id = controller.guardarItemsTiendaVirtual(items);

                            for (detalle_items_tienda_virtual dato:detalle_items){
                                dato.setForeingItemsTienda(id);
                                controller.guardarDetalleItemsTiendaVirtual(dato);
                            }

                        }
                        // The list is rebuilt from what Realm now holds rather than from the
                        // objects parsed above.
                        PopulateList();
                    } else {
                        pDialog.dismissWithAnimation();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Catch", e.toString());
                    pDialog.dismissWithAnimation();

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.getMessage() != null)
                    Log.e("TiendaVirtual", error.getMessage());
                else
                    Log.e("TiendaVirtual", "No conecto a url");
                pDialog.dismissWithAnimation();
            }
        });
        DetalleTransacciones.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 120,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DetalleTransacciones.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(DetalleTransacciones);
    }

    public void PopulateList() {
        ArrayList<items_tienda_virtual> listed_datos = new ArrayList<>();
        ArrayList<detalle_items_tienda_virtual> list_detalles = new ArrayList<>();
        ArrayList<items_tienda_virtual> datos = controller.getItemsTiendaVirtual();
        if (datos != null && datos.size() > 0) {
            for (items_tienda_virtual item : datos) {
                // Attaches to each item the detail rows stored under its id.
                item.setCompraDetalle(controller.getItemsPorID(item.getId()));
                listed_datos.add(item);
            }
        }
        // With no rows the previous adapter, or none, stays in place, but the dialog is still
        // dismissed.
        if (listed_datos.size()>0) {
            AdapterTienda adapter = new AdapterTienda(this, listed_datos);
            mListView.setAdapter(adapter);
        }
        pDialog.dismissWithAnimation();
    }

    public class AdapterTienda extends ArrayAdapter {

        private ArrayList<items_tienda_virtual> Data;
        private Context context;

        /**
         * No layout resource and no list reach the base class; getCount and getView read Data
         * directly instead.
         */
        private AdapterTienda(Context context, ArrayList<items_tienda_virtual> Data) {
            super(context, 0);
            this.context = context;
            this.Data = Data;
        }

        @Override
        public int getCount() {
            return Data != null ? Data.size() : 0;
        }

        @Override
        public View getView(int i, View view, final ViewGroup viewGroup) {
            View renglon = view;
            LayoutInflater inflater = LayoutInflater.from(context);

            // Recycled rows are reused, so every field below must be set on each call or it keeps
            // the old row's text.
            if (renglon == null) {
                renglon = inflater.inflate(R.layout.item_tienda, viewGroup, false);
            }
            TextView tipo_item = renglon.findViewById(R.id.textTipoItemTienda);
            TextView fecha = renglon.findViewById(R.id.textFechaItemTienda);
            TextView total = renglon.findViewById(R.id.textTotalItemTienda);
            TextView cantidad = renglon.findViewById(R.id.textCantProdItemTienda);
            // "2" is a recharge with a green total and "1" a purchase with a red total; any other
            // code leaves the label and colour from a recycled row.
            if (Data.get(i).getTipoMovimiento().equals("2")) {
                tipo_item.setText("Recarga");
                total.setTextColor(getResources().getColor(R.color.md_green_400));
            }
            else if (Data.get(i).getTipoMovimiento().equals("1")){
                tipo_item.setText("Compra");
                total.setTextColor(getResources().getColor(R.color.md_red_400));
            }


            String f = "";
            try {
                // If parsing fails, f stays empty and the date line is blank.
                Date date = mFormatComeForParse.parse(Data.get(i).getFecha());
                f = mFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            fecha.setText(f.toUpperCase());
            total.setText(Data.get(i).getTotal());
            // Purchases show the article count and all other movements show the location. An empty
            // location, or the text "null" that a JSON null becomes when read as a string, is
            // shown as "Plataforma".
            if (Data.get(i).getTipoMovimiento().equals("1")){
                cantidad.setText("Artículos: " + Data.get(i).getCantidadProducto());
            } else {
                String ubi = Data.get(i).getUbicacion();
                if (ubi.equals("") || ubi.equals("null")) {
                    cantidad.setText("Ubicación: Plataforma");
                } else {
                    cantidad.setText("Ubicación: " + Data.get(i).getUbicacion());
                }

            }
            return renglon;
        }
    }

    public void DescargarImagenMenu(){

        Calendar c = Calendar.getInstance();
        // The day has no zero padding, so day 5 is sent as "5/MM/yyyy" in the fecha parameter.
        SimpleDateFormat df = new SimpleDateFormat("d/MM/yyyy");
        String formattedDate = df.format(c.getTime());

        JsonObjectRequest traerimagen = new JsonObjectRequest(
                Request.Method.GET,
                url + "Credito/getMenuSemanalImagen?tipoApp=m&conec=" + controller.getColegio().getLink()+"&fecha="+formattedDate,
                null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getBoolean("success")){
                                // A non-empty list shows the container and loads the first image,
                                // and every image address is collected for the full-screen viewer.
                                if(response.getJSONArray("lista").length()>0){
                                    Relative_imagen.setVisibility(View.VISIBLE);
                                    // The first two characters of urlimagen are dropped, and the
                                    // rest is appended after the domain and the school link, each
                                    // followed by "/".
                                    String direccion=controller.getColegio().getUrlDominio().concat("/")
                                            .concat(controller.getColegio().getLink()+"/")
                                            .concat(response.getJSONArray("lista").getJSONObject(0).getString("urlimagen").substring(2));
                                    Picasso.get().load(direccion).into(imagen_comedor);
                                    final ArrayList<String> urls = new ArrayList<>();
                                    for (int i=0;i<response.getJSONArray("lista").length();i++){
                                        String direccion1=controller.getColegio().getUrlDominio().concat("/")
                                                .concat(controller.getColegio().getLink()+"/")
                                                .concat(response.getJSONArray("lista").getJSONObject(i).getString("urlimagen").substring(2));
                                        urls.add(direccion1);
                                    }
                                    // The listener captures the addresses built for this response
                                    // and passes them to imagenMenuEscolar under the key "url".
                                    imagen_comedor.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(Alimentacion.this, imagenMenuEscolar.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("url", urls);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }else{
                                    // INVISIBLE hides the image but keeps its space in the layout.
                                    Relative_imagen.setVisibility(View.INVISIBLE);
                                }

                            }else{
                                Relative_imagen.setVisibility(View.INVISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, so the container keeps whatever visibility it
                        // had.
                        if (error.getMessage()!=null) {
                            Log.e("error_image_comedor", error.getMessage());
                        }
                    }
                }
        );
        traerimagen.setRetryPolicy(new DefaultRetryPolicy(1000 * 120, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        traerimagen.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(traerimagen);
    }
    /**
     * Takes a View, so it can serve as a layout click handler; it fetches the school's secret word
     * and hands it to Recarga.
     */
    public void palabraSecreta(View view) {

        JsonObjectRequest Traer_wordsecret = new JsonObjectRequest(Request.Method.GET, url + "Informacion/buscarSecretWord?conec=" + controller.getColegio().getLink(),
                null, response -> {
                    try {
                        if (response.getBoolean("success")) {
                            // Only the first entry's word is used.
                            Recarga(response.getJSONArray("lista").getJSONObject(0).getString("wordsecret"));

                        } else {

                            // Shown only when the server answers without success; network errors
                            // are just logged.
                            final SweetAlertDialog verificador = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                            verificador.setTitleText("Atención.");
                            verificador.setContentText("Ha ocurrido un error al intentar acceder, por favor inténtelo más tarde.");
                            verificador.setConfirmText("Aceptar");
                            verificador.setConfirmClickListener(sDialog -> {
                                verificador.dismissWithAnimation();


                            });
                            verificador.setCanceledOnTouchOutside(false);
                            verificador.setCancelable(false);
                            verificador.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                },
                error -> {
                    if (error.getMessage() != null)
                        Log.e("errorSecret", error.getMessage());
                });

        // An 8-second timeout with no retry, shorter than the other requests.
        Traer_wordsecret.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Traer_wordsecret.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(Traer_wordsecret);

    }

    public void Recarga(String wordsecret) {

        // The token is the MD5 hex of "usu", the user code and the secret word joined in that
        // order; the page receives the user code and this token as query parameters.
        String url_encriptar = "usu" + usuario + wordsecret;

        String token = md5(url_encriptar);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(controller.getColegio().getUrlDominio().concat("/").concat(controller.getColegio().getLink() + "/tierecargaexterna.aspx?u=" + usuario + "&tokenn=" + token)));
        startActivity(intent);
    }

    /**
     * Returns 32 lowercase hex characters for any input, or an empty string if MD5 is not
     * available. getBytes uses the platform default charset.
     */
    public static final String md5(final String palabra) {
        try {

            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(palabra.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff"; the loop below pads single digits, so 0x0A becomes "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
