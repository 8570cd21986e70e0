/*
 * Shows a paged list of the user's messages for one folder, fetched with Volley from the school's
 * API and mirrored into a Realm store through the controller. Page 1 of a folder replaces the
 * stored rows and later pages are appended to both the in-memory list and the store. When the
 * device is offline, or a request fails, the list is filled from the store instead. Infinite
 * scroll, pull-to-refresh and the folder menu change `pagina` and `tipoCarpeta` before calling
 * `cargarListaDeMensajes`. The scroll position is kept in the `Config` singleton, so it can be
 * restored after each adapter rebuild. Deleting a row removes it from the list at once and then
 * calls the API, which updates the stored row.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.sollatia.www.altamiraapp.Adapters.adapterMensajeria;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Config;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.mensajeria;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mensajeria extends AppCompatActivity {

    private TextView txtEmpty;
    private ProgressBar progressBar;
    private ListView listMensajes;
    private ConstraintLayout mRelativeContenedor;
    /**
     * Rows of the current folder across all pages loaded so far. Each adapter is built over this
     * list, so adapter positions index into it.
     */
    private ArrayList<mensajeria> arrayMensajes;
    private adapterMensajeria adapter;
    private RequestQueue fRequestQueue;
    private Realm realm;
    /**
     * Realm-backed access to the stored user, school and messages. It is built on the Realm opened
     * in onCreate, so it must not be used after onDestroy closes that Realm.
     */
    private vega_controller_consultas controller;
    /**
     * API base with a trailing slash, so endpoint names such as "Mensajeria/..." can be appended
     * directly.
     */
    private String url;
    /**
     * Folder code sent as the `tipo` query parameter. The menu maps "1" to the inbox, "2" to sent,
     * "3" to favourites, "4" to deleted and "5" to drafts, and "1" matches the title set in
     * onCreate.
     */
    private String tipoCarpeta = "1";
    /**
     * Page number sent with the next request. A value of 1 means the response replaces the stored
     * rows instead of adding to them.
     */
    private int pagina = 1;

    private SwipeRefreshLayout swipeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajeria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bandeja de entrada");

        // Opened here and closed in onDestroy, after the request queue has been cancelled.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean estaLogueado = sharedPreferences.getBoolean("estaLogueado", false);

        // A user who is not logged in is sent to Login and this activity is finished.
        if (!estaLogueado) {
            Intent i = new Intent(this, Login.class);
            // Clear the activity stack...
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }

        InicializarElementos();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Mensajeria.this, CrearMensaje.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
            }
        });

        // A true `cargar` extra forces a network load, skipping the offline check and the stored
        // rows.
        Boolean cargar;
        try{
            cargar = getIntent().getBooleanExtra("cargar", false);
        }catch(Exception e){
            cargar = false;
        }

        if(!cargar){
            // 1 and 2 are the connection types with network access
            if (Funciones.getConnectionType(this) == 1 || Funciones.getConnectionType(this) == 2) {
                cargarListaDeMensajes(false, false);
            }else{
                // Offline case: show the stored rows and return to the saved scroll position. A
                // network load is tried only if nothing is stored.
                arrayMensajes = controller.getMensajes();
                if (arrayMensajes != null && arrayMensajes.size() > 0) {
                    adapter = new adapterMensajeria(Mensajeria.this, arrayMensajes, controller);
                    listMensajes.setAdapter(adapter);
                    int index = Config.getInstance().ItemMensaPosicion;
                    try {
                        listMensajes.setSelection(index);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    cargarListaDeMensajes(false, false);
                }
            }
        }else{
            cargarListaDeMensajes(false, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests, the adapter's included, are cancelled so no callback reaches the
        // controller after the Realm is closed, and the queue's threads are stopped.
        fRequestQueue.cancelAll(request -> true);
        fRequestQueue.stop();
        super.onDestroy();
        realm.close();
    }

    private void InicializarElementos() {
        fRequestQueue = Volley.newRequestQueue(this);
        // The school record is read once here, so requests keep using this base until the activity
        // is recreated.
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        arrayMensajes = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        listMensajes = findViewById(R.id.ListMensaje);
        mRelativeContenedor = findViewById(R.id.relativeMensajeria);
        txtEmpty = findViewById(R.id.txtEmpty);

        listMensajes.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean si = false;
            int counter = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //--------------------Para que el Scroll cargue mas datos---------------------
                int threshold = 1;
                // The check runs only after scrolling has stopped, not on every frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Fires when the last visible data row is within `threshold` of the end.
                    // Example: with 20 rows and no header or footer views, a last visible position
                    // of 19 is at least 20 - 1, so page 2 is requested.
                    if (listMensajes.getLastVisiblePosition() - listMensajes.getHeaderViewsCount() - listMensajes.getFooterViewsCount() >= (adapter.getCount() - threshold)) {
                        counter++;
                        // pagina only grows here and is reset to 1 by pull-to-refresh and by a
                        // folder change, so new pages are appended to arrayMensajes.
                        pagina++;
                        si = true;
                        cargarListaDeMensajes(si, false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While `flag` is set, the stored position is kept for one scroll callback instead
                // of being overwritten by the first visible row. The flag is then cleared, so
                // later callbacks track the scroll normally.
                if(Config.getInstance().flag){
                    Config.getInstance().ItemMensaPosicion = Config.getInstance().ItemMensaPosicion;
                    Config.getInstance().flag = false;
                }else{
                    Config.getInstance().ItemMensaPosicion = firstVisibleItem;
                }
            }

        });

        swipeContainer = findViewById(R.id.swipeContainerMen);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the reload. The stored rows stay, so a failed refresh
                // can still show them through establecerMensajes.
                pagina = 1;
                arrayMensajes.clear();
                // With `refrescar` true the progress bar is not shown, because the swipe spinner
                // is already showing, and each response path stops that spinner.
                cargarListaDeMensajes(false, true);
            }
        });
        swipeContainer.setColorSchemeResources(R.color.md_green_400,
                R.color.md_red_400,
                R.color.md_amber_400,
                R.color.md_purple_400);
    }

    /**
     * Requests page `pagina` of folder `tipoCarpeta` for the stored user. `conProgreso` does not
     * change the outcome: the bar is shown whenever `refrescar` is false.
     */
    private void cargarListaDeMensajes(boolean conProgreso, boolean refrescar) {
        if(!refrescar) {
            if(conProgreso){
                progressBar.setVisibility(View.VISIBLE);
            }else{
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // The local store is kept until a page arrives, so a failed request can still show it. A
        // first page clears it on success and later pages are added, so it holds the rows shown.
        Usuario est = controller.getUsuario();
        Colegios cole = controller.getColegio();
        // A GET with every parameter in the query string. `conec` is taken from the school's link,
        // and `tipoapp=m` is sent on every request.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, url + "Mensajeria/cargarBandejaPaginado?codusuario=" + est.getCod() + "&tipo=" + tipoCarpeta + "&pagina=" + pagina + "&tipoapp=m&conec=" + cole.getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                JSONArray jsonArray;
                try {
                    boolean resultado = response.getBoolean("success");
                    if (resultado) {
                        // Checked only after `success` is true, so a failed first page never wipes
                        // the stored rows.
                        if (pagina == 1) controller.eliminarMensajes();
                        jsonArray = response.getJSONArray("mensajes");
                        mensajeria mensaje;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dato = jsonArray.getJSONObject(i);
                            // Each field is read as a string with get(), so a missing key throws
                            // JSONException. That skips the rest of this handler, including the
                            // adapter rebuild and the spinner stop.
                            mensaje = new mensajeria(dato.get("codmensaje").toString(), dato.get("codusuario").toString(),
                                    dato.get("asunto").toString(), dato.get("fecha").toString(), dato.get("emisor").toString(),
                                    dato.get("adjunto").toString(), dato.get("enviado").toString(), dato.get("coddestinatario").toString(),
                                    dato.get("codestado").toString(), dato.get("codtipo").toString(), dato.get("estado").toString(),
                                    dato.get("tipo").toString(), dato.get("destinatario").toString(), dato.get("mensaje").toString());
                            controller.guardarMensaje(mensaje);
                            arrayMensajes.add(mensaje);
                        }

                        txtEmpty.setVisibility(View.GONE);
                        // The adapter is rebuilt over the whole list for every page. setAdapter
                        // resets the scroll, so the saved position is applied again right after.
                        adapter = new adapterMensajeria(Mensajeria.this, arrayMensajes, controller);
                        listMensajes.setAdapter(adapter);
                        int index = Config.getInstance().ItemMensaPosicion;
                        try {
                            listMensajes.setSelection(index);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (refrescar) {
                            swipeContainer.setRefreshing(false);
                        }

                    } else {
                        // `success` false with rows already loaded, for example after pages 1 and
                        // 2 were shown, keeps those rows. With nothing loaded, the store is
                        // cleared and the empty-state text appears.
                        if (arrayMensajes.size() > 0) {
                            adapter = new adapterMensajeria(Mensajeria.this, arrayMensajes, controller);
                            listMensajes.setAdapter(adapter);
                            txtEmpty.setVisibility(View.GONE);
                            int index = Config.getInstance().ItemMensaPosicion;
                            try {
                                listMensajes.setSelection(index);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            controller.eliminarMensajes();
                            arrayMensajes.clear();
                            adapter = new adapterMensajeria(Mensajeria.this, arrayMensajes, controller);
                            listMensajes.setAdapter(adapter);
                            txtEmpty.setVisibility(View.VISIBLE);
                        }
                        if (refrescar) {
                            swipeContainer.setRefreshing(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or timeout failure: the stored rows are shown if there are any, and the
                // red snackbar is shown in every case.
                establecerMensajes(refrescar);
                progressBar.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(mRelativeContenedor,"No se detecta una conexión",Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.md_red_400));
                snackbar.show();
                if (error.getMessage() != null) {
                    Log.e("Error Volley", error.getMessage());
                }
            }
        });

        // 120-second timeout with zero retries, so a slow request fails once instead of being sent
        // again.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(mRequest);
    }

    /**
     * Shows the stored rows through a separate list, so `arrayMensajes` is left unchanged. If the
     * store is empty, the current adapter and the empty text stay as they are, and only the swipe
     * spinner is stopped.
     */
    public void establecerMensajes(boolean refrescar) {
        ArrayList<mensajeria> LISTALOCAL = controller.getMensajes();
        if (LISTALOCAL != null && LISTALOCAL.size() > 0) {
            adapter = new adapterMensajeria(Mensajeria.this, LISTALOCAL, controller);
            listMensajes.setAdapter(adapter);
            int index = Config.getInstance().ItemMensaPosicion;
            try {
                listMensajes.setSelection(index);
            }catch (Exception e){
                e.printStackTrace();
            }
            txtEmpty.setVisibility(View.GONE);
        }
        if (refrescar) {
            swipeContainer.setRefreshing(false);
        }
    }

    /** The screen's request queue, which its adapter's requests share. */
    public RequestQueue getfRequestQueue() {
        return fRequestQueue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mensaje, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each folder item reloads only when it differs from the current folder, resetting the
        // list to page 1 and changing the toolbar title. Choosing the current folder again does
        // nothing.
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.borradores:
                if(!tipoCarpeta.equals("5")){
                    tipoCarpeta = "5";
                    pagina = 1;
                    arrayMensajes.clear();
                    cargarListaDeMensajes(false, false);
                    getSupportActionBar().setTitle("Borradores");
                }
                return true;
            case R.id.eliminados:
                if(!tipoCarpeta.equals("4")){
                    tipoCarpeta = "4";
                    pagina = 1;
                    arrayMensajes.clear();
                    cargarListaDeMensajes(false, false);
                    getSupportActionBar().setTitle("Eliminados");
                }
                return true;
            case R.id.entrada:
                if(!tipoCarpeta.equals("1")){
                    tipoCarpeta = "1";
                    pagina = 1;
                    arrayMensajes.clear();
                    cargarListaDeMensajes(false, false);
                    getSupportActionBar().setTitle("Bandeja de entrada");
                }
                return true;
            case R.id.enviados:
                if(!tipoCarpeta.equals("2")){
                    tipoCarpeta = "2";
                    pagina = 1;
                    arrayMensajes.clear();
                    cargarListaDeMensajes(false, false);
                    getSupportActionBar().setTitle("Enviados");
                }
                return true;
            case R.id.favoritos:
                if(!tipoCarpeta.equals("3")){
                    tipoCarpeta = "3";
                    pagina = 1;
                    arrayMensajes.clear();
                    cargarListaDeMensajes(false, false);
                    getSupportActionBar().setTitle("Favoritos");
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Resets the shared scroll state, so the next time this screen opens it starts at the top
        // and is not held by the flag.
        Config.getInstance().ItemMensaPosicion = 0;
        Config.getInstance().flag = false;
        finish();
    }

    /**
     * `position` indexes `arrayMensajes`, the list the adapter shows. The row is removed from the
     * screen before the server answers, and the caller's dialog is dismissed either way.
     */
    public void eliminarMensajeDeLista(int position, SweetAlertDialog sweet) {
        if (arrayMensajes.size() > 0) {
            mensajeria mensaje = arrayMensajes.get(position);
            // A row whose state is already "3" is sent with type 0 and its stored copy is deleted
            // on success. Any other row is sent with type 1 and its stored state becomes "3".
            if (mensaje.getCodestado().equals("3")) {
                EliminarMensaje(mensaje.getCoddestinatario(), mensaje, 0);
            }else{
                EliminarMensaje(mensaje.getCoddestinatario(), mensaje, 1);
            }
            // The adapter is rebuilt without restoring the scroll position, so the list returns to
            // the top after a deletion.
            arrayMensajes.remove(position);
            adapter = new adapterMensajeria(Mensajeria.this, arrayMensajes, controller);
            listMensajes.setAdapter(adapter);
            sweet.dismissWithAnimation();
        } else {
            sweet.dismissWithAnimation();
        }
    }

    /**
     * Shows a blocking progress dialog until the server answers. Only on `success` true is the
     * Realm row changed: it is deleted for type 0 or set to state "3" for type 1. On any failure
     * the dialog is closed, and the row stays out of the list even though the store is unchanged.
     */
    private void EliminarMensaje(String coddestinatario, mensajeria men, int tipo) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#3367d6"));
        dialog.setTitleText("Eliminando mensaje...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Colegios cole = controller.getColegio();
        // Uses the same queue as the list requests, so onDestroy also cancels a pending deletion,
        // leaving the stored row unchanged.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, url + "Mensajeria/BorrarMensaje?coddestinatario=" + coddestinatario + "&tipo=" + tipo + "&tipoapp=m&conec=" + cole.getLink(), null, response -> {
            try {
                if (response.getBoolean("success")) {
                    if (tipo == 0) {
                        controller.eliminarMensaje(men);
                        dialog.dismissWithAnimation();
                    } else if (tipo == 1) {
                        dialog.dismissWithAnimation();
                        controller.actualizarEstadoMensaje(men, "3");
                    }
                } else {
                    dialog.dismissWithAnimation();
                }
            } catch (JSONException e) {
                dialog.dismissWithAnimation();
                e.printStackTrace();
            }

        }, error -> dialog.dismissWithAnimation());

        // Same single-attempt, 120-second policy as the list request.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(mRequest);
    }
}
