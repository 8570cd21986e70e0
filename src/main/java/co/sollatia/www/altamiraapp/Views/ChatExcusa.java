package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Config;
import co.sollatia.www.altamiraapp.Models.Excusa;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The excuse conversation for one absence, by day (extra codinaFecha) or by subject
 * (codinaFechaAsig): the messages sent about it, oldest first, and a box to send a new one.
 */
public class ChatExcusa extends AppCompatActivity {

    private Realm realm;
    private vega_controller_consultas controller;
    private Config config;
    private String codinaFecha;
    private String codinaFechaAsig;
    private String codusuario;
    private EditText txtMensaje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_excusa);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getBoolean("estaLogueado", false)) {
            Intent intent = new Intent(this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Excusa");
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("estudiante"));

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);

        // Each starter puts only the code it has; a missing one is sent empty.
        codinaFecha = getIntent().getStringExtra("codinaFecha") != null ? getIntent().getStringExtra("codinaFecha") : "";
        codinaFechaAsig = getIntent().getStringExtra("codinaFechaAsig") != null ? getIntent().getStringExtra("codinaFechaAsig") : "";
        codusuario = getIntent().getStringExtra("codusuario");

        config = Config.getInstance();
        config.chat = "SI";
        config.tipoAsistencia = getIntent().getStringExtra("tipoasistencia");
        config.url = controller.getColegio().getUrlApiGeneral().concat("/");
        config.freRequestQueue = Volley.newRequestQueue(this);
        config.arrayListExcusas = new ArrayList<>();
        config.listViewChatExcusa = findViewById(R.id.listViewChatExcusa);
        config.mProgresBar = findViewById(R.id.progressBar);

        TextView lblFecha = findViewById(R.id.lblFechaInasistenciaChat);
        lblFecha.setText(getIntent().getStringExtra("fechahora"));
        txtMensaje = findViewById(R.id.txtMensajeExcusa);
        Button btnEnviar = findViewById(R.id.btnEnviarMensajeExcusa);
        // A student (type 2) reads the conversation but sends no excuses.
        if (controller.getUsuario().getCodTipoUsuario() == 2) {
            findViewById(R.id.linearEnviarExcusa).setVisibility(View.GONE);
        }
        btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarExcusa(txtMensaje.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cargarExcusas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        config.chat = "NO";
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Lists the absence's messages, replacing the list's adapter. */
    public void cargarExcusas() {
        config.mProgresBar.setVisibility(View.VISIBLE);
        Colegios colegio = controller.getColegio();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, config.url + "inasistencia/traerExcusasInasistencia?codfecha=" + codinaFecha
                + "&codfechaasig=" + codinaFechaAsig + "&tipoapp=m&conec=" + colegio.getLink(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        config.mProgresBar.setVisibility(View.GONE);
                        try {
                            if (response.getBoolean("success")) {
                                config.arrayListExcusas.clear();
                                JSONArray lista = response.getJSONArray("lista");
                                for (int i = 0; i < lista.length(); i++) {
                                    JSONObject json = lista.getJSONObject(i);
                                    Excusa excusa = new Excusa(json.getString("cod"), null, json.getString("descripcion"),
                                            json.getString("codusuario"), json.getString("fechahora"));
                                    excusa.setNombreUsuario(json.getString("nombres"));
                                    excusa.setCodtipousuario(json.getString("codtipousuario"));
                                    config.arrayListExcusas.add(excusa);
                                }
                                config.listViewChatExcusa.setAdapter(new AdaptadorChat(ChatExcusa.this, config.arrayListExcusas));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                config.mProgresBar.setVisibility(View.GONE);
                Log.e("Volley error", String.valueOf(error));
            }
        });
        config.freRequestQueue.add(request);
    }

    /** Sends one message for this absence, then lists the conversation again. */
    public void enviarExcusa(final String descripcion) {
        if (descripcion.equals("")) {
            return;
        }
        final Colegios colegio = controller.getColegio();
        StringRequest request = new StringRequest(Request.Method.POST, config.url + "inasistencia/guardarExcusa", response -> {
            try {
                if (new JSONObject(response).getBoolean("success")) {
                    txtMensaje.setText("");
                    cargarExcusas();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(ChatExcusa.this, "No se pudo enviar la excusa", Toast.LENGTH_LONG).show();
        }, error -> Toast.makeText(ChatExcusa.this, "No se pudo enviar la excusa", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("codfecha", codinaFecha);
                parametros.put("codfechaasig", codinaFechaAsig);
                parametros.put("codusuario", codusuario);
                parametros.put("descripcion", descripcion);
                parametros.put("tipoApp", "m");
                parametros.put("conec", colegio.getLink());
                return parametros;
            }
        };
        config.freRequestQueue.add(request);
    }

    /** One message a row: the sender's own on the right, the school's on the left. */
    public class AdaptadorChat extends ArrayAdapter<Excusa> {
        ArrayList<Excusa> array;

        public AdaptadorChat(Context context, ArrayList<Excusa> array) {
            super(context, R.layout.item_chat_excusa, array);
            this.array = array;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vista = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_excusa, parent, false);
            Excusa excusa = array.get(position);
            LinearLayout burbuja = vista.findViewById(R.id.linearBurbujaExcusa);
            ((TextView) vista.findViewById(R.id.lblNombresExcusa)).setText(excusa.getNombreUsuario());
            ((TextView) vista.findViewById(R.id.lblDescripcionExcusa)).setText(excusa.getDescripcion());
            ((TextView) vista.findViewById(R.id.lblFechaHoraExcusa)).setText(excusa.getFechaHora());
            boolean propio = excusa.getCodusuario().equals(codusuario);
            ((LinearLayout) vista).setGravity(propio ? Gravity.END : Gravity.START);
            burbuja.setBackgroundResource(propio ? R.color.chatPropio : R.color.chatColegio);
            return vista;
        }
    }
}
