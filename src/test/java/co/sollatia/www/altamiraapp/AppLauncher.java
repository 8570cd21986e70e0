package co.sollatia.www.altamiraapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.Views.MainActivity;

import org.junit.Test;

/**
 * Starts the program: the stand-in school server, then the app's MainActivity under
 * Robolectric, which plays the host's part. Prints each screen the app reaches. With
 * -Dusuario=… -Dclave=… it also signs in and prints the screen after Login.
 * Run it with: mvn -q test -Dtest=AppLauncher
 */
public class AppLauncher extends AppTestSupport {

    @Test
    public void start() {
        System.out.println("School API stand-in on " + server.base());
        launch(MainActivity.class);
        Activity login = launch(nextStarted());
        print(login);
        String usuario = System.getProperty("usuario");
        if (usuario != null) {
            signIn(login, usuario, System.getProperty("clave", ""));
            print(launch(nextStarted()));
        }
    }

    private static void print(Activity activity) {
        long settled = System.currentTimeMillis() + 2000;
        waitFor("the screen to settle", () -> System.currentTimeMillis() > settled);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
