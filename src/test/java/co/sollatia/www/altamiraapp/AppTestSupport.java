package co.sollatia.www.altamiraapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.Views.MainActivity;
import co.sollatia.www.altamiraapp.Views.Principal;
import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;
import schoolapi.SchoolApiServer;

/**
 * Runs the app under Robolectric against the stand-in of the school's API server on this
 * machine: a fresh server and an empty local database for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected SchoolApiServer server;

    @Before
    public void startServer() throws Exception {
        // Android creates the providers of the merged manifest at start; Robolectric only on use
        Robolectric.setupContentProvider(PicassoProvider.class, "co.sollatia.www.altamiraapp.com.squareup.picasso");
        server = SchoolApiServer.start(SchoolApiServer.portFromResources());
    }

    @After
    public void stopServer() {
        server.stop();
        Realm.resetStandIn();
    }

    /** Idles the main looper, where Volley delivers, until the condition holds (15 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T> T waitForValue(String what, Supplier<T> value) {
        Object[] found = new Object[1];
        waitFor(what, () -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    /** The next activity the app started, as Android would start it. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return waitForValue("an activity to start", () -> shadowOf(app).getNextStartedActivity());
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A launch(Class<A> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Fills Login's fields and taps its button. */
    public static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.TxtUsuario)).setText(user);
        ((EditText) login.findViewById(R.id.TxtPass)).setText(password);
        ((Button) login.findViewById(R.id.BtnIngresar)).performClick();
    }

    /**
     * Starts the app as a user would: MainActivity fetches the school, Login signs in, a parent
     * picks the child at childIndex. Returns the child's or the student's MenuPrincipal once its
     * modules are shown and its student is stored.
     */
    public static Activity openMenu(String user, String password, int childIndex) {
        launch(MainActivity.class);
        Activity login = launch(nextStarted());
        signIn(login, user, password);
        Activity next = launch(nextStarted());
        if (next instanceof Principal) {
            AdapterView<?> list = next.findViewById(R.id.ListEstudiantes);
            waitFor("the children", () -> list.getAdapter() != null && list.getAdapter().getCount() > childIndex);
            View row = list.getAdapter().getView(childIndex, null, list);
            row.findViewById(R.id.pnlEstudianteContenedor).performClick();
            next = launch(nextStarted());
        }
        Activity menu = next;
        AdapterView<?> grid = menu.findViewById(R.id.GridViewMenu);
        waitFor("the modules", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        vega_controller_consultas controller = new vega_controller_consultas(Realm.getDefaultInstance());
        waitFor("the stored student", () -> controller.getEstudiante() != null);
        return menu;
    }

    /** Taps the module whose key is given in MenuPrincipal's grid and opens the screen it starts. */
    public static <A extends Activity> A openModule(Activity menu, String key) {
        AdapterView<?> grid = menu.findViewById(R.id.GridViewMenu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Modulos modulo = (Modulos) grid.getAdapter().getItem(i);
            if (modulo.getNombre().equals(key)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return launch(nextStarted());
            }
        }
        throw new AssertionError("No module " + key);
    }
}
