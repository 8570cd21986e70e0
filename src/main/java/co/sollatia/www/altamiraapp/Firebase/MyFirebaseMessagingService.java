/*
 * Handles Firebase Cloud Messaging events. When the token is refreshed, it reads the stored user,
 * school and previous token from Realm and sends a GET to the school's API to register the new
 * token. If the server reports success, the local token record is replaced. When a data message
 * arrives, it picks a target screen from the event code and posts a notification that opens that
 * screen on top of its parent stack. A static last-id counter is shared by every notification this
 * process posts, so no two get the same id.
 */
package co.sollatia.www.altamiraapp.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Token;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;
import co.sollatia.www.altamiraapp.Views.Inasistencias;
import co.sollatia.www.altamiraapp.Views.Mensajeria;
import co.sollatia.www.altamiraapp.Views.MenuPrincipal;
import co.sollatia.www.altamiraapp.Views.ResponderExcusas;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private SharedPreferences credenciales;
    /**
     * Id of the last notification posted. It is static, so it outlives a single service instance
     * within the same process, and starts at 0.
     */
    private static int ultimoId;

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Sends nothing unless a user, a school and a stored token are all present in Realm. The outer
     * Realm is closed when this method returns, so the response callback opens its own instance.
     */
    private void sendRegistrationToServer(final String token) {
        JsonObjectRequest mRequest;
        Realm realm = Realm.getDefaultInstance();
        vega_controller_consultas controller = new vega_controller_consultas(realm);
        Token tokenUsuario = controller.getToken();
        Usuario usuario = controller.getUsuario();
        Colegios colegio = controller.getColegio();

        //CONSUMO DEL SERVICIO
        if(usuario!=null && colegio!=null && tokenUsuario !=null){
            String url = colegio.getUrlApiGeneral().concat("/");
            // The query carries the user code, the new token, the OS release, the school link and
            // the previously stored token, so the server can pair the old registration with the
            // new one.
            String parametros = "Notificacion/" + "guardarSessionFCM?codusuario=" + usuario.getCod() + "&codigoGCM=" + token + "&so=1&version=" + android.os.Build.VERSION.RELEASE + "&tipoApp=m&conec=" + colegio.getLink() + "&codplataforma=8&codFCMviejo=" + tokenUsuario.getTokenAntiguo();

            mRequest = new JsonObjectRequest(Request.Method.GET, url + parametros, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // On success the stored token is deleted and rebuilt from the server's cod
                        // and the new token. A response without "success" or "cod" throws
                        // JSONException, which is only printed, and the stored token is left
                        // unchanged.
                        if (response.getBoolean("success")) {
                            Realm realm = Realm.getDefaultInstance();
                            vega_controller_consultas controller = new vega_controller_consultas(realm);
                            System.out.println(response.toString());
                            controller.eliminarToken();
                            Token tokenGuardar = new Token(response.get("cod").toString(),token);
                            controller.guardarToken(tokenGuardar);
                            realm.close();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A null error message gets its own log text saying the address could not be
                    // reached, instead of logging "null".
                    if (error.getMessage() != null) {
                        Log.e("Error FCM", "ERROR: " + error.getMessage());
                    } else {
                        Log.e("Error FCM", "llego nulo no se pudo conectar a la direccion");
                    }

                }
            });

            //timeout request
            mRequest.setRetryPolicy(new DefaultRetryPolicy(12000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //agregar a cola
            VolleySingle.getInstance(this).getfRequestQueue().add(mRequest);
        }
        // Closes the outer Realm whether or not the request was queued. The response listener must
        // not reuse this instance.
        realm.close();

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        credenciales = PreferenceManager.getDefaultSharedPreferences(this);


        Map<String, String> data = remoteMessage.getData();

        // Only messages whose data payload contains "name" produce a notification. Any other
        // message is logged and otherwise ignored.
        if (data.containsKey("name")) {

            String titulo = data.get("name");
            String mensaje = data.get("message");
            String codEvento = data.get("codeventomovil");
            // Routing: code 1 opens Inasistencias, 2 opens ResponderExcusas and 3 opens
            // Mensajeria. Code 6 is handled separately. Any other code, or a missing one, opens
            // MenuPrincipal.
            if (codEvento != null) {
                switch (codEvento) {
                    case "1":
                        sendNotification(titulo, mensaje, Inasistencias.class);
                        break;

                    case "2":
                        sendNotification(titulo, mensaje, ResponderExcusas.class);
                        break;
                    case "3":
                        sendNotification(titulo, mensaje, Mensajeria.class);
                        break;
                    // For code 6, the preference is set before the notification is posted, and
                    // only when the message contains the transport text. Any other code 6 message,
                    // or a null one, shows nothing.
                    case "6":
                        if (mensaje != null) {
                            if (mensaje.contains("¡Tu transporte está afuera!")) {

                                credenciales.edit().putBoolean("TimbreTransporte", true).apply();
                                sendNotification(titulo, mensaje, MenuPrincipal.class);
                            }
                            else if (mensaje.contains("oculto")) {

                            }
                        }

                        break;
                    default:
                        sendNotification(titulo, mensaje, MenuPrincipal.class);
                        break;
                }
            } else {
                sendNotification(titulo, mensaje, MenuPrincipal.class);
            }

        }


    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     */
    private void sendNotification(String titulo, String mensaje, Class clase) {
        // The parent stack is added so that pressing back from the opened screen goes to its
        // declared parent rather than leaving the app. Request code 0 with FLAG_UPDATE_CURRENT
        // means notifications aimed at the same screen share one PendingIntent, and its extras are
        // refreshed each time.
        Intent pushNotification = new Intent(this, clase);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(pushNotification);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Date date = new Date();
        long time = date.getTime();
        // The id is whole seconds since epoch, raised past the last id used, so two notifications
        // in the same second get different ids and both stay. E.g. 5,500 ms and 5,900 ms give 5 and 6.
        int idNotificacion = (int) Math.max((time/1000) % Integer.MAX_VALUE, ultimoId + 1L);
        ultimoId = idNotificacion;
        // The same channel id is used by the builder and by the channel created below. They must
        // match, or the notification will not show on Android O and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(titulo)
                        .setContentText(mensaje)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every notification. Creating a channel whose id already exists does not
            // reset the importance the user may have changed.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Because each id is distinct, a new message adds its own entry instead of replacing an
        // earlier one.
        notificationManager.notify(idNotificacion, notificationBuilder.build());
    }
}
