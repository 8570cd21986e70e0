/*
 * Lists a student's school transport routes and lets the user file a novedad against one of them.
 * onCreate checks the login flag, sets up the toolbar and opens a Realm-backed controller. It also
 * builds the API base URL from the stored school record. onResume sends three Volley requests: the
 * routes with their novedades for the list, the novedad types, and the routes per weekday for the
 * dialog's spinners. The novedad dialog filters those routes by the weekday of the chosen date and
 * posts the form through enviarNovedadEstudiante. AdapterTransporte turns each parsed Transporte
 * into a route card.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Transporte;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransporteActivity extends AppCompatActivity {
    /**
     * The controller is built on the activity's Realm in onCreate, and the screen reads the
     * student and school through it; getParams builds its own controller instead.
     */
    private vega_controller_consultas controller; private ListView mListView ;
    /**
     * Rebuilt from scratch on each successful routes response and handed to a new
     * AdapterTransporte, so a refresh never mixes old and new routes.
     */
    private ArrayList<Transporte> listaTransporte;
    /**
     * Base of the transport API: the school's URL plus a trailing slash, so the endpoint paths
     * below are appended without a leading slash.
     */
    private String url;
    /**
     * School record read once in onCreate. It supplies the API base, the 'conec' link parameter
     * and the domain used to build staff photo URLs.
     */
    private Colegios  colegios ;
    private Button mBtnSubirNovedad;
    /**
     * Every route the student can attach a novedad to, across all weekdays; the dialog filters it
     * by getDia() against numeroDiaSemana. onResume resets it to empty before refilling it.
     */
    private ArrayList<Transporte.RutasEstudianteNovedad> ListaRutasParaNovedad;
    /**
     * Novedad types for the type spinner. It is null until traerNovedadesEstudiante gets a
     * successful response, and each such response replaces it as a whole.
     */
    private ArrayList<Transporte.NovedadesEstudiante> ArrayNovedadesEstudiante;
    /**
     * Header date that includes the weekday name; onCreate capitalises its first letter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd 'de' MMM 'del' yyyy");
    /**
     * Date text shown in the novedad dialog's date field, without the weekday.
     */
    private SimpleDateFormat ndfRequirido = new SimpleDateFormat("dd 'de' MMM 'del' yyyy");
    /**
     * Parses a route's arrival time given as hours, minutes and seconds. It is static, so every
     * adapter row shares it.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Hour part alone, used to tell whether the arrival time is under one hour, which is when this
     * gives '00'.
     */
    private static SimpleDateFormat timeHour = new SimpleDateFormat("HH");
    /**
     * Used for the arrival text when the hour is not '00'.
     */
    private static SimpleDateFormat timeHourMin = new SimpleDateFormat("HH:mm");
    /**
     * Used for the arrival text when the hour is '00', so only the minutes are shown.
     */
    private static SimpleDateFormat timeMin = new SimpleDateFormat("mm");
    /**
     * Layout of the current time that getView passes to Funciones.DiferenciaFechas together with
     * the attendance timestamp.
     */
    private static SimpleDateFormat formatoFechaDelWS = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Used only to compare two dates by calendar day, ignoring the time of day, in the submit
     * check.
     */
    private final SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Layout of the fechanovedad field sent to the server.
     */
    private final SimpleDateFormat formatoParaServer = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty-state message. It is hidden in onCreate and shown when a routes response reports
     * failure or cannot be parsed.
     */
    private TextView txtMensajeNoInfo;
    /**
     * Opened in onCreate and closed in onDestroy; the controller uses it for the activity's whole
     * lifetime.
     */
    private Realm realm;
    /**
     * Static, and reassigned to the current time in onCreate and again in every getView call, so
     * it holds the latest time read.
     */
    private static Calendar calendar;
    /**
     * Novedad type picked in the dialog's type spinner. It is reset to an empty object each time a
     * dialog opens, and its code is sent as codtiponovedadest.
     */
    private Transporte.NovedadesEstudiante noveda;
    /**
     * Date the novedad dialog works on. It starts at the moment the activity was created and the
     * date picker moves it, so a dialog opened later starts on the last picked date.
     */
    private final Calendar dateTime = Calendar.getInstance();
    /**
     * Weekday of dateTime as text, from Sunday '0' to Saturday '6', because Calendar numbers
     * Sunday as 1. It is compared with each route's getDia().
     */
    private String numeroDiaSemana = String.valueOf(dateTime.get(Calendar.DAY_OF_WEEK) -1);
    /**
     * Route picked in the dialog's route spinner; its code is posted as codvehiculoruta. While it
     * is null or has no code, the submit button refuses to send.
     */
    private Transporte.RutasEstudianteNovedad objetoParaSpinnerTranspote;
    /**
     * Date picked for the novedad. It is set to dateTime when the dialog opens and replaced by
     * each date-picker choice.
     */
    private Date fechaParseada = null;
    /**
     * Looked up in onResume; every routes callback stops its refresh animation.
     */
    private SwipeRefreshLayout swipeContainer;

    /**
     * Sets the screen up once: login check, toolbar with an up arrow, Realm and controller, the
     * API base from the stored school, and the current date in the header. Loading the data is
     * left to onResume, so it is repeated whenever the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporte);

        // Comprobamos si está el estudiante logueado, si no lo está entonces le mostramos la opción de loguearse
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to false, so a missing preference counts as logged out.
        boolean estaLogueado = config.getBoolean("estaLogueado", false);
        if(!estaLogueado) {
            Intent activitylogins  = new Intent(this,Login.class);
            // NEW_TASK together with CLEAR_TOP drops any activities above an existing Login
            // instance. finish() then removes this screen so back does not return to it.
            activitylogins.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(activitylogins);
            finish();
        }
        //montar el toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar() can return
        // it for the up arrow and the title.
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();
        //Poner el boton de regreso
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle("Transporte");

        // Default Realm instance owned by this activity; onDestroy closes it.
        this.realm = Realm.getDefaultInstance();
        this.controller = new vega_controller_consultas(realm);

        mListView = findViewById(R.id.listviewRutas);
        TextView textDia = findViewById(R.id.textDia);
        txtMensajeNoInfo = findViewById(R.id.txtNohayNada);
        mBtnSubirNovedad = findViewById(R.id.subirNovedadEstudiante);
        txtMensajeNoInfo.setVisibility(View.GONE);
        // The school must already be stored, because its API URL seeds every endpoint used on this
        // screen.
        colegios = controller.getColegio();
        // The slash is added once here, so each request only appends its relative path, such as
        // 'Transporte/...'.
        this.url = colegios.getUrlApiTransporte().concat("/");
        calendar = Calendar.getInstance();

        // The weekday name can come out lower-case in the device locale, so only the first
        // character is upper-cased and the rest of the text is kept.
        String fecha = this.dateFormat.format( calendar.getTime() );
        String day = fecha.substring(0, 1).toUpperCase() + fecha.substring(1);
        textDia.setText(day);
    }

    /**
     * Closes the Realm opened in onCreate, which ends the controller's access to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the back button.
        if(id == android.R.id.home){
            //simplemente se agrega esto
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Loads the student's routes for the list. On success each entry of 'Rutas' becomes a
     * Transporte with its own novedades, and a new adapter replaces the list's adapter. On success
     * false it shows either the server's block message or a toast, then the empty-state text.
     * Every outcome, including a Volley error, stops the swipe-refresh animation.
     */
    public void traerRutaEstudiante(String codestumatricula){
        // The enrolment code and the school link are concatenated unencoded; the two middle query
        // pieces come from string resources.
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, this.url + "Transporte/traerRutasDeEstudiante?codestumatricula="+codestumatricula+"&"+getString(R.string.URL_PARAMETRO_TIPOAPP)+"&"+getString(R.string.URL_PARAMETRO_CONEC)+colegios.getLink(), null ,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing 'success' key throws JSONException, which the catch below handles
                    // like any malformed body.
                    if(response.getBoolean("success")){
                        txtMensajeNoInfo.setVisibility(View.GONE);
                        // A fresh list for each response, so pull-to-refresh never appends to the
                        // previous routes.
                        listaTransporte = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("Rutas");
                        String codruta = null, nombreRuta = null,flujo = null, matricula = null, tipoVehiculo = null, nombreConductor = null, imagenConductor = null,
                                nombreAuxiliar  = null, imagenAuxiliar = null, totalRecogidos = null, totalEstudiantes = null,estadoRuta = null,
                                tiempoLLegada = null,telefonoAuxiliar = null,fechaAsistencia = null,asistencia = null,codvehiculoruta = null;
                        Transporte.Novedad novedad;
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject object = jsonArray.getJSONObject(x);
                            //Traemos el campo novedades dentro del array, ya que tiene una cierta acumulación de datos
                            JSONArray jsonNovedades = object.getJSONArray("listaNovedades");
                            ArrayList<Transporte.Novedad> arraynovedades = new ArrayList();
                            if(jsonNovedades.length()>0){
                                for (int y = 0; y < jsonNovedades.length() ; y++) {
                                    JSONObject objetoNovedad = jsonNovedades.getJSONObject(y);
                                    // Each novedad keeps the route code, creation day, type,
                                    // reporting user and description, in that order.
                                    novedad = new Transporte.Novedad(objetoNovedad.getString("codvehiculoruta"),objetoNovedad.getString("createdday"),objetoNovedad.getString("tiponovedad"),objetoNovedad.getString("usuario"),objetoNovedad.getString("descripcion"));
                                    arraynovedades.add(novedad);
                                }
                            }
                            //codigo de la ruta
                            codvehiculoruta = object.getString("codvehiculoruta");
                            //nombre de la ruta
                            nombreRuta = object.getString("nroruta");
                            //entrada o salida
                            flujo = object.getString("flujo");
                            //placa
                            matricula = object.getString("matricula");
                            //tipo del vehiculo
                            tipoVehiculo = object.getString("tipovehiculo");
                            //nombre del conductor
                            nombreConductor = object.getString("conductor");
                            //imagen del conductor
                            imagenConductor = object.getString("imagenconductor");
                            //nombre del auxiliar
                            nombreAuxiliar = object.getString("auxiliar");
                            //imagen del auxiliar
                            imagenAuxiliar = object.getString("imagenauxiliar");
                            //total de estudiantes recogidos
                            totalRecogidos = object.getString("estudianterecogidos");
                            //total de estudiantes en la ruta
                            totalEstudiantes = object.getString("totalestudiantesruta");
                            //estado de la ruta
                            estadoRuta = object.getString("estadoruta");
                            //tiempo de llegada
                            tiempoLLegada = object.getString("tiempo");
                            //telefono
                            telefonoAuxiliar = object.getString("telefonoauxiliar");

                            // A JSON null reads back as the text 'null' through getString, so it
                            // is turned into an empty string. The adapter treats an empty value as
                            // no attendance recorded.
                            fechaAsistencia = ( object.getString("fechaasistencia").equals("null") && object.getString("fechaasistencia") != null)?"" : object.getString("fechaasistencia");

                            // Same null-to-empty rule for the attendance flag; the adapter reads
                            // '1' as attended and '0' as not attended.
                            asistencia = (object.getString("asistio").equals("null") && object.getString("asistio") != null)? "" : object.getString("asistio");
                            codruta = object.getString("codruta");

                            // The argument order must match Transporte's constructor, and every
                            // value is passed as a string, numbers included.
                            Transporte rutas = new Transporte(codvehiculoruta,nombreRuta,flujo,matricula,tipoVehiculo,nombreConductor,imagenConductor,nombreAuxiliar,imagenAuxiliar,totalRecogidos,totalEstudiantes,estadoRuta,arraynovedades,tiempoLLegada,telefonoAuxiliar,fechaAsistencia,asistencia,codruta);

                            listaTransporte.add(rutas);
                        }
                        // With an empty 'Rutas' array the previous adapter stays in place and no
                        // empty-state text is shown.
                        if(listaTransporte != null && listaTransporte.size() > 0){
                            //Llamamos al adapetr personalizado y pasandole los datos
                            AdapterTransporte adapterTransporte = new AdapterTransporte(TransporteActivity.this,listaTransporte);
                            //Seteamos el adapter al listView
                            mListView.setAdapter(adapterTransporte);
                        }
                    }else{
                        // A non-empty 'mensajeBloqueo' is shown in a warning dialog that can only
                        // be closed with its button, not by tapping outside or pressing back.
                        if(!response.getString("mensajeBloqueo").equals("")) {
                            SweetAlertDialog alertaBloqueo = new SweetAlertDialog(TransporteActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Atención.")
                                    .setContentText(response.getString("mensajeBloqueo"))
                                    .setConfirmText("Aceptar")
                                    .setConfirmClickListener(dialog-> dialog.dismiss());
                            alertaBloqueo.setCanceledOnTouchOutside(false);
                            alertaBloqueo.setCancelable(false);
                            // The dialog is shown only while the activity is not finishing, so a
                            // response that arrives after leaving the screen opens no dialog.
                            if (!isFinishing()) alertaBloqueo.show();
                        }
                        else{
                            //aqui la respuesta fue un success: false, porque no tiene alumnos con codmatricula o no tiene rutas
                            Toast.makeText(TransporteActivity.this,"Lista vacia",Toast.LENGTH_LONG).show();
                        }
                        // The empty-state text is shown in both the block-message case and the
                        // empty-list case.
                        txtMensajeNoInfo.setVisibility(View.VISIBLE);
                    }
                    //Paramos la animación
                    swipeContainer.setRefreshing(false);
                } catch (JSONException e) {
                    // A parse failure logs the error and shows the empty-state text but keeps
                    // whatever adapter the list already had.
                    e.printStackTrace();
                    Log.e("Catch",e.toString());
                    swipeContainer.setRefreshing(false);
                    txtMensajeNoInfo.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only stops the animation and logs; the list and the empty-state
                // text are left as they were.
                swipeContainer.setRefreshing(false);
                Log.e("Error transporte",error.toString());
            }
        });
        // One attempt with a two-minute timeout: 120000 ms and zero retries, so a slow server is
        // waited on instead of being asked again.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(

                120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the shared Volley queue; the listeners run later on the main thread.
        VolleySingle.getInstance(this).getfRequestQueue().add(jsonRequest);

    }

    /**
     * Runs each time the screen returns. It reloads the routes, wires pull-to-refresh, reloads the
     * novedad types and the dialog's route list, and sets the button that builds the novedad
     * dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sent before swipeContainer is looked up, yet the callback still finds it set, because
        // Volley posts responses to the main thread and that can happen only after onResume
        // returns.
        this.traerRutaEstudiante(this.controller.getEstudiante().getCodestumatricula());
        swipeContainer = findViewById(R.id.swipeContainerMen);
        // Each pull repeats only the routes request; the novedad types and the dialog's routes are
        // refreshed only through onResume.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Llamamos al metodo de cargar las rutas del estudiante
                traerRutaEstudiante(controller.getEstudiante().getCodestumatricula());
            }
        });
        //Logica que afecta cuando se esta arrastrando vamos a cambiar los colores de las bolitas en la animación
        swipeContainer.setColorSchemeResources(R.color.md_green_400,
                R.color.md_red_400,
                R.color.md_amber_400,
                R.color.md_purple_400);
        //LLamamos el metodo que trae las novedades del estudiante
        this.traerNovedadesEstudiante();
        //montamos un arreglo vacio y llamamos el metodo
        this.ListaRutasParaNovedad = new ArrayList<>();
        // The list is replaced just above so a second onResume does not add every route twice. The
        // response fills it asynchronously, so a dialog opened before it arrives finds no routes.
        this.traerRutasParaNovedades(this.controller.getEstudiante().getCodestumatricula());
        //evento click del boton para hacer nuevas novedades
        this.mBtnSubirNovedad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //montamos un dialog y lo inflamos con el item de novedades de estudiante
                final AlertDialog.Builder builder = new AlertDialog.Builder(TransporteActivity.this);
                // Inflated without a parent because AlertDialog supplies the container through
                // setView.
                View view = LayoutInflater.from(TransporteActivity.this).inflate(R.layout.dialog_novedad_estudiante,null);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                //Buscamos dentro del dialog los siguientes campos
                final Spinner spinnerRuta = view.findViewById(R.id.spinnertRuta);
                final Spinner spinnerNovedad = view.findViewById(R.id.spinnerTiponovedad);
                EditText editTextDescripcion = view.findViewById(R.id.textDescripcionNovedad);
                Button btnEnviar = view.findViewById(R.id.btnEnviar);
                final TextView editTextFecha = view.findViewById(R.id.fechaNovedad);
                // Not focusable and with no key listener, so the field cannot be typed in; tapping
                // it opens the date picker instead.
                editTextFecha.setFocusable(false);
                editTextFecha.setKeyListener(null);
                //Cargar fecha actual
                editTextFecha.setText(ndfRequirido.format(dateTime.getTime()));
                // The default selection matches the displayed date, so submitting without opening
                // the picker uses dateTime.
                fechaParseada = dateTime.getTime();
                //Al seleccionar la fecha se filtran las rutas de ese dia y se recarga el spinner de rutas
                final DatePickerDialog.OnDateSetListener listenerSeleccioDatePickerDialog = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
                        // DatePicker months start at 0, hence the +1. The parts are not
                        // zero-padded, for example month index 2 and day 5 end in '-3-5', which
                        // the yyyy-MM-dd parser still accepts.
                        String fecha = year + "-" + (month+1) + "-" + dayOfMonth;

                        try {
                            // On a parse error fechaParseada keeps its previous value, so the
                            // displayed date and the weekday stay unchanged.
                            fechaParseada = formato.parse(fecha);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //si la fecha se pudo leer actualizamos el texto y el dia de la semana
                        if(fechaParseada != null){
                            editTextFecha.setText(ndfRequirido.format(fechaParseada));
                            dateTime.setTime(fechaParseada);
                            // For example a Tuesday gives DAY_OF_WEEK 3, so '2' is matched against
                            // each route's dia.
                            numeroDiaSemana = String.valueOf(dateTime.get(Calendar.DAY_OF_WEEK) -1);
                        }
                        // A day with no matching routes gives an empty spinner, so the placeholder
                        // set below remains the selected route.
                        ArrayList<Transporte.RutasEstudianteNovedad> arrayParaFiltrar  = new ArrayList<>();
                        if (ListaRutasParaNovedad != null && ListaRutasParaNovedad.size() > 0) {

                            for (int x = 0; x < ListaRutasParaNovedad.size() ; x++) {
                                //Filtramos las rutas del dia seleccionado
                                if(ListaRutasParaNovedad.get(x).getDia().equals(numeroDiaSemana)) {
                                    arrayParaFiltrar.add(ListaRutasParaNovedad.get(x));
                                }
                            }
                            ArrayAdapter<Transporte.RutasEstudianteNovedad> arrayNovedadesEstudiante = new ArrayAdapter<Transporte.RutasEstudianteNovedad>(TransporteActivity.this,android.R.layout.simple_spinner_dropdown_item,arrayParaFiltrar);
                            spinnerRuta.setAdapter(arrayNovedadesEstudiante);
                            // Placeholder that is replaced as soon as the spinner reports its
                            // first selection.
                            objetoParaSpinnerTranspote = new Transporte.RutasEstudianteNovedad();
                            spinnerRuta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                    ((TextView) parentView.getChildAt(0)).setTextColor(getResources().getColor(R.color.md_black_1000));
                                    objetoParaSpinnerTranspote = (Transporte.RutasEstudianteNovedad)parentView.getItemAtPosition(position);
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parentView) {
                                }
                            });
                        }
                    }
                };

                //evento click del text view
                editTextFecha.setOnClickListener(new View.OnClickListener() {
                    // The picker opens on dateTime, which is the activity's start date or the last
                    // picked date.
                    @Override
                    public void onClick(View v) {
                        //llama al datepicker para poder seleccionar una fecha diferente a la de hoy
                        new DatePickerDialog (TransporteActivity.this,listenerSeleccioDatePickerDialog, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                // Initial route list for the weekday of dateTime, filtered the same way as in the
                // date listener.
                ArrayList<Transporte.RutasEstudianteNovedad> array  = new ArrayList<>();
                if (ListaRutasParaNovedad != null && ListaRutasParaNovedad.size() > 0) {
                    for (int x = 0; x < ListaRutasParaNovedad.size() ; x++) {
                        //Filtramos las rutas del dia seleccionado
                        if(ListaRutasParaNovedad.get(x).getDia().equals(numeroDiaSemana)) {
                            array.add(ListaRutasParaNovedad.get(x));
                        }
                    }
                    ArrayAdapter<Transporte.RutasEstudianteNovedad> arrayNovedadesEstudiante = new ArrayAdapter<Transporte.RutasEstudianteNovedad>(TransporteActivity.this,android.R.layout.simple_spinner_dropdown_item,array);
                    spinnerRuta.setAdapter(arrayNovedadesEstudiante);
                    // Null until a route is selected. Spinner reports its first item after layout,
                    // so a non-empty list selects one on its own.
                    objetoParaSpinnerTranspote = null;
                    spinnerRuta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            ((TextView) parentView.getChildAt(0)).setTextColor(getResources().getColor(R.color.md_black_1000));
                            objetoParaSpinnerTranspote = (Transporte.RutasEstudianteNovedad)parentView.getItemAtPosition(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                }
                //Para el spinner de tipo de novedad lo llenamos con el array de novedadesestudiante
                // Until the novedad types have come (or when their request failed) it stays empty.
                ArrayAdapter<Transporte.NovedadesEstudiante> arrayNovedadesEstudiante = new ArrayAdapter<Transporte.NovedadesEstudiante>(TransporteActivity.this,android.R.layout.simple_spinner_dropdown_item,ArrayNovedadesEstudiante != null ? ArrayNovedadesEstudiante : new ArrayList<Transporte.NovedadesEstudiante>());
                // ArrayAdapter keeps the list it is given, and traerNovedadesEstudiante assigns a
                // new list rather than filling the old one, so types that arrive while this dialog
                // is open appear only in a later dialog.
                spinnerNovedad.setAdapter(arrayNovedadesEstudiante);
                // Empty placeholder until the type spinner reports a selection.
                noveda = new Transporte.NovedadesEstudiante();
                spinnerNovedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        ((TextView) parentView.getChildAt(0)).setTextColor(getResources().getColor(R.color.md_black_1000));
                        noveda = (Transporte.NovedadesEstudiante)parentView.getItemAtPosition(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
                //evento click del boton que enviar
                btnEnviar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //llamamos al metdo que envia toda la novedad
                        // Y hacemos las validaciones de cuando la fecha es igual , mayor o menor a la fecha de hoy
                        if(fechaParseada != null){
                            // The check sorts the picked date into three cases against now: same
                            // calendar day, a later day, or an earlier day, and earlier days are
                            // refused.
                            Date fechaActual = Calendar.getInstance().getTime();

                            // The same day is detected through dd-MM-yyyy text, because a date
                            // from the picker is at midnight and a plain comparison would count it
                            // as earlier than now.
                            if(formato.format(fechaActual).equals(formato.format(fechaParseada))){
                                // A send needs a non-empty description and a selected route with a
                                // non-empty code. The dialog closes as soon as the request is
                                // queued, before the server answers.
                                if(!editTextDescripcion.getText().toString().equals("") && objetoParaSpinnerTranspote!=null && objetoParaSpinnerTranspote.getCod()!=null && !objetoParaSpinnerTranspote.getCod().equals("")){
                                    enviarNovedadEstudiante(noveda.getCod(), objetoParaSpinnerTranspote.getCod(), editTextDescripcion.getText().toString(),formatoParaServer.format(fechaParseada));
                                    dialog.dismiss();
                                }else if (objetoParaSpinnerTranspote != null && objetoParaSpinnerTranspote.getCod() != null) {

                                    // A route is chosen but the description is empty, so the error
                                    // names only the description.
                                    if(editTextDescripcion.getText().toString().equals("")){
                                        editTextDescripcion.setError("Este campo es requerido");
                                    }
                                }else{
                                    // With no usable route the error is attached to the
                                    // description field, which is the only field here that can
                                    // show one.
                                    editTextDescripcion.setError("El campo descripcion y la ruta son requeridos");
                                }


                            }else if(fechaActual.before(fechaParseada)){
                                // A later day goes through the same checks as the current day.
                                if(!editTextDescripcion.getText().toString().equals("") && objetoParaSpinnerTranspote!=null && objetoParaSpinnerTranspote.getCod()!=null && !objetoParaSpinnerTranspote.getCod().equals("")){
                                    enviarNovedadEstudiante(noveda.getCod(), objetoParaSpinnerTranspote.getCod(), editTextDescripcion.getText().toString(),formatoParaServer.format(fechaParseada));
                                    dialog.dismiss();
                                }else if (objetoParaSpinnerTranspote != null && objetoParaSpinnerTranspote.getCod() != null) {

                                    if(editTextDescripcion.getText().toString().equals("")){
                                        editTextDescripcion.setError("Este campo es requerido");
                                    }
                                }else{
                                    // No usable route for a later day, so the message names only
                                    // the route.
                                    editTextDescripcion.setError("La ruta es requerida");
                                }


                            }else if(fechaActual.after(fechaParseada)){
                                // For example, picking the previous day gives a date before now
                                // whose day text differs, so only a toast is shown and the dialog
                                // stays open.
                                Toast.makeText(TransporteActivity.this, "La fecha no puede ser menor al dia de hoy", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                dialog.show();

            }
        });
    }

    /**
     * Loads the novedad types for the dialog's type spinner. Success false or a parse error leaves
     * the previous list in place. This request keeps Volley's default retry policy, unlike the
     * other requests here.
     */
    public void traerNovedadesEstudiante(){
        // The query parameters are written inline here instead of coming from string resources.
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, this.url + "transporte/novedadesEstudiante?tipoapp=m&conec="+colegios.getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if(response.getBoolean("success")){
                        String CodTipoNov = null, descripcion = null;
                        // Replaced only when the response reports success, so a failed reload
                        // keeps the types already loaded.
                        ArrayNovedadesEstudiante = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("NovedadesEstudiante");
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject object = jsonArray.getJSONObject(x);
                            CodTipoNov = object.getString("cod");
                            descripcion = object.getString("nombre");
                            // Each type keeps 'cod' and 'nombre'; the spinner shows the text that
                            // ArrayAdapter gets from each item's toString.
                            Transporte.NovedadesEstudiante novedadesEstudiante = new Transporte.NovedadesEstudiante(CodTipoNov,descripcion);
                            ArrayNovedadesEstudiante.add(novedadesEstudiante);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("NovedadEstu",error.toString());
            }
        });

        VolleySingle.getInstance(this).getfRequestQueue().add(jsonRequest);

    }

    //Traemos el servicio para llenar el spinner de rutas
    public void traerRutasParaNovedades(String codestumatricula){
        // Appends to the current ListaRutasParaNovedad instead of replacing it; onResume supplies
        // an empty list right before the call.
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, this.url + "Transporte/rutasEstudianteParaNovedades?codestumatricula="+codestumatricula+"&tipoapp=m&conec="+colegios.getLink(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // On success false nothing is added, and the dialog then shows no routes.
                    if(response.getBoolean("success")){
                        JSONArray jsonArray = response.getJSONArray("RutasEstudiante");
                        for (int x = 0; x < jsonArray.length(); x++) {
                            // Each entry keeps the code, route number, weekday 'dia', flow and a
                            // combined label. 'dia' must use the same Sunday-0 numbering as
                            // numeroDiaSemana to be matched.
                            JSONObject object = jsonArray.getJSONObject(x);
                            //crecion el array y las propiedades del spiiner
                            Transporte.RutasEstudianteNovedad rutasestudiante = new Transporte.RutasEstudianteNovedad(object.getString("cod"),object.getString("nroruta"),object.getString("dia"),object.getString("flujo"),object.getString("rutadiaflujo"));
                            //apilamos sobre el array
                            ListaRutasParaNovedad.add(rutasestudiante);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TraerRutas","No trajo las rutas para las novedades");

            }
        });
        // The same single two-minute attempt as the routes request.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(

                120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingle.getInstance(this).getfRequestQueue().add(jsonRequest);

    }

    /**
     * Posts one novedad as form fields: type code, route code, description and the yyyy-MM-dd
     * date, plus the student, user and school read from Realm at send time. Only the 'success'
     * flag of the JSON answer decides which toast appears.
     */
    public void enviarNovedadEstudiante(final String tipoNovedad, final String codvehiculoruta, final String descripcion, final String fechaNovedad) {
        // A StringRequest, so getParams sends the fields form-encoded and onResponse parses the
        // body by hand.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, this.url + "Transporte/agregarNovedadEstudiantePost", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A body that is not JSON or has no 'success' key is only logged, and no toast
                    // appears.
                    if(jsonObject.getBoolean("success")){
                        Toast.makeText(TransporteActivity.this, "Novedad enviada", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(TransporteActivity.this, "No se pudo registrar la novedad", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("TransporteNovedad",volleyError.toString());
                Toast.makeText(TransporteActivity.this, "No se pudo enviar la novedad", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // Volley builds the request body on its network thread and a Realm instance cannot
                // be used across threads, so a separate instance is opened here and closed before
                // returning.
                Realm mRealm = Realm.getDefaultInstance();
                vega_controller_consultas mController = new vega_controller_consultas(mRealm);
                Estudiante objEstudiante = mController.getEstudiante();
                Usuario objUsuario = mController.getUsuario();
                Colegios objColegio = mController.getColegio();
                // The keys are the server's field names and must stay exactly as written.
                Map<String,String> params = new HashMap<String,String>();
                params.put("codtiponovedadest",tipoNovedad);
                params.put("codestumatricula",objEstudiante.getCodestumatricula());
                params.put("codvehiculoruta",codvehiculoruta);
                params.put("descripcion", descripcion);
                params.put("codusuario",objUsuario.getCod());
                params.put("fechanovedad",fechaNovedad);
                params.put("tipoApp","m");
                params.put("conec",objColegio.getLink());
                // Closed only after every value has been copied into the map, since Realm objects
                // cannot be read once their instance is closed.
                mRealm.close();
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingle.getInstance(this).getfRequestQueue().add(stringRequest);
    }



    /**
     * Turns each Transporte into a route card showing progress, vehicle, arrival estimate, flow
     * arrow, staff photos and names, call and map buttons, status text from estadoruta and
     * attendance, and the route's novedades.
     */
    public class AdapterTransporte extends ArrayAdapter{
        /**
         * Context used to inflate rows, load resources and start the map and the dialer.
         */
        Context context;
        /**
         * The same list given to super; getView reads each row from it by position.
         */
        ArrayList<Transporte> Data;


        //Sobrecargamos el contructor del adapter para que nos funcione a nosotros con lo que uno necesite y de una vez hacemos la inicialización
        public AdapterTransporte(Context context, ArrayList<Transporte> data) {
            //Le indicamos que el item para esta lista es tipo item_tienda
            super(context, R.layout.item_tienda,data);
            this.context = context;
            Data = data;

        }

        /**
         * A new row is inflated on every call and convertView is not reused, so nothing carries
         * over from a previous row, including the novedad views appended below.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            convertView = layoutInflater.inflate(R.layout.item_ruta,null);

            int porcentaje = 0;

            try {
                // Integer arithmetic: 7 of 30 picked up gives 700/30 = 23, already truncated
                // before Math.round. A zero total or non-numeric text throws here, and the
                // percentage stays 0.
                porcentaje = Math.round((Integer.parseInt(Data.get(position).getEstudiantes_recogidos()) * 100) / Integer.parseInt(Data.get(position).getTotal_estudiantes_rutas()));
            } catch (Exception e){}


            TextView textViewEstadoEnRuta = convertView.findViewById(R.id.estadoEnRutaEstudiante);
            ImageView imageViewEstadoRuta = convertView.findViewById(R.id.iconoEstadoRutaEstudiante);
            TextView ITemNombreRuta = convertView.findViewById(R.id.nombreRuta);
            // The title shows the route name followed by the percentage in brackets, for example
            // '(23%)'.
            ITemNombreRuta.setText(Data.get(position).getNombre_ruta().toString()+" ("+String.valueOf(porcentaje)+"%)");

            TextView ITemModelo = convertView.findViewById(R.id.vehiculotipoplaca);
            ITemModelo.setText(Data.get(position).getTipo_vehiculo()+" ("+Data.get(position).getMatricula()+")");

            ImageView InImgInOut = convertView.findViewById(R.id.imgInOut);

            TextView textViewTiempo = convertView.findViewById(R.id.textViewTiempo);

            //Boton para el mapa
            RelativeLayout relativeMapa = convertView.findViewById(R.id.relative_btn_mapa);
            Button btnMapa = convertView.findViewById(R.id.btn_mapa);

            // The map screen receives route identifiers, status, flow and the assistant's phone
            // and photo. The assistant's name is sent under both 'auxiliar' and 'nombreauxiliar'.
            // position is final, so each button opens its own row.
            btnMapa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Intent para llevarnos al mapa
                    Intent mapaTracking = new Intent(context,Mapa_seguimiento.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("auxiliar", Data.get(position).getAuxiliar());
                    bundle.putString("codvehiculoruta",Data.get(position).getCodvehiculoruta());
                    bundle.putString("estadoruta",Data.get(position).getEstadoruta());
                    bundle.putString("telefonoauxiliar",Data.get(position).getTelefono_auxiliar());
                    bundle.putString("nombreruta",Data.get(position).getNombre_ruta());
                    bundle.putString("imagenauxiliar",Data.get(position).getImagen_auxiliar());
                    bundle.putString("flujo",Data.get(position).getFlujo());
                    bundle.putString("codruta",Data.get(position).getCodruta());
                    bundle.putString("nombreauxiliar",Data.get(position).getAuxiliar());
                    mapaTracking.putExtras(bundle);
                    context.startActivity(mapaTracking);
                }
            });

            String time = null;

            // A '-' anywhere in the time hides the estimate, and so does an empty time.
            if (Data.get(position).getTiempo().contains("-"))
            {
                textViewTiempo.setVisibility(View.GONE);
            }else{
                if(!Data.get(position).getTiempo().equals("")){

                    Date initialTime;

                    String cadena = Data.get(position).getTiempo();

                    try {
                        // For example '00:40:00' has hour '00' and gives '40 minutos.', while
                        // '01:25:00' gives '01:25 hora(s).'.
                        initialTime = timeFormat.parse(cadena);
                        if(!timeHour.format(initialTime).equals("00")){

                            time = timeHourMin.format(initialTime) + " hora(s).";

                        }else{

                            time = timeMin.format(initialTime) + " minutos.";
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                        // An unparseable time leaves the sentence ending right after 'llegará en
                        // '.
                        time = "";
                    }

                    // Once an attendance timestamp exists, the arrival estimate is hidden.
                    if(Data.get(position).getFechaa_sistencia() != null && !Data.get(position).getFechaa_sistencia().equals("")){
                        textViewTiempo.setVisibility(View.GONE);
                    }else{
                        textViewTiempo.setText("Aproximadamente la ruta llegará en " + time);
                    }
                }else{
                    textViewTiempo.setVisibility(View.GONE);
                }

            }

            TextView ITemTextInOut = convertView.findViewById(R.id.textInOut);
            // Flow 'i' shows Entrada with an up arrow and 'o' shows Salida with a down arrow; any
            // other value keeps the layout's default icon and text.
            switch (Data.get(position).getFlujo()){
                case "i":
                    InImgInOut.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
                    ITemTextInOut.setText("Entrada");
                    break;
                case "o":
                    InImgInOut.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
                    ITemTextInOut.setText("Salida");
                    break;
            }

            //Procession imagen de conductor
            CircleImageView ItemImgConducAuxiliar = convertView.findViewById(R.id.imvConducAuxilRuta);
            String url = Data.get(position).getImagen_conductor();
            if(!url.equals("")){
                // The photo path is split on '~' and the part after the first '~' is used; for
                // example '~/fotos/a.jpg' gives '/fotos/a.jpg'. That part is prefixed with the
                // domain, a slash and the school link.
                String partesImgConductor[] = url.split("~");
                String imagenAux = colegios.getUrlDominio().concat("/") + colegios.getLink() + partesImgConductor[1];
                // Picasso loads the image asynchronously and shows the 'unknown' drawable on
                // failure. An empty path leaves the layout's default image.
                Picasso.get().load(imagenAux).error(R.drawable.unknown).into(ItemImgConducAuxiliar);
            }
            TextView ItemNombreConductor = convertView.findViewById(R.id.NombreConducAuxi);
            ItemNombreConductor.setText(Data.get(position).getConductor());


            //Procession imagen auxiliar
            CircleImageView ItemImgAuxiliar = convertView.findViewById(R.id.imvAuxilRuta);
            final  String auxi = Data.get(position).getImagen_auxiliar();
            // The assistant's photo follows the same split and prefix rule as the driver's photo.
            if(!auxi.equals("")){
                String partesImgAuxiliar[] = auxi.split("~");
                String imagenAux = colegios.getUrlDominio().concat("/") + colegios.getLink() + partesImgAuxiliar[1];
                Picasso.get().load(imagenAux).error(R.drawable.unknown).into(ItemImgAuxiliar);
            }
            TextView ItemNombreAuxiliar = convertView.findViewById(R.id.NombreAuxi);
            ItemNombreAuxiliar.setText(Data.get(position).getAuxiliar());

            //Numero de telefono si existe
            TextView ItemTelefonoAuxiliar = convertView.findViewById(R.id.telefonoAuxi);
            Button ItemBtnLlamar = convertView.findViewById(R.id.btnLlamarAuxiliar);

            final String telefono = Data.get(position).getTelefono_auxiliar();
                // Without a phone, both the number and the call button are hidden. With one, the
                // button opens the dialer with the number filled in, which needs no call
                // permission.
                if(!telefono.equals("")){
                    ItemTelefonoAuxiliar.setText(telefono);
                    ItemBtnLlamar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                context.startActivity(
                                        new Intent(Intent.ACTION_DIAL)
                                                .setData( Uri.parse("tel:" + telefono)));
                            }catch (Exception e){
                                // Reached when starting the dial intent fails, for example when no
                                // app handles ACTION_DIAL.
                                Toast.makeText(context,"Lo sentimos no pudimos llamar.",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    ItemTelefonoAuxiliar.setVisibility(View.GONE);
                    ItemBtnLlamar.setVisibility(View.GONE);
                }


            //Especificaciones del progress
            TextRoundCornerProgressBar textRoundCornerProgressBar = convertView.findViewById(R.id.ItemProgressRuta);
            // Max and progress come from the same two counters as the percentage, parsed here as
            // floats; for example max 30 and progress 7 give the label '7/30'.
            textRoundCornerProgressBar.setMax(Float.parseFloat(Data.get(position).getTotal_estudiantes_rutas()));
            textRoundCornerProgressBar.setProgress(Float.parseFloat(Data.get(position).getEstudiantes_recogidos()));
            textRoundCornerProgressBar.setProgressColor(context.getResources().getColor(R.color.md_blue_500));
            textRoundCornerProgressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.md_blue_grey_200));
            textRoundCornerProgressBar.setProgressText(String.valueOf(Data.get(position).getEstudiantes_recogidos()+"/"+Data.get(position).getTotal_estudiantes_rutas()));

            //Estado de las rutas
            ImageView imgBus = convertView.findViewById(R.id.imgBus);
            // Tapping the bus icon shows a toast for status '0', '1' or '2'; any other status does
            // nothing.
            imgBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (Data.get(position).getEstadoruta()){
                        case "0":
                            Toast.makeText(context,"La ruta no ha iniciado",Toast.LENGTH_LONG).show();
                            break;
                        case "1":
                            Toast.makeText(context,"La ruta está en movimiento",Toast.LENGTH_LONG).show();
                            break;
                        case "2":
                            Toast.makeText(context,"La ruta está detenida",Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });

            // Reset to the current time for every row drawn, so elapsed times are measured against
            // the moment of drawing.
            calendar = Calendar.getInstance();
            String fechaActualWS = null;

            try {
                // The current time in the web service's layout, to be compared with the attendance
                // timestamp.
                fechaActualWS = formatoFechaDelWS.format(calendar.getTime());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Status '1' shows the attendance state and the map button. '2' shows the finished
            // state without the map or the estimate, and any other value shows the not-started
            // state.
            switch (Data.get(position).getEstadoruta()){
                case "1":
                    imgBus.setBackgroundColor(context.getResources().getColor(R.color.md_green_200));

                    if(Data.get(position).getFechaa_sistencia() != null && !Data.get(position).getFechaa_sistencia().equals("")){

                        // The elapsed text is computed before the attendance flag is checked; only
                        // the attended branch shows it.
                        String tiempo = Funciones.DiferenciaFechas(Data.get(position).getFechaa_sistencia(),fechaActualWS);

                        // For attendance '1', flow 'i' reads as picked up and any other flow as
                        // delivered. A value other than '1' or '0' leaves the status icon and text
                        // unset.
                        if(Data.get(position).getAsistio().equals("1")){

                            imageViewEstadoRuta.setBackground(context.getResources().getDrawable(R.drawable.icono_entregado_trasnporte));
                        if(Data.get(position).getFlujo().equals("i")){
                            textViewEstadoEnRuta.setText("En ruta, recogido hace " + tiempo);
                        }else{
                            textViewEstadoEnRuta.setText("Entregado hace " + tiempo);
                        }


                        }else if(Data.get(position).getAsistio().equals("0")){
                            imageViewEstadoRuta.setBackground(context.getResources().getDrawable(R.drawable.ic_noasistio_transporte));
                            textViewEstadoEnRuta.setText("No usó la ruta");
                        }
                    }else{
                        // No attendance timestamp yet: pending icon, with pick-up wording for flow
                        // 'i' and delivery wording otherwise.
                        imageViewEstadoRuta.setBackground(context.getResources().getDrawable(R.drawable.icono_pendiente_transporte));
                        if(Data.get(position).getFlujo().equals("i")){

                            textViewEstadoEnRuta.setText("Pendiente por recoger");
                        }else{

                            textViewEstadoEnRuta.setText("En ruta, pendiente por entregar");
                        }

                    }
                    relativeMapa.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    // A finished route also hides the arrival estimate that the time block above
                    // may have filled.
                    imgBus.setBackgroundColor(context.getResources().getColor(R.color.md_red_200));
                    textViewTiempo.setVisibility(View.GONE);
                    textViewEstadoEnRuta.setText("Ruta finalizada");
                    relativeMapa.setVisibility(View.GONE);
                    break;
                // Covers '0' and any unknown status: pending icon, not-started text, and both the
                // estimate and the map button hidden.
                default:
                    imageViewEstadoRuta.setBackground(context.getResources().getDrawable(R.drawable.icono_pendiente_transporte));
                    textViewEstadoEnRuta.setText("La ruta no ha sido iniciada");
                    textViewTiempo.setVisibility(View.GONE);
                    relativeMapa.setVisibility(View.GONE);
                    break;
            }
            LinearLayout linearLayoutNovedad = convertView.findViewById(R.id.LinearNovedadRuta);
            LinearLayout linearLayoutNovedadContenido = convertView.findViewById(R.id.LinearNovedadRutaContenido);
            // Only the novedad section is hidden when there are none; the loop below fills its
            // content area otherwise.
            if(Data.get(position).getLista_novedades().size() <= 0){
                linearLayoutNovedad.setVisibility(View.GONE);
            }


            // Each novedad gets its own inflated view with the reporting user, type and
            // description. Because the row itself is new on each call, these views do not pile up
            // across redraws.
            for (int x = 0; x < Data.get(position).getLista_novedades().size() ; x++) {
                View viewNovedad = LayoutInflater.from(context).inflate(R.layout.item_novedad,null);
                TextView TextViewReportadoPor = viewNovedad.findViewById(R.id.reportado_por_novedad);
                TextView TextViewTipoNovedad = viewNovedad.findViewById(R.id.tipo_novedad);
                TextView TextViewdescripcionNovedad = viewNovedad.findViewById(R.id.descripcion_novedad);
                TextViewReportadoPor.setText(Data.get(position).getLista_novedades().get(x).getUsuario());
                TextViewTipoNovedad.setText(Data.get(position).getLista_novedades().get(x).getTipo_novedad());
                TextViewdescripcionNovedad.setText(Data.get(position).getLista_novedades().get(x).getDescripcion());
                linearLayoutNovedadContenido.addView(viewNovedad);
            }



            return convertView;
        }
    }
}
