/*
 * Drives the attendance, excuses and incidents screens end to end. Each test signs in through
 * openMenu, opens a module from the menu grid, and checks both the rows the app builds from the
 * test server's answers and the requests it sends. Several tests edit the server's data before
 * opening a screen, to reach empty, failing or oddly formatted cases. Answers arrive on the main
 * looper after a screen is created, so the helpers wait for a list to reach an exact row count
 * before reading it.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.R;

import co.sollatia.www.altamiraapp.Models.Estudiante;

import io.realm.Realm;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends AppTestSupport {

    /**
     * Waits until the list has exactly count rows and returns its adapter. An exact count lets a
     * test wait for growth, such as a chat going from 0 to 1 message after a send; a count of 0
     * only needs an adapter that has been set.
     */
    private static ListAdapter loaded(Activity a, int listId, int count) {
        ListView list = a.findViewById(listId);
        waitFor("a list of " + count, () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list.getAdapter();
    }

    /**
     * Reads the text of the TextView with this id under a row, dialog or window view; the id must
     * name a TextView or the cast fails.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aStudentSeesTheAbsencesByDayAndBySubject() {
        // openMenu only uses the child index when Login opens Principal, so for a student account
        // the 0 has no effect.
        Activity a = openModule(openMenu("estudiante1", "clave123", 0), "asistencia");
        ListAdapter dias = loaded(a, R.id.listviewDia, 7);
        // The absences are asked for by the student's enrolment code, 7001, not by the student's
        // code.
        assertEquals("7001", server.last("Inasistencia/cargarInasistencias").param("codestumatricula"));
        // The three counters by day read late 2, absent 1 and excused 3; the same counters by
        // subject below read 1, 2 and 1.
        assertEquals("2 1 3", text(a.getWindow().getDecorView(), R.id.lblTarde) + " " + text(a.getWindow().getDecorView(), R.id.lblNoasistio)
                + " " + text(a.getWindow().getDecorView(), R.id.lblExcusa));
        assertEquals("1 2 1", text(a.getWindow().getDecorView(), R.id.lblTardeAsignatura) + " "
                + text(a.getWindow().getDecorView(), R.id.lblNoAsistioAsignatura) + " " + text(a.getWindow().getDecorView(), R.id.lblExcusaAsignatura));
        // A row is built with no parent, outside the list, only to read its texts.
        View dia = dias.getView(0, null, null);
        // Dates come out in Spanish, with a short weekday and the year after "del".
        assertEquals("lun 04 de marzo del 2024 NO ASISTIÓ", text(dia, R.id.lblFecha) + " " + text(dia, R.id.lblTipoAsistencia));
        // a student sends no excuses
        assertEquals(View.GONE, dia.findViewById(R.id.btnEnviarExcusa).getVisibility());

        // The by-subject list groups by date: 3 dates, of which the first holds 2 subjects, and
        // child 1 of that group is the second subject.
        ListAdapter fechas = loaded(a, R.id.listViewAsignatura, 3);
        LinearLayout grupo = fechas.getView(0, null, a.findViewById(R.id.listViewAsignatura)).findViewById(R.id.linearAdapterAsistenciaAsignatura);
        assertEquals(2, grupo.getChildCount());
        View ciencias = grupo.getChildAt(1);
        assertEquals("CIENCIAS LLEGÓ TARDE Hora: 3", text(ciencias, R.id.lblNombreAsignatura) + " " + text(ciencias, R.id.lblTipoAsistencia)
                + " " + text(ciencias, R.id.lblHora));
    }

    @Test
    public void aParentSendsAnExcuseAndSeesItInTheConversation() {
        // The menu is kept so that the same module can be opened again at the end.
        Activity menu = openMenu("acudiente1", "clave456", 0);
        Activity a = openModule(menu, "asistencia");
        View dia = loaded(a, R.id.listviewDia, 7).getView(0, null, null);
        assertEquals("Enviar excusa", text(dia, R.id.btnEnviarExcusa));
        dia.findViewById(R.id.btnEnviarExcusa).performClick();
        // Tapping the button starts the excuse chat, which begins with no messages.
        Activity chat = launch(nextStarted());
        loaded(chat, R.id.listViewChatExcusa, 0);

        ((EditText) chat.findViewById(R.id.txtMensajeExcusa)).setText("Laura estuvo enferma.");
        chat.findViewById(R.id.btnEnviarMensajeExcusa).performClick();
        View mensaje = loaded(chat, R.id.listViewChatExcusa, 1).getView(0, null, null);
        // The sent message appears with the sender's full name before the text.
        assertEquals("Carlos Gómez Pérez: Laura estuvo enferma.", text(mensaje, R.id.lblNombresExcusa) + ": " + text(mensaje, R.id.lblDescripcionExcusa));
        // The excuse is saved against the day's record 9001 and the parent's user code 201.
        assertEquals("9001", server.last("inasistencia/guardarExcusa").param("codfecha"));
        assertEquals("201", server.last("inasistencia/guardarExcusa").param("codusuario"));
        // After a successful send the input box is emptied.
        assertEquals("", ((EditText) chat.findViewById(R.id.txtMensajeExcusa)).getText().toString());

        View otraVez = loaded(openModule(menu, "asistencia"), R.id.listviewDia, 7).getView(0, null, null);
        // Once the day has an excuse, reopening the module relabels the same button as follow-up
        // instead of send.
        assertEquals("Ver seguimiento", text(otraVez, R.id.btnEnviarExcusa));
    }

    @Test
    public void aParentsExcusesListOpensEachConversation() {
        Activity a = openModule(openMenu("acudiente1", "clave456", 0), "excusas");
        ListView list = a.findViewById(R.id.ListviewExcusas);
        ListAdapter excusas = loaded(a, R.id.ListviewExcusas, 2);
        View laura = excusas.getView(0, null, list);
        // Names show with only their first letter capitalized, the record type is joined to the
        // student's name, and the last field is the row's count of 1.
        assertEquals("Carlos gómez pérez|Excusado Laura gómez ruiz|1", text(laura, R.id.TxtPadreExcusa) + "|"
                + text(laura, R.id.inaYestudiante) + "|" + text(laura, R.id.TxtNumeroNotificacion));
        View mateo = excusas.getView(1, null, list);
        assertEquals("Llegó tarde Mateo gómez ruiz", text(mateo, R.id.inaYestudiante));

        mateo.findViewById(R.id.ItemExcusa).performClick();
        Activity chat = launch(nextStarted());
        // Opening the second row passes the subject-level record's code 9301 to the chat as
        // codinaFechaAsig.
        assertEquals("9301", chat.getIntent().getStringExtra("codinaFechaAsig"));
        View mensaje = loaded(chat, R.id.listViewChatExcusa, 1).getView(0, null, null);
        assertEquals("Mateo llegó tarde por el tráfico.", text(mensaje, R.id.lblDescripcionExcusa));
    }

    @Test
    public void aParentsReplyInAConversationTheSchoolStartedIsSentAsTheParents() throws Exception {
        // Adds a conversation started by another user, 301, with an empty codfechaasig; it becomes
        // the third row of the parent's list.
        server.data("attendance").getJSONArray("excusas").put(new JSONObject().put("cod", "4").put("codfecha", "9201").put("codfechaasig", "")
                .put("codusuario", "301").put("descripcion", "Buenos días, Mateo no vino el 2 de abril.").put("fechahora", "02/04/2024 10:00:00").put("visto", false));
        Activity a = openModule(openMenu("acudiente1", "clave456", 0), "excusas");
        loaded(a, R.id.ListviewExcusas, 3).getView(2, null, a.findViewById(R.id.ListviewExcusas)).findViewById(R.id.ItemExcusa).performClick();
        Activity chat = launch(nextStarted());
        loaded(chat, R.id.listViewChatExcusa, 1);
        ((EditText) chat.findViewById(R.id.txtMensajeExcusa)).setText("Tuvo fiebre.");
        chat.findViewById(R.id.btnEnviarMensajeExcusa).performClick();
        loaded(chat, R.id.listViewChatExcusa, 2);
        // The parent's reply is saved under the day record 9201 and the parent's own code 201, not
        // the code of the user who started the conversation.
        assertEquals("9201 201", server.last("inasistencia/guardarExcusa").param("codfecha") + " " + server.last("inasistencia/guardarExcusa").param("codusuario"));
    }

    @Test
    public void aStudentReadsHerExcusesButCannotAnswer() {
        openMenu("estudiante1", "clave123", 0);
        // ResponderExcusas is launched directly, without going through the menu grid.
        Activity a = launch(ResponderExcusas.class);
        loaded(a, R.id.ListviewExcusas, 1).getView(0, null, a.findViewById(R.id.ListviewExcusas)).findViewById(R.id.ItemExcusa).performClick();
        Activity chat = launch(nextStarted());
        loaded(chat, R.id.listViewChatExcusa, 2);
        // The student sees both messages, but the panel for writing a reply is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.linearEnviarExcusa).getVisibility());
    }

    @Test
    public void theIncidentsOfTheChosenChildWithAnIncidentsAttachments() {
        // Child index 1 is the second child, whose enrolment 7002 reaches the incidents screen as
        // the estuma extra.
        Activity a = openModule(openMenu("acudiente1", "clave456", 1), "incidentes");
        assertEquals("7002", a.getIntent().getStringExtra("estuma"));
        View row = loaded(a, R.id.ListInciden, 1).getView(0, null, null);
        assertEquals("Tareas pendientes", text(row, R.id.nombreIncidencia));
        // The attachment icon shows because this incident has an attachment on the server.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iconoAdjuntoImg).getVisibility());

        row.findViewById(R.id.linearIncidentes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the case's level, type and reporter, separated by spaces here.
        assertEquals("Moderado Académico Ana Torres", text(dialog.getWindow().getDecorView(), R.id.nivelCasoDialog) + " "
                + text(dialog.getWindow().getDecorView(), R.id.tipocasoDialog) + " " + text(dialog.getWindow().getDecorView(), R.id.reportadorDialog));
        LinearLayout adjuntos = dialog.findViewById(R.id.linearAdjuntosObservador);
        // Attachments load by a separate request after the dialog opens, so the test waits for the
        // one row.
        waitFor("the attachment", () -> adjuntos.getChildCount() == 1);
        assertEquals("8101", server.last("observador/traerAdjuntosIncidencia").param("codincidencia"));
        // The size is shown rounded to kB next to the file name.
        assertEquals("seguimiento.docx 30 kB", text(adjuntos.getChildAt(0), R.id.nombreArchivo) + " " + text(adjuntos.getChildAt(0), R.id.tamanoArchivo));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        adjuntos.getChildAt(0).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download URL is the server base, then /altamira, then the attachment's path.
        assertEquals(server.base() + "/altamira/Observador/8101/seguimiento.docx", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void failedOrEmptyAnswersShowTheEmptyStates() throws Exception {
        // An empty excuse list and no incidents for the first child's enrolment make both screens
        // show their empty-state views.
        server.data("attendance").put("excusas", new JSONArray());
        server.data("attendance").getJSONObject("incidentes").remove("7001");
        Activity menu = openMenu("acudiente1", "clave456", 0);
        Activity excusas = openModule(menu, "excusas");
        waitFor("no excuses", () -> excusas.findViewById(R.id.iconoNohay).getVisibility() == View.VISIBLE);
        Activity incidencias = openModule(menu, "incidentes");
        waitFor("no incidents", () -> incidencias.findViewById(R.id.txtNohay).getVisibility() == View.VISIBLE);

        Activity a = openModule(menu, "asistencia");
        // The second day's row is used, and its send button opens a new chat.
        loaded(a, R.id.listviewDia, 7).getView(1, null, null).findViewById(R.id.btnEnviarExcusa).performClick();
        Activity chat = launch(nextStarted());
        // Emptying the server's day list for enrolment 7001 after the chat opened makes the save
        // fail, and the failure shows as a toast.
        server.data("attendance").getJSONObject("inasistencias").getJSONObject("7001").put("dia", new JSONArray());
        ((EditText) chat.findViewById(R.id.txtMensajeExcusa)).setText("Cita médica");
        chat.findViewById(R.id.btnEnviarMensajeExcusa).performClick();
        waitFor("the failure toast", () -> "No se pudo enviar la excusa".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOutExcusesAndIncidentsSendToLogin() {
        for (Class<? extends Activity> screen : Arrays.asList(ResponderExcusas.class, Incidencias.class)) {
            // Each test starts with an empty local database, so with no stored session each screen
            // starts Login as soon as it is created.
            Robolectric.buildActivity(screen).create().destroy();
            assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aPhotoPathWithoutSlashOrTildeLeavesNoPhoto() throws Exception {
        // A photo path with neither a slash nor a tilde leaves the stored student's image as an
        // empty string.
        server.data("school").getJSONArray("estudiantes").getJSONObject(0).put("path", "5001.png");
        openModule(openMenu("estudiante1", "clave123", 0), "asistencia");
        waitFor("the refreshed student", () -> Realm.getDefaultInstance().where(Estudiante.class).findAll().stream().anyMatch(e -> "".equals(e.getImagen())));
        Activity a = launch(ResponderExcusas.class);
        // Building the first excuse row must still succeed when the student has no photo.
        loaded(a, R.id.ListviewExcusas, 1).getView(0, null, a.findViewById(R.id.ListviewExcusas));
    }

    @Test
    public void anIncidentAtNoonWithAnAttachmentUrlWithoutTilde() throws Exception {
        // An incident at 12:20 must read 12:20 PM, not 00:20; this date uses the default locale
        // rather than Spanish.
        server.data("attendance").getJSONObject("incidentes").getJSONArray("7002").getJSONObject(0).put("fechahora", "05/04/2024 12:20:00");
        // An attachment URL without a leading tilde must still produce an attachment row.
        server.data("attendance").getJSONObject("adjuntos").getJSONArray("8101").getJSONObject(0).put("url", "/Observador/8101/seguimiento.docx");
        Activity a = openModule(openMenu("acudiente1", "clave456", 1), "incidentes");
        View row = loaded(a, R.id.ListInciden, 1).getView(0, null, null);
        assertEquals("Fri 05 Apr 2024 12:20 PM", text(row, R.id.fechaIncidencia));
        row.findViewById(R.id.linearIncidentes).performClick();
        LinearLayout adjuntos = ShadowDialog.getLatestDialog().findViewById(R.id.linearAdjuntosObservador);
        waitFor("the attachment", () -> adjuntos.getChildCount() == 1);
    }
}
