package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.archivosAdjuntos;
import co.sollatia.www.altamiraapp.Models.grupoMensajeria;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a new message, a reply ("responder": the original sender is the recipient) or a forward
 * ("reenviar": the original's attachments go along). Recipients are picked in GruposMensajeria.
 * After a send the inbox is opened again with "cargar" so it reloads from the server.
 */
public class CrearMensaje extends AppCompatActivity {

    private static final int ELEGIR_DESTINATARIOS = 1;

    private EditText txtAsunto;
    private EditText txtCuerpo;
    private TextView txtPara;
    private RequestQueue fRequestQueue;
    private Realm realm;
    private vega_controller_consultas controller;
    private String url;
    private String codmensaje = "";
    private String mensajeOriginal;
    private String destinatarioRespuesta;
    private ArrayList<grupoMensajeria> destinatarios = new ArrayList<>();
    private ArrayList<grupoMensajeria> grupos = new ArrayList<>();
    private ArrayList<archivosAdjuntos> archivos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_mensaje);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Nuevo mensaje");

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        fRequestQueue = Volley.newRequestQueue(this);

        txtPara = findViewById(R.id.txtPara);
        txtAsunto = findViewById(R.id.txtAsuntoNuevo);
        txtCuerpo = findViewById(R.id.txtCuerpoNuevo);
        LinearLayout linearAdjuntos = findViewById(R.id.linearAdjuntosNuevo);
        Button btnEnviar = findViewById(R.id.btnEnviarMensaje);

        Intent intent = getIntent();
        if (intent.hasExtra("asunto")) {
            txtAsunto.setText(intent.getStringExtra("asunto"));
            codmensaje = intent.getStringExtra("codmensaje");
            mensajeOriginal = intent.getStringExtra("mensaje");
        }
        if (intent.getBooleanExtra("responder", false)) {
            getSupportActionBar().setTitle("Responder");
            destinatarioRespuesta = intent.getStringExtra("destinatario");
            txtPara.setText("Para: remitente del mensaje");
        }
        if (intent.getBooleanExtra("reenviar", false)) {
            getSupportActionBar().setTitle("Reenviar");
            archivos = intent.getParcelableArrayListExtra("archivos");
            for (archivosAdjuntos archivo : archivos) {
                TextView txtArchivo = new TextView(this);
                txtArchivo.setText(archivo.getNombrearchivo());
                linearAdjuntos.addView(txtArchivo);
            }
        }

        txtPara.setOnClickListener(view ->
                startActivityForResult(new Intent(this, GruposMensajeria.class), ELEGIR_DESTINATARIOS));
        btnEnviar.setOnClickListener(view -> enviarMensaje());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ELEGIR_DESTINATARIOS && resultCode == RESULT_OK && data != null) {
            destinatarios = data.getParcelableArrayListExtra("array");
            // "arrayPadres" comes only when whole top-level groups were ticked.
            grupos = data.hasExtra("arrayPadres") ? data.getParcelableArrayListExtra("arrayPadres") : new ArrayList<>();
            ArrayList<String> nombres = new ArrayList<>();
            for (grupoMensajeria grupo : grupos) {
                nombres.add(grupo.getNombreGrupo());
            }
            for (grupoMensajeria destinatario : destinatarios) {
                nombres.add(destinatario.getNombreGrupo());
            }
            if (nombres.size() > 0) {
                txtPara.setText("Para: " + TextUtils.join(", ", nombres));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void enviarMensaje() {
        ArrayList<String> codigos = new ArrayList<>();
        if (destinatarioRespuesta != null) {
            codigos.add(destinatarioRespuesta);
        }
        for (grupoMensajeria destinatario : destinatarios) {
            codigos.add(destinatario.getId());
        }
        ArrayList<String> codigosGrupos = new ArrayList<>();
        for (grupoMensajeria grupo : grupos) {
            codigosGrupos.add(grupo.getId());
        }
        if (codigos.isEmpty() && codigosGrupos.isEmpty()) {
            Toast.makeText(this, "Elige al menos un destinatario", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> codigosAdjuntos = new ArrayList<>();
        for (archivosAdjuntos archivo : archivos) {
            codigosAdjuntos.add(archivo.getCod());
        }

        // The body is sent as HTML, as DetalleMensaje shows it; a reply or forward quotes the original.
        String cuerpo = "<p>" + TextUtils.htmlEncode(txtCuerpo.getText().toString()).replace("\n", "<br>") + "</p>";
        if (mensajeOriginal != null) {
            cuerpo += "<blockquote>" + mensajeOriginal + "</blockquote>";
        }

        // The values are read here, on the main thread, because getParams runs on Volley's thread.
        Map<String, String> params = new HashMap<>();
        params.put("codusuario", controller.getUsuario().getCod());
        params.put("asunto", txtAsunto.getText().toString());
        params.put("mensaje", cuerpo);
        params.put("destinatarios", TextUtils.join(",", codigos));
        params.put("grupos", TextUtils.join(",", codigosGrupos));
        params.put("codmensaje", codmensaje);
        params.put("adjuntos", TextUtils.join(",", codigosAdjuntos));
        params.put("tipoApp", "m");
        params.put("conec", controller.getColegio().getLink());

        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#3367d6"));
        pDialog.setTitleText("Enviando mensaje...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, url + "Mensajeria/enviarMensaje", response -> {
            pDialog.dismissWithAnimation();
            try {
                if (new JSONObject(response).getBoolean("success")) {
                    Toast.makeText(this, "Mensaje enviado", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, Mensajeria.class)
                            .putExtra("cargar", true)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    Toast.makeText(this, "No se pudo enviar el mensaje", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            pDialog.dismissWithAnimation();
            Toast.makeText(this, "No se detecta una conexión", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // A single attempt, so a slow send is not delivered twice.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(request);
    }
}
