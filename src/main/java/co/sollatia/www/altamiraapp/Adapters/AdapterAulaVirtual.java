/*
 * Fills each row of a virtual classroom activity list with a remote icon, a shortened title, type
 * and subject, a reformatted publication date, and extras chosen by activity type: a link for type
 * 3, an attachment download for type 4, a YouTube thumbnail for type 8 and an image for type 9,
 * plus start and end dates, a status icon and an HTML description. getView reuses rows through a
 * ViewHolder kept in each view's tag, so every branch sets visibility both ways; otherwise a
 * recycled row would keep the previous item's content. Clicks go to the hosting activity, and the
 * bottom sheet given to the constructor is expanded before a video starts.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.actividadAulaVirtual;
import co.sollatia.www.altamiraapp.R;
import co.sollatia.www.altamiraapp.Views.AulaVirtual;
import co.sollatia.www.altamiraapp.Views.webviewUrl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterAulaVirtual extends ArrayAdapter<actividadAulaVirtual> {

    /**
     * Layout id inflated for each new row; the same id is also handed to the superclass.
     */
    private int itemResource;
    /**
     * Bottom sheet holding the video player; the thumbnail click expands it before the video is
     * started.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Launches the link viewer and is cast to AulaVirtual for the video and download calls, so it
     * must be an AulaVirtual whenever a row is tapped.
     */
    private Activity activity;
    /**
     * Supplies the school's domain and link, used to build icon URLs and as the WebView base URL.
     */
    private vega_controller_consultas controller;




    public AdapterAulaVirtual(@NonNull Context context, int resource, @NonNull ArrayList<actividadAulaVirtual> objects,BottomSheetBehavior sheetBehavior,Activity activity, vega_controller_consultas controller) {
        super(context, resource, objects);
        this.sheetBehavior=sheetBehavior;
        this.activity=activity;
        this.itemResource=resource;
        this.controller=controller;
    }



    /**
     * Holds the row's child views, found once at inflation, so recycled rows skip the findViewById
     * lookups.
     */
    public static class ViewHolder {
        public CircleImageView imagen_actividad;
        public TextView titulo_actividad;
        public TextView fecha_publicacion_actividad;
        public TextView texto_actividad;
        public ImageView imagen_actividad_aula;
        public TextView fecha_inicio;
        public TextView fecha_fin;
        public ImageView imagen_estado_actividad;
        public TextView text_adjuntos;
        public ImageView video_youtube;
        public WebView webView;
        public TextView texto_url;
        public TextView nombre_asignatura;


    }
    @Nullable
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final  actividadAulaVirtual actividad=getItem(position);
        final  ViewHolder holder;
        View view;
        // A null convertView means a new row: it is inflated without attaching to the parent,
        // since the list adds it, and the holder is stored as its tag. A recycled row gets its
        // holder back from that tag.
        if (convertView==null){
            holder= new ViewHolder();
            LayoutInflater layoutInflater= LayoutInflater.from(getContext());
            view=layoutInflater.inflate(itemResource,parent,false);
            holder.imagen_actividad=view.findViewById(R.id.imagen_actividad);
            holder.titulo_actividad=view.findViewById(R.id.titulo_actividad);
            holder.fecha_publicacion_actividad=view.findViewById(R.id.fecha_publicacion_actividad);
            holder.texto_actividad=view.findViewById(R.id.texto_actividad);
            holder.imagen_actividad_aula=view.findViewById(R.id.imagen_actividad_aula);
            holder.fecha_inicio=view.findViewById(R.id.fecha_inicio);
            holder.fecha_fin=view.findViewById(R.id.fecha_fin);
            holder.imagen_estado_actividad=view.findViewById(R.id.imagen_estado_actividad);
            holder.text_adjuntos=view.findViewById(R.id.text_adjuntos);
            holder.video_youtube=view.findViewById(R.id.imageView_youtube_video);
            holder.webView=view.findViewById(R.id.WebViewDetalle);
            holder.texto_url=view.findViewById(R.id.texto_url);
            holder.nombre_asignatura=view.findViewById(R.id.nombre_asignatura);
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (ViewHolder) view.getTag();
        }

        //Imagen de la actividad
        String urlImagen = controller.getColegio().getUrlDominio().concat("/") + controller.getColegio().getLink() + actividad.getIconoactividad().substring(1);
        // The icon URL is the school domain, a "/", the school link, and the icon path with its
        // first character removed.
        Picasso.get()
                .load(urlImagen)
                .into(holder.imagen_actividad);

        //Titulo de la actividad
        if (actividad.getTitulo().length() > 35) {
            // Titles over 35 characters keep their first 32 plus "... ". A 40-character title
            // shows 32 characters and the ellipsis, while a 34-character one is shown whole.
            holder.titulo_actividad.setText(actividad.getTitulo().substring(0, 32) + "... ");
        } else {
            holder.titulo_actividad.setText(actividad.getTitulo());
        }
        holder.nombre_asignatura.setText(actividad.getTipoactividad()+" - "+actividad.getAsignatura());

        // Fecha de publicacion de la actividad
        String fecha = "";
        // Dashes in the stored date are swapped for slashes so it matches this parser; the result
        // is printed with Spanish weekday and month names and 12-hour time.
        DateFormat formatoSimple = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        DateFormat formatoFecha = new SimpleDateFormat( "EEE dd 'de' MMMM 'del' yyyy hh:mm a", new Locale("es", "ES"));
        try {

            fecha =  formatoFecha.format(formatoSimple.parse(actividad.getFechapublicacion().replace("-","/")));
        } catch (ParseException e) {
            // On a parse failure fecha stays empty, so the row shows a blank date instead of
            // failing.
            e.printStackTrace();
        }

        holder.fecha_publicacion_actividad.setText(fecha);
        // Type 3 rows show the URL as underlined blue text in place of the observation. Tapping it
        // opens webviewUrl with the address under the "url" key.
        if(actividad.getCodtipoactividad()==3){
            holder.texto_actividad.setVisibility(View.GONE);
            holder.texto_url.setVisibility(View.VISIBLE);
            holder.texto_url.setText(actividad.getUrl());
            holder.texto_url.setPaintFlags(holder.texto_url.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
            holder.texto_url.setTextColor(getContext().getResources().getColor(R.color.md_blue_600));
            holder.texto_url.setOnClickListener(view1 -> {
                Intent intent = new Intent(activity, webviewUrl.class);
                Bundle b = new Bundle();
                b.putString("url", actividad.getUrl());
                intent.putExtras(b);
                // On Lollipop and later the launch uses a scene transition animation; older
                // versions start the activity plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    activity.startActivity(intent);

                }
            });
        }else if(!actividad.getObservacion().equals("null")){
            holder.texto_actividad.setVisibility(View.VISIBLE);
            holder.texto_url.setVisibility(View.GONE);
            holder.texto_actividad.setText(actividad.getObservacion());
        }else{
            holder.texto_url.setVisibility(View.GONE);
            holder.texto_actividad.setVisibility(View.GONE);
        }

        // Only type 9 rows with a non-empty URL show the image, which fit() scales to the view's
        // size.
        if(actividad.getCodtipoactividad()==9) {
            if(!actividad.getUrl().equals("")) {
                holder.imagen_actividad_aula.setVisibility(View.VISIBLE);

                Picasso.get().load(actividad.getUrl()).fit().into(holder.imagen_actividad_aula);

            }else{
                holder.imagen_actividad_aula.setVisibility(View.GONE);
            }
        }else{
            holder.imagen_actividad_aula.setVisibility(View.GONE);
        }

            //video youtube
        if(actividad.getCodtipoactividad()==8){
            holder.video_youtube.setVisibility(View.VISIBLE);
            String idVideo = idVideo(actividad.getUrl());

                Picasso.get().load("https://img.youtube.com/vi/" + idVideo + "/0.jpg").fit().error(R.drawable.youtube_).into(holder.video_youtube);
            }else{
                holder.video_youtube.setVisibility(View.GONE);
            }

        // The listener is attached on every row, though the thumbnail is visible only for type 8.
        // It expands the sheet from any non-expanded state, and in both branches passes the id to
        // the activity's video player.
        holder.video_youtube.setOnClickListener(view1 -> {
            String idVideo = idVideo(actividad.getUrl());
            if(sheetBehavior.getState()!=BottomSheetBehavior.STATE_EXPANDED){
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                ((AulaVirtual)activity).inicializarVideo(idVideo);
            }else{
                ((AulaVirtual) activity).inicializarVideo(idVideo);

        }});
            //fecha inicio
        if(!actividad.getFechainicio().equals("null")){
            // Start and end dates are shown as stored, behind a label, unlike the publication
            // date, which is reformatted.
            holder.fecha_inicio.setVisibility(View.VISIBLE);
            holder.fecha_inicio.setText("Inicio: "+actividad.getFechainicio());
            holder.fecha_inicio.setTextColor(getContext().getResources().getColor(R.color.md_black_1000));
        }else{
            holder.fecha_inicio.setVisibility(View.GONE);
        }

        //fecha fin

        if(!actividad.getFechafinal().equals("null")){
            holder.fecha_fin.setVisibility(View.VISIBLE);
            holder.fecha_fin.setText("Fin: "+actividad.getFechafinal());
            holder.fecha_fin.setTextColor(getContext().getResources().getColor(R.color.md_black_1000));
        }else{
            holder.fecha_fin.setVisibility(View.GONE);
        }

        // Any status other than "null" shows the same pending icon; the status value itself is not
        // displayed.
        if(!actividad.getEstado().equals("null")){
            holder.imagen_estado_actividad.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.icono_pendiente_transporte).fit().into(holder.imagen_estado_actividad);
        }else{
            holder.imagen_estado_actividad.setVisibility(View.GONE);
        }
        // Only type 4 rows with an attachment other than "null" show the download control.
        if(actividad.getCodtipoactividad()==4) {
            if (!actividad.getAdjunto().equals("null")) {
                holder.text_adjuntos.setVisibility(View.VISIBLE);
                String file = actividad.getAdjunto();
                String ext ="";
                // The extension is the text after the last dot. A name without a dot leaves it
                // empty, and the default clip icon is used. Matching is case-sensitive, so "PDF"
                // also falls to the default.
                if(file.contains(".")){
                    ext = file.substring(file.lastIndexOf(".")+1);
                }
              // Each case places its file-type icon above the text; Word and Excel share one icon
              // for both extensions, as do jpg and jpeg.
              switch (ext){
                  case "doc":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.microsoft_word_logo),null,null);
                      break;
                  case "docx":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.microsoft_word_logo),null,null);
                      break;
                  case "xls":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.icon_excel),null,null);
                      break;
                  case "xlsx":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.icon_excel),null,null);
                      break;
                  case "ppt":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.ppt_file),null,null);
                      break;
                  case "pptx":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.pptx_file),null,null);
                      break;
                  case "pdf":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.pdf),null,null);
                      break;
                  case "rar":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.rar),null,null);
                      break;
                  case "zip":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.zip),null,null);
                      break;
                  case "png":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.png),null,null);
                      break;
                  case "jpg":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.jpg),null,null);
                      break;
                  case "jpeg":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.jpg),null,null);
                      break;
                  case "gif":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.gif),null,null);
                      break;
                  case "svg":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.svg),null,null);
                      break;
                  case "txt":
                      holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.txt),null,null);
                      break;
                  default:  holder.text_adjuntos.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.ic_clip),null,null);
                      break;
              }
              holder.text_adjuntos.setText("Descargar");
              // Tapping passes the stored attachment value to the activity's download method.
              holder.text_adjuntos.setOnClickListener(view1 -> {
                  ((AulaVirtual)activity).descargarArchivo(actividad.getAdjunto());

              });

            }else{
                holder.text_adjuntos.setVisibility(View.GONE);
            } }
        else{
            holder.text_adjuntos.setVisibility(View.GONE);
        }
        // A non-empty description is rendered as HTML except on type 8 rows, where it stays
        // hidden.
        if(!actividad.getDescripcion().equals("")){
            if(actividad.getCodtipoactividad()==8){
                holder.webView.setVisibility(View.GONE);
            }else{
                holder.webView.setVisibility(View.VISIBLE);
                // The domain plus "/" serves as base URL, so relative image and link paths in the
                // description resolve against the school's site. The settings then allow
                // JavaScript, pinch zoom without on-screen buttons, and a wide viewport zoomed out
                // to fit the row.
                holder.webView.loadDataWithBaseURL(controller.getColegio().getUrlDominio().concat("/"), actividad.getDescripcion(), "text/html", "UTF-8", null);
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.getSettings().setLoadsImagesAutomatically(true);
                holder.webView.getSettings().setBuiltInZoomControls(true);
                holder.webView.getSettings().setDisplayZoomControls(false);
                holder.webView.getSettings().setLoadWithOverviewMode(true);
                holder.webView.getSettings().setUseWideViewPort(true); }

        }else{
            holder.webView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * The YouTube id in a link: after "v=", or else the last path part of a short link, up to any
     * "?", "&" or line break.
     */
    private static String idVideo(String url) {
        // The id starts after "v=", or else after the last "/". For "watch?v=xyz&t=1" this gives
        // "xyz&t=1"; the "?" split leaves it unchanged and the "&" cut yields "xyz". With neither
        // "v=" nor "/", lastIndexOf returns -1, so the whole string is used.
        int indice= url.contains("v=") ? url.indexOf("v=")+2 : url.lastIndexOf("/")+1;
        String idVideo = url.substring(indice).split("\\?")[0];
        int finIdVideo = idVideo.indexOf("&");
        if(finIdVideo!=-1) {
            idVideo = idVideo.substring(0, finIdVideo);
        }
        if(idVideo.contains("\n")){
            idVideo = idVideo.substring(0,idVideo.indexOf("\n"));
        }
        return idVideo;
    }
}
