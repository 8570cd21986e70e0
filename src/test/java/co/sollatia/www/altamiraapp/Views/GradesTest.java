/*
 * Robolectric tests for the academic-state screens, run against the scripted server that
 * AppTestSupport exposes as server. They cover the subject list, averages and scale, a subject's
 * detail, blocked periods, refresh, offline use and the dimension-graded view. openLaurasGrades
 * and openGrades wait until both periods are stored and the active period's four subjects are
 * listed, and most tests start from that point. row and bar build adapter views on demand to read
 * a row. Some tests first change server.data or add a server.route, so the app is served different
 * answers from then on.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.R;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Each test signs in through openMenu, opens the "academico" module with openModule and polls with
 * waitFor or waitForValue until the asynchronous loads finish. A test that changes the fixture
 * must do so before the screen requests that data.
 */
public class GradesTest extends AppTestSupport {

    /** Laura's academic state, once both periods' subjects are stored and the active one is shown. */
    private Estado_Academico_Estudiantes openLaurasGrades() {
        return openGrades(openMenu("estudiante1", "clave123", 0));
    }

    /**
     * The wait has two steps. The storage poll needs period 11 to hold two subjects and period 12
     * to hold four. Only then does it wait for the list. Tests that go offline, switch period or
     * read Realm rely on both periods being stored, not only the one on screen.
     */
    private Estado_Academico_Estudiantes openGrades(Activity menu) {
        Estado_Academico_Estudiantes screen = openModule(menu, "academico");
        // A separate controller on the default Realm instance is used only to poll what the app
        // has stored.
        vega_controller_consultas c = new vega_controller_consultas(Realm.getDefaultInstance());
        waitFor("both periods' subjects", () -> c.getAsignaturasPorUsuario(7001, 11).size() == 2
                && c.getAsignaturasPorUsuario(7001, 12).size() == 4);
        ListView list = screen.findViewById(R.id.ListAsignaturas);
        // The adapter is null until the first answer arrives, so it is checked before its count.
        // Four rows means the active period, 12, is on screen.
        waitFor("the active period's subjects", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        return screen;
    }

    /**
     * A fresh row is built from the adapter with no convertView, so the text comes from the
     * adapter's current data even if the ListView has never been laid out.
     */
    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /**
     * The progress bar is read the same way, from a freshly built row.
     */
    private static TextRoundCornerProgressBar bar(ListView list, int i) {
        return list.getAdapter().getView(i, null, list).findViewById(R.id.ItemProgress);
    }

    /**
     * The assertions walk the active period's screen from top to bottom: the period spinner, the
     * four subject rows, the two average rows, the four scale bands and the report buttons.
     */
    @Test
    public void theActivePeriodShowsEachSubjectsGradeTheAveragesAndTheScale() {
        Estado_Academico_Estudiantes screen = openLaurasGrades();
        Spinner periodos = screen.findViewById(R.id.SpinnerPeriodosEstadoAcademico);
        // There are two periods, and the second one, "Periodo 2", is selected when the screen
        // opens.
        assertEquals(2, periodos.getCount());
        assertEquals("Periodo 2", periodos.getSelectedItem().toString());
        assertEquals("301", server.last("Estudiante/ListaAsignaturas2").param("codgradoscursos"));

        ListView list = screen.findViewById(R.id.ListAsignaturas);
        String[] names = {"Matemáticas", "Lengua castellana", "Inglés intensivo", "Artes"};
        // Grades are shown with one decimal, so a zero grade shows as "0.0". Every bar uses a
        // maximum of 100.
        String[] grades = {"84.5", "72.0", "95.0", "0.0"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], row(list, i, R.id.txtAsignaturaPromedio));
            assertEquals(grades[i], bar(list, i).getProgressText());
            assertEquals(100f, bar(list, i).getMax(), 0f);
        }
        ListView promedios = screen.findViewById(R.id.ListPromedioGeneral);
        // The first average row is labelled "Estudiante". Only the bar texts of both rows are
        // checked.
        assertEquals(2, promedios.getAdapter().getCount());
        assertEquals("Estudiante", row(promedios, 0, R.id.txtAsignaturaPromedio));
        assertEquals("83.8", bar(promedios, 0).getProgressText());
        assertEquals("79.2", bar(promedios, 1).getProgressText());

