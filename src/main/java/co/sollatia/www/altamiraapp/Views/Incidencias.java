/*
 * Shows a student's incident records fetched from the school's web API, with a detail dialog per
 * record and downloadable attachments. onCreate checks the saved login flag, opens Realm and reads
 * the school record, which supplies the base API url, the domain and the connection link that
 * every request uses. Each onResume chooses an enrollment code and calls traerIncidentes, whose
 * answer becomes a list of Incidente objects shown through the inner adapter. Tapping a row opens
 * a dialog; if the record has a path, descargarAdjuntos fills that dialog with one row per
 * attachment, and tapping a row hands the file to the system DownloadManager once storage
 * permission is granted. The Realm and both Volley queues are shared by these steps and released
 * in onDestroy.
 */
package co.sollatia.www.altamiraapp.Views;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Incidente;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.archivosAdjuntos;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Incidencias extends AppCompatActivity {
    /**
     * Queue owned by this activity, used only for the incident list; attachment lists go through
     * the shared VolleySingle queue instead.
     */
    private RequestQueue mRequestQueue;
    /**
     * Base of every API request: the school's general API url plus a trailing slash, set once in
     * onCreate.
     */
    private String url;
    private ListView listview;
    private Realm realm;
    private vega_controller_consultas controller;
    private Colegios colegio;
    private ImageView imgNoHay;
    private TextView mensajeNohay;
    /**
     * Private-use character that only renders as an icon in the font loaded in getView; on its own
     * it shows as a blank or box.
     */
    private String imgUnicode = "\uf0c6";
    /**
     * Attachments of the dialog last opened; descargarAdjuntos replaces it with a new list on
     * every call.
     */
    private ArrayList<archivosAdjuntos> lista_detalle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidencias);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final Boolean estaLogueado = prefs.getBoolean("estaLogueado", false);
        // A signed-out user is sent to Login with the back stack cleared, and the early return
        // leaves realm, controller and the queue unset, which onDestroy checks.
        if (!estaLogueado){
            Intent intent = new Intent(this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            this.finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Incidencias");

        /** Instancia de realm */
        realm = Realm.getDefaultInstance();
        /** Instancia del controller */
        controller = new vega_controller_consultas(realm);
        /** Instancia del colegio */
        colegio = controller.getColegio();
        // colegio must be loaded here, because traerIncidentes, descargarAdjuntos and the download
        // urls all read its url, domain and link later.
        this.url = colegio.getUrlApiGeneral().concat("/");
        // The list request is only sent from onResume, which runs after this, so the queue always
        // exists by then.
        this.mRequestQueue = Volley.newRequestQueue(this);
        this.listview = findViewById(R.id.ListInciden);
        this.imgNoHay = findViewById(R.id.iconoNohay);
        this.mensajeNohay = findViewById(R.id.txtNohay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A signed-out start returns from onCreate before the Realm and the queue exist.
        if (realm == null) return;
        // Pending answers would read the school's Realm object.
        mRequestQueue.cancelAll(request -> true);
        // Stopping is safe because this queue was created for this activity alone and nothing else
        // adds to it.
        mRequestQueue.stop();
        // Matches the tag descargarAdjuntos sets on its requests, so only this activity's pending
        // attachment requests are dropped from the shared queue.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        realm.close();
    }

    /**
     * Requests the incident list for one enrollment code and rebuilds the list adapter from the
     * answer. The code and the school link are appended to the query string as given, with tipoapp
     * fixed to m.
     */
    public void traerIncidentes( final String codEstuMatricula){
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url + "observador/traerIncidencias?codestumatricula=" + codEstuMatricula + "&tipoapp=m&conec=" + colegio.getLink(), null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "success" key throws JSONException and ends in the catch
                            // below without changing the screen.
                            if (response.getBoolean("success"))
                            {
                                // The empty-state views are hidden before parsing, so a successful
                                // answer with an empty array shows an empty list and no
                                // placeholder.
                                imgNoHay.setVisibility(View.GONE);
                                mensajeNohay.setVisibility(View.GONE);
                                ArrayList<Incidente> listado = new ArrayList<>();
                                JSONArray arrayIncidentes = response.getJSONArray("incidentes");
                                for(int i = 0; i < arrayIncidentes.length(); i++)
                                {
                                    JSONObject objIncidente = arrayIncidentes.getJSONObject(i);
                                    Incidente inciEntidad = new Incidente();
                                    inciEntidad.setCod(objIncidente.getString("cod"));
                                    inciEntidad.setNombre(objIncidente.getString("nombre"));
                                    inciEntidad.setDescripcion(objIncidente.getString("descripcion"));
                                    // The input uses the 24-hour "HH" field, so 12:20 is read as
                                    // noon. The output uses the device's default locale for day and
                                    // month names.
                                    SimpleDateFormat formatoInicial = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                    // For example, 14:05:00 in the input becomes 02:05 PM in the
                                    // output.
                                    SimpleDateFormat formatoFinal = new SimpleDateFormat("EEE dd MMM yyyy hh:mm a");
                                    // When parsing fails, fInicial stays null and setFechaHora is
                                    // never called, so the row and the dialog show whatever date
                                    // Incidente holds by default.
                                    Date fInicial = null;
                                    String fFinal;
                                    String fStrInicial = objIncidente.getString("fechahora");
                                    // formatea el sring ingresado a un Date
                                    try {
                                        fInicial = formatoInicial.parse(fStrInicial);
                                    } catch (Exception e ){
                                        e.printStackTrace();
                                    }
                                    // formatea al string según corresponda
                                    if (fInicial != null){
                                        fFinal = formatoFinal.format(fInicial);
                                        inciEntidad.setFechaHora(fFinal);
                                    }
                                    inciEntidad.setNivel(objIncidente.getString("nivel"));
                                    inciEntidad.setTipoCaso(objIncidente.getString("tipo"));
                                    inciEntidad.setNombresUsuario(objIncidente.getString("nombres"));
                                    String urlDescarga = objIncidente.getString("path");
                                    // Only a path containing "~" is turned into a url: its first
                                    // character is dropped and the rest goes after domain, slash
                                    // and link, so "~/a.pdf" gives domain + "/" + link + "/a.pdf".
                                    // Any other path leaves the Incidente without a path, which
                                    // the adapter and the dialog read as having no attachment.
                                    if ( urlDescarga.contains("~")) {
                                        inciEntidad.setPath((colegio.getUrlDominio()).concat("/") + colegio.getLink() + urlDescarga.substring(1));
                                    }
                                    listado.add(inciEntidad);
                                }
                                // A new adapter replaces the old one on each successful answer, so
                                // each onResume refreshes the whole list.
                                AdapterIncidentesPendientes adapterIncidentesPendientes = new AdapterIncidentesPendientes(Incidencias.this, listado);
                                listview.setAdapter(adapterIncidentesPendientes);
                            } else{
                                // On "success" false the placeholder is shown, but any adapter set
                                // by an earlier answer stays on the list.
                                imgNoHay.setVisibility(View.VISIBLE);
                                mensajeNohay.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e)
                        {
                            // A missing key in any incident aborts the whole loop: no adapter is
                            // set, yet the placeholders were already hidden above.
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show the same placeholder as an answer with "success"
                // false.
                imgNoHay.setVisibility(View.VISIBLE);
                mensajeNohay.setVisibility(View.VISIBLE);
            }
        });
        mRequestQueue.add(req);
    }

    /**
     * Inner adapter so that its click handler can open dialogs on the activity and call
     * descargarAdjuntos. It keeps its own reference to the list it was built with and reads each
     * item by position.
     */
    public class AdapterIncidentesPendientes extends ArrayAdapter<Incidente>{
        Context context;
        ArrayList<Incidente> listadoIncidentes;
        AdapterIncidentesPendientes (Context context, ArrayList<Incidente> listadoIncidentes)
        {
            super(context, R.layout.item_incidencia, listadoIncidentes);
            this.context = context;
            this.listadoIncidentes = listadoIncidentes;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // A fresh row is inflated on every call and convertView is not reused, so each row
            // gets its own views and click handler.
            final View view = layoutInflater.inflate(R.layout.item_incidencia, null);
            TextView nombreIncidente =view.findViewById(R.id.nombreIncidencia);
            TextView fechaIncidente =view.findViewById(R.id.fechaIncidencia);
            TextView adjuntoIcon = view.findViewById(R.id.iconoAdjuntoImg);
            final LinearLayout linearAdjuntos = view.findViewById(R.id.linearIncidentes);
            // When the list is empty, the row is returned with only the layout's defaults and no
            // click handler.
            if (listadoIncidentes != null && listadoIncidentes.size() > 0)
            {
                /** Icono para los archivos */
                Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/fontawesome.ttf");
                // The icon font is read from assets for every row; without it imgUnicode would not
                // draw as an icon.
                adjuntoIcon.setTypeface(tf);
                String url = listadoIncidentes.get(position).getPath();
                // A null or empty path hides the attachment icon; only paths built in
                // traerIncidentes from a "~" value show it.
                if (url == null || url.equals("")){
                    nombreIncidente.setText(listadoIncidentes.get(position).getNombre());
                    adjuntoIcon.setVisibility(View.GONE);
                } else {
                    nombreIncidente.setText(listadoIncidentes.get(position).getNombre());
                    /** Icono de adjunto */
                    adjuntoIcon.setText(imgUnicode);
                    adjuntoIcon.setVisibility(View.VISIBLE);
                }

                fechaIncidente.setText(listadoIncidentes.get(position).getFechaHora());

                // The click handler captures position, so each row's dialog reads the same
                // Incidente that the row displays.
                linearAdjuntos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogPrincipal = new AlertDialog.Builder(Incidencias.this);
                        LayoutInflater layoutInflater = LayoutInflater.from(Incidencias.this);
                        View vwIncidencia = layoutInflater.inflate(R.layout.dialog_incidencia, null);
                        dialogPrincipal.setView(vwIncidencia);
                        final AlertDialog alertDialog = dialogPrincipal.create();

                        TextView nombreCaso = vwIncidencia.findViewById(R.id.nombrecasoDialog);
                        TextView fechaCaso = vwIncidencia.findViewById(R.id.fechacasoDialog);
                        TextView nivelCaso = vwIncidencia.findViewById(R.id.nivelCasoDialog);
                        TextView tipoCaso = vwIncidencia.findViewById(R.id.tipocasoDialog);
                        TextView reportador = vwIncidencia.findViewById(R.id.reportadorDialog);
                        TextView descripcion = vwIncidencia.findViewById(R.id.descripcionDIalog);
                        // This container belongs to the dialog and hides the row's container of
                        // the same name; attachment rows are added here.
                        LinearLayout linearAdjuntos = vwIncidencia.findViewById(R.id.linearAdjuntosObservador);
                        nombreCaso.setText(listadoIncidentes.get(position).getNombre());
                        fechaCaso.setText(listadoIncidentes.get(position).getFechaHora());
                        nivelCaso.setText(listadoIncidentes.get(position).getNivel());
                        tipoCaso.setText(listadoIncidentes.get(position).getTipoCaso());
                        reportador.setText(listadoIncidentes.get(position).getNombresUsuario());
                        descripcion.setText(listadoIncidentes.get(position).getDescripcion());

                        String pathUrl = listadoIncidentes.get(position).getPath();

                        // Uses the same null-or-empty test as the row icon, so the attachment
                        // request is sent only for records that show the icon.
                        if (pathUrl != null && !(pathUrl.equals(""))) {
                            descargarAdjuntos(listadoIncidentes.get(position).getCod(), linearAdjuntos);
                        }
                        // The dialog is shown at once; attachment rows appear in it later, when
                        // the answer of descargarAdjuntos arrives.
                        alertDialog.show();

                    }
                });
            }
            return view;
        }
    }

    /**
     * Fetches the attachments of one incident and adds a clickable row per file to the given
     * layout. The query is built from three string resources plus codincidencia and the school
     * link. The request is tagged with this activity so onDestroy can cancel it.
     */
    public void descargarAdjuntos(final String idCaso, final LinearLayout linear){
        // Each call starts a new list, so opening another dialog discards the attachments of the
        // previous one.
        lista_detalle = new ArrayList<>();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url + getResources().getString(R.string.URL_DESCARGAR_ADJUNTO) +
                "codincidencia=" + idCaso + "&" + getResources().getString(R.string.URL_PARAMETRO_TIPOAPP) + "&" + getResources().getString(R.string.URL_PARAMETRO_CONEC) + colegio.getLink(), null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // On "success" false no row is added and no message is shown, so the
                            // dialog keeps only the incident details.
                            if (response.getBoolean("success"))
                            {
                                JSONArray archivos = response.getJSONArray("adjuntos");
                                for (int i = 0; i < archivos.length(); i++)
                                {
                                    JSONObject objArchivos = archivos.getJSONObject(i);
                                    archivosAdjuntos adjuntos = new archivosAdjuntos();
                                    adjuntos.setCod(objArchivos.getString("cod"));
                                    adjuntos.setNombrearchivo(objArchivos.getString("nombrearchivo"));
                                    adjuntos.setExtension(objArchivos.getString("extension"));
                                    adjuntos.setTamano(objArchivos.getString("tamano"));
                                    adjuntos.setUrl(objArchivos.getString("url"));
                                    lista_detalle.add(adjuntos);

                                    /** Item de la lista de adjuntos */
                                    if (lista_detalle != null && lista_detalle.size() > 0) {
                                        LayoutInflater layoutInflater = LayoutInflater.from(Incidencias.this);
                                        View vwAdjunto = layoutInflater.inflate(R.layout.item_adjunto, null);
                                        ImageView cancelarIcon = vwAdjunto.findViewById(R.id.attachCancel);
                                        cancelarIcon.setVisibility(View.GONE);
                                        TextView nombre = vwAdjunto.findViewById(R.id.nombreArchivo);
                                        nombre.setText(adjuntos.getNombrearchivo());
                                        ImageView icon = vwAdjunto.findViewById(R.id.imvTipoArchivo);
                                        TextView tamanoArchivo = vwAdjunto.findViewById(R.id.tamanoArchivo);
                                        String resultado;
                                        // The size string's decimal part is dropped before
                                        // Long.parseLong: "2048.75" becomes "2048", while "2048"
                                        // is used as is. The part before the first dot must be a
                                        // plain integer.
                                        int comaIndex = adjuntos.getTamano().indexOf(".");
                                        /** Descarta la parte decimal del tamaño del archivo */
                                        if (comaIndex >= 0) {
                                            resultado = adjuntos.getTamano().substring(0, comaIndex);
                                        } else {
                                            resultado = adjuntos.getTamano();
                                        }
                                        tamanoArchivo.setText(Funciones.readableFileSize(Long.parseLong(resultado)));
                                        // Extensions are compared exactly and case-sensitively, so
                                        // "PDF" or any unlisted extension keeps the layout's
                                        // default image.
                                        String extensionArchivo = adjuntos.getExtension();

                                        /** Asigna el icono correspondiente al tipo de archivo adjunto para mostrarlo en la vista. */
                                        switch (extensionArchivo) {
                                            case "doc":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.microsoft_word_logo));
                                                break;
                                            case "docx":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.microsoft_word_logo));
                                                break;
                                            case "xls":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                                                break;
                                            case "xlsx":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                                                break;
                                            case "ppt":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_file));
                                                break;
                                            case "pptx":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.pptx_file));
                                                break;
                                            case "pdf":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.pdf));
                                                break;
                                            case "rar":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.rar));
                                                break;
                                            case "zip":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.zip));
                                                break;
                                            case "png":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.png));
                                                break;
                                            case "jpg":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.jpg));
                                                break;
                                            case "jpeg":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.jpg));
                                                break;
                                            case "gif":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.gif));
                                                break;
                                            case "svg":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.svg));
                                                break;
                                            case "txt":
                                                icon.setImageDrawable(getResources().getDrawable(R.drawable.txt));
                                                break;
                                        }

                                        // Copied into final locals so the click handler keeps this
                                        // attachment's values after the loop moves on.
                                        final String nombreArchivo = adjuntos.getNombrearchivo();
                                        final String urlArchivo = adjuntos.getUrl();
                                        String[] tempUrl = urlArchivo.split("~");
                                        // The text after the first "~" is appended to the domain, a
                                        // slash and the school link. For example "~/docs/a.pdf"
                                        // splits into "" and "/docs/a.pdf", giving domain + "/" +
                                        // link + "/docs/a.pdf". A url without "~", or with nothing
                                        // after it, is appended whole.
                                        final String url = colegio.getUrlDominio().concat("/") + colegio.getLink() + (tempUrl.length > 1 ? tempUrl[1] : urlArchivo);
                                        // Lógica para descargar archivos
                                        vwAdjunto.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                // Verifica si el permiso para el almacenamiento externo ( lectura/escritura ) fue aceptado por el usuario.
                                                if (!checkPermissionForExternalStorage()) {
                                                    // Si no tiene el permiso autorizado, entonces llama al metodo para autorizarlos
                                                    requestPermissionForExternalStorage();
                                                } else {
                                                    // Runs only when storage permission is already
                                                    // granted; without it the tap above just asks for
                                                    // permission and starts no download.
                                                    try{
                                                        final DownloadManager.Request datosDescarga = new DownloadManager.Request(Uri.parse(url));
                                                        datosDescarga.setTitle("Descargando Archivo"); // Título para descargar el archivo
                                                        datosDescarga.setDescription(nombreArchivo); // Descripcion de la descarga
                                                        datosDescarga.allowScanningByMediaScanner();

                                                        // The system notification stays visible during the
                                                        // download and after it completes.
                                                        datosDescarga.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        // The saved file name is guessed from the url and
                                                        // its extension, not taken from nombreArchivo, which
                                                        // is only the notification's description.
                                                        String nameOfFile = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
                                                        // Saves into the shared public Downloads folder,
                                                        // which is why write permission on external storage
                                                        // is checked first.
                                                        datosDescarga.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameOfFile);
                                                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                                        downloadManager.enqueue(datosDescarga);
                                                    } catch (Exception e){
                                                        Log.e("Exception_adjunto", e.toString());
                                                        Funciones.AlertDialogBuilder(Incidencias.this,
                                                                "Atencion!", "Lo sentimos, no pudimos descargar el archivo", "Aceptar");
                                                    }

                                                }
                                            }
                                        });

                                        // Rows are appended in the order the server lists the
                                        // files, below whatever the dialog layout already holds.
                                        linear.addView(vwAdjunto);

                                    }

                                }
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the dialog just shows no attachment rows.
                Log.e("error ", error.toString());
            }
        });
        // Allows 80,000 ms for the answer and sets 0 retries, so a timeout is reported to the
        // error listener at once.
        req.setRetryPolicy(new DefaultRetryPolicy(80000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // onDestroy cancels requests on the shared queue by this tag.
        req.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(req);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the logged-in user and the stored student from Realm on every resume, so both
        // records must exist once the login check has passed.
        Usuario usuario = controller.getUsuario();
        Estudiante estudiante = controller.getEstudiante();
        int codTipoUsuario = usuario.getCodTipoUsuario();
        String codigoEstuMatricula;

        // Only users with type 6 may pick the student from the intent's "estuma" extra; every
        // other type always uses the stored student's code.
        if (codTipoUsuario == 6)
        {
            final Intent intent = getIntent();
            try {
                if (intent != null){
                    // If the extras or the key are missing, the NullPointerException thrown here
                    // is caught below and the stored student's code is used.
                    codigoEstuMatricula = intent.getExtras().getString("estuma").toString();
                } else {
                    codigoEstuMatricula = estudiante.getCodestumatricula();
                }

                // An empty or null extra falls back to the stored student as well.
                if (codigoEstuMatricula == null || codigoEstuMatricula.equals("")){
                    codigoEstuMatricula = estudiante.getCodestumatricula();
                }

            } catch (Exception e)
            {
                codigoEstuMatricula = estudiante.getCodestumatricula();
                e.printStackTrace();
            }
        } else {
            codigoEstuMatricula = estudiante.getCodestumatricula();
        }
        // Runs on every resume, so returning to this screen always reloads the incidents.
        traerIncidentes(codigoEstuMatricula);
    }

    @Override
    public void onBackPressed() {
        // finish() is called after super, which covers the case where super.onBackPressed did not
        // already finish the activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the permission the download into the public Downloads
     * folder needs.
     */
    public boolean checkPermissionForExternalStorage() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /** Método para solicitar el permiso sobre el almacenamiento externo */
    public void requestPermissionForExternalStorage() {
        // True when the user has denied the permission before; then only a Toast pointing to the
        // system settings is shown and the system dialog is not opened.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Se necesita permiso de almacenamiento externo. Por favor autorizalos en Ajustes > Aplicaciciones > Control Academic Master > Permisos > Storage.", Toast.LENGTH_LONG).show();
        } else {
            // The answer to request code 2 does not start the download; the user has to tap the
            // attachment again after granting.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }
}
