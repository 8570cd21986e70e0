/*
 * Shows file attachments in an expandable list. Each group is a title string, and its children are
 * the attachment items stored under that title in the map. A child row shows the file name, a
 * readable size and an icon chosen by extension. Tapping the row hands the item's URL to the
 * system DownloadManager, which saves it in the public Downloads folder. On Android 6 and above
 * the storage write permission is checked first. If it is missing, the permission is requested
 * instead of downloading, so the user has to tap again once it is granted.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Models.archivosAdjuntos;
import co.sollatia.www.altamiraapp.R;

import java.util.HashMap;
import java.util.List;

public class adapterArchivoAdjunto extends BaseExpandableListAdapter {

    /**
     * Attachments keyed by group title. Every string in the title list must be a key here, or
     * getChildrenCount and getChild throw a NullPointerException on the missing list.
     */
    private HashMap<String,List<archivosAdjuntos>> hashMap_Archivos;
    /**
     * Group titles in display order. A group position is an index into this list.
     */
    private List<String> archivos_lista;
    /**
     * Used to inflate rows, load drawables, reach system services, ask for permissions and show
     * dialogs.
     */
    private Activity actividdad;

    public adapterArchivoAdjunto(HashMap<String, List<archivosAdjuntos>> hashMap_Archivos, List<String> archivos_lista, Activity actividdad) {
        this.hashMap_Archivos = hashMap_Archivos;
        this.archivos_lista = archivos_lista;
        this.actividdad = actividdad;
    }

    @Override public int getGroupCount() {
        return archivos_lista.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        // Resolves the position to its title, then counts the list stored under that title.
        return hashMap_Archivos.get(archivos_lista.get(groupPosition)).size();
    }

    @Override public Object getGroup(int groupPosition) {
        return archivos_lista.get(groupPosition);
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
        return hashMap_Archivos.get(archivos_lista.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions, so child ids repeat across groups. hasStableIds returning false
     * tells the list not to rely on them after the data changes.
     */
    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group_title = (String) getGroup(groupPosition);
        // A recycled row is reused as is; only a new one is inflated.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) actividdad.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.parent_layout_archivos,parent,false);
        }

        TextView parent_textView= convertView.findViewById(R.id.Parent_archivos);
        parent_textView.setText(group_title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null) {
            LayoutInflater inflater= (LayoutInflater) actividdad.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView= inflater.inflate(R.layout.child_layout_archivos,parent,false);
        }


        // The item is looked up on every bind, so a reused row always shows the attachment at its
        // current position.
        final archivosAdjuntos item= (archivosAdjuntos) getChild(groupPosition,childPosition);

        LinearLayout mLinearLayout = convertView.findViewById(R.id.LinearChildArchivos);
        TextView txtNombreArchivo = convertView.findViewById(R.id.txtNombreArchivo);
        TextView txtPesoArchivo = convertView.findViewById(R.id.txtPesoArchivo);
        ImageView ImgExtension = convertView.findViewById(R.id.ImgExtension);

        txtNombreArchivo.setText(item.getNombrearchivo());

        // The size text may carry a decimal part, which is cut off before parsing. For example,
        // "20480.5" becomes "20480", which is parsed to 20480 and formatted. Text with nothing
        // before the dot, such as ".5", or text with non-digits makes parseLong throw.
        int decimal = item.getTamano().indexOf(".");

        // With no dot the whole string is parsed, so "1024" stays "1024".
        String tamano = (decimal >= 0) ? item.getTamano().substring(0,decimal) : item.getTamano();

        txtPesoArchivo.setText("Tamaño: "+Funciones.readableFileSize(Long.parseLong(tamano)));

        //Verificar de que tipo es el archivo y colocarle su imagen correspondiente
        switch(item.getExtension()){
            case "ppt":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.ppt_file));
                break;
            case "pptx":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.pptx_file));
                break;
            case "zip":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.zip));
                break;
            case "rar":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.rar));
                break;
            case "gif":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.gif));
                break;
            case "png":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.png));
                break;
            case "jpg":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.jpg));
                break;
            case "jpeg":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.jpg));
                break;
            case "doc":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.microsoft_word_logo));
                break;
            case "docx":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.microsoft_word_logo));
                break;
            case "xls":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.icon_excel));
                break;
            case "xlsx":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.icon_excel));
                break;
            case "pdf":
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.pdf));
                break;
            default:
                ImgExtension.setImageDrawable(actividdad.getResources().getDrawable(R.drawable.txt));
                break;
        }

        // The listener is replaced on every bind and captures the final item. A recycled row
        // therefore downloads the attachment it now shows, not the one it showed before.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permissions exist only from Android 6 (M). On older versions the
                // permission is granted at install time, so the else branch downloads without
                // checking.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    //el dispositivo funciona con android version 6 o superior
                    if(!checkPermissionForExternalStorage()){
                        //si el usuario denego los permisos de almacenamiento yo le solicito al
                        //usuario los permisos
                        requestPermissionForExternalStorage();
                    }else{
                        //caso contrario si el usuario ya dio permiso para usar el almacenamiento
                        //del dispositivo
                        try {
                            // DownloadManager.Request accepts only http and https URIs and throws
                            // IllegalArgumentException otherwise. That exception lands in the
                            // catch below and shows the error dialog.
                            DownloadManager.Request request= new DownloadManager.Request(Uri.parse(item.getUrl()));
                            request.setTitle("Descargando Archivo");
                            request.setDescription(item.getNombrearchivo());
                            request.allowScanningByMediaScanner();
                            // The notification stays visible while downloading and after
                            // completion, so the user can open the file from it.
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The saved name is guessed from the URL. For example,
                            // ".../adjuntos/informe.pdf" gives "informe.pdf".
                            String nameOfFile = URLUtil.guessFileName(item.getUrl(), null, MimeTypeMap.getFileExtensionFromUrl(item.getUrl()));
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameOfFile);
                            DownloadManager manager= (DownloadManager) actividdad.getSystemService(Context.DOWNLOAD_SERVICE);
                            // enqueue returns at once and the transfer runs in the system service.
                            // The returned id is not kept, so later failures show only in the
                            // system notification.
                            manager.enqueue(request);

                        } catch (Exception e) {
                            // Any exception while building or enqueuing the request shows a single
                            // generic dialog.
                            Funciones.AlertDialogBuilder(actividdad,
                                    "Atencion!", "Lo sentimos, no pudimos descargar el archivo",
                                    "Aceptar");
                        }
                    }
                }else{
                    //el dispositivo funciona con una version anterior a android 6
                    try {
                        // Same request steps as the Android 6+ branch, without the permission
                        // check.
                        DownloadManager.Request request= new DownloadManager.Request(Uri.parse(item.getUrl()));
                        request.setTitle("Descargando Archivo");
                        request.setDescription(item.getNombrearchivo());
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        String nameOfFile = URLUtil.guessFileName(item.getUrl(), null, MimeTypeMap.getFileExtensionFromUrl(item.getUrl()));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameOfFile);
                        DownloadManager manager= (DownloadManager) actividdad.getSystemService(Context.DOWNLOAD_SERVICE);
                        manager.enqueue(request);

                    } catch (Exception e) {
                        Funciones.AlertDialogBuilder(actividdad,
                                "Atencion!", "Lo sentimos, no pudimos descargar el archivo",
                                "Aceptar");
                    }
                }


            }
        });

        return convertView;
    }

    /**
     * The rationale check is true when the user has denied the permission before without blocking
     * further prompts; only then is the toast shown first. Both branches request with request code
     * 2, and the answer goes to the activity's onRequestPermissionsResult. Nothing here restarts
     * the download after a grant.
     */
    public void requestPermissionForExternalStorage(){
        if(ActivityCompat.shouldShowRequestPermissionRationale(actividdad,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Toast.makeText(actividdad
                    ,"Se necesita permiso de almacenamiento externo. Por favor autorizalos en los ajustes" +
                            " del dispositivo.",Toast.LENGTH_LONG).show();

            ActivityCompat.requestPermissions(actividdad,new String[]{Manifest.
                    permission.WRITE_EXTERNAL_STORAGE},2);

        }else{
            ActivityCompat.requestPermissions(actividdad,new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE},2);

        }
    }

    public boolean checkPermissionForExternalStorage(){
        /*
        * retorna true si el usuario da a autorizar el permiso de externall storage
        *
        * retorna false si el usuario quita el permiso de external storage
        * */
        int result= ContextCompat.checkSelfPermission(actividdad, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Any result other than PERMISSION_GRANTED counts as not granted.
        return result== PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Children are not selectable. Taps are handled by the click listener set on the row's layout
     * in getChildView.
     */
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