        LinearLayout escala = screen.findViewById(R.id.EscalaValorativa);
        // Only the first and last of the four bands are checked, for their label with its range on
        // a second line and for their text colour.
        assertEquals(4, escala.getChildCount());
        TextView bajo = (TextView) escala.getChildAt(0), superior = (TextView) escala.getChildAt(3);
        assertEquals("Bajo\n(0 - 59)", bajo.getText().toString());
        assertEquals(Color.parseColor("#E53935"), bajo.getCurrentTextColor());
        assertEquals("Superior\n(90 - 100)", superior.getText().toString());
        assertEquals(Color.parseColor("#43A047"), superior.getCurrentTextColor());

        // Periodo 2 has an interim report and no report card
        assertEquals(View.GONE, screen.findViewById(R.id.btnboletin).getVisibility());
        // The interim-report button opens the PDF in a browser through ACTION_VIEW. nextStarted
        // returns the recorded Intent, and no activity actually starts.
        screen.findViewById(R.id.btnintermedio).performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(server.base() + "/altamira/Intermedios/7001-P2.pdf", web.getDataString());
    }

    /**
     * Clicking row 0 records an Intent that the test launches itself. The detail request carries
     * that subject's codgradosasig and period 12, which is the period selected on screen.
     */
    @Test
    public void aSubjectsDetailShowsItsGradeAndItsProcesses() {
        Estado_Academico_Estudiantes screen = openLaurasGrades();
        ListView list = screen.findViewById(R.id.ListAsignaturas);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Detalle_Estado_Academico_Estudiante detalle = launch(nextStarted());
        assertEquals("3101", server.last("Estudiante/notasxAsignaturaDetalle2").param("codgradosasig"));
        assertEquals("12", server.last("Estudiante/notasxAsignaturaDetalle2").param("codperiodo"));

        ListView procesos = detalle.findViewById(R.id.ListViewProcesos);
        // The processes load after the detail screen opens, so the test waits for an adapter
        // before reading any view.
        waitFor("the processes", () -> procesos.getAdapter() != null);
        TextView promedio = detalle.findViewById(R.id.txtPromedio);
        // A grade of 84.5 is shown with the level "Alto" and a blue colour. The remedial-grade
        // text stays hidden.
        assertEquals("84.5 (Alto)", promedio.getText().toString());
        assertEquals(Color.parseColor("#1E88E5"), promedio.getCurrentTextColor());
        assertEquals(View.GONE, detalle.findViewById(R.id.txtNotaNivelacion).getVisibility());
        assertEquals("Asignatura: Matemáticas\nDocente: Ana Torres",
                ((TextView) detalle.findViewById(R.id.txtDetalleNotas)).getText().toString());

        assertEquals(2, procesos.getAdapter().getCount());
        View cognitivo = procesos.getAdapter().getView(0, null, procesos);
        assertEquals("Cognitivo", ((TextView) cognitivo.findViewById(R.id.txtProceso)).getText().toString());
        assertEquals("Porcentaje: 60%", ((TextView) cognitivo.findViewById(R.id.txtPorcentajeProceso)).getText().toString());
        LinearLayout notas = cognitivo.findViewById(R.id.pnlNotas);
        // a subprocess with an indicator and its two marks, then a subprocess with its own mark
        assertEquals(6, notas.getChildCount());
        assertEquals("Sub 1: Evaluaciones", ((TextView) notas.getChildAt(0).findViewById(R.id.txtSubProceso)).getText().toString());
        assertEquals("Indi 1: Resuelve ecuaciones lineales", ((TextView) notas.getChildAt(1).findViewById(R.id.txtNombreIndicador)).getText().toString());
        assertEquals("Examen parcial (60%)", ((TextView) notas.getChildAt(3).findViewById(R.id.txDefinicionProceso)).getText().toString());
        assertEquals("90.0", ((TextView) notas.getChildAt(3).findViewById(R.id.txtNotaDefinicion)).getText().toString());
        assertEquals("Sub 2: Talleres", ((TextView) notas.getChildAt(4).findViewById(R.id.txtSubProceso)).getText().toString());

        LinearLayout actitudinal = procesos.getAdapter().getView(1, null, procesos).findViewById(R.id.pnlNotas);
        // The second process has a single child, and its grade text is hidden.
        assertEquals(1, actitudinal.getChildCount());
        assertEquals(View.GONE, actitudinal.getChildAt(0).findViewById(R.id.txtNotaDefinicion).getVisibility());
    }

    /**
     * The expected message is read from period index 0 of the fixture, and the spinner selects the
     * same index. The test does not depend on the message's wording.
     */
    @Test
    public void aBlockedPeriodShowsTheServersMessageAndHidesItsGrades() throws Exception {
        Estado_Academico_Estudiantes screen = openLaurasGrades();
        String mensaje = server.data("grades").getJSONObject("estudiantes").getJSONObject("7001")
                .getJSONArray("periodos").getJSONObject(0).getString("mensajeBloqueo");
        ((Spinner) screen.findViewById(R.id.SpinnerPeriodosEstadoAcademico)).setSelection(0);
        // The lambda returns null while the latest dialog is not yet a showing SweetAlertDialog
        // with that text, so waitForValue keeps polling.
        SweetAlertDialog dialog = waitForValue("the block message", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing() && mensaje.equals(((SweetAlertDialog) d).getContentText())
                    ? (SweetAlertDialog) d : null;
        });
        assertEquals("Atención.", dialog.getTitleText());
        // When a period is blocked, the general chart, the subject chart and the follow-up buttons
        // are all hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.linearGraficoGeneral).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linearGraficoAsignaturas).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.botonesSeguimientos).getVisibility());
    }

    /**
     * Period index 1, subject index 0 in the fixture is the first row on screen, so its new grade,
     * 62.0, must appear in row 0 after the refresh.
     */
    @Test
    public void aRefreshShowsTheGradesTheServerHasNow() throws Exception {
        Estado_Academico_Estudiantes screen = openLaurasGrades();
        JSONObject matematicas = server.data("grades").getJSONObject("estudiantes").getJSONObject("7001")
                .getJSONArray("periodos").getJSONObject(1).getJSONArray("asignaturas").getJSONObject(0);
        matematicas.put("nota", 62.0);
        // Clearing the log makes the count of at least three requests apply to the refresh alone.
        server.clearRequests();
        shadowOf(screen).clickMenuItem(R.id.actualizarEstadoAcademico);
        ListView list = screen.findViewById(R.id.ListAsignaturas);
        waitFor("the new grade", () -> server.requests().size() >= 3 && list.getAdapter().getCount() == 4
                && "62.0".equals(bar(list, 0).getProgressText()));
        vega_controller_consultas c = new vega_controller_consultas(Realm.getDefaultInstance());
        // After the refresh, storage still holds four subjects for period 12 and one scale entry,
        // so a refresh does not add copies.
        assertEquals(4, c.getAsignaturasPorUsuario(7001, 12).size());
        assertEquals(1, c.getValoresEscalasValorativasPorUsuario(7001).size());
    }

    /**
     * The first half opens the module with the network off and nothing stored. The second half
     * stores the grades online, then goes offline again and reads them back.
     */
    @Test
    public void offlineTheStoredGradesAreShownAndWithoutThemTheScreenCloses() {
        Activity menu = openMenu("estudiante1", "clave123", 0);
        ShadowConnectivityManager net = shadowOf(menu.getSystemService(ConnectivityManager.class));
        // Robolectric's shadow connectivity manager reports no active network until this is
        // switched back on.
        net.setDefaultNetworkActive(false);
        Estado_Academico_Estudiantes empty = openModule(menu, "academico");
        SweetAlertDialog aviso = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No hay información guardada.", aviso.getTitleText());
        aviso.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming the "nothing stored" notice finishes the screen.
        assertTrue(empty.isFinishing());

        net.setDefaultNetworkActive(true);
        openGrades(menu);
        net.setDefaultNetworkActive(false);
        server.clearRequests();
        // The screen is launched directly rather than through the menu, and it must fill the list
        // from storage alone. The zero request count below proves that.
        Estado_Academico_Estudiantes screen = launch(Estado_Academico_Estudiantes.class);
        ListView list = screen.findViewById(R.id.ListAsignaturas);
        waitFor("the stored subjects", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("84.5", bar(list, 0).getProgressText());
        assertEquals(0, server.requests().size());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Offline, opening a subject shows a connection-error dialog instead of starting the
        // detail screen.
        assertEquals("Error de conexíon.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The same "academico" module opens the dimension view for this account. Groups are found by
     * name through group(), so the test does not depend on their order.
     */
    @Test
    public void aChildGradedByDimensionsSeesEachPeriodsDimensions() {
        Activity menu = openMenu("acudiente1", "clave456", 1);
        Activity_Dimension_Valorativa screen = openModule(menu, "academico");
        ExpandableListView dims = screen.findViewById(R.id.ElvDimenValora);
        waitFor("the first period's dimensions", () -> dims.getExpandableListAdapter() != null
                && dims.getExpandableListAdapter().getGroupCount() == 2);
        int comunicativa = group(dims, "Dimensión comunicativa");
        View expresion = dims.getExpandableListAdapter().getChildView(comunicativa, 0, false, null, dims);
        assertEquals("Expresión oral", ((TextView) expresion.findViewById(R.id.TxtNombreProcesoDV)).getText().toString());
        LinearLayout badges = expresion.findViewById(R.id.LinearDimensionValorativa);
        assertEquals(2, badges.getChildCount());
        TextView badge = (TextView) ((LinearLayout) badges.getChildAt(0)).getChildAt(0);
        assertEquals("A", badge.getText().toString());
        // The badge's colour is checked through the drawable resource its background was created
        // from.
        assertEquals(R.drawable.color_verde_dimenv, shadowOf(badge.getBackground()).getCreatedFromResId());

        vega_controller_consultas c = new vega_controller_consultas(Realm.getDefaultInstance());
        // The test waits for the second period, "22", to be stored before switching to it, so the
        // selection reads data that is already there.
        waitFor("the second period stored", () -> c.getAsignaturasPorPeriodo("22").size() == 1);
        ((Spinner) screen.findViewById(R.id.spinerPeriodo)).setSelection(1);
        waitFor("the second period's dimensions", () -> dims.getExpandableListAdapter().getGroupCount() == 1);
        View lectora = dims.getExpandableListAdapter().getChildView(0, 0, false, null, dims);
        assertEquals("Comprensión lectora", ((TextView) lectora.findViewById(R.id.TxtNombreProcesoDV)).getText().toString());
        TextView b = (TextView) ((LinearLayout) ((LinearLayout) lectora.findViewById(R.id.LinearDimensionValorativa)).getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.color_rojo_dimenv, shadowOf(b.getBackground()).getCreatedFromResId());
    }

    /**
     * A third period with no subjects is added to student 7002's fixture before the screen opens,
     * so the app fetches it along with the others.
     */
    @Test
    public void aPeriodWithoutDimensionsShowsTheNoticeInsteadOfAnotherPeriodsGroups() throws Exception {
        server.data("grades").getJSONObject("estudiantes").getJSONObject("7002").getJSONArray("periodos").put(new JSONObject()
                .put("cod", 23).put("numero", "Tercer periodo").put("estado", 0).put("fechaini", "2024-10-01")
                .put("fechafin", "2024-11-30").put("boletin", JSONObject.NULL).put("intermedio", JSONObject.NULL)
                .put("promedioCurso", 0).put("asignaturas", new JSONArray()));
        Activity_Dimension_Valorativa screen = openModule(openMenu("acudiente1", "clave456", 1), "academico");
        ExpandableListView dims = screen.findViewById(R.id.ElvDimenValora);
        // The wait also requires a request with codperiodo 23, so the empty period has been
        // fetched before it is selected.
        waitFor("the first period's dimensions", () -> dims.getExpandableListAdapter() != null
                && dims.getExpandableListAdapter().getGroupCount() == 2
                && server.requests().stream().anyMatch(r -> "23".equals(r.param("codperiodo"))));
        Spinner periodos = screen.findViewById(R.id.spinerPeriodo);
        // Selecting index 2 must show the notice and hide the list, rather than leaving the
        // previous period's two groups on screen.
        periodos.setSelection(2);
        waitFor("the third period", () -> "Tercer periodo".equals(periodos.getSelectedItem().toString())
                && screen.findViewById(R.id.TxtInfoDV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dims.getVisibility());
    }

    /**
     * Removing "hex" from the first scale entry gives the app an answer with a missing field. The
     * test checks that the waiting dialog still closes.
     */
    @Test
    public void answersMissingAFieldEndTheWaitAndThePeriodsPathHasOneSlash() throws Exception {
        server.data("grades").getJSONArray("escala").getJSONObject(0).remove("hex");
        Estado_Academico_Estudiantes screen = openModule(openMenu("estudiante1", "clave123", 0), "academico");
        waitFor("the subjects' answers and no wait left", () -> server.last("Estudiante/ListaAsignaturas2") != null && noWait());
        // A CopyOnWriteArrayList is used because Volley reports request events from its own
        // threads while the test thread reads the list.
        List<String> urls = new CopyOnWriteArrayList<>();
        VolleySingle.getInstance(screen).getfRequestQueue().addRequestEventListener((r, event) -> urls.add(r.getUrl()));
        // The periods answer is replaced by one holding a single period that has only a cod, which
        // is another answer missing fields.
        server.route("Informacion/getPeriodos", r -> new JSONObject().put("success", true)
                .put("Periodos", new JSONArray().put(new JSONObject().put("cod", 11))));
        server.clearRequests();
        shadowOf(screen).clickMenuItem(R.id.actualizarEstadoAcademico);
        waitFor("the periods' answer and no wait left", () -> server.last("Informacion/getPeriodos") != null && noWait());
        // The first URL queued after the refresh must be the server base followed by a single
        // slash and the path. The URL itself is the failure message.
        assertTrue(urls.get(0), urls.get(0).startsWith(server.base() + "/Informacion/getPeriodos?"));
    }

    /**
     * Returns true when no SweetAlertDialog is still showing. This counts any such dialog, not
     * only a loading one.
     */
    private static boolean noWait() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SweetAlertDialog && d.isShowing());
    }

    /**
     * The latch holds back the dimensions answer so the test can see the first period empty before
     * its data arrives. If the latch is not released within 10 s, the route returns null.
     */
    @Test
    public void theFirstPeriodsListStaysWhenItsLastDimensionHasNoProcesses() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        JSONArray dimensiones = new JSONArray()
                .put(new JSONObject().put("nombre", "Dimensión comunicativa").put("codasignatura", "1101").put("codgrado", "1")
                        .put("procesos", new JSONArray().put(new JSONObject().put("cod", "501").put("nombre", "Expresión oral")
                                .put("subprocesos", new JSONArray()))))
                .put(new JSONObject().put("nombre", "Dimensión ética").put("codasignatura", "1103").put("codgrado", "1")
                        .put("procesos", new JSONArray()));
        server.route("estudiante/BuscarDimensionesValorativas", r -> go.await(10, TimeUnit.SECONDS)
                ? new JSONObject().put("success", true).put("asignaturas", dimensiones) : null);
        Activity_Dimension_Valorativa screen = openModule(openMenu("acudiente1", "clave456", 1), "academico");
        // While the answer is held back, the first period shows the notice.
        waitFor("the empty first period", () -> screen.findViewById(R.id.TxtInfoDV).getVisibility() == View.VISIBLE);
        go.countDown();
        ExpandableListView dims = screen.findViewById(R.id.ElvDimenValora);
        waitFor("the first period's dimensions", () -> dims.getExpandableListAdapter() != null
                && dims.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.VISIBLE, dims.getVisibility());
    }

    /**
     * Compares each group's object with name through name.equals. If no group matches, it throws
     * an AssertionError naming the group, so the test fails with a readable message.
     */
    private static int group(ExpandableListView list, String name) {
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (name.equals(list.getExpandableListAdapter().getGroup(i))) return i;
        }
        throw new AssertionError("No group " + name);
    }
}
