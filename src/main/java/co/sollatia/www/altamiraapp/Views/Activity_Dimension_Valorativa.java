/*
 * Shows a student's valuation dimension for each academic period: a spinner of periods and an
 * expandable list where each subject is a group, each of its processes is a child, and each
 * process's subprocesses appear as coloured badges. onCreate reads the school and student from
 * Realm through the controller and calls BaseDatosCel. That method either reuses today's cached
 * data or wipes the cached tables and calls cargarPeriodos. cargarPeriodos fetches the periods
 * over Volley, stores them, fills the spinner and calls DescargarInfo once per period;
 * DescargarInfo stores subjects, processes and subprocesses and binds the list for the first
 * period. Picking a period runs getInfoBaseDatosCel, which rebuilds the list only from Realm; the
 * sync menu item repeats the wipe-and-download path.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Asignaturas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Procesosdim;
import co.sollatia.www.altamiraapp.Models.Sincronizacion;
import co.sollatia.www.altamiraapp.Models.SubProcesosDim;
import co.sollatia.www.altamiraapp.Models.periodosEstadoAcademico;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one Realm instance for the whole lifetime of the screen, opened in onCreate and closed in
 * onDestroy. Every local read and write goes through the controller that wraps it, so Realm must
 * stay open while any Volley callback can still run.
 */
public class Activity_Dimension_Valorativa extends AppCompatActivity {

