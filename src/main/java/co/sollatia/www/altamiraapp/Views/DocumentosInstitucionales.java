/*
 * Lists the school's institutional documents that the current user's type may see, and opens or
 * downloads the one the user taps. onCreate opens a Realm and the controller, which supply the API
 * base URL, the school link and the user. It then starts the list request and registers a receiver
 * that reports how the tracked download ended. A tap either hands an external URL to a browser or
 * builds a file URL, stores it in url_descarga and goes through DescargaArchivo.conPermiso to
 * startDownload, which stores the download id that the receiver matches. onDestroy cancels tagged
 * requests, unregisters the receiver and closes the Realm.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Adapters.documentosInstitucionalesAdapter;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.DescargaArchivo;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.documentosInstitucionales;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The adapter receives this activity as its ListItemClickListener, so item taps come back to
 * onListItemClick.
 */
public class DocumentosInstitucionales extends AppCompatActivity implements documentosInstitucionalesAdapter.ListItemClickListener{

    private ProgressBar progressBar;
    private Realm realm;
    private vega_controller_consultas controller;
    /**
     * Base API URL with a trailing slash, set once in onCreate; cargarDocumentosInstitucionales
     * appends the endpoint path to it.
     */
    private String url_;
    private RecyclerView recyclerView;
    private ArrayList<documentosInstitucionales> documentos;
    /**
     * Holds the link between descargarArchivo and startDownload, because startDownload is passed
     * as a callback that takes no argument.
     */
    private String url_descarga = "";
    private DownloadManager manager;
    /**
     * Id of the most recently enqueued download; each new download overwrites it, so the receiver
     * reports only the latest one.
     */
    private long myDownloadReference;
    private BroadcastReceiver receiverDownloadComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentos_institucionales);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        // The controller's school record supplies the base URL; a base "X" becomes "X/".
        url_ = controller.getColegio().getUrlApiGeneral().concat("/");
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view_documentos);

        cargarDocumentosInstitucionales();


        //Activar los datos de descargas.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        receiverDownloadComplete = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                //getting download id of completed download
                long completeDownloadId= intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // ACTION_DOWNLOAD_COMPLETE is broadcast for other downloads too, so only the
                // stored id is handled; a missing extra yields -1.
                if(completeDownloadId==myDownloadReference)
                {
                    //some downlaod event has occurred
                    DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
                    //set the query filter to our previously Enqueued download
                    myDownloadQuery.setFilterById(completeDownloadId);

                    //Query the download manager about downloads that have been requested.
                    Cursor myDownload = manager.query(myDownloadQuery);
                    // moveToFirst is false when the download no longer exists; the cursor is
                    // closed either way below.
                    if(myDownload.moveToFirst())
                    {
                        int status = myDownload.getInt(myDownload.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        int reason = myDownload.getInt(myDownload.getColumnIndex(DownloadManager.COLUMN_REASON));

                        switch(status){
                            case DownloadManager.STATUS_SUCCESSFUL:
                                Toast.makeText(DocumentosInstitucionales.this, "File Saved at:", Toast.LENGTH_SHORT).show();
                                break;
                            case DownloadManager.STATUS_FAILED:
                                String failedReason = "";
                                // For a failed download, COLUMN_REASON holds either a
                                // DownloadManager ERROR_ constant or an HTTP status code, hence
                                // the 404 case; any other value leaves failedReason empty.
                                switch(reason){
                                    case DownloadManager.ERROR_CANNOT_RESUME:
                                        failedReason = "ERROR_CANNOT_RESUME";
                                        break;
                                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                        failedReason = "ERROR_DEVICE_NOT_FOUND";
                                        break;
                                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                        failedReason = "ERROR_FILE_ALREADY_EXISTS";
                                        break;
                                    case DownloadManager.ERROR_FILE_ERROR:
                                        failedReason = "ERROR_FILE_ERROR";
                                        break;
                                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                        failedReason = "ERROR_HTTP_DATA_ERROR";
                                        break;
                                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                        failedReason = "ERROR_INSUFFICIENT_SPACE";
                                        break;
                                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                        failedReason = "ERROR_TOO_MANY_REDIRECTS";
                                        break;
                                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                        failedReason = "ERROR_UNHANDLED_HTTP_CODE";
                                        break;
                                    case DownloadManager.ERROR_UNKNOWN:
                                        failedReason = "ERROR_UNKNOWN";
                                        break;
                                    case 404:
                                        failedReason = "NOT FOUND";
                                        break;
                                }
                                Toast.makeText(DocumentosInstitucionales.this, "Download failed because "+failedReason, Toast.LENGTH_SHORT).show();
                                break;
                            // Non-final states need no message, so they fall through to default.
                            case DownloadManager.STATUS_PAUSED:
                            case DownloadManager.STATUS_PENDING:
                            case DownloadManager.STATUS_RUNNING:
                            default:
                                break;
                        }
                    }
                    myDownload.close();
                }
            }
        };
        //register the receiver for download broadcast
        this.registerReceiver(receiverDownloadComplete, filter);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so a late list answer never reaches the controller on the closed Realm.
        VolleySingle.getInstance(this).getfRequestQueue().cancelAll(this);
        // Pairs with the registerReceiver call in onCreate; the Realm is closed last, after the
        // framework teardown.
        unregisterReceiver(receiverDownloadComplete);
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed to onBackPressed, which finishes the activity; the event
        // is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void cargarDocumentosInstitucionales(){
        progressBar.setVisibility(View.VISIBLE);
        // The request URL is url_ + "Informacion/buscarDocumentosInstitucionales?conec=" + the
        // school link, with no encoding applied.
        String url = this.url_.concat("Informacion/buscarDocumentosInstitucionales?").concat("conec=").concat(this.controller.getColegio().getLink());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null, response -> {

            // The progress bar is hidden as soon as any response arrives, whether or not success
            // is true.
            progressBar.setVisibility(View.GONE);
            try {
                Boolean success = response.getBoolean("success");
                // When success is false, the list is not rebuilt and the RecyclerView keeps
                // whatever it showed before.
                if (success){
                    documentos = new ArrayList<>();

                    JSONArray jsonArray = response.getJSONArray("lista");
                    for (int i = 0; i < jsonArray.length(); i++){
                        //Se organiza los tipos de codigos de usuarios.
                        String[] listCods = jsonArray.getJSONObject(i).getString("accesocodtipousuario").split(",");
                        for (String codTipoUsuario : listCods){
                            Integer codTipo = Integer.valueOf(codTipoUsuario);
                            int cod = this.controller.getUsuario().getCodTipoUsuario();
                            // codTipo is an Integer and cod an int, so codTipo is unboxed and the
                            // values are compared.
                            if (codTipo == cod){

                                documentosInstitucionales documentosInstitucionales = new documentosInstitucionales(
                                        jsonArray.getJSONObject(i).getInt("cod"),
                                        jsonArray.getJSONObject(i).getString("nombre"),
                                        jsonArray.getJSONObject(i).getString("descripcion"),
                                        jsonArray.getJSONObject(i).getString("url"),
                                        jsonArray.getJSONObject(i).getInt("codusuario"),
                                        jsonArray.getJSONObject(i).getString("createdday"),
                                        jsonArray.getJSONObject(i).getInt("orden"),
                                        jsonArray.getJSONObject(i).getString("nombrearchivo"),
                                        jsonArray.getJSONObject(i).getString("path"),
                                        jsonArray.getJSONObject(i).getString("acceso"),
                                        jsonArray.getJSONObject(i).getString("accesocodtipousuario"));
                                documentos.add(documentosInstitucionales);
                                // Stops after the first match, so a code listed twice still adds
                                // the document only once.
                                break;
                            }
                        }
                    }

                    //Se inicializa la lista de documentos.
                    initRecyclerView(documentos, this);
                }
            } catch (JSONException e) {
                // A JSON error stops parsing; documents collected before it are not shown, since
                // initRecyclerView is skipped.
                e.printStackTrace();
            }

        }, error -> {
            // A network error only hides the progress bar, with no message to the user.
            progressBar.setVisibility(View.GONE);
        });
        // Allows up to 120 seconds per attempt with zero retries.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onDestroy cancel this request with cancelAll(this).
        request.setTag(this);
        VolleySingle.getInstance(this).getfRequestQueue().add(request);
    }

    @Override
    public void onListItemClick(documentosInstitucionales documento) {

        // An empty url means the file lives on the school's domain. Every "~" is removed from
        // path, so domain D, link L and path "~/docs/a.pdf" give "D/L//docs/a.pdf".
        if (documento.getUrl().equals("")){
            String url = this.controller.getColegio().getUrlDominio().concat("/").concat(this.controller.getColegio().getLink()).concat("/").concat(documento.getPath().replace("~", ""));
            descargarArchivo(url);
        }else {
            abrirNavegador(documento.getUrl());
        }
    }

    /**
     * Each call creates a new layout manager and adapter, replacing any list shown before.
     */
    private void initRecyclerView(ArrayList<documentosInstitucionales> lista, AppCompatActivity appCompatActivity) {

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Item sizes may change with content, so a fixed size is not assumed.
        recyclerView.setHasFixedSize(false);
        documentosInstitucionalesAdapter adaptador
                = new documentosInstitucionalesAdapter(appCompatActivity, lista, this);
        recyclerView.setAdapter(adaptador);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException if none can.
     */
    public void abrirNavegador(String urlLink){
        // Create an intent action for viewing the URL
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Add the link url to the intent
        intent.setData(Uri.parse(urlLink));
        // Start the activity to open the URL
        startActivity(intent);
    }

    /**
     * The link is stored before the permission step so startDownload can read it when it runs.
     */
    public void descargarArchivo(String link){
        url_descarga = link;
        DescargaArchivo.conPermiso(this, this::startDownload);
    }

    public void startDownload() {
        // Kept in a field because the receiver queries the same manager for the download's status.
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //Enqueue a new download and save the referenceId
        if (manager != null) {
            // DescargaArchivo.solicitud builds the request from url_descarga; the returned id
            // replaces any earlier one, so the receiver ignores earlier downloads.
            myDownloadReference = manager.enqueue(DescargaArchivo.solicitud(url_descarga));
        }
    }
}
