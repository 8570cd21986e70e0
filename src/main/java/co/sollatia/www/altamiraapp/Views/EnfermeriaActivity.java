/*
 * Shows one user's nursing-office visits for a month picked in a spinner. onCreate checks the
 * login flag, opens Realm, builds the controller that supplies the API base URL and fills the
 * spinner; each selection turns the stored Calendar into a yyyy-MM-dd date and calls
 * traerInformacion. onResume fills CODIGO_USUARIO and colegio, which traerInformacion reads when
 * it builds the request URL. A successful response is parsed into arrayListEnfermeria, and
 * layoutInflater adds one row per entry, each opening a detail dialog on tap. The Realm opened in
 * onCreate is closed in onDestroy.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Enfermeria;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnfermeriaActivity extends AppCompatActivity {

    private Realm realm;
    private vega_controller_consultas controller;
    private String url;
    private ImageView imagenUsuarioEnfermeria;
    private LinearLayout mLinearContenedorEnfermeria, mLinearNoHayInfo;
    private TextView nombreUsuario, cursoEstudiante;
    /**
     * Reused for every load: it is cleared on each success or non-success response. The rows'
     * click handlers index into this same list, so the rows must be removed whenever it changes.
     */
    private ArrayList<Enfermeria> arrayListEnfermeria = new ArrayList<>();
    /**
     * Empty until onResume sets it from the Usuario or Estudiante record. It is sent as the
     * codusuario query value.
     */
    private String CODIGO_USUARIO = "";
    private String colegio = "";
    private Spinner mSpinnerMes;
    /**
     * Shows server timestamps to the user; for example the time part 14:30:00 becomes 02:30 PM,
     * and the month abbreviation follows the default locale.
     */
    private SimpleDateFormat formateFecha = new SimpleDateFormat ("dd MMM yyyy hh:mm a");
    /**
     * Parses the entry and exit timestamps exactly as the server sends them. Text that does not
     * match leaves the shown time empty.
     */
    private SimpleDateFormat formateOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the date sent as the fecha query parameter of the monthly request.
     */
    private SimpleDateFormat formatNecesarioFechaEnfermeria = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared across spinner selections, so the day of month chosen earlier carries over to the
     * next month picked.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enfermeria);

        // Reads the login flag from the default SharedPreferences; a missing key counts as logged
        // out.
        boolean estaLogeado = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("estaLogueado", false);
        if (!estaLogeado){
            // Starts Login in a new task and clears any activities above it, then finishes this
            // screen.
            Intent ii = new Intent(this, Login.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(ii);
            finish();
        }


        Toolbar toolbar =  this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The controller reads the school, the user and the student from this Realm instance, so
        // the instance must stay open until onDestroy.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        // A trailing slash is added so the endpoint path can be appended directly in
        // traerInformacion.
        url = controller.getColegio().getUrlApiGeneral().concat("/");

        imagenUsuarioEnfermeria = findViewById(R.id.imvEnfermeria);
        mLinearContenedorEnfermeria = findViewById(R.id.linearContenedorEnfermeria);
        nombreUsuario = findViewById(R.id.NombreTxtEnfermeria);
        cursoEstudiante = findViewById(R.id.CursotxtEnfermeria);
        mLinearNoHayInfo = findViewById(R.id.noHayInfoEnfermeria);
        mSpinnerMes = findViewById(R.id.spinnerMesEnfermeria);
        // The order matches Calendar.MONTH values 0 to 11, so setSelection(mesActual) selects the
        // current month by index.
        String[] meses = new String[]{"Enero", "Febrero", "Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre",
                "Noviembre","Diciembre"};

        mSpinnerMes.setAdapter(new ArrayAdapter<String>(EnfermeriaActivity.this,
                R.layout.support_simple_spinner_dropdown_item,
                meses));

        int mesActual = calendar.get(Calendar.MONTH);

        mSpinnerMes.setSelection(mesActual);


        // Called for the initial selection as well as for every later change, and each call issues
        // a new request.
        mSpinnerMes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int posicion, long l) {
                int mes = 0;
                // The selected row's view is recoloured white each time an item is chosen.
                String seleccionado=(String) adapterView.getItemAtPosition(posicion);

                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.md_white_1000));


                // Because the adapter holds meses in this order, the switch gives the same 0-based
                // index as posicion. mes stays 0 if no case matches.
                switch(seleccionado){
                    case "Enero":
                        mes=0;
                        break;
                    case "Febrero":
                        mes=1;
                        break;
                    case "Marzo":
                        mes=2;
                        break;
                    case "Abril":
                        mes=3;
                        break;
                    case "Mayo":
                        mes=4;
                        break;
                    case "Junio":
                        mes=5;
                        break;
                    case "Julio":
                        mes=6;
                        break;
                    case "Agosto":
                        mes=7;
                        break;
                    case "Septiembre":
                        mes=8;
                        break;
                    case "Octubre":
                        mes=9;
                        break;
                    case "Noviembre":
                        mes=10;
                        break;
                    case "Diciembre":
                        mes=11;
                        break;
                }

                // Year and day are read before the reset, so they hold the previous selection's
                // values (today's at first).
                int valorAnio = calendar.get(Calendar.YEAR);
                int valordia = calendar.get(Calendar.DAY_OF_MONTH);

                // Setting day 1 first keeps the month from overflowing. For example, with a stored
                // day of 31, a lenient set to day 31 of February would roll into March. Instead
                // the day is clamped to 28 in a 28-day February.
                calendar.set(valorAnio,mes, 1);
                // El dia se limita al ultimo del mes elegido para no pasar al mes siguiente
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(valordia, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // Cargamos la informacion acorde con la opcion que el usuario seleccione
                traerInformacion(formatNecesarioFechaEnfermeria.format(calendar.getTime()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm opened in onCreate; the controller must not be used after this.
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The school link is sent as the conec query parameter on every request.
        colegio = controller.getColegio().getLink();
        // Any exception while reading the records is caught and ignored, leaving the header views
        // unchanged.
        try {
            String imagen;
            // User type 2 takes its name, code and photo from the Usuario record, and any other
            // type takes them from the Estudiante record. Both show the course from the Estudiante
            // description.
            int tipoUsuario = controller.getUsuario().getCodTipoUsuario();

            if(tipoUsuario == 2){
                Usuario u = controller.getUsuario();
                CODIGO_USUARIO = controller.getUsuario().getCod();
                imagen = controller.getUsuario().getImagen();
                nombreUsuario.setText(u.getNombre()+" "+u.getApellido());
                cursoEstudiante.setText(controller.getEstudiante().getDescripcion());
            }
            else{
                Estudiante e = controller.getEstudiante();
                CODIGO_USUARIO = controller.getEstudiante().getCodusuario();
                imagen = e.getImagen();
                nombreUsuario.setText(e.getNombre()+" "+e.getApellidos());
                cursoEstudiante.setText(controller.getEstudiante().getDescripcion());
            }
            // Picasso loads the photo into the header and shows enfermeria_fondo if the load
            // fails.
            Picasso.get().load(imagen).error(R.drawable.enfermeria_fondo).into(imagenUsuarioEnfermeria);
        }
        catch (Exception e){

        }
    }

    /**
     * Sends a GET for one user's nursing entries in the month of fechaEnfermeria. The query
     * carries codusuario, fecha, tipoApp=m and conec. The values are concatenated as they are.
     */
    public void traerInformacion(String fechaEnfermeria){
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url +
                "Enfermeria/listarEnfermeriaUsuarioMes" +
                "?codusuario=" + CODIGO_USUARIO + "&fecha=" + fechaEnfermeria + "&tipoApp=m&conec=" +
                colegio, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A false "success" shows the no-info panel and empties both the list and the
                    // container.
                    if (response.getBoolean("success")) {
                        // The list is cleared before parsing so that entries from the previously
                        // selected month do not remain.
                        arrayListEnfermeria.clear();
                        mLinearNoHayInfo.setVisibility(View.GONE);
                        JSONArray listaJson = response.getJSONArray("lista");
                        for (int i = 0; i < listaJson.length(); i++) {
                            JSONObject objeto = listaJson.getJSONObject(i);
                            // Each entry must carry a "traslados" array. getJSONArray throws when
                            // the key is absent, which ends parsing in the catch below, where the
                            // rows bound to the cleared list are removed.
                            JSONArray arrayTraslados = objeto.getJSONArray("traslados");
                            ArrayList<String> arr = new ArrayList<>();

                            // Each transfer's "nombre" is collected, and an empty array yields an
                            // empty list for that entry.
                            if (arrayTraslados != null && arrayTraslados.length() > 0) {
                                for (int j = 0; j < arrayTraslados.length(); j++) {
                                    JSONObject traslado = arrayTraslados.getJSONObject(j);
                                    arr.add(traslado.getString("nombre"));
                                }
                            }
                            // A missing field throws JSONException, which ends parsing. An empty
                            // telefonoEnfermera is stored as "".
                            arrayListEnfermeria.add(new Enfermeria(objeto.getString("fechahoraentrada")
                                    , objeto.getString("fechahorasalida")
                                    , objeto.getString("observacion")
                                    , objeto.getString("diagnostico")
                                    , objeto.getString("categoria")
                                    , objeto.getString("enfermera")
                                    , (objeto.getString("telefonoEnfermera") != null && !objeto.getString("telefonoEnfermera").equals(""))? objeto.getString("telefonoEnfermera"):""
                                    , arr));
                        }
                        // Old rows are removed before the new ones are added, because
                        // layoutInflater only appends.
                        mLinearContenedorEnfermeria.removeAllViews();
                        layoutInflater(arrayListEnfermeria);
                    } else {
                        mLinearNoHayInfo.setVisibility(View.VISIBLE);
                        arrayListEnfermeria.clear();
                        mLinearContenedorEnfermeria.removeAllViews();
                    }
                } catch (JSONException e) {
                    // On a parse error the rows are removed, while the no-info panel keeps its
                    // previous visibility.
                    e.printStackTrace();
                    mLinearContenedorEnfermeria.removeAllViews();
                }
            }
        }, new Response.ErrorListener() {
            // On a network error or timeout, only a toast is shown; the list and the rows stay as
            // they were.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EnfermeriaActivity.this, "No pudo conectarse al servidor", Toast.LENGTH_SHORT).show();
            }
        });
        // Sets a 12000 ms timeout with 0 retries, so each request is attempted once.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(12000, 0
                , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the queue held by VolleySingle, and Volley delivers the response on
        // the main thread.
        VolleySingle.getInstance(this).getfRequestQueue().add(objectRequest);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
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
     * Appends one item_enfermeria row per entry, in list order; a null or empty list adds nothing.
     * The container is not cleared here, so the caller must clear it first.
     */
    public void layoutInflater(final ArrayList<Enfermeria> lista) {
        if (lista != null && lista.size() > 0) {
            for (int i = 0; i < lista.size(); i++) {
                final View v = LayoutInflater.from(this).inflate(R.layout.item_enfermeria, null);
                TextView mhoraEnfermeriaEntrada = v.findViewById(R.id.textHoraEnEnfermeria);
                String horaEntradaFormateada = "";
                // If a timestamp fails to parse, the shown text stays empty instead of raising an
                // error.
                try {
                    java.util.Date f = formateOriginal.parse(lista.get(i).getHoraEntrada());
                    horaEntradaFormateada = formateFecha.format(f);
                } catch (Exception e) {

                }
                mhoraEnfermeriaEntrada.setText(horaEntradaFormateada);

                TextView mHoraEnfermeriaSalida = v.findViewById(R.id.textHoraSaEnfermeria);
                String horaSalidaFormateada = "";
                try {
                    Date f = formateOriginal.parse(lista.get(i).getHoraSalida());
                    horaSalidaFormateada = formateFecha.format(f);
                }
                catch (Exception e){
                }
                mHoraEnfermeriaSalida.setText(horaSalidaFormateada);

                // This view, despite its id, receives the category; the observation goes to
                // txtObservacion.
                TextView mCategoriaEnfermeriaSalida =v.findViewById(R.id.textObservacionEnfermeria);
                mCategoriaEnfermeriaSalida.setText(lista.get(i).getCategoria());

                TextView txtObservacion = v.findViewById(R.id.txtObservacion);
                txtObservacion.setText(lista.get(i).getObservacion());

                // The index and formatted times are copied into finals so the click handler can
                // use them after the loop moves on.
                final int finalI = i;
                final String finalHoraEntradaFormateada = horaEntradaFormateada;
                final String finalHoraSalidaFormateada = horaSalidaFormateada;
                // Each tap builds a new dialog from detalle_enfermeria, reading the entry at
                // finalI from the shared list at that moment.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(EnfermeriaActivity.this);
                        View mView = LayoutInflater.from(EnfermeriaActivity.this).inflate(R.layout.detalle_enfermeria, null);
                        mBuilder.setView(mView);
                        final AlertDialog dialog = mBuilder.create();
                        TextView txtCategoriaDetalle =mView.findViewById(R.id.categoriaDetalleEnfermeria);
                        String Categoria = lista.get(finalI).getCategoria();
                        txtCategoriaDetalle.setText(Categoria);
                        TextView fechas = mView.findViewById(R.id.fechasDetalleEnfermeria);
                        String fecha = "Hora de entrada: "+finalHoraEntradaFormateada+"\nHora de salida: "+finalHoraSalidaFormateada;
                        fechas.setText(fecha);
                        TextView diagnostico = mView.findViewById(R.id.diagnosticoEnfermeria);
                        diagnostico.setText(lista.get(finalI).getDiagnostico());
                        TextView enfermera = mView.findViewById(R.id.enfermeraEnfermeria);
                        enfermera.setText(lista.get(finalI).getEnfermera());
                        TextView observacion = mView.findViewById(R.id.observacionEnfermeria);
                        observacion.setText(lista.get(finalI).getObservacion());
                        LinearLayout linearTraslados = mView.findViewById(R.id.linearTraslados);
                        // Adds one plain TextView per transfer name; an entry with no transfers
                        // leaves linearTraslados empty.
                        if (lista.get(finalI).getTrraslados().size() > 0) {
                            for (int j = 0; j < lista.get(finalI).getTrraslados().size(); j++) {
                                TextView tv = new TextView(EnfermeriaActivity.this);
                                tv.setText(lista.get(finalI).getTrraslados().get(j));
                                linearTraslados.addView(tv);
                            }
                        }
                        dialog.show();
                    }
                });
                // Rows are added in the same order as the entries in the response.
                mLinearContenedorEnfermeria.addView(v);
            }
        }
    }

}
