/*
 * Shows the signed-in user's absence excuses as a list and opens a chat screen for the one tapped.
 * onCreate sends anyone not flagged as logged in to Login; otherwise it opens a Realm, reads the
 * user, school and student through the controller, and fills the header. Each onResume clears the
 * shared arrayListExcusas and calls VolleyExcusasUsuario, which appends parsed Excusa items to it
 * and binds a new Adaptador over that same list. The adapter renders each row and starts
 * ChatExcusa with the row's codes. onDestroy cancels pending requests and closes the Realm, since
 * response handlers and the adapter read through the controller built on it.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Excusa;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponderExcusas extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; the controller, and through it the adapter's
     * school lookup, read from this instance, so it must stay open while the screen can still
     * render rows.
     */
    private Realm realm;
    private vega_controller_consultas controller;
    private RequestQueue frRequestQueue;
    private ListView listaExcusas;
    private ImageView img;
    private TextView mensajeNohay;
    private ProgressBar progressBar;
    /**
     * One list shared by the fetch and the adapter: onResume clears it, the response handler
     * appends to it, and each new Adaptador is backed by it rather than a copy.
     */
    private ArrayList<Excusa> arrayListExcusas;
    private Usuario usuario;
    /**
     * Base API address with a trailing "/" added in onCreate, so endpoint paths such as
     * "inasistencia/..." are appended without a separator.
     */
    private String url;
    private Colegios c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responder_excusas);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ResponderExcusas.this);

        // A missing preference counts as signed out. The return stops every later step, so none of
        // the fields below get set; onDestroy checks realm for null for that reason.
        if(!defaultSharedPreferences.getBoolean("estaLogueado", false)){
            Intent i = new Intent(ResponderExcusas.this, Login.class);
            // NEW_TASK with CLEAR_TOP sends the user to Login, and finish() removes this screen so
            // back does not return to it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }
        //barra con tiulo y boton atras
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was installed on the
        // line above; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Excusas");



        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        // This queue belongs to this activity alone; onDestroy cancels everything in it and then
        // stops it.
        frRequestQueue = Volley.newRequestQueue(ResponderExcusas.this);


        // usuario is read once here and reused in onResume as the source of the code sent to the
        // server.
        usuario = controller.getUsuario();
        listaExcusas = findViewById(R.id.ListviewExcusas);
        img = findViewById(R.id.iconoNohay);
        mensajeNohay = findViewById(R.id.txtNohay);
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        arrayListExcusas = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);

        c  = controller.getColegio();
        TextView usuarioT = findViewById(R.id.lblNombreCompletoEst);
        TextView curso = findViewById(R.id.lblCursoEst);
        ImageView imgFoto = findViewById(R.id.imgEstudiante);

        // User type 6 shows the student's photo through Glide, with R.drawable.unknown for an
        // empty path or a failed load. Type 2 shows the user's own photo, in the branch below. Both
        // types fill the name and course from the stored Estudiante when one exists.
        if (usuario.getCodTipoUsuario() == 6) {

           Estudiante estudiante = controller.getEstudiante();
           if(estudiante!=null){
               if(!estudiante.getImagen().equals("")){
                   RequestOptions options = new RequestOptions().error(R.drawable.unknown);
                   Glide.with(getApplicationContext()).
                           load(estudiante.getImagen()).
                           apply(options).
                           into(imgFoto);
               }else{
                   imgFoto.setImageResource(R.drawable.unknown);
               }

               usuarioT.setText(estudiante.getNombre()+" "+estudiante.getApellidos());
            curso.setText(estudiante.getDescripcion());
           }

        } else if (controller.getUsuario().getCodTipoUsuario() == 2) {
            if(usuario.getImagen() != null && !usuario.getImagen().equals("") && !usuario.getImagen().equals("null")) {
                Picasso.get().load(usuario.getImagen()).into(imgFoto);
            }

            Estudiante estudiante = controller.getEstudiante();
            if(estudiante!=null){
                usuarioT.setText(estudiante.getNombre()+" "+estudiante.getApellidos());
                curso.setText(estudiante.getDescripcion());
            }
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A signed-out start returns from onCreate before the Realm and the queue exist.
        if (realm == null) return;
        // Pending answers would read the Realm through the adapter's controller.
        frRequestQueue.cancelAll(request -> true);
        frRequestQueue.stop();
        realm.close();
    }

    /**
     * Starts an asynchronous GET and returns at once; the spinner shows until one of the two
     * listeners hides it. Items are appended, not replaced, so a caller must clear
     * arrayListExcusas first (onResume does) or rows will repeat. The query carries the user code,
     * the fixed value "m" for tipoapp, and the school's link as conec.
     */
    public void VolleyExcusasUsuario(String codusuario) {
       progressBar.setVisibility(View.VISIBLE);
        Colegios colegio = controller.getColegio();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url+"inasistencia/traerExcusaXusuarioPadre?codusuario="+codusuario+"&tipoapp=m"+"&conec="+colegio.getLink(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A false success flag means nothing to list: the empty-state icon and
                            // text are shown and no adapter is set. Nothing in this class hides
                            // them again, so they stay visible after a later request that returns
                            // items.
                            if(response.getBoolean("success")){
                                JSONArray jsonArr = response.getJSONArray("lista");

                                // Each key is read with getString, so a missing key throws
                                // JSONException and skips the rest of the loop and the adapter;
                                // items parsed before it stay in the list, and the catch below
                                // shows the empty state.
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                                    Excusa excusa = new Excusa();
                                    excusa.setCod(jsonObject.getString("cod"));
                                    excusa.setCodInasistenciaFecha(jsonObject.getString("codfecha"));
                                    excusa.setCodInasistenciaFechaAsig(jsonObject.getString("codfechaasig"));
                                    excusa.setDescripcion(jsonObject.getString("descripcion"));
                                    // Input is day/month/year with a 12-hour hour field; output is
                                    // weekday, day, short month, year, hour, minutes and an am/pm
                                    // marker. If parsing fails, the trace is printed and fechaHora
                                    // is left unset, so that row shows no date.
                                    SimpleDateFormat formatoEntrada = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                                    SimpleDateFormat formatoSalida = new SimpleDateFormat("EEE dd MMM yyyy hh:mm a");
                                    Date fechaDate=null;
                                    String fecha = jsonObject.getString("fechahora");
                                    try {
                                        fechaDate = formatoEntrada.parse(fecha);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                    if(fechaDate!=null) {
                                        excusa.setFechaHora(formatoSalida.format(fechaDate));
                                    }

                                    excusa.setNombreUsuario(jsonObject.getString("nombres"));
                                    excusa.setNombresEstudiante(jsonObject.getString("nombreestudiante"));

                                    //Si codtipoasistencia viene vacío se usa codtipoasisstenciaasig
                                    if(!jsonObject.getString("codtipoasistencia").equals("") && jsonObject.getString("codtipoasistencia") != null) {
                                        excusa.setCodTipoAsistencia(jsonObject.getString("codtipoasistencia"));
                                    }else{
                                        excusa.setCodTipoAsistencia(jsonObject.getString("codtipoasisstenciaasig"));
                                    }
                                    excusa.setCodusuario(jsonObject.getString("codusuario"));
                                    excusa.setUrl(jsonObject.getString("url"));
                                    excusa.setVisto(jsonObject.getString("visto"));
                                    arrayListExcusas.add(excusa);
                                }
                                // A new adapter is built on every successful response. It wraps
                                // the same list, so the ListView shows exactly what this pass
                                // appended after onResume's clear.
                                Adaptador adaptador = new Adaptador(ResponderExcusas.this, arrayListExcusas, ResponderExcusas.this);
                                listaExcusas.setAdapter(adaptador);
                            }else{
                                img.setVisibility(View.VISIBLE);
                                mensajeNohay.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            img.setVisibility(View.VISIBLE);
                            mensajeNohay.setVisibility(View.VISIBLE);
                        }
                        // Reached after both the success path and the JSON failure path, so the
                        // spinner never stays up after a parsed or rejected body.
                        progressBar.setVisibility(View.GONE);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure shows the same empty state as an empty result, and the
                // error is only logged.
                img.setVisibility(View.VISIBLE);
                mensajeNohay.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Log.e("Volley error", error.toString());
            }
        });

        frRequestQueue.add(jsObjRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from ChatExcusa, so the list is
        // rebuilt from the server each time; clearing first keeps the append in
        // VolleyExcusasUsuario from duplicating rows.
        if(!usuario.equals("") && usuario!=null) {
            arrayListExcusas.clear();
            VolleyExcusasUsuario(usuario.getCod());
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default back handling, so this screen is also ended when the
        // toolbar's up arrow reaches this method.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is routed to the same back
        // handling as the system button.
        if (item.getItemId() == android.R.id.home) {
           onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Row renderer for the excuse list; it reads each Excusa by position from the shared list and
     * uses the activity's controller for the school record.
     */
    public class Adaptador extends ArrayAdapter<Excusa> {

        /**
         * Read once, when the adapter is constructed, through the activity's controller and Realm;
         * it supplies the domain and link for row images.
         */
        Colegios c = controller.getColegio();
        Context context;
        ArrayList<Excusa> array;
        Activity activity;
        TextView descripcionenvio ;
        TextView descripcionrecivio;

        public Adaptador(Context context, ArrayList<Excusa> array, Activity act) {
            super(context, R.layout.itemexcusa, array);
            this.context = context;
            this.array = array;
            this.activity = act;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //instanceamos el item
            View vista = LayoutInflater.from(context).inflate(R.layout.itemexcusa, null);

            //obtenemos las vistas
           TextView TxtPadreExcusa  = vista.findViewById(R.id.TxtPadreExcusa);
            TextView inaYestudiante = vista.findViewById(R.id.inaYestudiante);

            // The name is lower-cased and only its first character is upper-cased, so "ABC DEF"
            // becomes "Abc def". The student name below follows the same rule.
            String nombre = array.get(position).getNombreUsuario().toLowerCase();
            TxtPadreExcusa.setText(nombre.substring(0, 1).toUpperCase() + nombre.substring(1));
            TextView FechaInasistenciaExcusa = vista.findViewById(R.id.FechaInasistenciaExcusa);

            // The same capitalisation as the parent's name; both names need at least one
            // character, since substring(0, 1) throws on an empty string.
            String iyElestudiante = array.get(position).getNombresEstudiante().toLowerCase().substring(0, 1).toUpperCase() + array.get(position).getNombresEstudiante().toLowerCase().substring(1);
            FechaInasistenciaExcusa.setText(array.get(position).getFechaHora());

            ImageView imgE = vista.findViewById(R.id.imgEstu);

            /**Si hay un url de la imagen**/
            if(array.get(position).getUrl() != null && !array.get(position).getUrl().equals("null") && !array.get(position).getUrl().equals("") && array.get(position).getUrl().split("~").length > 1) {

                // Only a url with text after a "~" is loaded, and only the segment after the first
                // "~" (up to any next "~") is used. For a url "x~/f/a.jpg" the image loads from
                // getUrlDominio() + "/" + getLink() + "/f/a.jpg".
                String[] urlsplit = array.get(position).getUrl().split("~");

                String urlimage  = urlsplit[1];

                String link = c.getUrlDominio().concat("/") +c.getLink()+urlimage;
                Picasso.get().load(link).error(R.drawable.noimagegrey).into(imgE);
            }

            //Mensaje de notificacion
            TextView TxtNumeroNotificacion = vista.findViewById(R.id.TxtNumeroNotificacion);
            // A null or empty count leaves the badge as the layout defines it. Otherwise the text
            // must parse as an integer: a positive value is shown as the badge text, and zero or
            // less paints the badge background white instead. Non-numeric text throws
            // NumberFormatException.
            if(array.get(position).getVisto() != null && !array.get(position).getVisto().equals("")){
                int visto = Integer.parseInt(array.get(position).getVisto());
                if(visto >0){
                    TxtNumeroNotificacion.setText(array.get(position).getVisto());
                }else{
                    TxtNumeroNotificacion.setBackground(context.getResources().getDrawable(R.color.md_text_white));
                }
            }

            //El lateral colorea segun el tipo de inasistencia
            FrameLayout fl = vista.findViewById(R.id.FrameColorInasistencia);

            //Card view Item excusa
            CardView cl = vista.findViewById(R.id.ItemExcusa);
            //Definir tipo de inasistencia
            switch (array.get(position).getCodTipoAsistencia()){

                case "3":

                    fl.setBackground(context.getResources().getDrawable(R.color.md_red_300));
                    inaYestudiante.setText("No asistió "+iyElestudiante);
                    break;

                case "4":
                        fl.setBackground(context.getResources().getDrawable(R.color.md_purple_300));
                        inaYestudiante.setText("Excusado " +iyElestudiante);
                    break;
                case "2":
                    fl.setBackground(context.getResources().getDrawable(R.color.md_amber_300));
                    inaYestudiante.setText("Llegó tarde "+iyElestudiante);
                    break;
                default:
                    break;
            }

            // The tapped row's position is captured through the final parameter, so ChatExcusa
            // receives the date codes, user code, formatted date, type code and student name of
            // that row. It is started with the adapter's context, which is this activity.
            cl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ChatExcusa.class);
                    i.putExtra("codinaFecha",array.get(position).getCodInasistenciaFecha());
                    i.putExtra("codinaFechaAsig", array.get(position).getCodInasistenciaFechaAsig());
                    i.putExtra("codusuario", array.get(position).getCodusuario());
                    i.putExtra("fechahora", array.get(position).getFechaHora());
                    i.putExtra("tipoasistencia", array.get(position).getCodTipoAsistencia());
                    i.putExtra("estudiante", array.get(position).getNombresEstudiante());
                    context.startActivity(i);
                }
            });

            return vista;
        }
    }

}
