/*
 * Robolectric tests for the start-up and sign-in flow. They cover the school record fetched on
 * first start, successful sign-ins by a student and a parent account, refusals and the version
 * check. openLogin launches MainActivity and then the activity it records, and latestMessage waits
 * for any alert dialog and reads its message. Tests check the app's screens, its Realm storage and
 * the scripted server's request log and data.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.ActualizarVersion;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.R;

import io.realm.Realm;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTestSupport {

    /**
     * MainActivity only records the Intent for the next screen, so the test launches that Intent
     * to get the Login screen.
     */
    private Login openLogin() {
        launch(MainActivity.class);
        return launch(nextStarted());
    }

    /**
     * Returns the latest alert dialog, which may be one shown earlier. For that reason the callers
     * poll with waitFor until the text matches.
     */
    private String latestMessage() {
        AlertDialog dialog = waitForValue("a dialog", ShadowAlertDialog::getLatestAlertDialog);
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void firstStartFetchesTheSchoolAndShowsLogin() {
        Login login = openLogin();

        // On first start, the school record is stored with its link and with both API URLs set to
        // the test server's base.
        Colegios colegio = new vega_controller_consultas(Realm.getDefaultInstance()).getColegio();
        assertEquals("altamira", colegio.getLink());
        assertEquals(server.base(), colegio.getUrlApiGeneral());
        assertEquals(server.base(), colegio.getUrlApiTransporte());
        assertEquals("Colegio Altamira", ((TextView) login.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void aStudentAndAParentSignInAndReachTheirScreens() {
        Login login = openLogin();
        signIn(login, "estudiante1", "clave123");
        Intent menu = nextStarted();
        assertEquals(MenuPrincipal.class.getName(), menu.getComponent().getClassName());
        // The student's sign-in reaches MenuPrincipal with the extras tipo "2" and codigo "101".
        // The same code is stored as the user and sent to addSacar.
        assertEquals("2", menu.getStringExtra("tipo"));
        assertEquals("101", menu.getStringExtra("codigo"));
        assertEquals("101", new vega_controller_consultas(Realm.getDefaultInstance()).getUsuario().getCod());
        assertEquals("101", server.last("Informacion/addSacar").param("codusuario"));

        Login parentLogin = launch(Login.class);
        signIn(parentLogin, "acudiente1", "clave456");
        assertEquals(Principal.class.getName(), nextStarted().getComponent().getClassName());
        // After both sign-ins, the school fixture's sesiones array holds exactly two entries.
        JSONArray sesiones = server.data("school").optJSONArray("sesiones");
        assertEquals(2, sesiones.length());
    }

    @Test
    public void wrongPasswordEmptyFieldAndOtherUserTypeAreRefused() {
        Login login = openLogin();

        // An empty password is refused on the device. No validarUsuario request is sent.
        signIn(login, "estudiante1", "");
        assertEquals("Ninguno de los campos deben estar vacios", latestMessage());
        assertNull(server.last("Usuario/validarUsuario"));

        signIn(login, "estudiante1", "equivocada");
        waitFor("the wrong pair's message", () -> latestMessage().equals("El usuario y/o la contraseña son incorrectos."));

        signIn(login, "docente1", "clave789");
        waitFor("the refusal", () -> latestMessage().startsWith("Lo sentimos, acceso denegado."));

        // None of the three attempts starts an activity or stores a user.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        assertNull(new vega_controller_consultas(Realm.getDefaultInstance()).getUsuario());
    }

    @Test
    public void theVersionCheckPromptsOnlyWhenTheServerHasANewerVersion() throws Exception {
        launch(MainActivity.class);
        nextStarted();
        vega_controller_consultas controller = new vega_controller_consultas(Realm.getDefaultInstance());
        // The stored version starts from a fixed state: "1.0.0" with an old forced date, so it can
        // be seen whether the check replaces it.
        ActualizarVersion vencida = new ActualizarVersion();
        vencida.setVersion("1.0.0");
        vencida.setFechaHoraObligar("01/01/2020 00:00:00");
        controller.guardarVersion(vencida);

        launch(Login.class);
        // With the fixture's own version, the check only changes the stored forced date and shows
        // no prompt.
        waitFor("the version check", () -> !"01/01/2020 00:00:00".equals(controller.getVersion().getFechaHoraObligar()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The stored version is deleted and saved again, so the second check starts from the same
        // stored state as the first.
        controller.eliminarVersion();
        controller.guardarVersion(vencida);
        server.data("school").getJSONObject("version").put("version", "1.1.0");
        launch(Login.class);
        // Once the server reports "1.1.0", the prompt appears and the stored version is removed.
        AlertDialog dialog = waitForValue("the prompt", ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Hay una nueva versión.", shadowOf(dialog).getTitle().toString());
        assertNull(controller.getVersion());
    }
}
