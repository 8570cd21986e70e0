/*
 * Shows a student's school agenda: a month calendar with one dot per event and, below it, the list
 * of events for a chosen day. The student, the school and the stored per-day event counts come
 * from the local Realm store through the controller. The day list and the counts are fetched over
 * HTTP with Volley from the school's API base URL. Picking a day fetches that day's list, and
 * scrolling to a month with no stored counts fetches its counts. Every counts answer replaces the
 * stored counts and repaints the dots through EstablecerEventos, and requests are tagged with the
 * activity so onDestroy can cancel them before the Realm closes.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.CantidadEventosAgenda;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.EventoAgenda;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Agenda extends AppCompatActivity {

    ///Controles

    private CompactCalendarView mCompactCalendarView;
    private ListView mList;
    private ConstraintLayout constraintLayout;
    private ProgressBar progressBar;
    ///Otros
    private boolean shouldShow = false;
    /**
     * Formats the action bar title as weekday, day, month name and year after each day click or
     * month scroll.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
    /**
     * Builds an "MM yyyy" key, used to compare the month on screen with the months that already
     * have stored counts.
     */
    private SimpleDateFormat dateFormatForMonthAndYear = new SimpleDateFormat("MM yyyy", Locale.getDefault());
    /**
     * Holds the events listed for the selected day. DescargarAgendaXdia refills it, and
     * AgendaAdapter reads it directly.
     */
    private ArrayList<EventoAgenda> array;
    /**
     * Holds the school's API base URL plus a trailing slash, which prefixes both request URLs.
     */
    private String url;
    private String codgradocurso;
    private ImageView imageView;
    public static boolean seleccion;

    private Realm realm;
    private vega_controller_consultas controller;
    private Estudiante estudiante;
    private Usuario usuario;
    private Colegios mColegios;

    /**
     * Formats the fecha query parameter of day requests as yyyy-MM-dd.
     */
    private SimpleDateFormat mFormatBuscar = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the image view of the row most recently built by getView; a row's click handler loads
     * the large image into the dialog's own view instead.
     */
    private ImageView imagen ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);

        ///Barra
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The Realm instance stays open until onDestroy. The controller reads the school, user and
        // student from it, and a stored student is required because its grade-course code is read
        // right away.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        mColegios = controller.getColegio();
        usuario = controller.getUsuario();
        estudiante = controller.getEstudiante();
        codgradocurso = estudiante.getCodgradocurso();
        array = new ArrayList<>();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();


        constraintLayout = findViewById(R.id.constraint_layout);
        progressBar = findViewById(R.id.progressBar);
        mList = findViewById(R.id.agendaListview);
        mCompactCalendarView = findViewById(R.id.compactcalendar_view);
        mCompactCalendarView.setUseThreeLetterAbbreviation(true);
        mCompactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
        mCompactCalendarView.invalidate();

        // Every request URL starts with this base, followed by a path taken from string resources.
        url = mColegios.getUrlApiGeneral().concat("/");
        mCompactCalendarView = findViewById(R.id.compactcalendar_view);


        getSupportActionBar().setTitle(dateFormatForMonth.format(mCompactCalendarView.getFirstDayOfCurrentMonth()));
        final List<String> mutableBookings = new ArrayList<>();
        mCompactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                getSupportActionBar().setTitle(dateFormatForMonth.format(dateClicked));
                List<Event> events = mCompactCalendarView.getEvents(dateClicked);

                if (events != null) {
                    mutableBookings.clear();
                    for (Event event : events) {
                        mutableBookings.add((String) event.getData());
                    }
                }
                // The day's list is requested with the date in yyyy-MM-dd form, the same form as
                // the first request in onCreate.
                DescargarAgendaXdia(mFormatBuscar.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                String fecha = "";
                getSupportActionBar().setTitle(dateFormatForMonth.format(firstDayOfNewMonth));
                // Collects the month keys that already have stored counts, so that counts are
                // downloaded only for a month outside that set.
                ArrayList<CantidadEventosAgenda> newCantidadEventosAgendas = controller.getCantidadEventosAgenda();
                String mes_anio;
                try {
                    mes_anio = dateFormatForMonthAndYear.format(firstDayOfNewMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                    mes_anio = "";
                }
                SimpleDateFormat simpleDateFormat;
                ArrayList<String> fechas_guardadas = new ArrayList<>();
                for (CantidadEventosAgenda eventosAgenda : newCantidadEventosAgendas) {
                    try {
                        String f = eventosAgenda.getFecha();
                        // A stored fecha is day/month/year separated by slashes, the same layout
                        // EstablecerEventos parses as dd/MM/yyyy.
                        String m = f.split("/")[1], dia = f.split("/")[0];
                        int dia_s = Integer.parseInt(dia);
                        // When the day is below 10, a zero is prefixed to the month part. Parsing
                        // "MM yyyy" reads the digits as a number, so a month part of 03 becomes
                        // 003, still yields month 3, and re-formatting gives the same two-digit
                        // key as mes_anio.
                        if (dia_s < 10) {
                            m = "0" + m;
                        }
                        String y = f.split("/")[2];
                        Date date = dateFormatForMonthAndYear.parse(m + " " + y);
                        String mes_anio_guardado = dateFormatForMonthAndYear.format(date);
                        if (mes_anio != null) {
                            fechas_guardadas.add(mes_anio_guardado);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Prefixing "1 " to the month key and parsing it as dd MM yyyy gives the first day
                // of the new month, passed on as yyyy-MM-dd. If that parse fails, fecha keeps its
                // initial value.
                if (!fechas_guardadas.contains(mes_anio)) {
                    simpleDateFormat = new SimpleDateFormat("dd MM yyyy");
                    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        fecha = newFormat.format(simpleDateFormat.parse("1 " + mes_anio));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // DescargarCantidadEventos clears every stored count when the server answers.
                    // Counts for other months are therefore dropped and fetched again when
                    // scrolled back to.
                    DescargarCantidadEventos(fecha);
                }

            }
        });

        // The first list shows today's events. The dots are drawn in onResume, which runs after
        // onCreate.
        DescargarAgendaXdia(mFormatBuscar.format(gregorianCalendar.getTime()));
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no late answer reaches the controller once the Realm is closed.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(dateFormatForMonth.format(mCompactCalendarView.getFirstDayOfCurrentMonth()));
        // With no stored count, the counts for the current date's month are downloaded. Otherwise
        // the stored counts are painted without a request, so the dots are redrawn on every return
        // to the screen.
        if (controller.getCantidadEvento() == null) {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            DescargarCantidadEventos(new SimpleDateFormat("yyyy-MM-dd").format(gregorianCalendar.getTime()));
        } else {
            try {
                EstablecerEventos();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Replaces the stored day counts with the server's counts for the month around mydate, then
     * redraws the dots. Counts are cleared only when the server answers, so on failure the redraw
     * uses the stored counts.
     */
    public void DescargarCantidadEventos(String mydate) {
        progressBar.setVisibility(View.VISIBLE);
        // The query carries the grade-course and student codes, the date, the app-type and
        // connection parameters from string resources, and the school's link. mydate is appended
        // as given, so callers pass it in yyyy-MM-dd form.
        String url_evento = url + getString(R.string.URL_CANTIDAD_EVENTOS) + estudiante.getCodgradocurso() + "&" +
                getString(R.string.URL_PARAMETRO_CODESTUDIANTE)+estudiante.getCodestudiante()+"&"+
                getString(R.string.URL_PARAMETRO_FECHA) + mydate + "&" +
                getString(R.string.URL_PARAMETRO_TIPOAPP) + "&" +
                getString(R.string.URL_PARAMETRO_CONEC) + mColegios.getLink();


        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url_evento, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        // Clearing happens before the success flag is read. A response with
                        // success false therefore leaves no stored counts, and the repaint below
                        // removes every dot.
                        controller.eliminarCantidadEventosAgenda();

                        try {
                            boolean valor = response.getBoolean("success");
                            if (valor) {
                                JSONArray jsonArray = response.getJSONArray("cantidadEventos");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    CantidadEventosAgenda mCantidadEventosAgenda = new CantidadEventosAgenda();
                                    mCantidadEventosAgenda.setCantidad(jsonObject.getString("cantidad"));
                                    mCantidadEventosAgenda.setFecha(jsonObject.getString("fecha"));
                                    controller.guardarCantidadEventoAgenda(mCantidadEventosAgenda);
                                }
                                ///Pinta los eventos en el calendario

                            }
                            // The repaint runs for both success values. A JSONException while
                            // reading the array skips it, leaving the old dots on screen while the
                            // stored counts are already partly replaced.
                            try {
                                EstablecerEventos();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Agenda.this, "No pudimos actualizar los eventos", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        // On failure the stored counts are unchanged, so this repaint draws the
                        // same dots as before.
                        try {
                            EstablecerEventos();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.e("cantidadEventos", error.toString());
                    }
                });
        // Uses a 12 second timeout with zero retries, so a slow answer fails once instead of being
        // sent again.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(12000, 0, 1.0f));
        // The tag lets onDestroy cancel every pending request of this activity in one call.
        jsObjRequest.setTag(this);
        VolleySingle.getInstance(Agenda.this).getfRequestQueue().add(jsObjRequest);
    }

    /**
     * Repaints the calendar from the stored counts. All dots are removed first, so counts fetched
     * again are not drawn twice, and then each stored date gets its dots.
     */
    public void EstablecerEventos() throws ParseException {
        mCompactCalendarView.removeAllEvents();
        ArrayList<CantidadEventosAgenda> mArrayList;
        mArrayList = controller.getCantidadEventosAgenda();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        SimpleDateFormat comparador = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
        if(mArrayList!=null && mArrayList.size()>0){
            for (CantidadEventosAgenda mCantidadEventosAgenda : mArrayList) {
                // Each stored fecha must be dd/MM/yyyy. A ParseException on any entry leaves the
                // method, keeping only the dots added before it.
                Date date = comparador.parse(mCantidadEventosAgenda.getFecha());
                // Year, month and day are read back as numbers and set on the one reused calendar.
                // Calendar months are zero-based, hence the minus one; for example, month 03
                // becomes 2.
                gregorianCalendar.set(Integer.parseInt(simpleDateFormatYear.format(date)), (Integer.parseInt(simpleDateFormatMonth.format(date))) - 1,
                        Integer.parseInt(simpleDateFormatDay.format(date)));
                addEventsCompactCalendar(gregorianCalendar, Integer.parseInt(mCantidadEventosAgenda.getCantidad()));
            }
        }

    }

    /**
     * Adds the dots for one date at a fixed blue color.
     */
    private void addEventsCompactCalendar(GregorianCalendar gregorianCalendar, int cantidad) {
        setToMidnight(gregorianCalendar);
        List<Event> events = new ArrayList<>();
        // A count of 3 adds three Event objects with the same timestamp, so the day shows three
        // dots. A count of zero or below adds nothing.
        if (cantidad >= 1) {

            ///Pinta un punto por cada evento del dia
            for (int i = 0; i < cantidad; i++) {
                events.add(new Event(Color.rgb(51, 103, 214), gregorianCalendar.getTimeInMillis()));
            }
            mCompactCalendarView.addEvents(events);

        }
    }

    /**
     * Clears the time fields so every event of a date carries the timestamp of that day's start,
     * whatever time the shared calendar was created at.
     */
    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Fetches the events of one day, given as yyyy-MM-dd, and shows those meant for this student.
     */
    public void DescargarAgendaXdia(String mydate) {
        progressBar.setVisibility(View.VISIBLE);
        final TextView TxtNoHayEventos = findViewById(R.id.TxtNoHayEventos);

        // This request sends the student code as codusuario and also adds the student's enrolment
        // code, beside the same date, app-type and connection parameters as the counts request.
        String url_evento = url + getString(R.string.URL_AGENDA_ESTUDIANTE) + codgradocurso + "&codusuario=" + estudiante.getCodestudiante() + "&" +
                getString(R.string.URL_PARAMETRO_FECHA) + mydate + "&" +
                getString(R.string.URL_PARAMETRO_TIPOAPP) + "&" +
                getString(R.string.URL_PARAMETRO_CONEC) + mColegios.getLink()+"&codestumatricula="+estudiante.getCodestumatricula();


        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url_evento, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            boolean valor = response.getBoolean("success");
                            if (valor) {
                                // The list is cleared only on success, so after a network error
                                // the previous day's events stay on screen.
                                array.clear();
                                JSONArray jsonArray = response.getJSONArray("agenda");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    EventoAgenda mEventoAgenda = new EventoAgenda();
                                    mEventoAgenda.setCodactividad(jsonObject.getString("codactividad"));
                                    mEventoAgenda.setStartday(jsonObject.getString("startday"));
                                    mEventoAgenda.setEndday(jsonObject.getString("endday"));
                                    mEventoAgenda.setUsuariopublica(jsonObject.getString("usuariopublica"));
                                    mEventoAgenda.setUrl(jsonObject.getString("url"));
                                    mEventoAgenda.setNombre(jsonObject.getString("nombre"));
                                    mEventoAgenda.setHex(jsonObject.getString("hex"));
                                    mEventoAgenda.setAsignatura(jsonObject.getString("asignatura"));
                                    mEventoAgenda.setDocente(jsonObject.getString("docente"));
                                    mEventoAgenda.setPath(jsonObject.getString("path"));
                                    mEventoAgenda.setDescripcion(jsonObject.getString("descripcion"));
                                    // org.json returns the text "null" for a JSON null, so an
                                    // event without personalizado goes to everyone. Otherwise the
                                    // event is kept only when it names this student's enrolment
                                    // code.
                                    if(jsonObject.getString("personalizado").equals("null")){
                                        array.add(mEventoAgenda);
                                    }else{
                                        String codestumatricula = jsonObject.getString("personalizado");
                                        if(estudiante.getCodestumatricula().equals(codestumatricula)){
                                            array.add(mEventoAgenda);
                                        }
                                    }


                                }
                                populatRecyclerViewEventos();
                                TxtNoHayEventos.setVisibility(View.GONE);


                            } else {
                                // When success is false, an adapter over the emptied list is set
                                // and the no-events message is shown.
                                array.clear();
                                AgendaAdapter mAgendaAdapter = new AgendaAdapter(Agenda.this, array);
                                mList.setAdapter(mAgendaAdapter);
                                TxtNoHayEventos.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // The error is logged in either case, then a red snackbar reports the
                        // failure.
                        if (error.getMessage() == null) {
                            System.out.println("Error volley llego nulo");
                        } else {
                            Log.i("Error volley", error.getMessage());
                        }

                        Snackbar snackbar = Snackbar.make(constraintLayout, "No se detecta una conexión", Snackbar.LENGTH_SHORT);
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.md_red_400));
                        snackbar.show();
                    }
                });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(12000, 0, 1.0f));
        jsObjRequest.setTag(this);
        VolleySingle.getInstance(Agenda.this).getfRequestQueue().add(jsObjRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Toggles the calendar, ignoring taps during an animation so shouldShow stays in step
            // with the view. shouldShow starts false, so the first tap hides the calendar and
            // shows the down arrow.
            case R.id.ocultar:
                if (!mCompactCalendarView.isAnimating()) {
                    if (shouldShow) {
                        mCompactCalendarView.showCalendar();
                        item.setIcon(getResources().getDrawable(R.drawable.ic_arrow_upward));
                    } else {
                        mCompactCalendarView.hideCalendar();
                        item.setIcon(getResources().getDrawable(R.drawable.ic_arrow_downward));
                    }
                    shouldShow = !shouldShow;
                }
                break;

            // Downloads the counts for the current date's month again and repaints the dots.
            case R.id.more:
                GregorianCalendar calendar = new GregorianCalendar();
                DescargarCantidadEventos(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                Toast.makeText(this, "Actualizando eventos", Toast.LENGTH_SHORT).show();

                break;
            // The Up arrow closes the activity and consumes the event. The other two items break
            // out to the superclass call below.
            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_agenda, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    //////////////////Comienza con el recyclerview de eventos

    private void populatRecyclerViewEventos() {
        // Builds a fresh adapter over the shared array each time instead of notifying the old one.
        ListView myListView = findViewById(R.id.agendaListview);
        AgendaAdapter adapter = new AgendaAdapter(Agenda.this, array);
        myListView.setAdapter(adapter);
    }

    ///////////////Comienza con el listView Eventos

    public class AgendaAdapter extends ArrayAdapter<EventoAgenda> {
        Context context;
        ArrayList<EventoAgenda> eventos;

        /**
         * The superclass receives the activity's array, not the eventos argument, and getView
         * reads that same array. Both callers pass array, so the two match.
         */
        public AgendaAdapter(Context context, ArrayList<EventoAgenda> eventos) {
            super(context, R.layout.item_row_evento, array);
            this.context = context;
            this.eventos = eventos;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; convertView is not reused.
            View item = LayoutInflater.from(context).inflate(R.layout.item_row_evento, null);
            RelativeLayout relativeColorEventoAgenda = item.findViewById(R.id.RelativeColorEventoAgenda);
            imagen = item.findViewById(R.id.imgImagenEventoAgenda);
            TextView TxtTituloEventoAgenda = item.findViewById(R.id.TxtTituloEventoAgenda);
            TextView TxtFechaEventoAgenda = item.findViewById(R.id.TxtFechaEventoAgenda);
            TextView TxtDescripcionEventoAgenda = item.findViewById(R.id.TxtDescripcionEventoAgenda);
            TextView TxtUsuarioPublicaEventoAgenda = item.findViewById(R.id.TxtUsuarioPublicaEventoAgenda);
            TextView TxtAsignaturaEventoAgenda = item.findViewById(R.id.TxtAsignaturaEventoAgenda);
            TextView TxtUrlEvento = item.findViewById(R.id.TxtUrlEvento);

            // hex must be a color string that Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            relativeColorEventoAgenda.setBackgroundColor(Color.parseColor(array.get(position).getHex()));
            // The image is shown only for a non-empty path. Picasso shows noimagegrey if loading
            // fails.
            if (array.get(position).getPath() != null && !array.get(position).getPath().equals("")) {
                imagen.setVisibility(View.VISIBLE);
                Picasso.get().load(array.get(position).getPath())
                        .error(R.drawable.noimagegrey)
                        .into(imagen);
                // The listener captures position, so the dialog loads the tapped row's image,
                // resized to 600 by 700 pixels.
                imagen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View v_builder = inflater.inflate(R.layout.imagen_evento, null);
                        builder.setView(v_builder);
                        AlertDialog dialog = builder.create();
                        imageView = v_builder.findViewById(R.id.imvEvento);
                        Picasso.get().load(array.get(position).getPath())
                                .resize(600, 700)
                                .error(R.drawable.noimagegrey)
                                .into(imageView);

                        dialog.show();
                    }
                });

            } else {
                imagen.setVisibility(View.GONE);
            }
            TxtTituloEventoAgenda.setText(array.get(position).getNombre());
            TxtTituloEventoAgenda.setTextColor(context.getResources().getColor(R.color.md_green_500));
            // Rendered from HTML: the start, upper-cased and in blue, then a dash, then the end in
            // italics.
            TxtFechaEventoAgenda.setText(Html.fromHtml("<font color=\"#337ab7\">"+array.get(position).getStartday().toUpperCase()+"</font>" + " - <i>"+array.get(position).getEndday()+"</i>"));
            TxtDescripcionEventoAgenda.setText(array.get(position).getDescripcion());
            TxtUsuarioPublicaEventoAgenda.setText(array.get(position).getUsuariopublica());

            // The subject line is hidden when the event has no subject.
            if (array.get(position).getAsignatura() != null && !array.get(position).getAsignatura().equals("")) {
                TxtAsignaturaEventoAgenda.setText(array.get(position).getAsignatura());
            } else {
                TxtAsignaturaEventoAgenda.setVisibility(View.GONE);
            }

            // The link is shown for a non-empty url. Tapping it opens the url with ACTION_VIEW,
            // and any exception, for example when no app can handle it, is logged instead of
            // ending the activity.
            if (!array.get(position).getUrl().equals("") && array.get(position).getUrl() != null) {
                TxtUrlEvento.setVisibility(View.VISIBLE);
                TxtUrlEvento.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(array.get(position).getUrl()));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            Log.e("urlExceptio", e.getMessage());
                        }

                    }
                });
            } else {
                TxtUrlEvento.setVisibility(View.GONE);
            }

            return (item);
        }

    }


}
