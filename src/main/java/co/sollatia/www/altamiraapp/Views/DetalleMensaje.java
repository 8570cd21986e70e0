/*
 * Shows one message, taken from the static mensaje field: its sender, subject, formatted date,
 * HTML body in a WebView and a colored circle with the sender's initial. onCreate opens Realm and
 * builds the controller, then InicializarComponentes finds the views and sets the listeners. When
 * a message is set, it also starts two Volley requests, one for attachments (getInfo) and one for
 * recipients (buscarDestinatarios). Toggling the favorite star and deleting each send one GET to
 * the same base URL, built from the controller's Colegios record, with tipoapp=m and the school's
 * link as conec. Reply and forward open CrearMensaje with the message data as extras, and
 * onDestroy stops the shared queue before it closes Realm.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Adapters.adapterArchivoAdjunto;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Config;
import co.sollatia.www.altamiraapp.Models.archivosAdjuntos;
import co.sollatia.www.altamiraapp.Models.comunicador;
import co.sollatia.www.altamiraapp.Models.mensajeria;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Html.ImageGetter, so an HTML-to-text conversion can ask for inline images through
 * getDrawable. Every other member works on the static message.
 */
public class DetalleMensaje extends AppCompatActivity implements Html.ImageGetter {
    private TextView txtRemitente;
    private TextView txtAsunto;
    private TextView txtFechaMensaje,mTextViewReplay,mTextViewReplay2;
    private WebView mWebViewMensajeria;
    private ProgressBar progressBar;
    /**
     * One Volley queue shared by every request here. It is created in InicializarComponentes and
     * stopped in onDestroy, so onDestroy assumes that setup ran.
     */
    private RequestQueue fRequestQueue;
    private vega_controller_consultas controller;
    private Realm realm;
    /**
     * Format of the date string stored on the message, with a 24-hour clock.
     */
    private SimpleDateFormat mFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display format: the full month name in the device's default locale and a 12-hour clock with
     * an AM/PM marker.
     */
    private SimpleDateFormat mFormatReqquerido = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
    /**
     * Base API address with a trailing slash added, so endpoint paths such as
     * Mensajeria/BorrarMensaje are appended directly after it.
     */
    private String url;
    /**
     * Static message to show. It is read in InicializarComponentes and by every listener, and
     * favorite toggling changes its codestado in place.
     */
    public static mensajeria mensaje;
    public static comunicador conn;
    private ExpandableListView listaAdjuntos;
    /**
     * Group titles for the attachment adapter, taken from the keys of the map filled in getInfo,
     * which holds zero or one entry.
     */
    private List<String> ListaArchivos;
    private TextView mTextViewCirculo;
    private TextView lblFavorito;
    private LinearLayout mLinearLayoutReplay,mLinearLayoutReplay2;
    private ImageView eliminar_mensaje;
    private ImageView reenviar_mensaje;
    private TextView destinatarios;

    /**
     * Every attachment parsed in getInfo. It is passed as the archivos extra when forwarding, so a
     * forward made before the response arrives sends an empty list.
     */
    private ArrayList<archivosAdjuntos> listaArchivosAdjuntos = new ArrayList<>();

