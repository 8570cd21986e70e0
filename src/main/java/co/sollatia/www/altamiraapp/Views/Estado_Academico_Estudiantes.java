/*
 * Shows a student's academic standing for one grading period at a time: a spinner of periods, a
 * list of overall averages, a list of subjects, a grading-scale legend and buttons that open
 * report URLs. When connected, cargarPeriodos downloads the periods, clears the stored academic
 * data in Realm, saves the periods, and then calls cargarListaAsignaturas once per period; each of
 * those responses stores subjects, scale and averages and then rebuilds the lists, legend and
 * spinner. When offline, the stored periods are shown, or the screen closes if there are none.
 * Choosing a period in the spinner drives what the lists and buttons show. Each helper opens and
 * closes its own Realm instance; the field instance lives until onDestroy.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Adapters.adapterEstadoAcademicoAsignaturasEstudiante;
import co.sollatia.www.altamiraapp.Adapters.adapterEstadoAcademicoEstudiante;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.periodosEstadoAcademico;
import co.sollatia.www.altamiraapp.Models.vega_asignaturas;
import co.sollatia.www.altamiraapp.Models.vega_escala_valorativa;
import co.sollatia.www.altamiraapp.Models.vega_promedios_estudiante;
import co.sollatia.www.altamiraapp.Models.vega_valores_maximos_escala;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every query and request is keyed by the student enrollment code and course code read from the
 * stored Estudiante in onCreate, so those must be set before any other method runs.
 */
public class Estado_Academico_Estudiantes extends AppCompatActivity {

    /**
     * linearEscalaValorativa holds the first five legend entries and linearEscalaValorativa2 holds
     * any further ones; linearLayout is the row that holds the two report buttons.
     */
    private LinearLayout linearEscalaValorativa, linearEscalaValorativa2, linearLayout;
    private ListView ListPromedioGeneral, ListAsignaturas;
    /**
     * Kept as a string and parsed with Integer.valueOf at every use, so it must hold a decimal
     * integer for the Realm queries and the detail screen extras to work.
     */
    private String codestumatricula;
    /**
     * Sent as codgradoscursos in the subjects request and passed as an int to the detail screen.
     */
    private String codgradoscursos;
    private Spinner spinnerPeriodos;
    /**
     * Opened in onCreate only to build the field controller, and closed in onDestroy; the other
     * methods use short-lived instances of their own.
     */
    private Realm realm;
    private vega_controller_consultas controller;
    private Colegios col;
    /**
     * Base API address with a trailing slash; each request appends its endpoint path to it.
     */
    private String url;
    /**
     * Set by the spinner listener; cargarListaAsignaturas reads it to refresh the lists, and a
     * subject click forwards it to the detail screen.
     */
    private Integer codPeriodoSeleccionado;
    private Integer codPeriodoActual;
    /**
     * Their click listeners are replaced on each spinner selection, so they always open the URLs
     * of the period that is currently selected.
     */
    private Button boletin, intermedio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_academico_estudiantes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Estado académico");
        realm=Realm.getDefaultInstance();
        controller =new vega_controller_consultas(realm);
        spinnerPeriodos = findViewById(R.id.SpinnerPeriodosEstadoAcademico);
        linearEscalaValorativa = findViewById(R.id.EscalaValorativa);
        linearEscalaValorativa2 = findViewById(R.id.EscalaValorativa2);
        ListPromedioGeneral = findViewById(R.id.ListPromedioGeneral);
        ListAsignaturas = findViewById(R.id.ListAsignaturas);
        linearLayout = findViewById(R.id.botonesSeguimientos);
        boletin = findViewById(R.id.btnboletin);
        intermedio = findViewById(R.id.btnintermedio);
        // If reading the stored student fails, the error is only printed and both codes stay
        // unset.
        try{
            Estudiante e = controller.getEstudiante();
            codestumatricula=e.getCodestumatricula();
            codgradoscursos=e.getCodgradocurso();


        }catch (Exception e){e.printStackTrace();}
        // The school record supplies both the API base address and the value sent as the conec
        // parameter on every request.
        col = controller.getColegio();
        url = col.getUrlApiGeneral()+"/";

