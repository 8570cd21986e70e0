/*
 * Lets the user tick messaging groups from a tree served by the API whose base URL comes from
 * controller.getColegio(), and returns the ticks to the calling activity. DescargarDatos loads the
 * top-level groups into items. Opening one of them calls consultar, which first fetches that
 * group's whole subtree through descargarGruposPorId and stores it through the controller, then
 * walks deeper levels from the store. The fields jsonHijos and idHijoSeleccionado record which
 * level is showing. onBackPressed uses them to step up one level, go back to the top list, or
 * finish with the extras "array" and "arrayPadres", while onListItemClick toggles ticks and keeps
 * top-level ticks in itemsPadres.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Adapters.adapterGruposMensajeria;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Metodos.consultarHijos;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.grupoMensajeria;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GruposMensajeria extends AppCompatActivity implements consultarHijos, adapterGruposMensajeria.ListItemClickListener {

    private Usuario usuario;
    private Realm realm;
    private vega_controller_consultas controller;
    private RecyclerView recyclerView;
    private ArrayList<grupoMensajeria> items;
    private adapterGruposMensajeria adapter;
    private String url;
    /**
     * Holds the last subtree response from descargarGruposPorId. Null means the top-level list is
     * showing, and then consultar fetches from the server instead of reading the store.
     */
    private JSONArray jsonHijos;
    /**
     * Id of the first group opened from the store after a fetch. It stays non-null while the user
     * is below that first fetched level and is reset to null only when back finds no
     * getGruposAnterior history.
     */
    private String idHijoSeleccionado;
    private grupoMensajeria hijoActual;
    /**
     * Top-level groups that are currently ticked. DescargarDatos reads it to restore their ticks
     * when the top list is rebuilt, and back at the top level returns it as "arrayPadres".
     */
    private ArrayList<grupoMensajeria> itemsPadres = new ArrayList<>();
    /**
     * Gets the stored selections from controller.traerUsuariosSeleccionados each time back returns
     * to the top list. It is appended to and never cleared in this class, and it is returned as
     * "array".
     */
    private ArrayList<grupoMensajeria> itemsSeleccionados = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupos_mensajeria);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        usuario = controller.getUsuario();
        // The trailing slash lets request paths be appended without a leading one.
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_grupos_usuarios);

        // The first load also builds the adapter in initRecyclerView, which descargarGruposPorId
        // and consultar rely on when they only call notifyDataSetChanged.
        this.DescargarDatos();

    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled so no callback reaches the controller after the Realm is
        // closed. Back at the top level closes the Realm itself before finish, so only the other
        // ways out (a rotation, the system) close it here.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        if (!isFinishing()) realm.close();
    }

    @Override
    public void onBackPressed() {

        // A subtree was fetched but no group inside it has been opened yet, so back collects the
        // stored selections and goes straight to the top list.
        if (this.jsonHijos != null && idHijoSeleccionado == null) {

            //aca vamos a cargar los seleccionados
            ArrayList<grupoMensajeria> itemSelecionados = this.controller.traerUsuariosSeleccionados();
            if (itemSelecionados.size() == 0) {

                this.DescargarDatos();

            } else {

                this.itemsSeleccionados.addAll(itemSelecionados);
                this.DescargarDatos();
            }
        } else if (this.idHijoSeleccionado != null) {

            // The idPadre of the last getGruposAnterior record picks which stored list to show,
            // and that record is then deleted. For example, if the record is group X opened from
            // the list under P, back shows getGrupos(P), the list X was in.
            if (this.controller.getGruposAnterior().size() > 0) {

                ArrayList<grupoMensajeria> anteriores = this.controller.getGruposAnterior();
                grupoMensajeria ultimoRegistro = anteriores.get(anteriores.size() - 1);
                this.items.clear();
                this.items.addAll(this.controller.getGrupos(ultimoRegistro.getIdPadre()));
                this.adapter.notifyDataSetChanged();


                this.controller.eliminarUltimoRegistroAnterior();

            } else {

                /*aca vamos a cargar los seleccionados*/
                ArrayList<grupoMensajeria> itemSelecionados = this.controller.traerUsuariosSeleccionados();

                // With no history left, this level is the first one under the fetched group, so
                // back clears idHijoSeleccionado and reloads the top list.
                if (itemSelecionados.size() == 0) {

                    this.idHijoSeleccionado = null;
                    this.DescargarDatos();
                } else {


                    this.idHijoSeleccionado = null;
                    this.itemsSeleccionados.addAll(itemSelecionados);
                    this.DescargarDatos();
                }


            }
        } else {

            // At the top level back finishes. "arrayPadres" is added only when some top-level
            // group is ticked, so otherwise the caller finds it absent.
            if (this.itemsPadres.size() == 0) {

                realm.close();

                Intent intent = new Intent();
                intent.putExtra("array", this.itemsSeleccionados);
                setResult(RESULT_OK, intent);

                finish();

            } else {
                realm.close();

                Intent intent = new Intent();
                intent.putExtra("array", this.itemsSeleccionados);
                intent.putExtra("arrayPadres", this.itemsPadres);
                setResult(RESULT_OK, intent);

                finish();


            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The Up arrow takes the same path as back, and the call still falls through to super.
        if (id == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a blocking progress dialog, requests the top-level groups and rebuilds items and the
     * adapter from the "resp" array. Each row gets children 1 and no setIdPadre call. A false
     * "success" leaves the previous list untouched, and the dialog is dismissed on every outcome,
     * including a JSON error.
     */
    public void DescargarDatos() {

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("Solicitando información");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + "mensajeria/cargarGrupos?codusuario=" + usuario.getCod() + "&tipoApp=m" + "&conec=" + controller.getColegio().getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response.getBoolean("success")) {

                        GruposMensajeria.this.items.clear();
                        // Clearing jsonHijos puts the screen back in top-level mode, so the next
                        // group that is opened is fetched from the server.
                        GruposMensajeria.this.jsonHijos = null;

                        JSONArray hijos = response.getJSONArray("resp");

                        // The rows are rebuilt from the server, so ticks on top-level groups
                        // survive only through itemsPadres. Example: with a group of id "7" in
                        // itemsPadres, the row with id "7" gets seleccionado 1 and every other row
                        // gets 0.
                        if (GruposMensajeria.this.itemsPadres.size() > 0) {
                            for (int i = 0; i < hijos.length(); i++) {

                                JSONObject objetoActual = hijos.getJSONObject(i);

                                boolean estaSeleccionado = false;

                                for (grupoMensajeria padre : GruposMensajeria.this.itemsPadres) {

                                    if (padre.getId().equals(objetoActual.getString("id"))) {

                                        estaSeleccionado = true;
                                    }
                                }

                                grupoMensajeria grupoMensajeria = new grupoMensajeria();
                                grupoMensajeria.setNombreGrupo(objetoActual.getString("text"));
                                grupoMensajeria.setId(objetoActual.getString("id"));

                                if (estaSeleccionado) {

                                    grupoMensajeria.setSeleccionado(1);
                                } else {

                                    grupoMensajeria.setSeleccionado(0);
                                }

                                grupoMensajeria.setChildren(1);
                                GruposMensajeria.this.items.add(grupoMensajeria);
                            }
                        } else {
                            for (int i = 0; i < hijos.length(); i++) {

                                JSONObject objetoActual = hijos.getJSONObject(i);

                                grupoMensajeria grupoMensajeria = new grupoMensajeria();
                                grupoMensajeria.setNombreGrupo(objetoActual.getString("text"));
                                grupoMensajeria.setId(objetoActual.getString("id"));
                                grupoMensajeria.setSeleccionado(0);
                                grupoMensajeria.setChildren(1);
                                GruposMensajeria.this.items.add(grupoMensajeria);
                            }
                        }

                        GruposMensajeria.this.initRecyclerView(items);
                        dialog.dismissWithAnimation();

                    } else {

                        dialog.dismissWithAnimation();
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    dialog.dismissWithAnimation();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Log.e rejects a null message, and a VolleyError can carry none, so only a
                // non-null message is logged.
                if (error.getMessage() != null) {
                    Log.e("error_carnet", error.getMessage());
                }

                dialog.dismissWithAnimation();

            }
        });

        // One attempt with a 120000 ms (two-minute) timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onDestroy cancel every request this activity queued.
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);

    }

    /**
     * Fetches the full subtree under codigoHijo, replaces everything the controller stored before,
     * and shows that group's direct children. Setting jsonHijos here switches consultar to reading
     * deeper levels from the store. A false "success" changes nothing.
     */
    public void descargarGruposPorId(String codigoHijo) {

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("Solicitando información");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url.concat("mensajeria/cargarGruposxId?idgrupo=").concat(codigoHijo).concat("&codusuario=").concat(usuario.getCod().concat("&conec=").concat(controller.getColegio().getLink())), null,
                response -> {

                    try {

                        if (response.getBoolean("success")) {

                            // Deleting first means the store only ever holds the subtree of the
                            // latest fetched group, which getGrupos then reads.
                            this.controller.eliminarGruposMensajeria(); // -- Eliminando los grupos --
                            this.items.clear();

                            JSONArray hijos = response.getJSONArray("resp");
                            this.jsonHijos = hijos;

                            for (int i = 0; i < hijos.length(); i++) {

                                JSONObject objetoActual = hijos.getJSONObject(i);

                                this.guardarElementos(objetoActual, codigoHijo); // -- Guardar todos los elementos en base de datos --
                            }

                            // Only the direct children of codigoHijo are listed. Deeper levels
                            // stay in the store until consultar opens them.
                            this.items.addAll(this.controller.getGrupos(codigoHijo));

                            this.adapter.notifyDataSetChanged();

                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    // Reached after the success path, after a false "success" and after a JSON
                    // error alike.
                    dialog.dismissWithAnimation();

                }, error -> {

            if (error.getMessage() != null) {
                Log.e("error_carnet", error.getMessage());
            }

            dialog.dismissWithAnimation();

        });

        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);
    }

    /**
     * Opens a group. From the top list it starts a server fetch; inside a fetched subtree it lists
     * the group's stored children and records the step so back can undo it.
     */
    @Override
    public void consultar(grupoMensajeria objeto) {

        if (this.jsonHijos == null) {

            this.descargarGruposPorId(objeto.getId());

        } else {

            this.items.clear();
            this.items.addAll(this.controller.getGrupos(objeto.getId()));
            this.adapter.notifyDataSetChanged();

            // The opened group is stored again with seleccionAnterior set to 1. onBackPressed
            // pairs with this through getGruposAnterior and eliminarUltimoRegistroAnterior.
            objeto.setSeleccionAnterior(1);
            this.controller.agregarGrupoMensajeria(objeto);
            this.hijoActual = objeto;

            // Only the first store-level step sets this, so it stays set however deep the user
            // goes.
            if (this.idHijoSeleccionado == null) {

                this.idHijoSeleccionado = objeto.getId();
            }

        }
    }

    /**
     * Toggles the clicked row between 0 and 1, both on the object and through the controller, then
     * redraws the list.
     */
    @Override
    public void onListItemClick(grupoMensajeria objetoSeleccionado) {

        if (objetoSeleccionado.getSeleccionado() == 0) {

            objetoSeleccionado.setSeleccionado(1);
            this.controller.actualizarEstadoSeleccionado(objetoSeleccionado, 1);
        } else {

            objetoSeleccionado.setSeleccionado(0);
            this.controller.actualizarEstadoSeleccionado(objetoSeleccionado, 0);
        }

        this.adapter.notifyDataSetChanged();

        // Inside a fetched subtree the new state is copied down to the stored descendants.
        if (this.jsonHijos != null) {

            this.actualizarSeleccionHijos(objetoSeleccionado);
        }

        // Rows from DescargarDatos never get setIdPadre, while guardarElementos always sets one,
        // so this branch handles top-level rows.
        if (objetoSeleccionado.getIdPadre() == null && objetoSeleccionado.getSeleccionado() == 1) {

            this.itemsPadres.add(objetoSeleccionado);
        } else if (objetoSeleccionado.getIdPadre() == null && objetoSeleccionado.getSeleccionado() == 0) {

            // Removal runs on a copy so itemsPadres is not changed while it is being iterated, and
            // every entry with the same id is removed. Example: with [A, B], unticking A leaves
            // [B].
            ArrayList<grupoMensajeria> listaTemporal = new ArrayList<>(this.itemsPadres);

            for (grupoMensajeria padre : this.itemsPadres) {

                if (objetoSeleccionado.getId().equals(padre.getId())) {

                    listaTemporal.remove(padre);
                }
            }

            this.itemsPadres.clear();
            this.itemsPadres.addAll(listaTemporal);
        }

    }

    /**
     * Each call replaces the layout manager and the adapter. It runs after every successful
     * top-level load.
     */
    private void initRecyclerView(ArrayList<grupoMensajeria> datos) {

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(false);
        adapter = new adapterGruposMensajeria(datos, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores one group and, depth first, all of its descendants. Each is stored with the id of the
     * group above it as idPadre and with both selection flags at 0, and a parent is stored before
     * its children.
     */
    public void guardarElementos(JSONObject objetoActual, String codigoGrupoSeleccionado) {

        try {

            grupoMensajeria grupoMensajeria = new grupoMensajeria();
            grupoMensajeria.setNombreGrupo(objetoActual.getString("text"));
            grupoMensajeria.setId(objetoActual.getString("id"));
            grupoMensajeria.setSeleccionado(0);
            grupoMensajeria.setSeleccionAnterior(0);

            if (objetoActual.has("children")) {

                JSONArray array = objetoActual.getJSONArray("children");

                // JSONArray.isNull(0) is true for an empty array or a null first entry, so
                // "children": [] gives 0 and a non-empty array of objects gives 1.
                if (array.isNull(0)) {

                    grupoMensajeria.setChildren(0);
                } else {

                    grupoMensajeria.setChildren(1);
                }

            } else {
                grupoMensajeria.setChildren(0);
            }

            grupoMensajeria.setIdPadre(codigoGrupoSeleccionado);
            this.controller.agregarGrupoMensajeria(grupoMensajeria);

            if (objetoActual.has("children")) {

                if (!objetoActual.getJSONArray("children").isNull(0)) {

                    JSONArray array = objetoActual.getJSONArray("children");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject objetoActual2 = array.getJSONObject(i);

                        // The catch is per call, so a bad field in one child skips only that child
                        // and its subtree. A failure in getJSONObject in this loop stops the
                        // remaining siblings.
                        this.guardarElementos(objetoActual2, grupoMensajeria.getId());
                    }
                }
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public void actualizarSeleccionHijos(grupoMensajeria objetoSeleccionado) {

        // Each stored descendant is set to the clicked group's new state, so a child already at 1
        // stays 1 when its group is ticked. The recursion goes as deep as the stored tree.
        if (objetoSeleccionado.getChildren() == 1) {

            ArrayList<grupoMensajeria> hijosGrupo = this.controller.getGrupos(objetoSeleccionado.getId());

            for (int i = 0; i < hijosGrupo.size(); i++) {

                hijosGrupo.get(i).setSeleccionado(objetoSeleccionado.getSeleccionado());
                this.controller.actualizarEstadoSeleccionado(hijosGrupo.get(i), objetoSeleccionado.getSeleccionado());

                this.actualizarSeleccionHijos(hijosGrupo.get(i));
            }
        }
    }
}
