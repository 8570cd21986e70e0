/*
 * Shows a student's timetable as one tab per day in a ViewPager, either from rows already stored
 * in the local Realm through the controller or after downloading them when the store is empty or
 * the user taps sync. The download handles two JSON layouts: type "1" stores per-day rows and a
 * days/hours configuration through the controller, while type "2" keeps dated cycle-day titles and
 * rows in fields of the activity. The pager adapter reads these shared fields (tipoHorario,
 * titulos, diaDelCiclo, lista, pageCount), so a new adapter is set after each download. The Realm
 * opened in onCreate is closed in onDestroy, after both request queues are cancelled and stopped.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Configuracion;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.HorarioEstudiante;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class horarioEstudianteVista extends AppCompatActivity {

    //region DATOS
    // Package-private: a FragmentHorario re-created by the system takes it from here.
    vega_controller_consultas controller;
    private Realm realm;
    private String url;
    /**
     * Two queues: the first-load download from onCreate uses mRequestQueuePuente and the sync menu
     * item uses this one.
     */
    private RequestQueue mRequestQueueHorarioDocente;
    private RequestQueue mRequestQueuePuente;
    private Calendar calendario;
    /**
     * Tab count used when the controller returns no stored configuration. A download sets it from
     * "dias", and getCount overwrites it whenever a configuration is found.
     */
    private int pageCount;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private ImageView img;
    private TextView mensajeNohay;
    private ProgressBar progressBar;

    /**
     * Filled only by a type "2" download, with one slot per tab index: titulos holds the tab
     * labels and diaDelCiclo the raw cycle-day value for that date.
     */
    private String [] titulos;
    private String [] diaDelCiclo;
    /**
     * Cycle-day rows from a type "2" download. They are kept in memory, not saved to Realm, and
     * the whole list is handed to every fragment.
     */
    private ArrayList<HorarioEstudiante> lista = new ArrayList<>();
    /**
     * Stays 0 until a type "2" download sets it to 2. The adapter uses date titles and fragment
     * arguments only when it equals 2.
     */
    private int tipoHorario = 0;

    private ArrayAdapter adapter;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horario_estudiante_vista);
        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Horario");
        int positionSwipe = 0;

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);

        Colegios colegio = controller.getColegio();
        // The trailing slash lets request paths such as "Horario/HorarioEstudiante4" be appended
        // directly.
        url = colegio.getUrlApiGeneral().concat("/");

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        img = findViewById(R.id.iconoNohay);
        mensajeNohay = findViewById(R.id.txtNohay) ;
        progressBar = findViewById(R.id.progressBar);

        ArrayList<HorarioEstudiante> horario;
        horario = controller.getHorariosEstudiante();

        // Both queues must exist before the else branch below runs, because the download adds its
        // request to the queue passed in.
        mRequestQueuePuente = Volley.newRequestQueue(this);
        mRequestQueueHorarioDocente = Volley.newRequestQueue(this);


        // With stored rows the adapter is set at once. Otherwise it is set only in the download's
        // success callback, and the error listener never sets one.
        if (horario != null && horario.size() > 0 ) { //Si hay valores en la BDD local que los muestre... y si no es asi lo descarga primero
            viewPager.setAdapter(new SimpleFragmentPageAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
        } else {
            DescargarHorarioEstudiante(this, mRequestQueuePuente);
        }

        /*****SELECCIONA LA PESTAÑA DEL DIA ACTUAL******/
        calendario = Calendar.getInstance();
        int dia = calendario.get(Calendar.DAY_OF_WEEK);

        // Maps Monday to Friday onto tabs 0 to 4, so Thursday gives 3. Saturday, Sunday and Monday
        // all give 0. On the download path, the success callback repeats this selection after it
        // sets the adapter.
        switch (dia) {
            case Calendar.TUESDAY:
                positionSwipe = 1;
                break;
            case Calendar.WEDNESDAY:
                positionSwipe = 2;
                break;
            case Calendar.THURSDAY:
                positionSwipe = 3;
                break;
            case Calendar.FRIDAY:
                positionSwipe = 4;
                break;

            default:
                positionSwipe = 0;
                break;
        }
        viewPager.setCurrentItem(positionSwipe);
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no late answer reaches the controller once the Realm is closed.
        mRequestQueuePuente.cancelAll(request -> true);
        mRequestQueuePuente.stop();
        mRequestQueueHorarioDocente.cancelAll(request -> true);
        mRequestQueueHorarioDocente.stop();
        super.onDestroy();
        // The Realm is closed last, after both queues have stopped, so no pending callback uses
        // the controller once it is gone.
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empty-state views start hidden. They are shown again only after a download error or a
        // response whose "success" is false.
        img.setVisibility(View.GONE);
        mensajeNohay.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sinc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.sinc:
                // A sync re-downloads and, once an answer arrives, replaces the stored timetable
                // and rebuilds the pager.
                DescargarHorarioEstudiante(this, mRequestQueueHorarioDocente);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the stored timetable and configuration only when the server answers, so after a
     * network or server error the stored copy remains.
     */
    public void DescargarHorarioEstudiante(Context context, RequestQueue puente) {

        // The spinner is hidden at the end of the success callback or in the error listener.
        progressBar.setVisibility(View.VISIBLE);

        Estudiante estudiante = controller.getEstudiante();
        Colegios colegio = controller.getColegio();

        String codestumatricula = estudiante.getCodestumatricula();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url + "Horario/HorarioEstudiante4?"+"codestumatricula="+codestumatricula+"&conec="+colegio.getLink(), null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // Deleting before "success" is checked means a response with success false
                        // still clears the stored timetable and configuration, and then shows the
                        // empty state.
                        controller.eliminarHorarioEstudiante();
                        controller.eliminarConfiguraciones();

                        try {
                            if (json.getBoolean("success") == true) {

                                // Type "1" is a fixed week. "dias" is both saved in the
                                // configuration and parsed into pageCount, so "5" gives five tabs,
                                // Lunes to Viernes. Each row is saved through the controller
                                // rather than kept in lista.
                                if(json.getString("tipohorario").equals("1")) { //HORARIO NORMAL
                                    img.setVisibility(View.GONE);
                                    mensajeNohay.setVisibility(View.GONE);

                                    Configuracion config = new Configuracion(
                                            json.getString("dias"),
                                            json.getString("horas")
                                    );

                                    controller.guardarConfiguracion(config);
                                    pageCount = Integer.parseInt(json.getString("dias"));

                                    JSONArray array = json.getJSONArray("horario");
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = array.getJSONObject(i);

                                        HorarioEstudiante item = new HorarioEstudiante();
                                        item.setDia(object.getString("dia"));
                                        item.setOrden(object.getString("orden"));
                                        item.setHoraini(object.getString("horaini"));
                                        item.setHorafin(object.getString("horafin"));
                                        item.setAsignatura(object.getString("asignatura"));
                                        item.setDocente(object.getString("docente"));
                                        item.setCodtipohora(object.getString("codtipohora"));

                                        controller.guardarHorarioEstudiante(item);
                                    }
                                }else if(json.getString("tipohorario").equals("2")){ //DIA DEL CICLO

                                    // Cleared so that a second sync does not add rows on top of
                                    // the previous download.
                                    lista.clear();

                                    pageCount = json.getInt("dias");
                                    tipoHorario = Integer.valueOf(json.getString("tipohorario"));

                                    // Both arrays are sized from "dias". Entry i of "horario"
                                    // fills slot i, giving one title and one cycle day per tab.
                                    titulos = new String[pageCount];
                                    diaDelCiclo = new String[pageCount];

                                    JSONArray array = json.getJSONArray("horario");
                                    for (int i = 0; i < array.length(); i++) {
                                        diaDelCiclo[i] = array.getJSONObject(i).getString("diaDelCiclo");


                                        // Hyphens in "fecha" are turned into slashes before it is
                                        // parsed as day/month/year. The date is then formatted as
                                        // a Spanish short weekday, day and month. If parsing
                                        // fails, the date part of the title stays empty.
                                        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                        DateFormat formatSalida = new SimpleDateFormat("EEE d MMM", new Locale("es","ES"));
                                        Date date = null;
                                        String salidaDate = "";
                                        try {
                                            date = formatter.parse(array.getJSONObject(i).getString("fecha").replace("-","/"));
                                            salidaDate = formatSalida.format(date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // org.json's getString turns a JSON null into the text
                                        // "null". Such a day gets the date alone as its title and
                                        // adds no rows. Any other value adds a second line, "Dia "
                                        // plus the cycle day.
                                        if(array.getJSONObject(i).getString("diaDelCiclo").equals("null")){
                                            titulos[i] = salidaDate;
                                        }else{
                                            titulos[i] = salidaDate + "\nDia "+array.getJSONObject(i).getString("diaDelCiclo");
                                        }


                                        if(!array.getJSONObject(i).getString("diaDelCiclo").equals("null")) {
                                            JSONArray arrayInterno = array.getJSONObject(i).getJSONArray("horario");
                                            for (int j = 0; j < arrayInterno.length(); j++) {
                                                HorarioEstudiante item = new HorarioEstudiante();
                                                item.setDia(arrayInterno.getJSONObject(j).getString("dia"));
                                                item.setOrden(arrayInterno.getJSONObject(j).getString("orden"));
                                                item.setHoraini(arrayInterno.getJSONObject(j).getString("horaini"));
                                                item.setHorafin(arrayInterno.getJSONObject(j).getString("horafin"));
                                                item.setAsignatura(arrayInterno.getJSONObject(j).getString("asignatura"));
                                                item.setDocente(arrayInterno.getJSONObject(j).getString("docente"));
                                                item.setCodtipohora(arrayInterno.getJSONObject(j).getString("codtipohora"));

                                                lista.add(item);
                                            }
                                        }
                                    }
                                }
                            }else{
                                img.setVisibility(View.VISIBLE);
                                mensajeNohay.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Exception", e.getMessage());
                        }

                        // A new adapter is built on every answer, including one that failed to
                        // parse, because the adapter copies the titulos and diaDelCiclo references
                        // only when it is constructed.
                        viewPager.setAdapter(new SimpleFragmentPageAdapter(getSupportFragmentManager()));
                        tabLayout.setupWithViewPager(viewPager);
                        int logicDayCal = 0;

                        /*****SELECCIONA LA PESTAÑA DEL DIA ACTUAL******/
                        switch (calendario.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.TUESDAY:
                                logicDayCal = 1;
                                break;
                            case Calendar.WEDNESDAY:
                                logicDayCal = 2;
                                break;
                            case Calendar.THURSDAY:
                                logicDayCal = 3;
                                break;
                            case Calendar.FRIDAY:
                                logicDayCal = 4;
                                break;
                        }

                        viewPager.setCurrentItem(logicDayCal);
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shown on any network or server error, even when stored rows are already
                        // on screen.
                        progressBar.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        mensajeNohay.setVisibility(View.VISIBLE);

                        if (error.getMessage() != null) {
                            Log.e("Error", error.getMessage());
                        } else {
                            Log.e("Error", "Descargando Horario del Docente NULL");
                        }
                    }
                });
        puente.add(jsonObjectRequest);
    }

    /**
     * Creates one FragmentHorario per tab index. Each fragment gets its day index and the
     * activity's shared controller.
     */
    public class SimpleFragmentPageAdapter extends FragmentPagerAdapter{

        private String tab_title[] = new String[] {"Lunes", "Martes", "Miercoles", "Jueves", "Viernes", "Sabado"};
        /**
         * These arrays are captured when the adapter is built, so a later download needs a new
         * adapter instance.
         */
        private String titulo_[] = titulos;
        private String diaCiclo[] = diaDelCiclo;

        public SimpleFragmentPageAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            FragmentHorario fraHorario;
            fraHorario = new FragmentHorario();

            // Only cycle mode sets arguments: the tab's cycle day, the type, and the full row
            // list. A fixed week passes just the day index and the controller.
            if(tipoHorario == 2){
                Bundle bundle = new Bundle();
                bundle.putString("diaDeCiclo", diaCiclo[position]);
                bundle.putInt("tipoHorario", tipoHorario);
                bundle.putParcelableArrayList("lista", lista);

                fraHorario.setArguments(bundle);
            }

            fraHorario.setDia(position);
            fraHorario.setController(controller);
            return fraHorario;
        }

        @Override
        public int getCount() {
            // A stored configuration overrides pageCount. A type "2" download saves no
            // configuration, so the count then depends on pageCount unless the controller still
            // returns one.
            Configuracion config = controller.get_Configuracion();
            if(config != null){
                pageCount = Integer.parseInt(config.getDiasHorario());
            }
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Any type other than 2 uses the fixed names Lunes to Sabado by position. Cycle mode
            // uses the downloaded date titles.
            if(tipoHorario != 2) {
                return tab_title[position];
            }else{
                return titulo_[position];
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
