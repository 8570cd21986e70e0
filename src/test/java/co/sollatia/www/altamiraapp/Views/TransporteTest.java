/*
 * Robolectric tests for the transport module cover the route list rows with their pick-up progress
 * and state texts, block and empty-list messages, the novelty dialog and its checks, and the
 * live-tracking map. The map tests supply a PlayServicesMap double that records markers, polylines
 * and camera moves. follow taps a route's map button, launches the started activity and calls
 * onMapReady itself. nextPoll advances the main looper ten seconds and detects the next poll from
 * a new camera move. Novelty tests read two fields by reflection to know when the novelty types
 * and routes have loaded, and fixture data on the test server is edited beforehand to produce
 * blocked, empty and missing cases.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.R;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.google.android.gms.maps.internal.PlayServicesMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Duration;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolapi.ApiRequest;

public class TransporteTest extends AppTestSupport {

    /**
     * Route 3's track points in fixture order. The bus marker moves one point per poll and the
     * polyline grows through them: the first point at opening, the third after two more polls, all
     * five after four.
     */
    private static final LatLng[] RUTA_3 = {new LatLng(4.7010, -74.0500), new LatLng(4.7025, -74.0480),
            new LatLng(4.7040, -74.0465), new LatLng(4.7060, -74.0450), new LatLng(4.7080, -74.0440)};

    /**
     * Logs in with the given credentials, picks the child at that index in the menu and opens the
     * transport module.
     */
    private TransporteActivity open(String user, String pass, int child) {
        return openModule(openMenu(user, pass, child), "transporte");
    }

    private static View row(TransporteActivity t, int i) {
        ListView list = t.findViewById(R.id.listviewRutas);
        // Waits until the adapter has more than i rows, so asking for row 1 waits for two routes.
        waitFor("the routes", () -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theStudentsRoutesShowWithTheirPickUpProgress() {
        TransporteActivity t = open("estudiante1", "clave123", 0);
        View entrada = row(t, 0);
        // The name shows the pick-up percentage, and the bar shows picked up over total: 2/4 gives
        // 50%.
        assertEquals("Ruta 3 (50%)", text(entrada, R.id.nombreRuta));
        assertEquals("2/4", ((TextRoundCornerProgressBar) entrada.findViewById(R.id.ItemProgressRuta)).getProgressText());
        assertEquals("Entrada", text(entrada, R.id.textInOut));
        assertEquals("Pendiente por recoger", text(entrada, R.id.estadoEnRutaEstudiante));
        assertEquals("Aproximadamente la ruta llegará en 25 minutos.", text(entrada, R.id.textViewTiempo));
        assertEquals("Trancón en la Avenida 68", text(entrada, R.id.descripcion_novedad));
        // Only a started route offers the map button; the route that has not started hides both
        // the map button and the novelty section.
        assertEquals(View.VISIBLE, entrada.findViewById(R.id.relative_btn_mapa).getVisibility());
        View salida = row(t, 1);
        assertEquals("Ruta 3 (0%)", text(salida, R.id.nombreRuta));
        assertEquals("La ruta no ha sido iniciada", text(salida, R.id.estadoEnRutaEstudiante));
        assertEquals(View.GONE, salida.findViewById(R.id.relative_btn_mapa).getVisibility());
        assertEquals(View.GONE, salida.findViewById(R.id.LinearNovedadRuta).getVisibility());
    }

    @Test
    public void aParentSeesTheChosenChildsPickUpAndFinishedRoute() {
        TransporteActivity t = open("acudiente1", "clave456", 1);
        View entrada = row(t, 0);
        assertEquals("Ruta 1 (66%)", text(entrada, R.id.nombreRuta));
        // Once the child has been picked up, the arrival estimate and the call-assistant button
        // are hidden and the state shows the minutes since pick-up.
        assertEquals("En ruta, recogido hace 25 minuto(s) ", text(entrada, R.id.estadoEnRutaEstudiante));
        assertEquals(View.GONE, entrada.findViewById(R.id.textViewTiempo).getVisibility());
        assertEquals(View.GONE, entrada.findViewById(R.id.btnLlamarAuxiliar).getVisibility());
        assertEquals("Ruta finalizada", text(row(t, 1), R.id.estadoEnRutaEstudiante));
    }

    @Test
    public void aBlockedStudentIsToldWhyAndOneWithoutRoutesSeesAnEmptyList() throws Exception {
        // A block message stored under the student's enrolment code must appear in a
        // SweetAlertDialog, with the no-content text shown behind it.
        server.data("transporte").getJSONObject("bloqueos").put("7001", "Transporte suspendido por pagos pendientes");
        android.app.Activity menu = openMenu("estudiante1", "clave123", 0);
        TransporteActivity t = openModule(menu, "transporte");
        // Polls until the latest dialog is a SweetAlertDialog and then returns it.
        Dialog alert = waitForValue("the block", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Transporte suspendido por pagos pendientes", ((SweetAlertDialog) alert).getContentText());
        assertEquals(View.VISIBLE, t.findViewById(R.id.txtNohayNada).getVisibility());

        // With blocks cleared and no routes, the screen toasts the empty list and never sets an
        // adapter.
        server.data("transporte").put("bloqueos", new JSONObject()).put("rutas", new JSONArray());
        TransporteActivity again = openModule(menu, "transporte");
        waitFor("the empty-list toast", () -> "Lista vacia".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtNohayNada).getVisibility());
        assertNull(((ListView) again.findViewById(R.id.listviewRutas)).getAdapter());
    }

    /** Opens the novelty dialog once the novelty types and routes have come. */
    private static AlertDialog novedadDialog(TransporteActivity t) throws Exception {
        // setAccessible lets the test read these fields whatever their access. The dialog is
        // opened only once the types are non-null and the routes list is non-empty.
        java.lang.reflect.Field tipos = TransporteActivity.class.getDeclaredField("ArrayNovedadesEstudiante");
        java.lang.reflect.Field rutas = TransporteActivity.class.getDeclaredField("ListaRutasParaNovedad");
        tipos.setAccessible(true);
        rutas.setAccessible(true);
        waitFor("the novelty types and routes", () -> {
            try {
                return tipos.get(t) != null && !((java.util.List<?>) rutas.get(t)).isEmpty();
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the access failure is rethrown
                // as an assertion error.
                throw new AssertionError(e);
            }
        });
        t.findViewById(R.id.subirNovedadEstudiante).performClick();
        // The click builds and shows the dialog, so it is the latest one ShadowDialog saw.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(AlertDialog dialog, LocalDate day) {
        dialog.findViewById(R.id.fechaNovedad).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the effects of the date-set callback before the caller reads the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNoveltyReportedForARouteReachesTheServer() throws Exception {
        TransporteActivity t = open("acudiente1", "clave456", 0);
        AlertDialog dialog = novedadDialog(t);
        // TemporalAdjusters.next gives a Monday strictly after today, so the date is never in the
        // past and always matches the route's Monday entry.
        LocalDate lunes = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        pickDate(dialog, lunes);
        Spinner ruta = dialog.findViewById(R.id.spinnertRuta);
        assertEquals(2, ruta.getAdapter().getCount());
        // The second spinner entry names the route with its weekday and direction. The count of 2
        // shows that one route runs for that date.
        assertEquals("Ruta 3 - Lunes - Salida", ruta.getAdapter().getItem(1).toString());
        ruta.setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spinnerTiponovedad)).setSelection(1);
        // Idling lets the spinners' selection listeners run before the description is typed and
        // the form sent.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.textDescripcionNovedad)).setText("La recoge su papá");
        dialog.findViewById(R.id.btnEnviar).performClick();

        waitFor("the confirmation", () -> "Novedad enviada".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray novedades = server.data("transporte").getJSONArray("novedades");
        // The server appends each novelty it receives, so the last entry is the one this
        // submission created.
        JSONObject n = novedades.getJSONObject(novedades.length() - 1);
        assertEquals("32", n.getString("codvehiculoruta"));
        assertEquals("7001", n.getString("codestumatricula"));
        assertEquals("Lo recoge el acudiente", n.getString("tiponovedad"));
        assertEquals("201", n.getString("codusuario"));
        assertEquals("La recoge su papá", n.getString("descripcion"));
        assertEquals(lunes.toString(), n.getString("fechanovedad"));
    }

    @Test
    public void aNoveltyNeedsADescriptionAndNoPastDate() throws Exception {
        TransporteActivity t = open("estudiante1", "clave123", 0);
        AlertDialog dialog = novedadDialog(t);
        // A valid future date with an empty description must be rejected on the description field
        // itself.
        pickDate(dialog, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)));
        EditText descripcion = dialog.findViewById(R.id.textDescripcionNovedad);
        dialog.findViewById(R.id.btnEnviar).performClick();
        assertEquals("Este campo es requerido", String.valueOf(descripcion.getError()));

        // Yesterday is refused with a toast even when a description is filled, and the dialog
        // stays open.
        pickDate(dialog, LocalDate.now().minusDays(1));
        descripcion.setText("Cita médica");
        dialog.findViewById(R.id.btnEnviar).performClick();
        assertEquals("La fecha no puede ser menor al dia de hoy", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Idling first means any queued send would already have reached the server before the
        // check that none was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("Transporte/agregarNovedadEstudiantePost"));
    }

    @Test
    public void aNoveltyWithoutTypesOrARouteOnTheDayAsksForTheRoute() throws Exception {
        // Without novelty types in the fixture, the types request fails; the test only waits for
        // that request to have been sent.
        server.data("transporte").remove("tiposNovedad");
        // Tomorrow's weekday as getValue() % 7, which numbers Sunday as 0: if today is Saturday,
        // tomorrow is Sunday (7) and gives "0". Every route is set to run only on that day, so
        // today has no route.
        String manana = String.valueOf(LocalDate.now().plusDays(1).getDayOfWeek().getValue() % 7);
        JSONArray rutas = server.data("transporte").getJSONArray("rutas");
        for (int i = 0; i < rutas.length(); i++) rutas.getJSONObject(i).put("dias", new JSONArray().put(manana));
        TransporteActivity t = open("estudiante1", "clave123", 0);
        java.lang.reflect.Field lista = TransporteActivity.class.getDeclaredField("ListaRutasParaNovedad");
        lista.setAccessible(true);
        waitFor("the routes and the failed types", () -> server.last("transporte/novedadesEstudiante") != null && !((java.util.List<?>) get(lista, t)).isEmpty());
        t.findViewById(R.id.subirNovedadEstudiante).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Today has no route, so even with a description filled the send fails with the combined
        // description-and-route error, and the dialog stays open.
        pickDate(dialog, LocalDate.now());
        EditText descripcion = dialog.findViewById(R.id.textDescripcionNovedad);
        descripcion.setText("Cita médica");
        dialog.findViewById(R.id.btnEnviar).performClick();
        assertEquals("El campo descripcion y la ruta son requeridos", String.valueOf(descripcion.getError()));
        assertTrue(dialog.isShowing());
    }

    /**
     * Reflection read for use inside lambdas, with the checked exception turned into an assertion
     * error.
     */
    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the map button of a route and plays Play services' part: its map goes to onMapReady. */
    private static Mapa_seguimiento follow(TransporteActivity t, PlayServicesMap ps) {
        row(t, 0).findViewById(R.id.btn_mapa).performClick();
        // The map activity is launched from the intent the click started. onMapReady is called by
        // hand with the double's map, as Play services would do.
        Mapa_seguimiento m = launch(nextStarted());
        m.onMapReady(ps.map);
        // The first poll has finished once the double records a camera move.
        waitFor("the first poll", () -> ps.camera != null);
        return m;
    }

    private static void nextPoll(PlayServicesMap ps) {
        // Clearing the camera lets the wait below tell the new poll apart from the previous one.
        ps.camera = null;
        // Ten seconds of main-looper time is enough for the next poll's delayed work to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the next poll", () -> ps.camera != null);
    }

    @Test
    public void followingTheBusPlacesItsPinAndTheStudentsStop() {
        PlayServicesMap ps = new PlayServicesMap();
        Mapa_seguimiento m = follow(open("estudiante1", "clave123", 0), ps);
        assertEquals("Ruta 3", m.getSupportActionBar().getTitle());
        assertEquals("Marta Díaz", ((TextView) m.findViewById(R.id.NombreAuxi)).getText().toString());
        // Two markers are placed: the student's stop first, then the bus.
        assertEquals(2, ps.markers.size());
        MarkerOptions pin = ps.markers.get(0);
        MarkerOptions bus = ps.markers.get(1);
        assertEquals("Laura Gómez Ruiz", pin.getSnippet());
        // LatLng equality is exact, so the stop must sit at precisely these coordinates, which are
        // not one of the route's points.
        assertEquals(new LatLng(4.7040, -74.0466), pin.getPosition());
        assertEquals(R.drawable.studentmarker, (int) PlayServicesMap.iconOf(pin));
        assertEquals(RUTA_3[0], bus.getPosition());
        assertEquals(R.drawable.ic_busescolar, (int) PlayServicesMap.iconOf(bus));
        // The camera follows the bus, and the polyline starts with the bus's first point only.
        assertEquals(RUTA_3[0], ps.camera.target);
        assertEquals(Arrays.asList(RUTA_3[0]), ps.polylines.get(0).getPoints());
    }

    @Test
    public void theBusMovesEachPollWithoutResentRoadAndTheEndOfTheRouteStopsPolling() {
        PlayServicesMap ps = new PlayServicesMap();
        Mapa_seguimiento m = follow(open("estudiante1", "clave123", 0), ps);
        nextPoll(ps);
        nextPoll(ps);
        // After the first poll, requests carry Limitado "1", yet the polyline holds all three
        // points seen so far, so each poll adds only the new point.
        assertEquals("1", server.last("Transporte/traerPines").param("Limitado"));
        assertEquals(RUTA_3[2], ps.markers.get(1).getPosition());
        assertEquals(Arrays.asList(RUTA_3[0], RUTA_3[1], RUTA_3[2]), ps.polylines.get(0).getPoints());
        // The end-of-route alert must not have appeared after three points.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        nextPoll(ps);
        nextPoll(ps);
        // Two more polls reach the fifth point, which completes the polyline and shows the
        // end-of-route alert.
        assertEquals(Arrays.asList(RUTA_3), ps.polylines.get(0).getPoints());
        SweetAlertDialog end = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("La ruta ha terminado, por favor regresar a la vista anterior.", end.getContentText());
        ApiRequest last = server.last("Transporte/traerPines");
        // Thirty seconds would cover three more polls. The same request object afterwards proves
        // that polling stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertSame(last, server.last("Transporte/traerPines"));
        // Confirming the end alert closes the map activity.
        end.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void aParentFollowsOnlyTheirChildsPinAndSeesNoRoadWhereTheSchoolHidesIt() {
        PlayServicesMap ps = new PlayServicesMap();
        follow(open("acudiente1", "clave456", 1), ps);
        // A parent's poll is limited to the chosen child's route code.
        assertEquals("1", server.last("Transporte/traerPines").param("codruta"));
        assertEquals(2, ps.markers.size());
        assertEquals("Mateo Gómez Ruiz", ps.markers.get(0).getSnippet());
        assertEquals(new LatLng(4.6900, -74.0600), ps.markers.get(1).getPosition());
        // The bus sits at a point off route 3 and no polyline is drawn for this route.
        assertTrue(ps.polylines.isEmpty());
    }
}
