/*
 * Shows a student's attendance: three counters and a list for daily records, and three counters
 * and a list for subject records. Each resume reads the stored student and school, then, when
 * Funciones.getConnectionType gives 1 or 2, fetches the records from the school's API, replaces
 * the stored copies through the controller and fills the screen from the store; with any other
 * value it fills the screen from the store alone. Every resume also queues a request that
 * refreshes the stored student. The Realm opened in onCreate backs the controller until onDestroy,
 * which first cancels the Volley queue.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Adapters.adapterInasistenciaDia;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.vega_asistencia_asignatura_enfasis;
import co.sollatia.www.altamiraapp.Models.vega_asistencia_dia;
import co.sollatia.www.altamiraapp.Models.vega_resumen_dia;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Inasistencias extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onDestroy; the controller is built on it, so neither may be
     * used after onDestroy.
     */
    private Realm realm;
    /**
     * Base API address ending in "/", set on every resume and read by
     * cargarInasistenciasCodEstumatricula to build its request.
     */
    private String url;
    private vega_controller_consultas controller;
    /**
     * Stays null until the first onResume, then is reused by every later resume and both requests.
     */
    private RequestQueue fRequestQueue;
    private ProgressBar progressBar;
    /**
     * The first three show the daily summary and the last three the subject summary, for
     * attendance type codes 2, 3 and 4 in that order.
     */
    private TextView lblTarde, lblNoAsistio, lblExcusa, lblTardeAsignatura, lblNoAsistioAsignatura, lblExcusaAsignatura;
    private ListView listViewInasistenciaDia;
    private ListView listViewInasistenciaAsignatura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inasistencias);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Control De Asistencia Escolar");
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        progressBar = findViewById(R.id.progressBar);
        //Funcion para redirijir a la vista de logueo
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so a fresh install is treated as logged out.
        boolean estaLogueado = prefs.getBoolean("estaLogueado", false);
        if (!estaLogueado) {
            Intent intent = new Intent(this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing inside onCreate makes Android skip onStart and onResume, so no request is
            // sent and no view is filled; onDestroy then runs with the queue still null.
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        // The queue exists only once onResume ran; its pending answers would use the controller.
        if (fRequestQueue != null) {
            // The filter accepts every request, so nothing still pending can reach its listener
            // after the Realm below is closed.
            fRequestQueue.cancelAll(request -> true);
            fRequestQueue.stop();
        }
        super.onDestroy();
        // Closed last, after the queue is stopped, because the listeners read and write through
        // the controller that uses this Realm.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back: it closes this screen rather than opening a parent.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the next line: it creates fRequestQueue on the first resume and sets
        // url, and passing the queue earlier would pass null.
        InicializarElementos();
        this.ActualizarInformacino(controller.getUsuario().getCod(),controller.getColegio().getUrlApiGeneral().concat("/"),this,this.fRequestQueue);
    }
    //Metodo que me inicia todos los componentes
    private void InicializarElementos() {
        // Read before this resume's student refresh is queued, so it reflects whatever the store
        // held when the screen resumed.
        Estudiante estudiante = controller.getEstudiante();
        // The "/" lets paths such as "Inasistencia/..." be appended directly: a base "X" becomes
        // "X/".
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        // Created only on the first resume; later resumes reuse the same queue instead of building
        // another.
        if (fRequestQueue == null) fRequestQueue = Volley.newRequestQueue(this);

        listViewInasistenciaDia = findViewById(R.id.listviewDia);
        listViewInasistenciaAsignatura = findViewById(R.id.listViewAsignatura);

        lblTarde = findViewById(R.id.lblTarde);
        lblNoAsistio = findViewById(R.id.lblNoasistio);
        lblExcusa = findViewById(R.id.lblExcusa);

        lblTardeAsignatura = findViewById(R.id.lblTardeAsignatura);
        lblNoAsistioAsignatura = findViewById(R.id.lblNoAsistioAsignatura);
        lblExcusaAsignatura = findViewById(R.id.lblExcusaAsignatura);

        // Only the values 1 and 2 lead to the network; any other value takes the stored data
        // below.
        if ((Funciones.getConnectionType(this) == 1) || (Funciones.getConnectionType(this) == 2)) {
            cargarInasistenciasCodEstumatricula(estudiante.getCodestumatricula(), estudiante.getCodestudiante(), 1);
        } else {
            // With no network the screen is filled only from what the last successful download
            // stored.
            ArrayList<vega_asistencia_dia> asistenciaDias = controller.getAsistenciasPorDia();
            ArrayList<vega_asistencia_asignatura_enfasis> asistenciaAsignaturas = controller.fechasDeInasistenciaPorAsignaturas();
            // Argument 1 selects the daily summaries and 2 the subject ones, matching the last
            // constructor argument used when they were saved.
            ArrayList<vega_resumen_dia> resumenDias = controller.getResumenAsistenciaPorDia_Asignatura(1);
            ArrayList<vega_resumen_dia> resumenAsignaturas = controller.getResumenAsistenciaPorDia_Asignatura(2);

            // A row with code 3 and total 5 sets lblNoAsistio to "5"; codes other than 2, 3 and 4
            // are ignored, and a counter with no matching row keeps its previous text.
            for (int i = 0; i < resumenDias.size(); i++) {
                switch (resumenDias.get(i).getCodTipoAsistencia()) {
                    case 2:
                        lblTarde.setText(String.valueOf(resumenDias.get(i).getTotalTipoAsistencia()));
                        break;
                    case 3:
                        lblNoAsistio.setText(String.valueOf(resumenDias.get(i).getTotalTipoAsistencia()));
                        break;
                    case 4:
                        lblExcusa.setText(String.valueOf(resumenDias.get(i).getTotalTipoAsistencia()));
                        break;
                }
            }
            // Same mapping as above, applied to the subject counters.
            for (int i = 0; i < resumenAsignaturas.size(); i++) {
                switch (resumenAsignaturas.get(i).getCodTipoAsistencia()) {
                    case 2:
                        lblTardeAsignatura.setText(String.valueOf(resumenAsignaturas.get(i).getTotalTipoAsistencia()));
                        break;
                    case 3:
                        lblNoAsistioAsignatura.setText(String.valueOf(resumenAsignaturas.get(i).getTotalTipoAsistencia()));
                        break;
                    case 4:
                        lblExcusaAsignatura.setText(String.valueOf(resumenAsignaturas.get(i).getTotalTipoAsistencia()));
                        break;
                }
            }
            cargarListaDeInasistencia(asistenciaDias);
            cargarListaDeInasistenciaAsignatura(asistenciaAsignaturas);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The url argument must already end in "/"; the fRequestQueue parameter hides the field, and
     * onResume passes the field itself.
     */
    public void ActualizarInformacino(String CodUsuario,String url,final Context context, RequestQueue fRequestQueue){
        final Colegios col = controller.getColegio();
        // For a user code "7" the path is url +
        // "Usuario/buscarEstudiante?codusuario=7&tipoapp=m&conec=" followed by the school's link
        // value.
        JsonObjectRequest fRequestJson = new JsonObjectRequest(Request.Method.GET,
                url + "Usuario/buscarEstudiante?codusuario=" + CodUsuario + "&tipoapp=m&conec=" + col.getLink(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // When success is false nothing is saved and the stored student stays
                            // as it was.
                            if (response.getBoolean("success") == true) {
                                JSONObject jsonObject = response.getJSONObject("Estudiante");
                                Estudiante est = new Estudiante();
                                //Capturo todos datos del estudiant sen un objeto de la clase estudiante

                                est.setCodgradocurso(jsonObject.get("codgradocurso").toString());
                                // get().toString() turns numeric JSON values into text, since
                                // these setters take strings.
                                est.setCodcurso(jsonObject.get("codcurso").toString());
                                est.setCodgrado(jsonObject.get("codgrado").toString());
                                est.setDescripcion(jsonObject.get("descripcion").toString());
                                est.setCodestudiante(jsonObject.get("codestudiante").toString());
                                // Each name is the two JSON parts joined by one space, so a
                                // missing second part still leaves a trailing space.
                                est.setApellidos(jsonObject.getString("primerapellido") + " " + jsonObject.getString("segundoapellido"));
                                est.setNombre(jsonObject.getString("primernombre") + " " + jsonObject.getString("segundonombre"));
                                est.setCodestumatricula(jsonObject.get("codestumatricula").toString());
                                est.setCoddimenval(jsonObject.getString("coddimenval"));

                                est.setTarde(jsonObject.get("tarde").toString());
                                est.setExcusa(jsonObject.get("excusa").toString());
                                est.setNasistio(jsonObject.get("nasistio").toString());

                                String ruta = jsonObject.get("path").toString();
                                // A JSON null arrives here as the text "null", because get()
                                // returns JSONObject.NULL and toString() turns it into that text;
                                // like any path with no "/" after its first two characters, it
                                // leaves the photo empty.
                                if (ruta != null && ruta.length() > 2 && ruta.substring(2).split("/").length > 1) {
                                    //Recorto los primeros dos caracteres para dejar el resto de la ruta en un string
                                    String newRuta = ruta.substring(2);
                                    //Divido la ruta en partes
                                    String[] partes = newRuta.split("/");
                                    //El dominio concatenado con la segunda parte de la ruta y la ruta recortada
                                    String rutaFinal = col.getUrlDominio().concat("/") + partes[1] + "/" + newRuta;
                                    // For a path "..a/b/c.jpg", newRuta is "a/b/c.jpg", partes[1]
                                    // is "b" and the image becomes the domain + "/b/a/b/c.jpg".
                                    est.setImagen(rutaFinal);
                                } else {
                                    est.setImagen("");
                                }
                                //guarda los sdatos del estudiante en la bdd
                                controller.guardarEstudiante(est);


                            }


                        } catch (JSONException e) {
                            // A missing key throws before guardarEstudiante runs, so a malformed
                            // answer saves nothing.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error can carry no message, so a fixed text is logged in that case.
                if (error.getMessage() != null) {
                    Log.e("Error volley", error.getMessage());
                }else{
                    Log.e("Error volley","Buscar estudiante Menu (nulo)");
                }



            }
        });
        // A 120000 ms timeout with 0 retries makes a single attempt; the backoff multiplier has no
        // effect without retries.
        fRequestJson.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, which lets them update views and use
        // the controller directly.
        fRequestQueue.add(fRequestJson);




    }

    /*Se usa el parametro codestumatricula para saber que estudiante es el que se loguea*/
    private void cargarInasistenciasCodEstumatricula(String codestumatricula, final String codestudiante, final int tipo) {
        // Stays visible until one of the two listeners hides it.
        progressBar.setVisibility(View.VISIBLE);

        final Colegios col = controller.getColegio();
        JsonObjectRequest fRequestJson = new JsonObjectRequest(Request.Method.GET,
                url + "Inasistencia/cargarInasistencias?codestumatricula=" + codestumatricula + "&tipoapp=m&conec=" + col.getLink(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject res) {
                        // Hidden before parsing, so it also disappears when the answer is
                        // unsuccessful or malformed.
                        progressBar.setVisibility(View.GONE);
                        try {
                            // When success is false, neither the store nor the screen changes.
                            if (res.getBoolean("success") == true) {
                                // All three stored sets are cleared before anything is parsed, so
                                // the new answer replaces the old data rather than adding to it.
                                controller.eliminarAsistenciasPorDia();
                                controller.eliminarAsistenciasPorAsignaturas();
                                controller.eliminarResumenAsistenciaPorDia_Asignatura();
                                /*resumenDia sera el array que traiga el resumen de las cantidades de asistencias de diario, tardes,no asistio*/
                                JSONArray resumenDias = res.getJSONArray("resumenDia");
                                // Each summary is tagged 1 as a daily row, which
                                // getResumenAsistenciaPorDia_Asignatura(1) later selects.
                                ArrayList<vega_resumen_dia> list = new ArrayList<>();

                                for(int i =0; i < resumenDias.length(); i++){
                                    list.add(new vega_resumen_dia(
                                            resumenDias.getJSONObject(i).getInt("codtipoasistencia"),
                                            resumenDias.getJSONObject(i).getInt("totalportipo"),
                                            resumenDias.getJSONObject(i).getString("tipoasistencia"),
                                            1
                                    ));

                                    // Counters are updated while parsing, using the same code
                                    // mapping as the stored-data path.
                                    switch (resumenDias.getJSONObject(i).getInt("codtipoasistencia")) {
                                        case 2:
                                            lblTarde.setText(String.valueOf(resumenDias.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                        case 3:
                                            lblNoAsistio.setText(String.valueOf(resumenDias.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                        case 4:
                                            lblExcusa.setText(String.valueOf(resumenDias.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                    }
                                }
                                controller.guardarResumenAsistencias(list);

                                /*resumenAsignatura sera el array que traiga el resumen de las cantidades de asistencias de asignaturas, tardes, no asistio*/
                                JSONArray resumenAsignaturas = res.getJSONArray("resumenAsignatura");
                                // Tagged 2 so the offline path can tell subject summaries from
                                // daily ones.
                                ArrayList<vega_resumen_dia> list2 = new ArrayList<>();
                                for(int i = 0; i < resumenAsignaturas.length(); i++){
                                    list2.add(new vega_resumen_dia(
                                            resumenAsignaturas.getJSONObject(i).getInt("codtipoasistencia"),
                                            resumenAsignaturas.getJSONObject(i).getInt("totalportipo"),
                                            resumenAsignaturas.getJSONObject(i).getString("tipoasistencia"),
                                            2
                                            ));
                                    switch (resumenAsignaturas.getJSONObject(i).getInt("codtipoasistencia")) {

                                        case 2:
                                            lblTardeAsignatura.setText(String.valueOf(resumenAsignaturas.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                        case 3:
                                            lblNoAsistioAsignatura.setText(String.valueOf(resumenAsignaturas.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                        case 4:
                                            lblExcusaAsignatura.setText(String.valueOf(resumenAsignaturas.getJSONObject(i).getInt("totalportipo")));
                                            break;
                                    }
                                }
                                controller.guardarResumenAsistencias(list2);


                                /*inasistencias seran las fechas* totales de inasistencias por dia en las que el estudiante dejo de asistir a la institucion*/
                                JSONArray fechas = res.getJSONArray("respDia");
                                // The whole respDia array is handed to the controller, which
                                // parses and stores it.
                                controller.guardarAsistenciaPorDia(fechas);

                                /*arrayAsignaturas sera el array que traiga las asignaturas, totales de inasistencias,asistencia en las que el estudiante fallo o no asistio*/
                                JSONArray arrayAsignaturas = res.getJSONArray("respAsignaturaEnfasis");

                                //recorre el arreglo donde vienen las inasistencias por cada asignatura
                                for (int i = 0; i < arrayAsignaturas.length(); i++) {
                                    // Each element's "detalles" array is saved separately, so the
                                    // subject records accumulate over all elements in this loop.
                                    JSONArray asignaturaEnfasis = arrayAsignaturas.getJSONObject(i).getJSONArray("detalles");
                                    controller.guardarAsistenciasPorAsignatura(asignaturaEnfasis);

                                }

                                // The lists are read back from the store rather than from the
                                // JSON, so online and offline views come from the same queries.
                                ArrayList<vega_asistencia_dia> asistenciaDias = controller.getAsistenciasPorDia();
                                ArrayList<vega_asistencia_asignatura_enfasis> asistenciaAsignaturas = controller.fechasDeInasistenciaPorAsignaturas();
                                cargarListaDeInasistencia(asistenciaDias);
                                cargarListaDeInasistenciaAsignatura(asistenciaAsignaturas);

                            }
                        } catch (JSONException e) {
                            // A failure stops parsing, and the catch only logs: the store keeps
                            // only what was saved before the failure, while the lists keep what
                            // they showed.
                            e.printStackTrace();
                            Log.e("Tag Exception", e.getMessage());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hidden on any failure, including the timeout set below.
                progressBar.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("Error volley", " no conecto al servidor" + error.getMessage());
                } else {
                    Log.e("Error Volley", "no conecto al servidor");
                }
            }
        });
        // One attempt with a 120000 ms timeout, as in the student request.
        fRequestJson.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(fRequestJson);

    }

    public void cargarListaDeInasistencia(ArrayList<vega_asistencia_dia> inasistencias) {
        // A new adapter is built on each call and replaces the one the list showed before.
        adapterInasistenciaDia adapter = new adapterInasistenciaDia(this, inasistencias, controller);
        listViewInasistenciaDia.setAdapter(adapter);
    }

    public void cargarListaDeInasistenciaAsignatura(ArrayList<vega_asistencia_asignatura_enfasis> asistenciaAsignaturas) {
        // Same replacement as above, for the subject list.
        adapterInasistenciaAsignatura adapter = new adapterInasistenciaAsignatura(this, asistenciaAsignaturas, controller);
        listViewInasistenciaAsignatura.setAdapter(adapter);
    }
}
