/*
 * Shows the user's institutional ID card with data fetched from the server. onCreate opens Realm,
 * reads the school and the user through the controller and builds the API base URL. DescargarDatos
 * then sends one GET behind a progress dialog. A successful answer fills the QR image decoded from
 * Base64, loads the photo and logo with Picasso, and sets the name, institution, role and
 * blood-type texts. Every branch of both listeners dismisses the dialog. The request is tagged
 * with the activity so onDestroy can cancel it before Realm closes.
 */
package co.sollatia.www.altamiraapp.Views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class CarnetInstitucional extends AppCompatActivity {

    private ImageView imagenCarnet, imagenEscudo, imagenCodigoBarra;
    private TextView nombreInstitucion, nombreUsuario, cargoUsuario, detallesUsuario;
    private vega_controller_consultas controller;
    private Realm realm;
    /**
     * API base with a trailing "/", so endpoint paths such as "Usuario/..." append with no
     * separator.
     */
    private String url;
    private Usuario usuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carnet_institucional);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        imagenCarnet = findViewById(R.id.imagenCarnet);
        imagenEscudo = findViewById(R.id.imagenEscudo);
        imagenCodigoBarra = findViewById(R.id.imagenCodigoBarra);
        nombreInstitucion = findViewById(R.id.nombreInstitucion);
        nombreUsuario = findViewById(R.id.nombreUsuario);
        cargoUsuario = findViewById(R.id.cargoUsuario);
        detallesUsuario = findViewById(R.id.detallesUsuario);
        // Read before DescargarDatos because the query needs the user's cod.
        usuario = controller.getUsuario();
        DescargarDatos();
    }

    private void DescargarDatos() {
        // The dialog cannot be cancelled by the user, so the listeners below must dismiss it on
        // every path or it would stay on screen.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("Solicitando información");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        // The query sends the user's cod, tipoApp=m and the school link as conec.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + "Usuario/consultaCarnetUsuario?cod="+usuario.getCod()+"&tipoApp=m&conec=" + controller.getColegio().getLink(),
                null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // When success is false the dialog closes and the card stays as laid
                            // out, with no message to the user.
                            if (response.getBoolean("success")) {
                                String logoInstitucion = response.getString("logo");

                                // This inner catch lets the rest of the card fill when codigoQR is
                                // absent; BitmapFactory returns null for bytes it cannot decode,
                                // which leaves the image empty.
                                try {
                                    byte[] decodedString = Base64.decode(response.getString("codigoQR"), Base64.DEFAULT);
                                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                    imagenCodigoBarra.setImageBitmap(decodedByte);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The photo URL is the domain, "/", the school link and imgFunc
                                // joined with nothing between the last two; with domain D, link L
                                // and imgFunc "/p.jpg" it becomes "D/L/p.jpg".
                                String imagenCarnetUsuario = controller.getColegio().getUrlDominio().concat("/") + controller.getColegio().getLink() + response.getString("imgFunc");
                                Picasso.get().load(imagenCarnetUsuario).into(imagenCarnet);
                                Picasso.get().load(logoInstitucion).into(imagenEscudo);
                                nombreUsuario.setText(response.getString("nombreUsu"));
                                nombreInstitucion.setText(response.getString("nombreins"));
                                cargoUsuario.setText("Cargo: ".concat(response.getString("cargo")));
                                detallesUsuario.setText("R.H.: ".concat(response.getString("tiposangre")));
                                // A JSONException from any field above skips here to the outer
                                // catch, leaving the fields already set in place and still
                                // dismissing the dialog.
                                pDialog.dismissWithAnimation();
                            } else {
                                pDialog.dismissWithAnimation();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.dismissWithAnimation();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Checked because Volley errors such as a timeout can carry no message, and
                // logging needs a non-null text.
                if (error.getMessage() != null) {
                    Log.e("error_carnet", error.getMessage());
                }
                pDialog.dismissWithAnimation();
            }
        });
        // A timeout of 120000 ms with 0 retries gives a single attempt that may wait up to two
        // minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag is the activity, which is the same key onDestroy passes to cancelAll.
        request.setTag(this);
        VolleySingle.getInstance(CarnetInstitucional.this).getfRequestQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so a late card answer never reaches the controller on the closed Realm.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        // Closed after super.onDestroy and after cancelling the request, so no pending callback
        // uses the controller afterwards.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