    private Realm realm;
    private vega_controller_consultas controller;
    /**
     * requestQueue carries the per-period detail requests from DescargarInfo. The period list
     * itself goes through the shared VolleySingle queue, tagged with this activity.
     */
    private RequestQueue fRequestQueue2, requestQueue;
    private ExpandableListView expandibleDimenValorativa;
    /**
     * url is the school's general API base with a trailing slash, so request paths are appended
     * without a leading one. The other two values come from the stored student and go straight
     * into query strings.
     */
    private String codgradoscursos,url,codestumatricula;
    private Spinner spinerPeriodos;
    /**
     * arrayListPeriodos holds the periods Realm already has for the student. BaseDatosCel and the
     * sync action clear it before a re-download.
     */
    private ArrayList<periodosEstadoAcademico> listaPeriodo,arrayListPeriodos;
    private TextView lblImgDown,txtInfo;
    /**
     * Reassigned with the pattern "d/MM/yyyy" each time it is used: day without a leading zero,
     * two-digit month, four-digit year. The resulting string is what the sync record stores and
     * compares.
     */
    private SimpleDateFormat mFormat;
    private ProgressBar progressBar;
    /**
     * Group keys for the adapter. They are taken from a HashMap key set, so subjects appear in
     * hash order, not in server or Realm order.
     */
    private List<String>Lista;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dimension_valorativa);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Safe to dereference only because setSupportActionBar was called just above with a
        // toolbar from the layout.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dimensión Valorativa");

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);

        progressBar = findViewById(R.id.progressBar);
        expandibleDimenValorativa = findViewById(R.id.ElvDimenValora);
        requestQueue = Volley.newRequestQueue(this);
        fRequestQueue2 = Volley.newRequestQueue(this);
        // Assumes a school record is already stored in Realm; getColegio() is dereferenced with no
        // check.
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        Estudiante estudiante = controller.getEstudiante();
        // This text is later parsed with Integer.valueOf in BaseDatosCel and cargarPeriodos, so it
        // must hold a plain integer or those calls throw NumberFormatException.
        codestumatricula = estudiante.getCodestumatricula();
        codgradoscursos = estudiante.getCodgradocurso();
        lblImgDown = findViewById(R.id.lblImgDown);

        // The label is drawn with the bundled icon font and acts as the spinner's trigger through
        // the click listener below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome.ttf");
        lblImgDown.setTypeface(font);
        lblImgDown.setText("\uf078");

        txtInfo = findViewById(R.id.TxtInfoDV);

        // On a fresh activity the field is always null here, so this always creates an empty list.
        if (listaPeriodo == null) listaPeriodo = new ArrayList<>();


        spinerPeriodos = findViewById(R.id.spinerPeriodo);
        // Setting an adapter on the spinner selects position 0 and fires this listener once the
        // spinner lays out. Every adapter change in BaseDatosCel or cargarPeriodos therefore also
        // loads the first period's data from Realm.
        spinerPeriodos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                periodosEstadoAcademico nombre = (periodosEstadoAcademico) parent.getItemAtPosition(position);

                // Reads only from Realm, with no network call. Right after a download has started,
                // the detail rows may not be stored yet, which is why DescargarInfo binds the
                // first period's list on its own.
                getInfoBaseDatosCel(nombre);

                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.md_black_1000));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lblImgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the spinner's drop-down as if the spinner itself had been tapped.
                spinerPeriodos.performClick();
            }
        });


        // Runs after the spinner listener is attached, so an adapter set in this call triggers the
        // first-period load.
        BaseDatosCel();


        expandibleDimenValorativa.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
               // Toggles the group by hand. Returning true consumes the click so the list's own
               // toggle does not run as well and undo it.
               if(expandableListView.isGroupExpanded(groupPosition))
                   expandibleDimenValorativa.collapseGroup(groupPosition);
               else
                   expandibleDimenValorativa.expandGroup(groupPosition);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending period and detail requests are cancelled and both own queues stopped, so no
        // response reaches the controller once the Realm below is closed.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        fRequestQueue2.stop();
        // Removes the period request, which cargarPeriodos tagged with this activity, from the
        // shared queue. This queue is not stopped because it does not belong to this screen.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        // Closed last, after every queue has been cancelled or stopped.
        realm.close();
    }

    /**
     * Reuses cached data only when Realm has periods for the student and the "dimensionvalorativa"
     * sync record carries today's formatted date. In every other case it deletes the periods, sync
     * records, subjects, processes and subprocesses, starts cargarPeriodos, and saves a new sync
     * record for today. That record is written right away, before the asynchronous download
     * answers, so it exists even if the request later fails.
     */
    public void BaseDatosCel() {


        //Extraer la fecha actual
        GregorianCalendar calendar = new GregorianCalendar();
        mFormat = new SimpleDateFormat("d/MM/yyyy");
        String formatted= mFormat.format(calendar.getTime());

        // The enrolment code is stored as text and parsed here to query periods by user.
        int codEst = Integer.valueOf (controller.getEstudiante().getCodestumatricula());

        arrayListPeriodos = controller.getPeriodosPorUsuario(codEst);

        //Consultamos la última sincronización del módulo
        Sincronizacion infoSincronizado = controller.getSincronizacion("dimensionvalorativa");

        // Three outcomes: cached periods with a sync record from today are shown; cached periods
        // with a missing or older record are re-downloaded; and no cached periods always leads to
        // a re-download.
        if (arrayListPeriodos != null && arrayListPeriodos.size() > 0) {

            if (infoSincronizado != null) {
                // A plain string comparison of day-level dates in the device's default time zone,
                // so the cache expires the first time the screen opens on a new calendar day.
                if (infoSincronizado.getFecha().equals(formatted)) {
                    if (arrayListPeriodos.size() > 0) {

                        // Cached path: setting this adapter fires the spinner listener, which
                        // builds the list for the first period from Realm.
                        ArrayAdapter<periodosEstadoAcademico> adapter = new ArrayAdapter<>(this,
                                R.layout.support_simple_spinner_dropdown_item, arrayListPeriodos);
                        spinerPeriodos.setAdapter(adapter);

                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setMessage("No hay periodos disponibles");
                        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.setCancelable(true);
                            }
                        });
                    }


                } else {
                    //Eliminamos todos los registros de la base de datos
                    if (arrayListPeriodos != null) {
                        // Clears only the in-memory list; the Realm rows are removed by the
                        // controller calls below.
                        arrayListPeriodos.clear();
                    }
                    controller.eliminarPeriodos();
                    controller.eliminarSincronizaciones();
                    controller.eliminarAsignaturas();
                    controller.eliminarProcesosDim();
                    controller.eliminarSubProcesosDim();

                    // Only queues the request and returns at once. Periods and details arrive
                    // later through the Volley callbacks.
                    cargarPeriodos();

                    // Stamps today's date so that a later open on the same day takes the cached
                    // branch.
                    Sincronizacion info = new Sincronizacion();
                    info.setFecha(formatted);
                    info.setModulo("dimensionvalorativa");
                    controller.guardarSincronizacion(info);
                }
            } else {

                //Eliminamos todos los registros de la base de datos
                if (arrayListPeriodos != null) {
                    arrayListPeriodos.clear();
                }
                controller.eliminarPeriodos();
                controller.eliminarSincronizaciones();
                controller.eliminarAsignaturas();
                controller.eliminarProcesosDim();
                controller.eliminarSubProcesosDim();

                cargarPeriodos();
                Sincronizacion info = new Sincronizacion();
                info.setFecha(formatted);
                info.setModulo("dimensionvalorativa");

                controller.guardarSincronizacion(info);

            }
        } else {
            //Eliminamos todos los registros de la base de datos
            if (arrayListPeriodos != null) {
                arrayListPeriodos.clear();
            }
            // Reached when Realm holds no periods for the student. The download runs even if a
            // sync record for today already exists.
            controller.eliminarPeriodos();
            controller.eliminarSincronizaciones();
            controller.eliminarAsignaturas();
            controller.eliminarProcesosDim();
            controller.eliminarSubProcesosDim();


            cargarPeriodos();
            Sincronizacion info = new Sincronizacion();
            info.setFecha(formatted);
            info.setModulo("dimensionvalorativa");
            controller.guardarSincronizacion(info);
        }
    }

    /**
     * Rebuilds the expandable list for one period from Realm alone. For each stored subject it
     * reads the processes for that subject and period, then each process's subprocesses, and
     * copies them into new plain objects. The result is a map from subject name to process list,
     * and subjects that have no processes are left out of the map.
     */
    public void getInfoBaseDatosCel(periodosEstadoAcademico info) {
        txtInfo.setVisibility(View.GONE);
        expandibleDimenValorativa.setVisibility(View.VISIBLE);


        //Extraer la fecha actual
        GregorianCalendar calendar = new GregorianCalendar();
        mFormat = new SimpleDateFormat("d/MM/yyyy");
        mFormat.format(calendar.getTime());
        HashMap<String,List<Procesosdim>> informe = new HashMap<>();

        // Period codes are stored as strings on the Realm rows, so the integer code is converted
        // to text for every query.
        ArrayList<Asignaturas>asignaturasInfo = controller.getAsignaturasPorPeriodo(String.valueOf(info.getCod()));

        // When the period has no stored subjects, TxtInfoDV shows in place of the list.
        if (asignaturasInfo != null && asignaturasInfo.size() > 0) {

            for (int i = 0; i < asignaturasInfo.size(); i++) {
                String nombreAsignatura = asignaturasInfo.get(i).getNombre();

                // Processes are looked up by subject code together with period code, the same pair
                // DescargarInfo stores on them.
                ArrayList<Procesosdim>procesosInfo = controller.getProcesosDim(asignaturasInfo.get(i).getCodasignatura(),String.valueOf(info.getCod()));

                if (procesosInfo != null && procesosInfo.size() > 0) {

                    ArrayList<Procesosdim>listaProcesos = new ArrayList<>();
                    for(int j = 0 ; j < procesosInfo.size(); j++) {
                        // The copy carries only the name and the subprocesses, which are the only
                        // process fields the adapter reads.
                        Procesosdim proDim = new Procesosdim();
                        proDim.setNombre(procesosInfo.get(j).getNombre());

                        // Subprocesses are keyed by their process code and the period, matching
                        // setCodProcesos and setCodperiodo in DescargarInfo.
                        ArrayList<SubProcesosDim> subprocesosInfo = controller.getSubProcesosDim(procesosInfo.get(j).getCod(),
                                String.valueOf(info.getCod()));
                        ArrayList<SubProcesosDim>listaSubProcesosDim = new ArrayList<>();

                        for (int k = 0; k < subprocesosInfo.size(); k++) {

                            SubProcesosDim subPro = new SubProcesosDim();
                            subPro.setNombre(subprocesosInfo.get(k).getNombre());
                            subPro.setAbr(subprocesosInfo.get(k).getAbr());
                            subPro.setHex(subprocesosInfo.get(k).getHex());
                            subPro.setNombreColor(subprocesosInfo.get(k).getNombreColor());
                            listaSubProcesosDim.add(subPro);
                        }

                        proDim.setSubprocesos(listaSubProcesosDim);
                        listaProcesos.add(proDim);
                    }

                    // Keyed by subject name, so two subjects with the same name leave only the
                    // last one's processes.
                    informe.put(nombreAsignatura,listaProcesos);
                }
            }

            // If every stored subject lacked processes, the map is empty. The list then stays
            // visible with no groups and the notice stays hidden.
            Lista = new ArrayList<>(informe.keySet());
            DimensionValorativaAdapter dimensionValorativaAdapter = new DimensionValorativaAdapter(informe,Lista);
            expandibleDimenValorativa.setAdapter(dimensionValorativaAdapter);
        } else {
            txtInfo.setVisibility(View.VISIBLE);
            expandibleDimenValorativa.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the student's periods from the school's API, replaces the stored periods, fills the
     * spinner, and then starts one detail download per period. The progress bar is shown for the
     * duration and hidden on both success and error.
     */
    public void cargarPeriodos() {

        progressBar.setVisibility(View.VISIBLE);

        // The period list is filtered by enrolment code; the school's link is sent as "conec" and
        // the request is marked with tipoApp=m.
        final String ruta = url + "Informacion/getPeriodos?codestumatricula=" + codestumatricula + "&conec=" + controller.getColegio().getLink() + "&tipoApp=m";
        // Volley delivers this callback on the main thread, so it can touch views and the Realm
        // opened in onCreate.
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ruta, null, response -> {

            try {
                // A response with success set to false changes nothing except hiding the progress
                // bar.
                if (response.getBoolean("success")) {
                    JSONArray arregloPeriodos = response.getJSONArray("Periodos");
                    final ArrayList<periodosEstadoAcademico> listaPeriodo = new ArrayList<>();


                    for (int i = 0; i < arregloPeriodos.length(); i++) {
                        // A missing key makes getInt or getString throw JSONException, which skips
                        // the rest of this block. Because the delete comes after the loop, the
                        // stored periods stay untouched in that case.
                        periodosEstadoAcademico info = new periodosEstadoAcademico(arregloPeriodos.getJSONObject(i).getInt("cod"),
                                arregloPeriodos.getJSONObject(i).getString("numero"),
                                arregloPeriodos.getJSONObject(i).getInt("estado"),
                                Integer.valueOf(codestumatricula),
                                arregloPeriodos.getJSONObject(i).getString("fechaini"),
                                arregloPeriodos.getJSONObject(i).getString("fechafin"),
                                "",
                                arregloPeriodos.getJSONObject(i).getString("urlBoletin"),
                                arregloPeriodos.getJSONObject(i).getString("urlIntermedio"));

                        listaPeriodo.add(info);

                        arregloPeriodos.getJSONObject(i).getInt("estado");
                    }

                    // Replaces the stored periods only after the whole array has parsed, so a
                    // parse failure never leaves Realm half-written.
                    controller.eliminarPeriodos();
                    controller.guardarPeriodos(listaPeriodo);

                    if (listaPeriodo.size() > 0) {

                        // Setting the adapter fires the spinner listener for the first period. Its
                        // details may not be in Realm yet, since the detail requests start only
                        // below.
                        ArrayAdapter<periodosEstadoAcademico> adapter = new ArrayAdapter<>(this,
                                R.layout.support_simple_spinner_dropdown_item, listaPeriodo);
                        spinerPeriodos.setAdapter(adapter);

                    } else {
                        // The framework dialog is used here and shown at once; the positive button
                        // just dismisses it.
                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
                        alertDialog.setMessage("No hay periodos disponibles");
                        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.setCancelable(true);
                            }
                        });
                        alertDialog.show();
                    }

                    // Walks the same JSON array a second time and starts one detail request per
                    // period. Only index 0 gets cargar set to true, so only the first period binds
                    // the list when its response arrives. With three periods, index 0 gets
                    // cargar=true and ultimo=false, and index 2 gets cargar=false and ultimo=true.
                    for (int i = 0; i < arregloPeriodos.length(); i++) {
                        boolean cargar = i == 0;
                        boolean ultimo = i == arregloPeriodos.length() - 1;
                        periodosEstadoAcademico info = new periodosEstadoAcademico(arregloPeriodos.getJSONObject(i).getInt("cod"),
                                arregloPeriodos.getJSONObject(i).getString("numero"),
                                arregloPeriodos.getJSONObject(i).getInt("estado"),
                                Integer.valueOf(codestumatricula),
                                arregloPeriodos.getJSONObject(i).getString("fechaini"),
                                arregloPeriodos.getJSONObject(i).getString("fechafin"),
                                "",
                                arregloPeriodos.getJSONObject(i).getString("urlBoletin"),
                                arregloPeriodos.getJSONObject(i).getString("urlIntermedio")
                        );

                        DescargarInfo(info, cargar,ultimo);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after the loop above, so it hides the bar that each DescargarInfo call just
            // showed, while those detail requests are still pending.
            progressBar.setVisibility(View.GONE);

        }, error -> progressBar.setVisibility(View.GONE));
        // One attempt with an 8000 ms timeout: zero retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, 1));
        // The tag is what onDestroy uses to cancel this request in the shared queue.
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);
    }

    /**
     * Downloads one period's subjects, their processes and the processes' subprocesses. Each
     * record is saved to Realm tagged with the period code, while a map from subject name to
     * processes is built in memory. The map is bound to the list only when cargar is true; the
     * other periods are just stored for later selection through getInfoBaseDatosCel.
     */
    public void DescargarInfo(final periodosEstadoAcademico info, final boolean cargar, final  boolean ultimo) {

        progressBar.setVisibility(View.VISIBLE);
        Colegios cole = controller.getColegio();
        final HashMap<String, List<Procesosdim>> asignatura = new HashMap<>();



        // Sends the enrolment, period, grade-course code, app type and school link that the server
        // uses to select the data.
        final String url2 = url + "estudiante/BuscarDimensionesValorativas?codestumatricula=" + codestumatricula + "&codperiodo=" + info.getCod() + "&codgradoscursos=" +
                codgradoscursos + "&tipoApp=m&conec=" + cole.getLink();
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET, url2, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getBoolean("success")) {

                            JSONArray arregloAreas = response.getJSONArray("asignaturas");
                            // Records whether any subject earlier in this response had processes,
                            // which controls whether the "no data" notice may replace the list.
                            boolean conProcesos = false;
                            for (int i = 0; i < arregloAreas.length(); i++) {

                                JSONObject infoArea = arregloAreas.getJSONObject(i);

                                String nombreAsignatura = infoArea.getString("nombre");

                                Asignaturas asig = new Asignaturas();
                                asig.setCodasignatura(infoArea.getString("codasignatura"));
                                asig.setNombre(nombreAsignatura);
                                asig.setCodgrado(infoArea.getString("codgrado"));
                                asig.setCodperiodo(String.valueOf(info.getCod()));
                                // Saved even when the subject has no processes.
                                // getInfoBaseDatosCel later finds such a subject but leaves it out
                                // of its map.
                                controller.guardarAsignatura(asig);

                                List<Procesosdim> procesos = new ArrayList<>();
                                JSONArray arregloProcesos = infoArea.getJSONArray("procesos");
                                if(arregloProcesos != null &&arregloProcesos.length()>0) {
                                    conProcesos = true;
                                    // Only the first period's download touches visibility, since
                                    // that is the period the spinner shows after loading.
                                    if (cargar) {
                                        txtInfo.setVisibility(View.GONE);
                                        expandibleDimenValorativa.setVisibility(View.VISIBLE);
                                    }
                                    for (int j = 0; j < arregloProcesos.length(); j++) {

                                        //Sacamos los procesos
                                        JSONObject proceso = arregloProcesos.getJSONObject(j);
                                        Procesosdim procesosdim = new Procesosdim();
                                        procesosdim.setCod(proceso.getString("cod"));
                                        procesosdim.setNombre(proceso.getString("nombre"));
                                        procesosdim.setCodAsignatura(infoArea.getString("codasignatura"));
                                        procesosdim.setCodperiodo(String.valueOf(info.getCod()));
                                        // Stored before its subprocesses, which reference it
                                        // through its code.
                                        controller.guardarProcesosDim(procesosdim);

                                        //Sacamos los subprocesos
                                        JSONArray arregloSubPro = proceso.getJSONArray("subprocesos");
                                        ArrayList<SubProcesosDim>Listasubprocesos = new ArrayList<>();
                                        for (int k = 0; k < arregloSubPro.length(); k++) {

                                            JSONObject subPro = arregloSubPro.getJSONObject(k);
                                            SubProcesosDim subProcesosDim = new SubProcesosDim();
                                            subProcesosDim.setNombre(subPro.getString("nombre"));
                                            subProcesosDim.setAbr(subPro.getString("abr"));
                                            subProcesosDim.setHex(subPro.getString("hex"));
                                            subProcesosDim.setNombreColor(subPro.getString("nombreColor"));
                                            // These two codes are the keys getInfoBaseDatosCel
                                            // passes to getSubProcesosDim.
                                            subProcesosDim.setCodProcesos(proceso.getString("cod"));
                                            subProcesosDim.setCodperiodo(String.valueOf(info.getCod()));
                                            controller.guardarSubProcesosDim(subProcesosDim);
                                            Listasubprocesos.add(subProcesosDim);
                                        }
                                        procesosdim.setSubprocesos(Listasubprocesos);
                                        procesos.add(procesosdim);
                                    }
                                }else{

                                    // The notice replaces the list only while no subject so far
                                    // had procesos, so a later empty subject does not hide them.
                                    if (cargar && !conProcesos) {
                                        txtInfo.setVisibility(View.VISIBLE);
                                        expandibleDimenValorativa.setVisibility(View.GONE);

                                    }

                                }
                                // Subjects without processes go into this map with an empty list,
                                // so on the first load they show as groups with no children. A
                                // later reload through getInfoBaseDatosCel omits them instead.
                                asignatura.put(nombreAsignatura,procesos);
                            }

                            if (cargar) {

                                // The order comes from the HashMap key set, not from the server
                                // array.
                                Lista = new ArrayList<>(asignatura.keySet());
                                DimensionValorativaAdapter dimensionValorativaAdapter = new DimensionValorativaAdapter(asignatura, Lista);
                                expandibleDimenValorativa.setAdapter(dimensionValorativaAdapter);
                            }

                        } else {
                            // Nothing is stored for this period when success is false.
                            Log.e("Success ", "false dimensiones valorativas volley");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each detail response hides the bar, so with several periods the first one to
                    // finish hides it.
                    progressBar.setVisibility(View.GONE);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            // This queue belongs to the activity; onDestroy cancels everything on it and then
            // stops it.
            requestQueue.add(request);

    }//fin info

    /**
     * Handles the toolbar's back arrow and the sync item from menu_sinc.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (MenuPrincipal.conn != null) {
                    MenuPrincipal.conn.getCodgradocurso();
                }
                onBackPressed();
                return true;
            case R.id.sinc:
                // Connectivity is checked before anything is deleted, so tapping sync while
                // offline keeps the cached data.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {

                    //Extraer la fecha actual
                    GregorianCalendar calendar = new GregorianCalendar();

                    mFormat = new SimpleDateFormat("d/MM/yyyy");

                    String formatted = mFormat.format(calendar.getTime());


                    // Same wipe, download and stamp sequence as the re-download branches of
                    // BaseDatosCel, but run whenever the device is online, regardless of the sync
                    // date.
                    arrayListPeriodos.clear();
                    controller.eliminarPeriodos();
                    controller.eliminarSincronizaciones();
                    controller.eliminarAsignaturas();
                    controller.eliminarProcesosDim();
                    controller.eliminarSubProcesosDim();

                    cargarPeriodos();

                    Sincronizacion info = new Sincronizacion();
                    info.setFecha(formatted);
                    info.setModulo("dimensionvalorativa");
                    controller.guardarSincronizacion(info);

                    System.out.println("ok");

                } else {
                    // Without a connection nothing is deleted or requested; only this alert
                    // appears.
                    new Funciones().Alerta("Necesitas una conexión a internet para poder sincronizar.", this);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Inflates the sync menu into the panel; returning true is what makes the panel display.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sinc, menu);
        return true;
    }

    /**
     * Maps each subject name in lista to a group and each process in the map's list for that name
     * to a child. Every key in lista must be present in the map, or getChildrenCount and getChild
     * dereference null.
     */
    public class DimensionValorativaAdapter extends BaseExpandableListAdapter{
        private HashMap<String,List<Procesosdim>> hashMapProcesos;
        private List<String> lista;

        public DimensionValorativaAdapter(HashMap<String, List<Procesosdim>> hashMapProcesos, List<String> lista) {
            this.hashMapProcesos = hashMapProcesos;
            this.lista = lista;
        }

        @Override
        public int getGroupCount() {
            return lista.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // An empty process list yields a group with zero children, which happens for subjects
            // that DescargarInfo stored without processes.
            return hashMapProcesos.get(lista.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return lista.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return hashMapProcesos.get(lista.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, so the list does not rely on
            // ids surviving a change of data.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Each group row shows only the subject name.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String titulo = (String)getGroup(groupPosition);
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(convertView == null){
                // Expands a group the first time it is drawn without a recycled view, so subjects
                // show as open by default.
                expandibleDimenValorativa.expandGroup(groupPosition);
            }
            // Se infla siempre una vista nueva
            View view = inflater.inflate(R.layout.parent_dimen_valorativa,parent,false);

            TextView nombre = view.findViewById(R.id.TxtAsigParentDV);
            nombre.setText(titulo);

            return view;
        }

        /**
         * Builds one process row: the process name, followed by one horizontal line per subprocess
         * with a coloured badge holding the abbreviation and then the full name.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            Procesosdim proceso = (Procesosdim) getChild(groupPosition,childPosition);

            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Se infla siempre una vista nueva para no acumular filas de subprocesos
            View itemView = inflater.inflate(R.layout.item_dimen_valorativa,parent,false);

            TextView nombre = itemView.findViewById(R.id.TxtNombreProcesoDV);
            nombre.setText(proceso.getNombre());

            LinearLayout linear2 = itemView.findViewById(R.id.LinearDimensionValorativa);
            for (SubProcesosDim pro: proceso.getSubprocesos()) {
                LinearLayout linear = new LinearLayout(Activity_Dimension_Valorativa.this);
                LinearLayout.LayoutParams LPCL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linear.setLayoutParams(LPCL);
                // Padding, badge size and margins here are raw pixels, not density-independent
                // units.
                linear.setPadding(45 + 2, 0, 0, 0);
                linear.setGravity(Gravity.LEFT);
                linear.setGravity(Gravity.CENTER_VERTICAL);
                linear.setOrientation(LinearLayout.HORIZONTAL);

                TextView txtADD = new TextView(Activity_Dimension_Valorativa.this);
                txtADD.setText(pro.getAbr());
                LinearLayout.LayoutParams LPCL2 = new LinearLayout.LayoutParams(48, 48);
                LPCL2.setMargins(15, 15, 15, 15);
                // Gravity.CENTER is CENTER_VERTICAL (16) | CENTER_HORIZONTAL (1).
                txtADD.setGravity(Gravity.CENTER);
                txtADD.setLayoutParams(LPCL2);
                // Only these eight exact color names set a badge background; any other value
                // leaves the badge without one. A null color name makes the string switch throw
                // NullPointerException.
                switch (pro.getNombreColor()) {
                    case "Rojo":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_rojo_dimenv));
                        break;

                    case "Azul":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_azul_dimenv));
                        break;

                    case "Verde":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_verde_dimenv));
                        break;

                    case "Naranja":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_naranja_dimenv));
                        break;

                    case "Rosado":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_rosado_dimenv));
                        break;

                    case "Negro":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_negro_dimenv));
                        break;

                    case "Morado":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_morado_dimenv));
                        break;

                    case "Dorado":
                        txtADD.setBackground(getResources().getDrawable(R.drawable.color_dorado_dimenv));
                        break;
                }

                // White text on every badge, 10 sp, the default unit of setTextSize.
                txtADD.setTextColor(getResources().getColor(R.color.md_white_1000));
                txtADD.setTextSize(10);
                linear.addView(txtADD);
                TextView textView = new TextView(Activity_Dimension_Valorativa.this);

                textView.setText(pro.getNombre());
                LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsTextView.setMargins(0,0,15,0);
                textView.setLayoutParams(paramsTextView);

                linear.addView(textView);
                linear2.addView(linear);
            }


            return itemView;
        }

        /**
         * Returning false makes process rows non-selectable; only group headers react to taps.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
