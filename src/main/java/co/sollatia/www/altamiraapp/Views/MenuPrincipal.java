package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Adapters.MenuAdapter;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.comunicador;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The module menu of one student: the signed-in student (type 2) or the child a parent picked
 * (type 6). Each module opens its own screen by the key MenuAdapter knows.
 */
public class MenuPrincipal extends AppCompatActivity {

    public static comunicador conn;

    private Realm realm;
    private vega_controller_consultas controller;
    private RequestQueue queue;
    private GridView gridView;
    private TextView lblNombreEstudiante;
    private Usuario usuario;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        queue = VolleySingle.getInstance(this).getfRequestQueue();
        usuario = controller.getUsuario();
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        conn = comunicador.getInstance();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("codTipoUsuario", usuario.getCodTipoUsuario()).apply();

        gridView = findViewById(R.id.GridViewMenu);
        lblNombreEstudiante = findViewById(R.id.lblNombreEstudiante);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                abrirModulo(((Modulos) parent.getItemAtPosition(position)).getNombre());
            }
        });

        if (usuario.getCodTipoUsuario() == 2) {
            buscarEstudiante();
        } else {
            mostrarEstudiante();
        }
        cargarModulos();
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    private void mostrarEstudiante() {
        Estudiante estudiante = controller.getEstudiante();
        if (estudiante != null) {
            conn.setCodgradocurso(estudiante.getCodgradocurso());
            lblNombreEstudiante.setText(estudiante.getNombre() + " " + estudiante.getApellidos() + "\n" + estudiante.getDescripcion());
        }
    }

    /**
     * Opens a module's screen. Every screen reads the stored Estudiante, so nothing opens before
     * it is there.
     */
    public void abrirModulo(String nombre) {
        Estudiante estudiante = controller.getEstudiante();
        if (estudiante == null) {
            return;
        }
        Intent intent = null;
        switch (nombre) {
            // messages
            case "mensajeria": intent = new Intent(this, Mensajeria.class); break;
            // grades
            case "academico": intent = new Intent(this, "1".equals(estudiante.getCoddimenval()) ? Activity_Dimension_Valorativa.class : Estado_Academico_Estudiantes.class); break;
            // attendance
            case "asistencia": intent = new Intent(this, Inasistencias.class); break;
            case "excusas": intent = new Intent(this, ResponderExcusas.class); break;
            case "incidentes":
                intent = new Intent(this, Incidencias.class);
                if (usuario.getCodTipoUsuario() == 6) intent.putExtra("estuma", estudiante.getCodestumatricula());
                break;
            // timetable and calendar
            case "horario": intent = new Intent(this, horarioEstudianteVista.class); break;
            case "agenda": intent = new Intent(this, Agenda.class); break;
            // treasury and store
            case "tesoreria": intent = new Intent(this, ExpandibleTesoreria.class); break;
            case "controlfood": intent = new Intent(this, Alimentacion.class); break;
            // transport
            case "transporte": intent = new Intent(this, TransporteActivity.class); break;
            // virtual classroom
            case "aula": intent = new Intent(this, AulaVirtual.class); break;
            // school pages and documents
            case "iamais": intent = new Intent(this, IamAis.class); break;
            case "docinstitucional": intent = new Intent(this, DocumentosInstitucionales.class); break;
            case "carnet": intent = new Intent(this, CarnetInstitucional.class); break;
            case "enfermeria": intent = new Intent(this, EnfermeriaActivity.class); break;
            case "Firma": intent = new Intent(this, CapturarFirma.class); break;
            case "contacto": intent = new Intent(this, Ajustes.class); break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void cargarModulos() {
        Colegios colegio = controller.getColegio();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + "Usuario/cargarModulos?codusuario=" + usuario.getCod()
                + "&tipoapp=m&conec=" + colegio.getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")) {
                        controller.eliminarModulos();
                        controller.guardarModulos(response.getJSONArray("modulos"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gridView.setAdapter(new MenuAdapter(MenuPrincipal.this, controller.getModulos()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MenuPrincipal", "Cargar modulos: " + error);
                gridView.setAdapter(new MenuAdapter(MenuPrincipal.this, controller.getModulos()));
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * The signed-in student's own record (Usuario/buscarEstudiante), stored under the student's
     * user code.
     */
    public void buscarEstudiante() {
        final Colegios colegio = controller.getColegio();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + "Usuario/buscarEstudiante?codusuario=" + usuario.getCod()
                + "&tipoapp=m&conec=" + colegio.getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")) {
                        JSONObject json = response.getJSONObject("Estudiante");
                        Estudiante est = new Estudiante();
                        est.setCodusuario(usuario.getCod());
                        est.setCodgradocurso(json.get("codgradocurso").toString());
                        est.setCodcurso(json.get("codcurso").toString());
                        est.setCodgrado(json.get("codgrado").toString());
                        est.setDescripcion(json.get("descripcion").toString());
                        est.setCodestudiante(json.get("codestudiante").toString());
                        est.setApellidos(json.getString("primerapellido") + " " + json.getString("segundoapellido"));
                        est.setNombre(json.getString("primernombre") + " " + json.getString("segundonombre"));
                        est.setCodestumatricula(json.get("codestumatricula").toString());
                        est.setCoddimenval(json.getString("coddimenval"));
                        est.setTarde(json.get("tarde").toString());
                        est.setExcusa(json.get("excusa").toString());
                        est.setNasistio(json.get("nasistio").toString());
                        est.setImagen(usuario.getImagen());
                        controller.eliminarEstudiantes();
                        controller.guardarEstudiante(est);
                        mostrarEstudiante();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MenuPrincipal", "Buscar estudiante: " + error);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
