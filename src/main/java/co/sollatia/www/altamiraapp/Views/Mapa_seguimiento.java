/*
 * Shows a live map of one school transport route. onCreate reads the route and assistant details
 * from the launching Intent and fills the header. Once the map is ready, onMapReady fetches route
 * points at once and then every delay milliseconds through a Runnable on handler that reposts
 * itself. Each fetch is a Volley GET tagged with the activity; its answer clears the map and
 * redraws the matching student pin, the bus marker, the camera and, when the server allows it, a
 * green route line. Road points build up in listaRoads across polls, and cantidad carries their
 * count into the next request.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mapa_seguimiento extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    private vega_controller_consultas controller;
    /**
     * Created while the activity is built on the main thread, so the polling Runnable also runs
     * there and can touch the map and the fields directly.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private SharedPreferences credenciales;
    private RequestQueue queue;
    private Usuario usuario;
    /**
     * Poll interval in milliseconds, used both for the first scheduled fetch and for each repost.
     */
    int delay = 10000;
    private String auxiliar, codvehiculoruta, estadoruta, telefonoauxiliar, imagenauxiliar, nombreruta, flujo, codruta, url, nombreauxiliar;
    private Realm realm;
    /**
     * Count of road points already held, sent as Limitado on the next poll and refreshed after
     * each successful answer.
     */
    int cantidad = 0;
    /**
     * Road points kept across polls; unlike the puntos of each answer, these are only appended to,
     * never rebuilt.
     */
    private ArrayList<LatLng> listaRoads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_seguimiento);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        // The trailing slash lets getLocationPoints append the relative path
        // "Transporte/traerPines" directly.
        url = controller.getColegio().getUrlApiTransporte().concat("/");
        usuario = controller.getUsuario();
        credenciales = PreferenceManager.getDefaultSharedPreferences(this);
        queue = VolleySingle.getInstance(this).getfRequestQueue();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so polling cannot start before then and mMap stays
        // null until that callback.
        mapFragment.getMapAsync(this);

        // Without extras every field below stays null, and the header is left as laid out.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            auxiliar = mBundle.getString("auxiliar");
            codvehiculoruta = mBundle.getString("codvehiculoruta");
            estadoruta = mBundle.getString("estadoruta");
            telefonoauxiliar = mBundle.getString("telefonoauxiliar");
            nombreruta = mBundle.getString("nombreruta");
            imagenauxiliar = mBundle.getString("imagenauxiliar");
            flujo = mBundle.getString("flujo");
            codruta = mBundle.getString("codruta");
            nombreauxiliar = mBundle.getString("nombreauxiliar");
            getSupportActionBar().setTitle(nombreruta);
            CircleImageView imageAuxiliar = findViewById(R.id.imvAuxilRuta);
            // The image path is split on '~', and the URL is built from the domain, the school
            // link and the second segment.
            if (!imagenauxiliar.equals("")) {
                String[] parts = imagenauxiliar.split("~");
                String urlImagen = controller.getColegio().getUrlDominio().concat("/") + controller.getColegio().getLink() + parts[1];
                Picasso.get().load(urlImagen).error(R.drawable.unknown).into(imageAuxiliar);
            }
            TextView nombre = findViewById(R.id.NombreAuxi);
            nombre.setText(nombreauxiliar);
            TextView textView = findViewById(R.id.telefonoAuxi);
            Button btnLlamarAuxiliar = findViewById(R.id.btnLlamarAuxiliar);
            // An empty phone hides both the number and the call button, so no dial intent can be
            // built from an empty string.
            if (!telefonoauxiliar.equals("")) {
                textView.setText(telefonoauxiliar);
                btnLlamarAuxiliar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in. If no
                            // app can handle it, the exception is turned into a toast.
                            startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + telefonoauxiliar)));
                        } catch (Exception e) {
                            Toast.makeText(Mapa_seguimiento.this, "Lo sentimos no pudimos llamar.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                textView.setVisibility(View.GONE);
                btnLlamarAuxiliar.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow is routed through onBackPressed so that it also stops polling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // One fetch runs at once, so the first markers appear without waiting the first 10000 ms.
        getLocationPoints();
        // The field is assigned inside the call, so it is set before the Runnable first runs and
        // can repost itself by that reference.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                getLocationPoints();
                handler.postDelayed(runnable, delay);
            }
        }, delay);
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no late answer reaches the controller once the Realm is closed.
        queue.cancelAll(this);
        super.onDestroy();
        // Stops the repeating Runnable so no new request is queued after the activity is gone.
        handler.removeCallbacks(runnable);
        realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the pending poll before finishing, since the Runnable would otherwise keep
        // reposting itself.
        handler.removeCallbacks(runnable);
        finish();
    }
    public void getLocationPoints() {
        Date date = Calendar.getInstance().getTime();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; for March, 2 + 1 = 3.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Two-digit day and month and a four-digit year, separated by slashes, sent as the fecha
        // parameter.
        SimpleDateFormat dateFormat = new SimpleDateFormat ("dd/MM/yyyy");
        String formattedDate = dateFormat.format(date);
        // cantidad starts at 0 and is then set to the number of road points already held, so each
        // poll sends the current size of listaRoads as Limitado. A slow answer can overlap the next
        // poll with the same Limitado, so the roads already held past it are skipped.
        final int limitado = cantidad;
        // The request carries the month, the flow, the route code, the school link as conec,
        // today's date and the current road count.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url + "Transporte/traerPines?mes="+month+"&flujo=" + flujo + "&codruta=" + codruta + "&tipoapp=m&conec=" + controller.getColegio().getLink() + "&fecha=" + formattedDate + "&Limitado=" + cantidad, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean success = response.getBoolean("success");
                            if (success) {
                                // A missing rutaFinalizada or success key throws JSONException,
                                // which is caught below and leaves the map as it was.
                                boolean rutaFinalizada = response.getBoolean("rutaFinalizada");
                                if(rutaFinalizada) {
                                    // Polling stops here, but this answer is still drawn below
                                    // while the dialog is shown.
                                    handler.removeCallbacks(runnable);
                                    SweetAlertDialog dialog = new SweetAlertDialog(Mapa_seguimiento.this, SweetAlertDialog.NORMAL_TYPE);
                                    dialog.setTitleText("Atención.");
                                    dialog.setContentText("La ruta ha terminado, por favor regresar a la vista anterior.");
                                    dialog.setConfirmText("Aceptar");
                                    dialog.setConfirmClickListener(sweetAlertDialog -> finish());
                                    dialog.setCanceledOnTouchOutside(false);
                                    // The dialog cannot be dismissed by touch or back, so the
                                    // confirm button and its finish() call are the only way out.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                                // All three arrays are read before mMap.clear(), so if any key is
                                // missing the answer is dropped and the previous drawing stays.
                                JSONArray pines = response.getJSONArray("pines");
                                JSONArray puntos = response.getJSONArray("puntos");
                                JSONArray roads = response.getJSONArray("roads");
                                // Removes every marker and polyline from the last poll, so each
                                // answer redraws the whole map.
                                mMap.clear();
                                ArrayList<LatLng> nuevaLista = new ArrayList<>();
                                ArrayList<LatLng> crearLineas = new ArrayList<>();
                                for (int i = 0; i < pines.length(); i++) {
                                    // A stored type of 2 matches pins against the logged-in user;
                                    // any other value, including the default 0 when the key is
                                    // absent, matches against the stored student.
                                    if (credenciales.getInt("codTipoUsuario", 0) == 2) {
                                        if (usuario != null) {
                                            if (Integer.valueOf(usuario.getCod()) == pines.getJSONObject(i).getInt("codusuario")) {
                                                LatLng latLng = new LatLng(pines.getJSONObject(i).getDouble("latitude"), pines.getJSONObject(i).getDouble("longitude"));
                                                MarkerOptions markerOptions = new MarkerOptions()
                                                        .position(latLng)
                                                        .title("Estudiante")
                                                        .snippet(pines.getJSONObject(i).getString("usuario"))
                                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.studentmarker));
                                                mMap.addMarker(markerOptions);
                                            }
                                        }
                                    } else {

                                        Estudiante estudiante = controller.getEstudiante();
                                        if (estudiante != null) {
                                            if (Integer.valueOf(estudiante.getCodusuario()) == pines.getJSONObject(i).getInt("codusuario")) {
                                                LatLng latLng = new LatLng(pines.getJSONObject(i).getDouble("latitude"), pines.getJSONObject(i).getDouble("longitude"));
                                                MarkerOptions markerOptions = new MarkerOptions()
                                                        .position(latLng)
                                                        .title("Estudiante")
                                                        .snippet(pines.getJSONObject(i).getString("usuario"))
                                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.studentmarker));
                                                mMap.addMarker(markerOptions);
                                            }
                                        }
                                    }
                                }
                                LatLng ultimaPosicion = null;
                                if (roads != null) {
                                    // The start index is the number of points added since this
                                    // request was sent. With 5 held and Limitado 5, it starts at 0
                                    // and appends every returned road. If another answer has
                                    // already raised the list to 8, it starts at 3.
                                    for (int i = listaRoads.size() - limitado; i < roads.length(); i++) {
                                        listaRoads.add(new LatLng(roads.getJSONObject(i).getDouble("latitude"), roads.getJSONObject(i).getDouble("longitude")));
                                    }
                                }
                                if (puntos != null) {
                                    for (int i = 0; i < puntos.length(); i++) {
                                        crearLineas.add(new LatLng(puntos.getJSONObject(i).getDouble("latitude"), puntos.getJSONObject(i).getDouble("longitude")));
                                    }
                                }
                                // Done after the append, so the next poll's Limitado equals the
                                // points now held.
                                cantidad = listaRoads.size();
                                nuevaLista.addAll(listaRoads);
                                // Accumulated roads come first and this answer's puntos follow, so
                                // the line runs from the stored path into the latest points.
                                nuevaLista.addAll(crearLineas);

                                // The bus position is the last point of this answer's puntos, then
                                // of its roads, then of the held roads. Only when all are empty
                                // does it fall back to latitude and longitude 0.
                                if (puntos != null && puntos.length() > 0) {
                                    ultimaPosicion = new LatLng(puntos.getJSONObject(puntos.length() - 1).getDouble("latitude"), puntos.getJSONObject(puntos.length() - 1).getDouble("longitude"));
                                } else if (roads != null && roads.length() > 0) {
                                    ultimaPosicion = new LatLng(roads.getJSONObject(roads.length() - 1).getDouble("latitude"), roads.getJSONObject(roads.length() - 1).getDouble("longitude"));
                                } else if (crearLineas.size() > 0) {
                                    ultimaPosicion = new LatLng(crearLineas.get(crearLineas.size() - 1).latitude, crearLineas.get(crearLineas.size() - 1).longitude);
                                } else if (listaRoads.size() > 0) {
                                    ultimaPosicion = new LatLng(listaRoads.get(listaRoads.size() - 1).latitude, listaRoads.get(listaRoads.size() - 1).longitude);
                                } else {
                                    ultimaPosicion = new LatLng(0.000000, 0.000000);
                                }
                                // addMarker returns the Marker, and the bus icon is set on it
                                // after it is placed.
                                mMap.addMarker(new MarkerOptions()
                                        .position(ultimaPosicion)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_busescolar));
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(ultimaPosicion)      // Sets the center of the map to the bus location
                                        .zoom(17)                   // Sets the zoom
                                        .build();
                                PolylineOptions polylineOptions = new PolylineOptions();
                                polylineOptions.color(getResources().getColor(R.color.md_green_500));
                                polylineOptions.addAll(nuevaLista);
                                // The line is drawn only when the server sends
                                // mostrarseguimientoapadres as 1. The markers and the camera move
                                // do not depend on it.
                                if (response.getInt("mostrarseguimientoapadres") == 1) {
                                    mMap.addPolyline(polylineOptions);
                                }
                                // Animates to the bus position at zoom 17 on every successful
                                // poll, so any pan or zoom by the user is undone every 10 seconds.
                                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Catch", e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; the Runnable keeps its own schedule, so the next poll still runs
                // after a failure.
                Log.d("errorMapa", error.getMessage() + ", " + error.toString());
            }
        });
        // A 120000 ms timeout with 3 retries can far outlast the 10000 ms poll interval, which is
        // how answers from different polls come to overlap.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagging with the activity lets onDestroy cancel every request still pending with
        // cancelAll(this).
        jsonObjectRequest.setTag(this);
        queue.add(jsonObjectRequest);
    }
}