    /**
     * Recipient objects from traerDestinatariosMensaje. Each successful response replaces the
     * whole array.
     */
    private JSONArray usuariosMensaje = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_mensaje);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Mensajería");

        // The controller reads the school record through this Realm instance. The instance must be
        // open before InicializarComponentes runs and stays open until onDestroy.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);
        InicializarComponentes();
    }


    @Override
    protected void onDestroy() {
        // Pending requests are cancelled so no callback reaches the controller after the close
        // below, and the queue's threads are stopped.
        fRequestQueue.cancelAll(request -> true);
        fRequestQueue.stop();
        super.onDestroy();
        // Realm closes last, so the controller stays usable until the queue has stopped and no
        // callback can run.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow takes the same path as the back button, so the Config flag is set
        // either way.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set every time the screen is left through this method, which includes the paths taken
        // after a delete request.
        Config.getInstance().flag = true;
        finish();
    }

    private static final String TAG = "TestImageGetter";

    @Override
    public Drawable getDrawable(String url) {

        // Returns at once with a placeholder at level 0, sized to the placeholder's own
        // dimensions. LoadImage later adds the downloaded bitmap at level 1 and switches to it, so
        // the caller's drawable object updates in place.
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.images128);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new LoadImage().execute(url, d);

        return d;

    }

    /**
     * Downloads one image off the main thread. args must be a URL string followed by the
     * LevelListDrawable to fill, in that order.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            // Kept in a field because onPostExecute receives only the bitmap and still has to
            // reach the drawable.
            mDrawable = (LevelListDrawable) args[1];
            Log.d(TAG, "doInBackground " + source);
            // try-with-resources closes the stream on every path. Any URL or I/O failure returns
            // null, and decodeStream also gives null for data it cannot decode.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException fne) {
                fne.printStackTrace();
                return null;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Log.d(TAG, "onPostExecute drawable " + mDrawable);
            Log.d(TAG, "onPostExecute bitmap " + bitmap);
            // A null bitmap leaves level 0 showing, so a failed download keeps the placeholder.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The bounds follow the real bitmap size, replacing the placeholder's size. For
                // example, a 300 by 200 image gives bounds 0,0,300,200.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);

            }
        }
    }

    /**
     * Must run after the Realm and the controller exist. It reads the school record first and
     * creates the request queue before any request method can be called.
     */
    private void InicializarComponentes(){
        url = controller.getColegio().getUrlApiGeneral().concat("/");
        progressBar = findViewById(R.id.progressBar);
        fRequestQueue = Volley.newRequestQueue(this);
        mTextViewCirculo = findViewById(R.id.TextViewCirculoDetalle);
        txtRemitente = findViewById(R.id.txtRemitenteD);
        txtAsunto = findViewById(R.id.txtAsuntoD);
        txtFechaMensaje = findViewById(R.id.txtFechaMensajeD);
        lblFavorito = findViewById(R.id.lblFavoritoD);
        listaAdjuntos = findViewById(R.id.listaAdjuntos);
        mWebViewMensajeria = findViewById(R.id.WebViewDetalleMensaje);
        mTextViewReplay = findViewById(R.id.replayMen);
        mTextViewReplay2 = findViewById(R.id.replayMen2);
        mLinearLayoutReplay =  findViewById(R.id.linearReplayMen);
        mLinearLayoutReplay2 =  findViewById(R.id.linearReplayMen2);
        eliminar_mensaje = findViewById(R.id.eliminar_mensaje);
        reenviar_mensaje = findViewById(R.id.reenviar);
        destinatarios = findViewById(R.id.destinatarios);

        // Forwarding passes the subject, code, body and the attachments collected so far under the
        // reenviar flag. No recipient is passed.
        reenviar_mensaje.setOnClickListener(view ->{
            Intent intent = new Intent(this, CrearMensaje.class);
            Bundle b = new Bundle();
            b.putBoolean("reenviar", true);
            b.putString("asunto",mensaje.getAsunto());
            b.putString("codmensaje",mensaje.getCodmensaje());
            b.putString("mensaje", mensaje.getMensaje());
            b.putParcelableArrayList("archivos",listaArchivosAdjuntos);
            intent.putExtras(b);
            startActivity(intent);
        });

        eliminar_mensaje.setOnClickListener(view ->{
            // State 3 asks for permanent removal and any other state asks to move the message to
            // the deleted folder, as the dialog texts say. Both branches confirm through
            // eliminarMensajeDeLista, which picks the server mode from the same state.
            if(mensaje.getCodestado().equals("3")){
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Atención.");
                dialog.setContentText("¿Deseas eliminar de forma permanente este mensaje?.");
                dialog.setConfirmText("Eliminar");
                dialog.setCancelText("Cancelar");
                dialog.setConfirmClickListener(dialog1 -> {
                    eliminarMensajeDeLista(mensaje,dialog);
                });
                // The dialog can close only through its two buttons, not by a tap outside or the
                // back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }else{
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Atención.");
                dialog.setContentText("¿Deseas enviar a la carpeta de eliminados este mensaje?.");
                dialog.setConfirmText("Eliminar");
                dialog.setCancelText("Cancelar");
                dialog.setConfirmClickListener(dialog1 -> {
                    eliminarMensajeDeLista(mensaje,dialog);
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

        });

        mLinearLayoutReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A subject that already contains RE: anywhere is kept as it is, and any other
                // subject gets RE: in front, so Tarea becomes RE: Tarea. The check is
                // case-sensitive, so re: Tarea becomes RE: re: Tarea.
                if (mensaje.getAsunto().contains("RE:")) {
                    // The sender's user code becomes the reply's recipient, and the original code
                    // and body go along with it.
                    startActivity(new Intent(DetalleMensaje.this, CrearMensaje.class)
                            .putExtra("responder", true)
                            .putExtra("asunto", mensaje.getAsunto())
                            .putExtra("destinatario",mensaje.getCodusuario())
                            .putExtra("codmensaje",mensaje.getCodmensaje())
                            .putExtra("mensaje", mensaje.getMensaje()));
                }else{
                    startActivity(new Intent(DetalleMensaje.this, CrearMensaje.class)
                            .putExtra("responder", true)
                            .putExtra("asunto", "RE: "+mensaje.getAsunto())
                            .putExtra("destinatario",mensaje.getCodusuario())
                            .putExtra("codmensaje",mensaje.getCodmensaje())
                            .putExtra("mensaje", mensaje.getMensaje()));
                }
            }
        });

        mLinearLayoutReplay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second reply control reuses the first listener, so both behave the same.
                mLinearLayoutReplay.performClick();
            }
        });

        // Without a message the views keep their layout defaults and no request is sent.
        if(mensaje != null) {
            txtRemitente.setText(mensaje.getEmisor());
            txtAsunto.setText(mensaje.getAsunto());
            Date date = null;
            try {
                // A parse failure leaves date null, so the date view keeps its layout text.
                date = mFormatOriginal.parse(mensaje.getFecha());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                txtFechaMensaje.setText(mFormatReqquerido.format(date));
            }
            // The font supplies the icon glyphs that the reply and favorite views show as text
            // below.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome.ttf" );

            mTextViewReplay.setTypeface(font);
            mTextViewReplay2.setTypeface(font);
            mTextViewReplay.setText("\uf112");
            mTextViewReplay2.setText("\uf112");
            lblFavorito.setTypeface(font);
            lblFavorito.setText("\uf005");
            //Asignamos color si el estado esta marcado como favorito
            if(mensaje.getCodestado().equals("4")){
                lblFavorito.setTextColor(Color.parseColor("#f39c12"));
            }else{
                lblFavorito.setTextColor(Color.parseColor("#bdbdbd"));
            }
            lblFavorito.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Actualizar mensaje favorito
                    actualizarMensajeFavorito(mensaje.getCoddestinatario(), mensaje.getCodestado());
                    // The local state flips as soon as the request is queued, without waiting for
                    // the server: "4" becomes "2" and any other state becomes "4". A failed or
                    // refused request puts the previous state back.
                    if(mensaje.getCodestado().equals("4")){
                        lblFavorito.setTextColor(Color.parseColor("#bdbdbd"));
                        mensaje.setCodestado("2");
                    }else{
                        lblFavorito.setTextColor(Color.parseColor("#f39c12"));
                        mensaje.setCodestado("4");
                    }
                }
            });

            // Attachments are requested first. Their progress bar stays visible until a response
            // or an error arrives.
            getInfo();

            // The badge is an 80 by 80 transparent bitmap with a filled circle at its center
            // (40,40). The radius is min(80, 80/2) - 5 = 35, which leaves a 5 px margin.
            Bitmap bMap=Bitmap.createBitmap(80,80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bMap);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // The color comes from the first character of the sender name, compared
            // case-sensitively. María gives M and green, while a lowercase letter or an accented
            // one other than Ñ falls to grey. substring(0,1) needs a non-empty sender name.
            switch (mensaje.getEmisor().substring(0,1)) {
                case "A":
                    paint.setColor(getResources().getColor(R.color.md_purple_400));
                    break;
                case "B":
                    paint.setColor(getResources().getColor(R.color.md_red_400));
                    break;
                case "C":
                    paint.setColor(getResources().getColor(R.color.md_amber_400));
                    break;
                case "D":
                    paint.setColor(getResources().getColor(R.color.md_cyan_400));
                    break;
                case "E":
                    paint.setColor(getResources().getColor(R.color.md_amber_400));
                    break;
                case "F":
                    paint.setColor(getResources().getColor(R.color.md_cyan_400));
                    break;
                case "G":
                    paint.setColor(getResources().getColor(R.color.md_purple_400));
                    break;
                case "H":
                    paint.setColor(getResources().getColor(R.color.md_grey_400));
                    break;
                case "I":
                    paint.setColor(getResources().getColor(R.color.md_cyan_400));
                    break;
                case "J":
                    paint.setColor(getResources().getColor(R.color.md_red_400));
                    break;
                case "K":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "L":
                    paint.setColor(getResources().getColor(R.color.md_orange_400));
                    break;
                case "M":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "N":
                    paint.setColor(getResources().getColor(R.color.md_purple_400));
                    break;
                case "Ñ":
                    paint.setColor(getResources().getColor(R.color.md_pink_400));
                    break;
                case "O":
                    paint.setColor(getResources().getColor(R.color.md_orange_400));
                    break;
                case "P":
                    paint.setColor(getResources().getColor(R.color.md_orange_400));
                    break;
                case "Q":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "R":
                    paint.setColor(getResources().getColor(R.color.md_blue_400));
                    break;
                case "S":
                    paint.setColor(getResources().getColor(R.color.md_pink_400));
                    break;
                case "T":
                    paint.setColor(getResources().getColor(R.color.md_blue_400));
                    break;
                case "U":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "V":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "W":
                    paint.setColor(getResources().getColor(R.color.md_blue_400));
                    break;
                case "X":
                    paint.setColor(getResources().getColor(R.color.md_green_400));
                    break;
                case "Y":
                    paint.setColor(getResources().getColor(R.color.md_orange_400));
                    break;
                case "Z":
                    paint.setColor(getResources().getColor(R.color.md_pink_400));
                    break;
                default:
                    paint.setColor(getResources().getColor(R.color.md_grey_400));
                    break;
            }
            paint.setAntiAlias(true);
            int height = canvas.getHeight();
            canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, Math.min(canvas.getWidth(), height/2)-5, paint);
            BitmapDrawable mDrawable = new BitmapDrawable(this.getResources(),bMap);
            mTextViewCirculo.setBackground(mDrawable);
            // The same first character is drawn in white over the circle.
            mTextViewCirculo.setText(mensaje.getEmisor().substring(0,1));
            mTextViewCirculo.setTextColor(Color.WHITE);

            // The body HTML is passed both as the content and as the base URL, with no history
            // URL.
            mWebViewMensajeria.loadDataWithBaseURL(mensaje.getMensaje(), mensaje.getMensaje(), "text/html", "charset=UTF-8", null);
            // JavaScript is off, images load automatically, and pinch zoom works without the
            // on-screen zoom buttons.
            mWebViewMensajeria.getSettings().setJavaScriptEnabled(false);
            mWebViewMensajeria.getSettings().setLoadsImagesAutomatically(true);
            mWebViewMensajeria.getSettings().setBuiltInZoomControls(true);
            mWebViewMensajeria.getSettings().setDisplayZoomControls(false);

            // Recipients load last. Their progress dialog cannot be cancelled and blocks the
            // screen until the response or an error arrives.
            buscarDestinatarios(mensaje.getCodmensaje());
        }
    }

    /**
     * Sends the favorite toggle to the server. When it fails or success is false, the message's
     * previous state and its star color are put back.
     */
    private void actualizarMensajeFavorito(String codDestinatario, String estadoAnterior){
        Colegios colegio = controller.getColegio();
        // The query string carries only the recipient row code and the school link, so the server
        // works out the new state itself.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url+"Mensajeria/actualizarMensajeFavorito?coddestinatario=" + codDestinatario + "&tipoapp=m&conec="+colegio.getLink(), null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only an explicit success false rolls back. A missing success key throws
                    // JSONException, which is only logged, and the local flip stays.
                    if (!response.getBoolean("success")) {
                        mensaje.setCodestado(estadoAnterior);
                        lblFavorito.setTextColor(Color.parseColor(estadoAnterior.equals("4") ? "#f39c12" : "#bdbdbd"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mensaje.setCodestado(estadoAnterior);
                lblFavorito.setTextColor(Color.parseColor(estadoAnterior.equals("4") ? "#f39c12" : "#bdbdbd"));
            }
        });
        // A 120000 ms timeout with 0 retries makes a single attempt. It can wait up to two minutes
        // before onErrorResponse puts the old state back.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(mJsonObjectRequest);
    }

    /**
     * Returns the map at once. Volley fills it later on the main thread, so the map is empty when
     * the method returns, and the adapter is built inside the callback.
     */
    public HashMap<String, List<archivosAdjuntos>> getInfo()
    {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, List<archivosAdjuntos>> expandableListDetail = new HashMap<String, List<archivosAdjuntos>>();

        final Colegios colegio = controller.getColegio();

        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url+"Mensajeria/buscarAdjuntosCorreo?codmensaje=" + mensaje.getCodmensaje() + "&tipoapp=m&conec="+colegio.getLink(), null, new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                progressBar.setVisibility(View.GONE);
                try {
                    // With success false or an empty list the map stays empty, and the adapter is
                    // still set with no groups.
                    if(response.getBoolean("success")){
                        JSONArray lista = response.getJSONArray("archivos");
                        List<archivosAdjuntos> urls = new ArrayList<>();
                        if(lista.length() > 0){
                            for (int i = 0; i < lista.length(); i++) {
                                JSONObject infoArchivos = lista.getJSONObject(i);
                                archivosAdjuntos attachment = new archivosAdjuntos();
                                attachment.setCod(infoArchivos.getString("cod"));
                                attachment.setCodmensaje(infoArchivos.getString("codmensaje"));
                                attachment.setNombrearchivo(infoArchivos.getString("nombrearchivo"));
                                attachment.setNombreguardado(infoArchivos.getString("nombreguardado"));
                                attachment.setExtension(infoArchivos.getString("extension"));
                                attachment.setTamano(infoArchivos.getString("tamano"));
                                attachment.setCreatedday(infoArchivos.getString("createdday"));
                                attachment.setCodpathcarpeta(infoArchivos.getString("codpathcarpeta"));
                                attachment.setUrl(infoArchivos.getString("url"));
                                urls.add(attachment);
                                // Each parsed attachment also goes into the field used for
                                // forwarding. The field is never cleared, so each further response
                                // would add its entries again.
                                listaArchivosAdjuntos.add(attachment);
                            }
                            expandableListDetail.put("Archivos Adjuntos", urls);
                        }
                    }
                    ListaArchivos = new ArrayList<String>(expandableListDetail.keySet());
                    adapterArchivoAdjunto expandableListAdapter = new adapterArchivoAdjunto(expandableListDetail, ListaArchivos, DetalleMensaje.this);
                    listaAdjuntos.setAdapter(expandableListAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Some Volley errors, such as timeouts, may carry no message, so a fixed text is
                // logged in that case.
                if (error.getMessage() == null){
                    Log.i("Error Volley", "No pudo conectarse a url, null");
                }else{
                    Log.e("Error Volley", error.getMessage());
                }

            }
        });
        fRequestQueue.add(mJsonObjectRequest);
        return expandableListDetail;
    }

    public void eliminarMensajeDeLista(mensajeria mensajeSeleccionado, SweetAlertDialog pDialog){
        // State 3 maps to tipo 0, a permanent delete. Any other state maps to tipo 1, which moves
        // the message to state 3, matching the confirm dialog texts.
        if(mensajeSeleccionado.getCodestado().equals("3")){
            EliminarMensaje(mensajeSeleccionado.getCoddestinatario(), mensajeSeleccionado, 0);
        }else{
            EliminarMensaje(mensajeSeleccionado.getCoddestinatario(), mensajeSeleccionado, 1);
        }
        // The confirm dialog closes right away, and EliminarMensaje shows its own progress dialog.
        pDialog.dismissWithAnimation();
    }


    /**
     * tpo is sent as the tipo parameter and also picks the local update after the server succeeds.
     */
    private void EliminarMensaje(String codDestinatario, mensajeria mensajeria,int tpo){
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#3367d6"));
        pDialog.setTitleText("Eliminando mensaje...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        Colegios colegio = controller.getColegio();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url+"Mensajeria/BorrarMensaje?coddestinatario=" + codDestinatario+"&tipo="+tpo+"&tipoapp=m&conec="+colegio.getLink(), null, response -> {
            try {
                // Local Realm data changes only after the server confirms. On success false the
                // screen still closes with no local change, while a network error only closes the
                // progress dialog and keeps the screen open.
                if(response.getBoolean("success")) {
                   if(tpo == 0){
                       controller.eliminarMensaje(mensajeria);
                       pDialog.dismissWithAnimation();
                       // onBackPressed sets the Config flag and finishes this activity.
                       onBackPressed();
                   }else if(tpo == 1){
                       pDialog.dismissWithAnimation();
                       controller.actualizarEstadoMensaje(mensajeria, "3");
                       onBackPressed();
                   }
                }else{
                    pDialog.dismissWithAnimation();
                    onBackPressed();
                }
            } catch (JSONException e) {
                pDialog.dismissWithAnimation();
                e.printStackTrace();
            }
        }, error -> pDialog.dismissWithAnimation());
        // One attempt of up to two minutes, with no retries, as in the other requests.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(request);
    }

    private void buscarDestinatarios(String codMensaje){
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#3367d6"));
        pDialog.setTitleText("Cargando destinatarios...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        Colegios colegio = controller.getColegio();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url+"Mensajeria/traerDestinatariosMensaje?codmensaje=" + codMensaje+"&tipoapp=m&conec="+colegio.getLink(), null, response -> {
            try {
                // The progress dialog closes before parsing, so success false also leaves the
                // screen usable.
                pDialog.dismissWithAnimation();
               if(response.getBoolean("success")) {
                   usuariosMensaje = response.getJSONArray("usuarios");
                   // Three recipients give Para: 3 destinatarios (Ver más), underlined from the
                   // first character to the last.
                   SpannableString content = new SpannableString("Para: "+String.valueOf(usuariosMensaje.length()).concat(" destinatarios (Ver más)"));
                   UnderlineSpan underline = new UnderlineSpan();
                   content.setSpan(underline, 0,content.length(), 0);
                   destinatarios.setText(content);
                   // This local array hides the field of the same name, so the listener below
                   // reaches the view through this.destinatarios. It holds each recipient's full
                   // name in server order.
                   String destinatarios[] = new String[usuariosMensaje.length()];
                   for (int i = 0; i < usuariosMensaje.length(); i++) {
                       destinatarios[i] = usuariosMensaje.getJSONObject(i).getString("nombrecompleto");
                   }
                   this.destinatarios.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           AlertDialog.Builder builder = new AlertDialog.Builder(DetalleMensaje.this);
                           builder.setTitle("Destinatarios");
                           // Tapping any name only closes the list.
                           builder.setItems(destinatarios, (dialogInterface, i) ->{
                               dialogInterface.dismiss();
                           });
                           AlertDialog dialog = builder.create();
                           ListView listView = dialog.getListView();
                           listView.setDivider(new ColorDrawable(getResources().getColor(R.color.md_grey_300)));
                           // A 2 px light grey divider separates the names.
                           listView.setDividerHeight(2);
                           dialog.show();
                       }
                   });
               }
            } catch (JSONException e) {
                // A JSON error after a successful parse start still closes the progress dialog,
                // and the label keeps its layout text.
                pDialog.dismissWithAnimation();
                e.printStackTrace();
            }
        }, error -> pDialog.dismissWithAnimation());
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        fRequestQueue.add(request);
    }


}
