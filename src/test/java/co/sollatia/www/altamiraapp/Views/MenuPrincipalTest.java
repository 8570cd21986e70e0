/*
 * Tests what follows sign-in, with the shared test server behind the screens. A parent account
 * lists its children, and picking one stores that child and opens the child's menu. A student
 * account goes to its own menu and stores the student. A start with a stored user skips the login.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.R;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;

public class MenuPrincipalTest extends AppTestSupport {

    private vega_controller_consultas controller;

    @Before
    public void openDatabase() {
        // Rebuilt before each test on the default Realm, so getEstudiante and eliminarUsuarios act
        // on the data the screens write.
        controller = new vega_controller_consultas(Realm.getDefaultInstance());
    }

    @Test
    public void aParentSeesBothChildrenAndATapOpensThatChildsMenu() throws Exception {
        launch(MainActivity.class);
        Login login = launch(nextStarted());
        signIn(login, "acudiente1", "clave456");
        Principal principal = launch(nextStarted());
        AdapterView<?> list = principal.findViewById(R.id.ListEstudiantes);
        // The list is filled asynchronously, so the adapter is awaited before its rows are
        // counted.
        waitFor("the children", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.lblNombreCompleto);
        // The expected text keeps two spaces before the surnames, so the row text must match it
        // character for character.
        assertEquals("Mateo  Gómez Ruiz", second.getText().toString());

        // A fresh view for row 1 is built and its container is clicked, which is what starts the
        // next screen.
        list.getAdapter().getView(1, null, list).findViewById(R.id.pnlEstudianteContenedor).performClick();
        Activity menu = launch(nextStarted());
        Estudiante estudiante = controller.getEstudiante();
        assertEquals("102", estudiante.getCodusuario());
        assertEquals("7002", estudiante.getCodestumatricula());
        // After a child is chosen, exactly one Estudiante is stored.
        assertEquals(1, Realm.getDefaultInstance().where(Estudiante.class).findAll().size());
        AdapterView<?> grid = menu.findViewById(R.id.GridViewMenu);
        waitFor("the parent's modules", () -> grid.getAdapter() != null);
        // The grid must hold as many entries as the server's module array under the key "6".
        assertEquals(server.data("school").getJSONObject("modulos").getJSONArray("6").length(), grid.getAdapter().getCount());
    }

    @Test
    public void aStudentsMenuShowsTheStudentsModulesAndStoresTheStudent() throws Exception {
        Activity menu = openMenu("estudiante1", "clave123", 0);
        AdapterView<?> grid = menu.findViewById(R.id.GridViewMenu);
        assertEquals(server.data("school").getJSONObject("modulos").getJSONArray("2").length(), grid.getAdapter().getCount());
        Estudiante estudiante = controller.getEstudiante();
        assertEquals("101", estudiante.getCodusuario());
        assertEquals("5001", estudiante.getCodestudiante());
        assertEquals("7001", estudiante.getCodestumatricula());
        // The menu must have looked the student up on the server with the signed-in user's code.
        assertEquals("101", server.last("Usuario/buscarEstudiante").param("codusuario"));
    }

    @Test
    public void aStartWithAStoredUserGoesStraightToThatUsersScreen() {
        openMenu("estudiante1", "clave123", 0);
        // Requests are cleared so that later checks see only what the restart sends.
        server.clearRequests();
        launch(MainActivity.class);
        assertEquals(MenuPrincipal.class.getName(), nextStarted().getComponent().getClassName());

        // With the stored users removed, the next start falls back to the login screen.
        controller.eliminarUsuarios();
        launch(MainActivity.class);
        Login login = launch(nextStarted());
        signIn(login, "acudiente1", "clave456");
        nextStarted();
        server.clearRequests();
        launch(MainActivity.class);
        assertEquals(Principal.class.getName(), nextStarted().getComponent().getClassName());
        // A restart with a stored parent opens the children list without requesting the school
        // list.
        assertNull(server.last("Colegio/listarColegios"));
    }
}
