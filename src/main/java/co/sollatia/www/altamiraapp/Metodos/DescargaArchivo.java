package co.sollatia.www.altamiraapp.Metodos;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The download steps shared by DocumentosInstitucionales and AulaVirtual: the storage permission
 * check and the DownloadManager request for a file of the school's site.
 */
public final class DescargaArchivo {

    private DescargaArchivo() {
    }

    /**
     * Asks for the storage permission when it is missing; with it, runs descarga off the main
     * thread when external storage is writable, else shows an error.
     */
    public static void conPermiso(AppCompatActivity activity, Runnable descarga) {
        // Récupère le statut de la permission
        // If the permission is already granted, it returns the value PackageManager.PERMISSION_GRANTED
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Verificar si se debe de pedir permisos.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Se explica al usuario por qué se necesita el permiso antes de pedirlo de nuevo.
                SweetAlertDialog dialog = new SweetAlertDialog(activity,
                        SweetAlertDialog.NORMAL_TYPE);
                dialog.setTitleText("Permisos");
                dialog.setContentText("Se necesita permiso de almacenamiento externo. Por favor autorizalos en el dispositivo.");
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    // Request code 1 identifies this storage permission request.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    sweetAlertDialog.dismissWithAnimation();
                });
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }else {
            try {
                // Check for External Storage availability
                if (isExternalStorageWritable()) {
                    // The download is enqueued off the main thread. Exceptions thrown inside
                    // descarga are not caught by the surrounding try.
                    new Thread(descarga).start();
                } else {
                    error(activity);
                }
            }catch (Exception non){
                error(activity);
            }
        }
    }

    private static void error(AppCompatActivity activity) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity,
                SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText("Lo sentimos, no pudimos descargar el archivo.");
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();
        });
        sweetAlertDialog.show();
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. A read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /** The request for url_descarga, saved in the public Downloads directory under the file's name. */
    public static DownloadManager.Request solicitud(String url_descarga) {

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url_descarga.replace(" ", "%20")));

        request.setTitle("Descarga de Archivo");
        request.setDescription("Adjunto");

        //set notification when download completed
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        String guessFileName = URLUtil.guessFileName(url_descarga, null, MimeTypeMap.getFileExtensionFromUrl(url_descarga));
        //Set the local destination for the downloaded file to the
        //public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
        return request;
    }
}
