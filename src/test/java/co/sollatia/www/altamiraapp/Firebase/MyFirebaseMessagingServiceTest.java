/*
 * Tests the push message service by calling its callbacks directly with messages built as FCM
 * would deliver them, then reading what it posted or sent. One test maps each codeventomovil value
 * to the screen its notification opens. The other checks that a token arriving before sign-in is
 * not sent, and that later tokens reach the server and update the one stored Token row instead of
 * adding rows.
 */
package co.sollatia.www.altamiraapp.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Token;
import co.sollatia.www.altamiraapp.Views.Inasistencias;
import co.sollatia.www.altamiraapp.Views.Mensajeria;
import co.sollatia.www.altamiraapp.Views.MenuPrincipal;
import co.sollatia.www.altamiraapp.Views.ResponderExcusas;

import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** FCM itself is Google's service: the test hands the service what FCM would. */
public class MyFirebaseMessagingServiceTest extends AppTestSupport {

    private static RemoteMessage message(String codeventomovil, String text) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("altamira@fcm.googleapis.com")
                .addData("name", "Colegio Altamira").addData("message", text);
        // A null code leaves the key out entirely, so the last assertion of the first test can
        // cover a message without any event code.
        if (codeventomovil != null) {
            builder.addData("codeventomovil", codeventomovil);
        }
        return builder.build();
    }

    /** The screen the newest notification's tap opens, or null when nothing was posted. */
    private static String posted(MyFirebaseMessagingService service, RemoteMessage message) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications first means the list below holds only what this one call
        // posted, so its first entry is the notification under test.
        manager.cancelAll();
        service.onMessageReceived(message);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        if (all.isEmpty()) {
            return null;
        }
        // A tap may open a stack of intents; the last one is the screen shown on top, and that is
        // the one reported.
        Intent[] intents = shadowOf(all.get(0).contentIntent).getSavedIntents();
        return intents[intents.length - 1].getComponent().getClassName();
    }

    @Test
    public void aMessageOfEachEventPostsANotificationThatOpensItsScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        assertEquals(Inasistencias.class.getName(), posted(service, message("1", "Nueva inasistencia")));
        assertEquals(ResponderExcusas.class.getName(), posted(service, message("2", "Nueva excusa")));
        assertEquals(Mensajeria.class.getName(), posted(service, message("3", "Nuevo mensaje")));
        assertEquals(MenuPrincipal.class.getName(), posted(service, message("6", "¡Tu transporte está afuera!")));
        // Event 6 also sets the TimbreTransporte preference; after that, the next event 6 in this
        // test posts no notification at all.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("TimbreTransporte", false));
        assertNull(posted(service, message("6", "oculto")));
        // An unknown code and a missing code both fall back to opening MenuPrincipal.
        assertEquals(MenuPrincipal.class.getName(), posted(service, message("9", "Aviso")));
        assertEquals(MenuPrincipal.class.getName(), posted(service, message(null, "Aviso")));
    }

    @Test
    public void aNewTokenReachesTheServerAndIsStored() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-antes-de-entrar");
        // A token that arrived before anyone signed in made no session request.
        assertNull(server.last("Notificacion/guardarSessionFCM"));

        openMenu("acudiente1", "clave456", 0);
        vega_controller_consultas controller = new vega_controller_consultas(Realm.getDefaultInstance());
        service.onNewToken("token-1");
        // Volley answers on the main looper, so the test waits until the stored Token's
        // tokenAntiguo holds the new token; the request carried the parent's user code 201.
        waitFor("the first session", () -> "token-1".equals(controller.getToken().getTokenAntiguo()));
        assertEquals("201", server.last("Notificacion/guardarSessionFCM").param("codusuario"));
        // The row's cod is kept to show that the refresh updates this same row.
        String cod = controller.getToken().getCod();

        service.onNewToken("token-2");
        waitFor("the refreshed session", () -> "token-2".equals(controller.getToken().getTokenAntiguo()));
        // The refresh sends the previous token as codFCMviejo, and the server's first session then
        // carries the new token.
        assertEquals("token-1", server.last("Notificacion/guardarSessionFCM").param("codFCMviejo"));
        assertEquals(cod, controller.getToken().getCod());
        JSONObject sesion = server.data("notificaciones").getJSONArray("sesiones").getJSONObject(0);
        assertEquals("token-2", sesion.getString("codigoGCM"));
        assertEquals(1, Realm.getDefaultInstance().where(Token.class).findAll().size());
    }
}