        // A connection type of 1 or 2 counts as online and any other value as offline. Online, the
        // data is always downloaded again through cargarPeriodos, and the spinner is filled later
        // from the responses.
        if(Funciones.getConnectionType(this)== 1||Funciones.getConnectionType(this)==2){
            Realm realm=Realm.getDefaultInstance();
            vega_controller_consultas controller=new vega_controller_consultas(realm);
            ArrayList<periodosEstadoAcademico> periodos=controller.getPeriodosPorUsuario(Integer.valueOf(codestumatricula));
            realm.close();
            cargarPeriodos();
        }else{
            // Sin conexión: se muestran los periodos guardados localmente
            Realm realm = Realm.getDefaultInstance();
            vega_controller_consultas controller = new vega_controller_consultas(realm);
            ArrayList<periodosEstadoAcademico> periodos = controller.getPeriodosPorUsuario(Integer.valueOf(codestumatricula));
            realm.close();
            // With no stored periods there is nothing to show; the dialog cannot be cancelled, so
            // its button is the only way out, and it closes the screen through onBackPressed.
            if (periodos.size() == 0) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("No hay información guardada.");
                pDialog.setContentText("Es necesario tener una conexión a internet para descargar tú estado académico. Por favor inténtelo nuevamente.");
                pDialog.setConfirmText("Aceptar");
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setCancelable(false);
                pDialog.setConfirmClickListener(sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                    onBackPressed();
                });
                pDialog.show();
            }else {
                // Filling the spinner selects a period, which lets the spinner listener below load
                // that period's averages and subjects from Realm.
                establecerPeriodos();
                establecerPanelEscalaValorativa();
            }
        }

        // Each selection reloads both lists from Realm for the chosen period and decides which
        // charts and report buttons can be seen.
        spinnerPeriodos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final periodosEstadoAcademico e = (periodosEstadoAcademico)parent.getItemAtPosition(position);
                    codPeriodoSeleccionado = e.getCod();
                    establecerPromediosGenerales(e.getCod());
                    establecerPromediosAsignaturas(e.getCod());
                    LinearLayout layout = findViewById(R.id.linearGraficoGeneral);
                    LinearLayout layout2 = findViewById(R.id.linearGraficoAsignaturas);

                    // An empty mensajeBloqueo means the period is open. cargarPeriodos saves each
                    // period with an empty message, and cargarListaAsignaturas stores the server's
                    // message when it is not empty; in that case both chart sections and the
                    // button row are hidden and the message is shown instead.
                    if(!e.getMensajeBloqueo().equals(""))
                    {
                        layout.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);

                        final SweetAlertDialog pDialog = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("Atención.");
                        pDialog.setContentText(e.getMensajeBloqueo());
                        pDialog.setConfirmText("Aceptar");
                        pDialog.setConfirmClickListener(Dialog::dismiss);
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.setCancelable(false);
                        pDialog.show();
                    } else{
                        layout.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        // Missing report URLs arrive as the literal text "null" because of how
                        // JSON getString turns a JSON null into text. When both URLs are "null",
                        // the whole button row is hidden; otherwise each button is shown or hidden
                        // on its own. For example, urlBoletin "null" with a real urlIntermedio
                        // leaves the row visible, hides boletin and shows intermedio.
                        if(e.getUrlBoletin() != null && e.getUrlBoletin().equals("null")  && e.getUrlIntermedio() != null &&  e.getUrlIntermedio().equals("null") )
                        {

                            linearLayout.setVisibility(View.GONE);

                        }else{

                            linearLayout.setVisibility(View.VISIBLE);

                            if(e.getUrlBoletin() != null && !e.getUrlBoletin().equals("null")){
                                boletin.setVisibility(View.VISIBLE);

                                // The lambda captures this period e, so the button opens this
                                // period's report in whatever app handles ACTION_VIEW for the URL.
                                boletin.setOnClickListener(v -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(e.getUrlBoletin()));
                                    startActivity(intent);
                                });
                            }else{
                                boletin.setVisibility(View.GONE);
                            }

                            if(e.getUrlIntermedio() != null && !e.getUrlIntermedio().equals("null")){
                                intermedio.setVisibility(View.VISIBLE);

                                intermedio.setOnClickListener(v -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(e.getUrlIntermedio()));
                                    startActivity(intent);
                                });
                            }else{
                                intermedio.setVisibility(View.GONE);
                            }
                        }
                    }

            }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

            }
         });


        // Opening a subject's detail requires a connection. The extras carry the student, the
        // selected period, the course, the subject code, its name, its teacher and its type, all
        // read from the clicked vega_asignaturas row.
        ListAsignaturas.setOnItemClickListener((parent, view, position, id) -> {

            if (Funciones.getConnectionType(Estado_Academico_Estudiantes.this) == 1 ||
                    Funciones.getConnectionType(Estado_Academico_Estudiantes.this) == 2)
            {
                vega_asignaturas e = (vega_asignaturas)ListAsignaturas.getItemAtPosition(position);
                Intent i = new Intent(Estado_Academico_Estudiantes.this, Detalle_Estado_Academico_Estudiante.class);
                Bundle bundle = new Bundle();
                bundle.putInt("codEstumatricula",Integer.valueOf(codestumatricula));
                // putInt unboxes the Integer field, so a period must have been selected before a
                // subject can be clicked.
                bundle.putInt("codPeriodo", codPeriodoSeleccionado);
                bundle.putInt("codGradosCursos", Integer.valueOf(codgradoscursos));
                bundle.putInt("codGradosAsig",e.getCodGradosAsig());
                bundle.putString("nombreAsignatura",e.getNombreAsignatura());
                bundle.putString("docente",e.getDocente());
                bundle.putString("tipoAsignatura",e.getTipoAsignatura());
                i.putExtras(bundle);
                startActivity(i);

            }else{
                // Offline, only an error dialog appears and it is dismissed with its button;
                // nothing is opened.
                final SweetAlertDialog pDialog = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText("Error de conexíon.");
                pDialog.setContentText("Es necesario tener una conexión a internet para visualizar el detalle de tú estado académico. Por favor inténtelo nuevamente.");
                pDialog.setConfirmText("Aceptar");
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setCancelable(false);
                pDialog.setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
                pDialog.show();
            }
        });



    }


    /**
     * Closes the Realm instance opened in onCreate; the instances opened in the other methods are
     * closed where they are opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_estado_academico, menu);
        // The menu holds the refresh action handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){

            // The up arrow enabled in onCreate ends the screen through onBackPressed, which calls
            // finish.
            case android.R.id.home:
                onBackPressed();
                break;

            // A refresh deletes the stored periods, subjects, scale, scale values and averages
            // before downloading again, so the next responses rebuild everything. Offline, the
            // stored data is kept and only an error dialog appears.
            case R.id.actualizarEstadoAcademico:
                Realm realm=Realm.getDefaultInstance();
                vega_controller_consultas consultas=new vega_controller_consultas(realm);
                if(Funciones.getConnectionType(this) == 1 ||
                        Funciones.getConnectionType(this) == 2)
                {

                    consultas.eliminarPeriodos();
                    consultas.eliminarAsignaturas();
                    consultas.eliminarEscalaValorativa();
                    consultas.eliminarValoresEscalaValorativa();
                    consultas.eliminarPromediosEstudiante();
                    cargarPeriodos();

                }else {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Error de conexíon.");
                    pDialog.setContentText("Es necesario tener una conexión a internet para descargar tú estado académico. Por favor inténtelo nuevamente.");
                    pDialog.setConfirmText("Aceptar");
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setCancelable(false);
                    pDialog.setConfirmClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
                    pDialog.show();
                }
                // The instance is closed right after the request is queued, in both branches; the
                // network response later opens its own instance.
                realm.close();
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }


    public void cargarPeriodos() {
        // The progress dialog cannot be cancelled. It is dismissed on a false success flag, on an
        // answer that cannot be read and on a network error.
        final SweetAlertDialog pDialog = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText("Cargando");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        // The request identifies the student, the school connection through conec, and the app
        // type m.
        String ROOT_URI = url+"Informacion/getPeriodos?codestumatricula="+codestumatricula+"&conec="+col.getLink()+"&tipoApp=m";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,ROOT_URI,null,
                response -> {
                    try{
                        // A false success flag only closes the progress dialog: there is no
                        // message, and the stored data is left as it was.
                        boolean success = response.getBoolean("success");
                        if (success)
                        {
                            // Every period object must contain cod, numero, estado, fechaini,
                            // fechafin, urlBoletin and urlIntermedio. A missing key throws
                            // JSONException before anything is written, so the stored data stays
                            // as it was.
                            JSONArray array = response.getJSONArray("Periodos");
                            ArrayList<periodosEstadoAcademico> periodos=new ArrayList<>();
                            for (int i = 0; i <array.length() ; i++)
                            {
                                periodos.add(new periodosEstadoAcademico(
                                        array.getJSONObject(i).getInt("cod"),
                                        array.getJSONObject(i).getString("numero"),
                                        array.getJSONObject(i).getInt("estado"),
                                        Integer.valueOf(codestumatricula),
                                        array.getJSONObject(i).getString("fechaini"),
                                        array.getJSONObject(i).getString("fechafin"),
                                        "",
                                        array.getJSONObject(i).getString("urlBoletin"),
                                        array.getJSONObject(i).getString("urlIntermedio")));
                            }
                            // Stored data for every period is cleared before the new periods are
                            // saved. This keeps subjects and averages from earlier downloads from
                            // mixing with the new ones; they are refilled by the per-period
                            // requests below.
                            Realm realm=Realm.getDefaultInstance();
                            vega_controller_consultas controller=new vega_controller_consultas(realm);
                            controller.eliminarPeriodos();
                            controller.eliminarVegaAsignaturas();
                            controller.eliminarEscalaValorativa();
                            controller.eliminarValoresEscalaValorativa();
                            controller.eliminarPromediosEstudiante();
                            controller.guardarPeriodos(periodos);
                            realm.close();


                            // One subjects request is queued per period, in array order. Each
                            // response independently refreshes the lists, the legend and the
                            // spinner; for example, four periods give four requests, four progress
                            // dialogs and four spinner rebuilds.
                            for (int i = 0; i <array.length() ; i++)
                            {
                                if(i == array.length()-1) {
                                    cargarListaAsignaturas(array.getJSONObject(i).getInt("cod"));
                                }else{
                                    cargarListaAsignaturas(array.getJSONObject(i).getInt("cod"));
                                }
                            }

                            // This dialog closes once the subject requests are queued, not when
                            // they finish; each of those requests shows its own progress dialog.
                            pDialog.dismissWithAnimation();
                        }else{
                            pDialog.dismissWithAnimation();
                        }

                    }catch (JSONException e){
                        e.printStackTrace();
                        pDialog.dismissWithAnimation();
                    }
                },error->{
            pDialog.dismissWithAnimation();
            final SweetAlertDialog pDialog1 = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.ERROR_TYPE);
            pDialog1.setTitleText("Atención.");
            pDialog1.setContentText("Ha ocurrido un error al descargar los periodos disponibles, por favor intentalo más tarde.");
            pDialog1.setConfirmText("Aceptar");
            pDialog1.setConfirmClickListener(sweetAlertDialog -> pDialog1.dismissWithAnimation());
            pDialog1.setCanceledOnTouchOutside(false);
            pDialog1.setCancelable(false);
            pDialog1.show();


        });
        // Timeout of 8000 ms with zero retries, so each request makes a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both callbacks on the main thread, so the UI work inside them is
        // allowed.
        VolleySingle.getInstance(this).getfRequestQueue().add(request);

    }


    public void cargarListaAsignaturas(final Integer codPeriodo){
        final SweetAlertDialog pDialog = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText("Cargando información de asignaturas.");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        // Asks for one period's subjects, the grading scale, the scale limits and the averages of
        // this student and course.
        String ROOT_URI = url+"Estudiante/ListaAsignaturas2?codgradoscursos="+codgradoscursos
                +"&codperiodo="+codPeriodo
                +"&codestumatricula="+codestumatricula
                +"&tipoapp=m&conec="+col.getLink();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ROOT_URI, null, response -> {
            try {
                boolean success=response.getBoolean("success");
                if(success)
                {

                    ArrayList<vega_asignaturas> listadoAsignaturas=new ArrayList<>();
                    ArrayList<vega_escala_valorativa> listadoEscalas=new ArrayList<>();
                    ArrayList<vega_promedios_estudiante> listadoPromedios=new ArrayList<>();
                    // All four arrays are required; if one is missing, JSONException is thrown and
                    // only the spinner is rebuilt from the stored periods.
                    JSONArray asignaturas=response.getJSONArray("asignaturas");
                    JSONArray asignaturasSinNotas=response.getJSONArray("asignaturasSinNotas");
                    JSONArray escala=response.getJSONArray("escala");
                    JSONArray promedios=response.getJSONArray("promedios");
                    // Graded subjects are added first. Each needs notaasignatura and
                    // notaNivelacion as numbers, because getDouble throws on a value that is not
                    // numeric.
                    for (int i = 0; i<asignaturas.length() ; i++)
                    {
                        vega_asignaturas asignatura=new vega_asignaturas(
                                asignaturas.getJSONObject(i).getInt("codgradosasig"),
                                Integer.valueOf(codestumatricula),
                                asignaturas.getJSONObject(i).getDouble("notaasignatura"),
                                asignaturas.getJSONObject(i).getDouble("notaNivelacion"),
                                asignaturas.getJSONObject(i).getString("nombreasignatura"),
                                asignaturas.getJSONObject(i).getString("abrasignatura"),
                                asignaturas.getJSONObject(i).getString("docente"),
                                codPeriodo,
                                asignaturas.getJSONObject(i).getString("tipoAsignatura"));
                        listadoAsignaturas.add(asignatura);

                    }
                    // Subjects without grades are read with the same keys and go into the same
                    // list, so both kinds are saved and shown together for the period.
                    for (int i = 0; i<asignaturasSinNotas.length() ; i++)
                    {
                        vega_asignaturas asignatura=new vega_asignaturas(
                                asignaturasSinNotas.getJSONObject(i).getInt("codgradosasig"),
                                Integer.valueOf(codestumatricula),
                                asignaturasSinNotas.getJSONObject(i).getDouble("notaasignatura"),
                                asignaturasSinNotas.getJSONObject(i).getDouble("notaNivelacion"),
                                asignaturasSinNotas.getJSONObject(i).getString("nombreasignatura"),
                                asignaturasSinNotas.getJSONObject(i).getString("abrasignatura"),
                                asignaturasSinNotas.getJSONObject(i).getString("docente"),
                                codPeriodo,
                                asignaturasSinNotas.getJSONObject(i).getString("tipoAsignatura"));
                        listadoAsignaturas.add(asignatura);

                    }
                    // Each scale entry carries an abbreviation, integer minimum and maximum
                    // values, and a colour code that the legend later parses.
                    for (int i = 0; i<escala.length() ; i++) {
                        vega_escala_valorativa escalaValorativa=new vega_escala_valorativa(
                                escala.getJSONObject(i).getString("abr"),
                                escala.getJSONObject(i).getInt("valormin"),
                                escala.getJSONObject(i).getInt("valormax"),
                                escala.getJSONObject(i).getString("hex"),
                                Integer.valueOf(codestumatricula));
                        listadoEscalas.add(escalaValorativa);
                    }
                    // vMinGanar, max and min are stored as one record per student, next to the
                    // scale.
                    vega_valores_maximos_escala valoresEscala=new vega_valores_maximos_escala(response.getDouble("vMinGanar"),response.getDouble("max"),response.getDouble("min")
                            ,Integer.valueOf(codestumatricula));
                    for (int i = 0; i<promedios.length() ; i++){
                        // The mostrarPromedioCurso flag is read for every entry. When it is true,
                        // every actor's average is kept; when it is false, only the entry whose
                        // actor is exactly "Estudiante" is kept, so a list with a student row and
                        // a course row stores just the student row.
                        if(response.getBoolean("mostrarPromedioCurso")){
                            vega_promedios_estudiante promedio=new vega_promedios_estudiante(
                                    promedios.getJSONObject(i).getString("actor"),
                                    promedios.getJSONObject(i).getDouble("promedio"),
                                    Integer.valueOf(codestumatricula),
                                    codPeriodo
                            );

                            listadoPromedios.add(promedio);
                        }else{
                            if (promedios.getJSONObject(i).getString("actor").equals("Estudiante")){
                                vega_promedios_estudiante promedio=new vega_promedios_estudiante(
                                        promedios.getJSONObject(i).getString("actor"),
                                        promedios.getJSONObject(i).getDouble("promedio"),
                                        Integer.valueOf(codestumatricula),
                                        codPeriodo
                                );

                                listadoPromedios.add(promedio);

                            }
                        }

                    }

                    Realm realm=Realm.getDefaultInstance();
                    vega_controller_consultas controller=new vega_controller_consultas(realm);
                    // mensajeBloqueo is a required key. An empty value leaves the period with the
                    // empty message saved by cargarPeriodos, which means the period is shown as
                    // open.
                    if(!response.getString("mensajeBloqueo").equals(""))
                    {
                        controller.editarMensajePeriodos(codPeriodo,response.getString("mensajeBloqueo"));

                    }
                    // Subjects and averages are always added, but the scale and its limits are
                    // saved only while none are stored for the student. Since cargarPeriodos
                    // clears them first, they come from the first per-period response processed.
                    controller.guardarAsignaturas(listadoAsignaturas);
                    if(controller.getEscalasValorativasPorUsuario(Integer.valueOf(codestumatricula)).size() == 0)
                    {
                        controller.guardarEscalaValorativa(listadoEscalas);
                    }
                    if(controller.getValoresEscalasValorativasPorUsuario(Integer.valueOf(codestumatricula)).size() == 0)
                    {
                        controller.guardarValoresEscalaValorativa(valoresEscala);
                    }
                    controller.guardarPromediosEstudiante(listadoPromedios);

                    // The lists are refreshed for the period selected in the spinner, not for the
                    // period of this response, so a response for another period still shows the
                    // selected one.
                    ArrayList<vega_promedios_estudiante> listaPromedios=controller.getPromediosPorUsuario(Integer.valueOf(codestumatricula),codPeriodoSeleccionado);
                    adapterEstadoAcademicoEstudiante adapterPromedios=new adapterEstadoAcademicoEstudiante(this,listaPromedios,Integer.valueOf(codestumatricula));
                    ListPromedioGeneral.setAdapter(adapterPromedios);
                    ArrayList<vega_asignaturas> listaAsignaturas=controller.getAsignaturasPorUsuario(Integer.valueOf(codestumatricula),codPeriodoSeleccionado);
                    adapterEstadoAcademicoAsignaturasEstudiante adapterAsignaturas=new adapterEstadoAcademicoAsignaturasEstudiante(listaAsignaturas,this,Integer.valueOf(codestumatricula));
                    ListAsignaturas.setAdapter(adapterAsignaturas);
                    realm.close();

                    // Rebuilding the spinner moves its selection back to the active period each
                    // time a response arrives.
                    establecerPanelEscalaValorativa();
                    establecerPeriodos();
                    pDialog.dismissWithAnimation();
                }else{
                    // Even without subject data, the spinner is rebuilt so that the periods
                    // already saved can be chosen.
                    establecerPeriodos();
                    pDialog.dismissWithAnimation();
                }
            } catch (JSONException e){
                e.printStackTrace();
                establecerPeriodos();
                pDialog.dismissWithAnimation();
            }
        },error -> {
            // On a network error only the error dialog is shown; this response does not rebuild
            // the spinner or the lists.
            pDialog.dismissWithAnimation();
            final SweetAlertDialog pDialog1 = new SweetAlertDialog(Estado_Academico_Estudiantes.this, SweetAlertDialog.ERROR_TYPE);
            pDialog1.setTitleText("Atención.");
            pDialog1.setContentText("Ha ocurrido un error al descargar la información de asignaturas, por favor intentalo más tarde.");
            pDialog1.setConfirmText("Aceptar");
            pDialog1.setConfirmClickListener(sweetAlertDialog -> pDialog1.dismissWithAnimation());
            pDialog1.setCanceledOnTouchOutside(false);
            pDialog1.setCancelable(false);
            pDialog1.show();


        });
        // Same single-attempt policy as the periods request.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingle.getInstance(this).getfRequestQueue().add(request);



    }


    /**
     * Builds the legend from the scale stored for the student. With no stored scale, nothing
     * changes and earlier labels remain. Views are removed first because this runs once per
     * subjects response and would otherwise repeat labels.
     */
    public void establecerPanelEscalaValorativa(){
        Realm realm=Realm.getDefaultInstance();
        vega_controller_consultas controller=new vega_controller_consultas(realm);
        ArrayList<vega_escala_valorativa> listadoEscala=controller.getEscalasValorativasPorUsuario(Integer.valueOf(codestumatricula));
        realm.close();
        if(listadoEscala != null && listadoEscala.size() >0){
            linearEscalaValorativa.removeAllViews();
            linearEscalaValorativa2.removeAllViews();
            for (int i = 0; i<listadoEscala.size() ; i++) {
                ArrayList<String> escala=new ArrayList<>();
                if(!escala.contains(listadoEscala.get(i).getAbr())) {

                    // Entries at indexes 0 to 4 go in the first row and the rest go in the second
                    // row, which is made visible here; for example, seven entries give five labels
                    // above and two below.
                    if(i<=4) {
                        escala.add(listadoEscala.get(i).getAbr());



                        TextView texto = new TextView(this);
                        texto.setGravity(Gravity.CENTER);
                        // Each label shows the abbreviation and then its range on a second line,
                        // for example an abbreviation with minimum 46 and maximum 50 reads as that
                        // abbreviation over "(46 - 50)".
                        texto.setText(listadoEscala.get(i).getAbr() +
                                "\n(" +
                                listadoEscala.get(i).getValorMin() +
                                " - " +
                                listadoEscala.get(i).getValorMax() + ")");
                        // Color.parseColor throws IllegalArgumentException if the stored colour
                        // code is not in a format it accepts.
                        texto.setTextColor(Color.parseColor(listadoEscala.get(i).getHex()));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A 10-pixel right margin keeps the labels in a row from touching.
                        params.setMargins(0,0,10,0);
                        texto.setLayoutParams(params);
                        texto.setBackgroundColor(getResources().getColor(R.color.md_grey_100));
                        linearEscalaValorativa.addView(texto);
                    }
                    else{
                        linearEscalaValorativa2.setVisibility(View.VISIBLE);
                        escala.add(listadoEscala.get(i).getAbr());

                        // Built the same way as the first-row labels, with the same text, colour,
                        // margin and background.
                        TextView texto = new TextView(this);
                        texto.setGravity(Gravity.CENTER);
                        texto.setText(listadoEscala.get(i).getAbr() +
                                "\n(" +
                                listadoEscala.get(i).getValorMin() +
                                " - " +
                                listadoEscala.get(i).getValorMax() + ")");
                        texto.setTextColor(Color.parseColor(listadoEscala.get(i).getHex()));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0,0,10,0);
                        texto.setLayoutParams(params);
                        texto.setBackgroundColor(getResources().getColor(R.color.md_grey_100));
                        linearEscalaValorativa2.addView(texto);

                    }

                }
            }

        }
    }



    /**
     * Fills the spinner with the stored periods and selects the last one whose estado is 1, or
     * index 0 if none is. For example, estados 2, 1, 1, 0 select index 2.
     */
    public void establecerPeriodos(){
        Realm realm=Realm.getDefaultInstance();
        vega_controller_consultas controller=new vega_controller_consultas(realm);
        ArrayList<periodosEstadoAcademico> listadoPeriodos = controller.getPeriodosPorUsuario(Integer.valueOf(codestumatricula));
        realm.close();

        int activo=0;
        for (int i = 0; i <listadoPeriodos.size() ; i++) {
            if(listadoPeriodos.get(i).getEstado() == 1)
            {
                activo=i;
            }
        }
        // ArrayAdapter labels each row with the period object's toString.
        ArrayAdapter adapter=new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item,listadoPeriodos);
        spinnerPeriodos.setAdapter(adapter);
        spinnerPeriodos.setSelection(activo);
    }

    /**
     * Replaces the averages list with the stored averages of this student for the given period.
     */
    public void establecerPromediosGenerales(Integer codPeriodo){
        Realm realm=Realm.getDefaultInstance();
        vega_controller_consultas controller=new vega_controller_consultas(realm);
        ArrayList<vega_promedios_estudiante> listaPromedios=controller.getPromediosPorUsuario(Integer.valueOf(codestumatricula),codPeriodo);
        adapterEstadoAcademicoEstudiante adapterPromedios=new adapterEstadoAcademicoEstudiante(this,listaPromedios,Integer.valueOf(codestumatricula));

        ListPromedioGeneral.setAdapter(adapterPromedios);
        realm.close();
    }

    /**
     * Replaces the subjects list with the stored subjects of this student for the given period;
     * these are the rows whose click opens the detail screen.
     */
    public void establecerPromediosAsignaturas(Integer codPeriodo){
        Realm realm=Realm.getDefaultInstance();
        vega_controller_consultas controller=new vega_controller_consultas(realm);
        ArrayList<vega_asignaturas> listaAsignaturas=controller.getAsignaturasPorUsuario(Integer.valueOf(codestumatricula),codPeriodo);
        adapterEstadoAcademicoAsignaturasEstudiante adapterAsignaturas=new adapterEstadoAcademicoAsignaturasEstudiante(listaAsignaturas,this,Integer.valueOf(codestumatricula));
        ListAsignaturas.setAdapter(adapterAsignaturas);
        realm.close();

    }







    /**
     * Finishing directly ends the screen; both the up arrow and the offline dialog rely on this.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
