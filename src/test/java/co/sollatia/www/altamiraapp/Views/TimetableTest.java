/*
 * Robolectric tests drive the timetable screen and the agenda calendar after logging in through
 * the menu, turning what the views show into plain strings and comparing them with fixture data
 * held by the test server. The timetable helpers wait for the day tabs, switch the pager to one
 * page and idle the main looper so that page's fragment exists, then join each adapter row into
 * "order time subject". The calendar tests count dots per day from the calendar's events and tap a
 * day by computing its pixel position. A listener added to the shared Volley queue counts finished
 * requests, so each tap or month scroll can be awaited. Several tests edit the server's fixture
 * data before opening a screen to produce holidays, missing timetables and failed syncs.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.RequestQueue;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TimetableTest extends AppTestSupport {

    /**
     * Counts the requests the app's Volley queue reports as finished, but only after openCalendar
     * has added its listener; tests wait for it to reach 1, then 2, to know that the answer to a
     * tap or scroll has arrived.
     */
    private int finished;

    // ---- timetable ----

    private static String text(View row, int id) {
        TextView t = row.findViewById(id);
        // A hidden view counts as empty, so a break row with no visible subject joins as "Receso
        // 08:50 AM" once rows trims the trailing space.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** Tab titles, once the pager has its pages. */
    private static List<String> tabs(horarioEstudianteVista a) {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // Tabs exist only once the pager has its adapter, which can come after an asynchronous
        // load, so reading them straight away could return no titles.
        waitFor("the day tabs", () -> tabs.getTabCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getText().toString());
        return out;
    }

    /** The rows the day page at tab shows: order (or "Receso"), start time, subject. */
    private static List<String> rows(horarioEstudianteVista a, int tab) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // Idling the main looper lets the pager attach the fragment for the chosen page before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The pager can keep neighbouring pages alive, so the fragment is matched by its day
            // index and must already have a view.
            if (f instanceof FragmentHorario && ((FragmentHorario) f).getDia() == tab && f.getView() != null) {
                ListView list = f.getView().findViewById(R.id.listVfrag);
                List<String> out = new ArrayList<>();
                // A page with no adapter gives an empty list, which is what the holiday page is
                // expected to show.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    // A null convertView makes the adapter build a fresh row for each position
                    // instead of reusing one.
                    View row = list.getAdapter().getView(i, null, list);
                    out.add((text(row, R.id.ordenFrag) + " " + text(row, R.id.horaIniFrag) + " " + text(row, R.id.AsignaturaFrag)).trim());
                }
                return out;
            }
        }
        // Reached when no attached fragment matches the requested day.
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void theTimetableShowsEachDaysPeriods() {
        horarioEstudianteVista horario = openModule(openMenu("estudiante1", "clave123", 0), "horario");
        assertEquals(Arrays.asList("Lunes", "Martes", "Miercoles", "Jueves", "Viernes"), tabs(horario));
        assertEquals(Arrays.asList("1 07:00 AM Matemáticas", "2 07:55 AM Español", "Receso 08:50 AM", "4 09:20 AM Ciencias"), rows(horario, 0));
        assertEquals(Arrays.asList("1 07:00 AM Inglés", "2 07:55 AM Matemáticas"), rows(horario, 1));
        assertEquals(Arrays.asList("1 07:00 AM Sociales", "2 07:55 AM Artes"), rows(horario, 2));
        assertEquals(Arrays.asList("1 07:00 AM Educación física"), rows(horario, 3));
        assertEquals(Arrays.asList("1 07:00 AM Música", "2 01:05 PM Español"), rows(horario, 4));
        // The timetable request must carry the enrolment code 7001; later tests remove that same
        // key from the fixture.
        assertEquals("7001", server.last("Horario/HorarioEstudiante4").param("codestumatricula"));
    }

    @Test
    public void aCycleTimetableShowsEachDatesCycleDayAndNoneOnAHoliday() throws Exception {
        // Wednesday of the current week: step back to Monday, or stay on it, then add two days.
        // For example, Friday the 14th gives Monday the 10th and Wednesday the 12th. That date is
        // added to the holidays of the second student's timetable.
        LocalDate miercoles = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(2);
        server.data("timetable").getJSONObject("horarios").getJSONObject("7002").getJSONArray("festivos").put(miercoles.toString());
        // Expected rows keyed by cycle-day number, so the test does not depend on which cycle day
        // falls on which weekday this week.
        Map<String, List<String>> ciclo = new TreeMap<>();
        ciclo.put("1", Arrays.asList("1 07:00 AM Lectura", "Receso 07:50 AM", "3 08:20 AM Números"));
        ciclo.put("2", Arrays.asList("1 07:00 AM Inglés", "2 07:50 AM Juegos"));
        ciclo.put("3", Arrays.asList("1 07:00 AM Pintura"));
        ciclo.put("4", Arrays.asList("1 07:00 AM Ciencias"));
        ciclo.put("5", Arrays.asList("1 07:00 AM Música"));
        ciclo.put("6", Arrays.asList("1 07:00 AM Números"));

        horarioEstudianteVista horario = openModule(openMenu("estudiante2", "clave321", 0), "horario");
        List<String> titulos = tabs(horario);
        assertEquals(5, titulos.size());
        for (int i = 0; i < 5; i++) {
            // A school day's title has two lines, the date and "Dia N". The holiday title has a
            // single line containing its day of month between spaces.
            String[] titulo = titulos.get(i).split("\n");
            if (i == 2) {
                assertEquals(1, titulo.length);
                assertTrue(titulo[0], titulo[0].contains(" " + miercoles.getDayOfMonth() + " "));
                assertEquals(new ArrayList<>(), rows(horario, i));
            } else {
                // "Dia 3" becomes "3", which selects the expected rows for whatever cycle day the
                // screen put on that date.
                assertEquals(ciclo.get(titulo[1].replace("Dia ", "")), rows(horario, i));
            }
        }
    }

    @Test
    public void aStoredTimetableOpensWithoutARequestAndASyncWithoutOneShowsTheEmptyState() throws Exception {
        Activity menu = openMenu("estudiante1", "clave123", 0);
        horarioEstudianteVista first = openModule(menu, "horario");
        List<String> lunes = rows(first, 0);
        assertEquals(4, lunes.size());

        // Clearing the recorded requests lets the null check below see only what the second
        // opening sent, so a stored timetable must open without any request.
        server.clearRequests();
        horarioEstudianteVista again = openModule(menu, "horario");
        assertEquals(5, tabs(again).size());
        assertEquals(lunes, rows(again, 0));
        assertNull(server.last("Horario/HorarioEstudiante4"));

        // With the student's timetable gone from the server, the next sync gets nothing back. The
        // screen must then show the empty state, and the local store read through the controller
        // must be emptied as well.
        server.data("timetable").getJSONObject("horarios").remove("7001");
        shadowOf(again).clickMenuItem(R.id.sinc);
        waitFor("the empty state", () -> again.findViewById(R.id.iconoNohay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtNohay).getVisibility());
        assertTrue(new vega_controller_consultas(Realm.getDefaultInstance()).getHorariosEstudiante().isEmpty());
    }

    @Test
    public void aFailedSyncKeepsTheStoredTimetableAndARecreatedScreenKeepsEachDay() throws Exception {
        horarioEstudianteVista first = openModule(openMenu("estudiante1", "clave123", 0), "horario");
        assertEquals(5, tabs(first).size());
        assertEquals(4, rows(first, 0).size());
        // Removing the whole "horarios" object makes the sync fail instead of returning an empty
        // timetable.
        server.data("timetable").remove("horarios");
        shadowOf(first).clickMenuItem(R.id.sinc);
        waitFor("the failed sync", () -> first.findViewById(R.id.iconoNohay).getVisibility() == View.VISIBLE);
        // The stored periods survive the failure: 4 + 2 + 2 + 1 + 2 = 11, the sum of the rows
        // shown across the five days in the first test.
        assertEquals(11, new vega_controller_consultas(Realm.getDefaultInstance()).getHorariosEstudiante().size());

        // as after a rotation: the system re-creates the screen and its day pages
        horarioEstudianteVista again = Robolectric.buildActivity(horarioEstudianteVista.class, first.getIntent()).setup().recreate().get();
        for (int i = 0; i < 5; i++) assertEquals(rows(first, i), rows(again, i));
    }

    // ---- calendar ----

    /** Dots per day of the month that starts on first. */
    private static Map<Integer, Integer> dots(CompactCalendarView cal, LocalDate first) {
        Map<Integer, Integer> out = new TreeMap<>();
        // java.sql.Date.valueOf turns the LocalDate into a Date at local midnight. Each event's
        // millis is mapped back to a day of month in the system zone, and events are counted per
        // day, so two events on the 10th give {10=2}.
        for (Event e : cal.getEventsForMonth(java.sql.Date.valueOf(first))) {
            out.merge(Instant.ofEpochMilli(e.getTimeInMillis()).atZone(ZoneId.systemDefault()).getDayOfMonth(), 1, Integer::sum);
        }
        return out;
    }

    private static Map<Integer, Integer> map(int... dayCount) {
        Map<Integer, Integer> out = new TreeMap<>();
        // Reads day/count pairs and sums repeated days, so map(10, 1, 10, 1) equals {10=2}. An odd
        // number of arguments throws an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dayCount.length; i += 2) out.merge(dayCount[i], dayCount[i + 1], Integer::sum);
        return out;
    }

    /** Opens Laura's calendar, waits for this month's dots and today's list, then counts the requests that finish. */
    private Agenda openCalendar(Map<Integer, Integer> expected) {
        Agenda agenda = openModule(openMenu("estudiante1", "clave123", 0), "agenda");
        CompactCalendarView cal = agenda.findViewById(R.id.compactcalendar_view);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        waitFor("this month's dots", () -> dots(cal, first).equals(expected));
        waitFor("today's agenda", () -> ((ListView) agenda.findViewById(R.id.agendaListview)).getAdapter() != null);
        // The listener is added only after the month's dots and today's list have been awaited, so
        // those first loads are not counted in finished.
        VolleySingle.getInstance(agenda).getfRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished++;
        });
        return agenda;
    }

    /** Taps the day's cell of the month shown, once the calendar is drawn as on a screen (the drawing sets its cell padding). */
    private void tap(CompactCalendarView cal, LocalDate day) {
        // Drawing onto an off-screen bitmap of the view's own size runs the calendar's layout
        // code, which taps need before they can land on the right day.
        cal.draw(new Canvas(Bitmap.createBitmap(cal.getWidth(), cal.getHeight(), Bitmap.Config.ARGB_8888)));
        // Cell index in a Monday-first grid: the weekday offset of the 1st plus the day minus one.
        // A month starting on Wednesday (value 3) has offset 2, so the 10th is cell 11.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1;
        // The column centre is (cell % 7 + 0.5) widths of a seventh. The row adds 1 to skip the
        // weekday header and 0.5 to centre. Cell 11 gives x = 4.5·w/7 and y = 2.5 day heights.
        float x = (cell % 7 + 0.5f) * cal.getWidth() / 7f, y = (cell / 7 + 1.5f) * cal.getHeightPerDay();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 40 ms apart, make a tap rather than a scroll.
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theCalendarMarksTheMonthsDaysWithEvents() {
        openCalendar(map(3, 1, 10, 2, 21, 1));
        // The month's count request is sent with today's date and the grade and student codes of
        // the logged-in child.
        assertEquals(LocalDate.now().toString(), server.last("Agenda/cantidadEventos").param("fecha"));
        assertEquals("301", server.last("Agenda/cantidadEventos").param("codgradocurso"));
        assertEquals("5001", server.last("Agenda/cantidadEventos").param("codestudiante"));
    }

    @Test
    public void tappingADayListsThatDaysEvents() {
        Agenda agenda = openCalendar(map(3, 1, 10, 2, 21, 1));
        CompactCalendarView cal = agenda.findViewById(R.id.compactcalendar_view);
        ListView list = agenda.findViewById(R.id.agendaListview);
        tap(cal, LocalDate.now().withDayOfMonth(10));
        // Exactly one finished request means the tapped day's list has been answered.
        waitFor("the day's agenda", () -> finished == 1);
        assertEquals(LocalDate.now().withDayOfMonth(10).toString(), server.last("Agenda/agendaEstudiante").param("fecha"));
        // the day also holds Mateo's own interview, which Laura's list leaves out
        assertEquals(2, list.getAdapter().getCount());
        View examen = list.getAdapter().getView(0, null, list), museo = list.getAdapter().getView(1, null, list);
        assertEquals("Evaluación de matemáticas", text(examen, R.id.TxtTituloEventoAgenda));
        assertEquals("Salida al museo", text(museo, R.id.TxtTituloEventoAgenda));
        // The exam has no link, so its link view is hidden or empty.
        assertEquals("", text(examen, R.id.TxtUrlEvento));
        museo.findViewById(R.id.TxtUrlEvento).performClick();
        // Clicking an event's link starts a view intent whose URL is the fixture path placed under
        // the test server's base.
        assertEquals(server.base() + "/altamira/circulares/museo.pdf", nextStarted().getDataString());
        assertEquals(View.GONE, agenda.findViewById(R.id.TxtNoHayEventos).getVisibility());

        // The 11th has no events, so the list's adapter must be empty and the no-events text must
        // be shown.
        tap(cal, LocalDate.now().withDayOfMonth(11));
        waitFor("the empty day", () -> finished == 2);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, agenda.findViewById(R.id.TxtNoHayEventos).getVisibility());
    }

    @Test
    public void scrollingMonthsShowsEachMonthsEvents() throws Exception {
        // an event on the day whose number is next month's number
        int dia = LocalDate.now().getMonthValue() + 1;
        // The first agenda event is copied through a JSON string round trip, so the fixture's
        // original object stays unchanged; the copy gets a new activity code and the computed day.
        server.data("timetable").getJSONArray("agenda").put(new JSONObject(server.data("timetable").getJSONArray("agenda").getJSONObject(0).toString())
                .put("codactividad", "99").put("dia", dia));
        // If the extra day coincides with the 3rd or the 10th (in February or September), map adds
        // the counts together, so the expectation still holds.
        Map<Integer, Integer> esteMes = map(3, 1, 10, 2, 21, 1, dia, 1);
        Agenda agenda = openCalendar(esteMes);
        CompactCalendarView cal = agenda.findViewById(R.id.compactcalendar_view);
        LocalDate next = LocalDate.now().withDayOfMonth(1).plusMonths(1);

        // Scrolling right shows next month. It triggers one count request dated on that month's
        // first day, which must produce dots on the 5th and 19th.
        cal.scrollRight();
        waitFor("next month's counts", () -> finished == 1);
        assertEquals(next.toString(), server.last("Agenda/cantidadEventos").param("fecha"));
        assertEquals(map(5, 1, 19, 1), dots(cal, next));

        // Scrolling back asks for the counts again (the second finished request), and the original
        // dots, including the added day, must return.
        cal.scrollLeft();
        waitFor("this month's counts again", () -> finished == 2);
        assertEquals(esteMes, dots(cal, LocalDate.now().withDayOfMonth(1)));
    }
}
