/*
 * Entry screen that routes by the saved session. When Realm holds a user with a code, it opens
 * MenuPrincipal for type 2 and Principal for any other type. Otherwise it downloads the school
 * list, saves the entry whose link is "altamira" and opens Login. The Realm opened in onCreate
 * backs the controller and is closed in onDestroy.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private Realm realm;
    private vega_controller_consultas controller;
    private RequestQueue queue;
    private String url_colegios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Instanciar base de datos
        realm = Realm.getDefaultInstance();

        //Controlador de consultas en la base de datos
        controller = new vega_controller_consultas(realm);
        queue = VolleySingle.getInstance(this).getfRequestQueue();
        url_colegios = getString(R.string.url_Colegios);


        //Obtener datos de usuario
        Usuario usuario = controller.getUsuario();
        // A saved user without a code is treated as signed out and goes through the school
        // download.
        if (usuario != null && usuario.getCod() != null) {
            // The int type is turned into text for the comparison; any type other than 2,
            // including 6, goes to Principal.
            if (String.valueOf(usuario.getCodTipoUsuario()).equals("2")) {
                startActivity(new Intent(MainActivity.this, MenuPrincipal.class));
                finish();
            } else {
                startActivity(new Intent(MainActivity.this, Principal.class));
                finish();
            }
        } else {
            colegiosJson();
        }
    }


    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    /**
     * Fetches the school list and saves the matching school, which Login needs for its URLs before
     * it can sign anyone in.
     */
    public void colegiosJson() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url_colegios, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("success")) {
                        JSONArray lista = response.getJSONArray("lista");
                        for (int i = 0; i < lista.length(); i++) {
                            // Only entries with link "altamira" are used; if none match, nothing
                            // is saved and this screen stays open.
                            if (lista.getJSONObject(i).getString("link").equals("altamira")) {
                                try {
                                    Colegios colegios = new Colegios();
                                    JSONObject otrajson = lista.getJSONObject(i);
                                    // cod arrives as text; a non-numeric value throws and lands in
                                    // the catch below, which shows a toast.
                                    colegios.setCod(Integer.parseInt(otrajson.getString("cod")));
                                    colegios.setNombre(otrajson.getString("nombre"));
                                    colegios.setLink(otrajson.getString("link"));
                                    colegios.setCoddepartamento(otrajson.getString("coddepartamento"));
                                    // The app type is always stored as "0" rather than taken from
                                    // the response.
                                    colegios.setCodtipoappp("0");
                                    colegios.setUrl(otrajson.getString("logo"));
                                    colegios.setUrlDominio(otrajson.getString("urlmidominio"));
                                    colegios.setUrlApiGeneral(otrajson.getString("urlapigeneral"));
                                    colegios.setUrlApiTransporte(otrajson.getString("urlapitransporte"));
                                    // eliminarColegios runs before guardarColegios, so Login's
                                    // getColegio reads the entry saved here.
                                    controller.eliminarColegios();
                                    controller.guardarColegios(colegios);
                                    Intent siguiente = new Intent(MainActivity.this, Login.class);
                                    startActivity(siguiente);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "No se pudo cargar el colegio.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "No se pudo cargar el colegio.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; no retry or message is shown.
                Log.e("Colegios", error.toString());
            }
        });
        // Waits up to 12000 ms with no retries, longer than the 8 second login timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);
    }
}
