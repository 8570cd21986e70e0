package co.sollatia.www.altamiraapp.Views;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Adapters.adapterEstudiantes;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.EstudianteBD;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parent's student picker: lists the signed-in parent's children. A tap (adapterEstudiantes)
 * stores the child as Estudiante and opens MenuPrincipal.
 */
public class Principal extends AppCompatActivity {

    private Realm realm;
    private vega_controller_consultas controller;
    private RequestQueue queue;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("Mis estudiantes");

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        queue = VolleySingle.getInstance(this).getfRequestQueue();
        listView = findViewById(R.id.ListEstudiantes);

        // getEstudiante() reads the first stored row, so the last pick is cleared before a new one.
        controller.eliminarEstudiantes();
        cargarEstudiantes();
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    public void cargarEstudiantes() {
        final Colegios colegio = controller.getColegio();
        Usuario usuario = controller.getUsuario();
        String url = colegio.getUrlApiGeneral().concat("/") + "Usuario/buscarHijos?codusuario=" + usuario.getCod()
                + "&tipoapp=m&conec=" + colegio.getLink();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")) {
                        ArrayList<EstudianteBD> estudiantes = new ArrayList<>();
                        JSONArray lista = response.getJSONArray("estudiantes");
                        for (int i = 0; i < lista.length(); i++) {
                            JSONObject json = lista.getJSONObject(i);
                            EstudianteBD estudiante = new EstudianteBD();
                            estudiante.setCodusuario(json.get("codusuario").toString());
                            estudiante.setCodestudiante(json.get("codestudiante").toString());
                            estudiante.setNombre(json.getString("primernombre") + " " + json.getString("segundonombre"));
                            estudiante.setApellidos(json.getString("primerapellido") + " " + json.getString("segundoapellido"));
                            estudiante.setCodgrado(json.get("codgrado").toString());
                            estudiante.setCodcurso(json.get("codcurso").toString());
                            estudiante.setCodgradocurso(json.get("codgradocurso").toString());
                            estudiante.setDescripcion(json.getString("descripcion"));
                            estudiante.setCodestumatricula(json.get("codestumatricula").toString());
                            estudiante.setTarde(json.get("tarde").toString());
                            estudiante.setExcusa(json.get("excusa").toString());
                            estudiante.setNasistio(json.get("nasistio").toString());
                            estudiante.setCoddimenval(json.get("coddimenval").toString());
                            String ruta = json.get("path").toString();
                            if (ruta.equals("") || ruta.equals("null")) {
                                estudiante.setImagen("");
                            } else {
                                estudiante.setImagen(colegio.getUrlDominio().concat("/") + colegio.getLink() + "/" + ruta.substring(2));
                            }
                            estudiantes.add(estudiante);
                        }
                        listView.setAdapter(new adapterEstudiantes(Principal.this, estudiantes, controller));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Principal", "Buscar hijos: " + error);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
