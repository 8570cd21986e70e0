/*
 * Shows one subject's grade detail for one period. The subject codes and texts arrive as intent
 * extras. After the header is written, a single GET returns the final subject grade, the make-up
 * grade and a JSONArray of procesos, which adapterProcesosNotasEstudiantes shows in the list. Each
 * grade is shown with its range label and coloured with a hex value sent by the server. A grade is
 * hidden when the server sends null for it. The progress dialog closes on every path, and a
 * network failure also opens an error dialog.
 */
package co.sollatia.www.altamiraapp.Views;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Adapters.adapterProcesosNotasEstudiantes;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Detalle_Estado_Academico_Estudiante extends AppCompatActivity {

    private String nombreAsignatura, docente, tipoAsignatura;
    /**
     * Boxed, so without extras they stay null and string concatenation sends the text "null" in
     * the query.
     */
    private Integer codPeriodoSeleccionado, codEstumatricula, codGradosCursos, codGradosAsig;
    private TextView txtDetalleNotas, promedio, nivelacion;
    private vega_controller_consultas controller;
    private Realm realm;
    private ListView ListProcesos;
    private Colegios col;
    private String url;
    /**
     * Starts empty and is replaced only by a successful response.
     */
    private JSONArray procesos = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_estado_academico_estudiante);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        getSupportActionBar().setTitle("Detalle de nota");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        col = controller.getColegio();
        url = col.getUrlApiGeneral().concat("/");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a key that is absent, so a missing code is sent as 0.
            codPeriodoSeleccionado = extras.getInt("codPeriodo");
            codEstumatricula = extras.getInt("codEstumatricula");
            codGradosCursos = extras.getInt("codGradosCursos");
            codGradosAsig = extras.getInt("codGradosAsig");
            nombreAsignatura = extras.getString("nombreAsignatura");
            docente = extras.getString("docente");
            tipoAsignatura = extras.getString("tipoAsignatura");
        }

        txtDetalleNotas = findViewById(R.id.txtDetalleNotas);
        ListProcesos = findViewById(R.id.ListViewProcesos);
        promedio = findViewById(R.id.txtPromedio);
        nivelacion = findViewById(R.id.txtNotaNivelacion);

        // A missing name or teacher string is printed as "null" by the concatenation.
        txtDetalleNotas.setText("Asignatura: " + nombreAsignatura + "\nDocente: " + docente);
        cargarNotas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void cargarNotas() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText("Cargando");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        // The query carries the enrolment, period, grade-course and grade-subject codes,
        // tipoapp=m, the school link as conec and the subject type.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url + "Estudiante/notasxAsignaturaDetalle2?codestumatricula=" + codEstumatricula +
                        "&codperiodo=" + codPeriodoSeleccionado + "&codgradoscursos=" + codGradosCursos +
                        "&codgradosasig=" + codGradosAsig + "&tipoapp=m&conec=" + col.getLink() + "&tipoAsignatura=" + tipoAsignatura, null,
                response -> {
                    try {
                        if (response.getBoolean("success")) {
                            JSONObject allNotas = response.getJSONObject("definitivaNotas");
                            // A JSON null read through getString comes back as the text "null", so
                            // that text means no grade and the view is hidden.
                            if (!allNotas.getString("notaAsignatura").equals("null")) {
                                promedio.setText(allNotas.getString("notaAsignatura") + " (" + allNotas.getString("rangoAsignatura") + ")");
                                // hexAsignatura must be in a form Color.parseColor accepts, such
                                // as #RRGGBB or #AARRGGBB.
                                promedio.setTextColor(Color.parseColor(allNotas.getString("hexAsignatura")));
                            } else {
                                promedio.setVisibility(View.GONE);
                            }
                            if (!allNotas.getString("notaRecuperacion").equals("null")) {
                                nivelacion.setText(allNotas.getString("notaRecuperacion") + " (" + allNotas.getString("rangoRecuperacion") + ")");
                                nivelacion.setTextColor(Color.parseColor(allNotas.getString("hexRecuperacion")));
                            } else {
                                nivelacion.setVisibility(View.GONE);
                            }
                            // The array goes to the adapter as it is; the adapter decides what
                            // each process row shows.
                            procesos = response.getJSONArray("procesos");
                            adapterProcesosNotasEstudiantes adapterFechas = new adapterProcesosNotasEstudiantes(Detalle_Estado_Academico_Estudiante.this, procesos);
                            ListProcesos.setAdapter(adapterFechas);
                            pDialog.dismissWithAnimation();
                        } else {
                            // When success is false the dialog closes and the grades and list keep
                            // their layout state, with no message shown.
                            pDialog.dismissWithAnimation();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pDialog.dismissWithAnimation();
                    }
                },
                error -> {
                    pDialog.dismissWithAnimation();
                    // Inside the lambda, this still refers to the activity, so the error dialog
                    // gets the activity as its context.
                    SweetAlertDialog errorDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                    errorDialog.setTitleText("Atención.");
                    errorDialog.setContentText("Ha ocurrido un error al descargar los procesos disponibles, por favor intentalo más tarde.");
                    errorDialog.setConfirmText("Aceptar");
                    // The method reference makes the confirm button dismiss the error dialog
                    // itself.
                    errorDialog.setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
                    errorDialog.setCanceledOnTouchOutside(false);
                    errorDialog.setCancelable(false);
                    errorDialog.show();
                });
        // A timeout of 8000 ms with 0 retries gives a single attempt of at most eight seconds
        // before the error dialog appears.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingle.getInstance(Detalle_Estado_Academico_Estudiante.this).getfRequestQueue().add(request);
    }
}
