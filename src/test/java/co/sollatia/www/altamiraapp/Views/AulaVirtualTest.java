/*
 * Tests the virtual classroom feed. Each test signs in, opens the aula module, and reads titles
 * and rows from the list adapter built from the server's activities. Filters go through
 * filtrosAulaVirtual, which is started for a result; the helpers tick entries in its dialogs, then
 * hand its result back to AulaVirtual with receiveResult. Other tests cover links opened in
 * webviewUrl, videos played in a bottom-sheet WebView, and attachment downloads through
 * DownloadManager, which need the write permission and mounted storage.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Models.actividadAulaVirtual;
import co.sollatia.www.altamiraapp.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AulaVirtualTest extends AppTestSupport {

    /**
     * The first student's whole feed in display order; tests compare complete arrays, so both
     * order and count matter.
     */
    private static final String[] LAURA = {"Cuento para leer", "Guía de geometría", "Video de los estados del agua",
            "Lectura: el ciclo del agua", "Taller de fracciones"};

    @Test
    public void theFeedListsTheStudentsActivities() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        assertArrayEquals(LAURA, titulos(aula));
        // The feed is asked for by the student's code 5001.
        assertEquals("5001", server.last("AulaVirtual/traerActividadesEstudiante").param("codestudiante"));
        View guia = fila(aula, "Guía de geometría");
        // The subject line joins the activity's type and its subject with a dash.
        assertEquals("Archivo - Matemáticas", texto(guia, R.id.nombre_asignatura));
        assertEquals("Imprimir la guía.", texto(guia, R.id.texto_actividad));
        assertEquals("Fin: 2024-05-12", texto(guia, R.id.fecha_fin));
        // The state icon shows for this activity but is gone for the first one.
        assertEquals(View.VISIBLE, guia.findViewById(R.id.imagen_estado_actividad).getVisibility());
        assertEquals(View.GONE, fila(aula, "Cuento para leer").findViewById(R.id.imagen_estado_actividad).getVisibility());
    }

    @Test
    public void aPickedChildSeesOnlyTheirCoursesActivitiesAndAStaleCourseNone() throws Exception {
        AulaVirtual aula = abrirAula("acudiente1", "clave456", 1);
        // The second child sees only the two activities of their own course.
        assertArrayEquals(new String[] {"Juego de sumas", "Colors and numbers"}, titulos(aula));
        assertEquals(View.GONE, aula.findViewById(R.id.txtNohay).getVisibility());

        // Mateo's course as the school now has it no longer matches the one the app stored
        server.data("school").getJSONArray("estudiantes").getJSONObject(1).put("codgradocurso", "102");
        // The screen is rebuilt so it fetches again and compares the server's new course 102 with
        // the stored one.
        aula = launch(AulaVirtual.class);
        ListView lista = aula.findViewById(R.id.listaActividades);
        // The adapter is set once the answer arrives, even when the feed is empty.
        waitFor("the answer", () -> lista.getAdapter() != null);
        assertEquals(0, titulos(aula).length);
        assertEquals(View.VISIBLE, aula.findViewById(R.id.txtNohay).getVisibility());
    }

    @Test
    public void aFilterByTypeAndSubjectNarrowsTheList() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        // Type and subject together leave a single activity.
        filtrar(aula, "Archivo", "Matemáticas");
        assertArrayEquals(new String[] {"Guía de geometría"}, titulos(aula));
    }

    @Test
    public void aTypeAloneNarrowsAndClearingTheFiltersRestoresTheFeed() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        // Picking only the type leaves the two activities of that type.
        filtrar(aula, "Archivo", null);
        assertArrayEquals(new String[] {"Cuento para leer", "Guía de geometría"}, titulos(aula));

        // The screen reopens with the type still picked; leaving it untouched keeps the filter
        filtrosAulaVirtual filtros = abrirFiltros(aula);
        // The clear button shows because a filter is still active.
        assertEquals(View.VISIBLE, filtros.findViewById(R.id.eliminar_actividades).getVisibility());
        volver(aula, filtros);
        // Returning without changes sends the same filter back, so two rows remain.
        assertEquals(2, titulos(aula).length);

        filtros = abrirFiltros(aula);
        // Clearing the filters and returning restores all five activities.
        filtros.findViewById(R.id.eliminar_actividades).performClick();
        volver(aula, filtros);
        assertArrayEquals(LAURA, titulos(aula));
    }

    @Test
    public void aLinkActivityOpensWebviewUrl() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        View enlace = fila(aula, "Lectura: el ciclo del agua").findViewById(R.id.texto_url);
        // Only link activities show the link text; tapping it starts webviewUrl with the
        // activity's address.
        assertEquals(View.VISIBLE, enlace.getVisibility());
        enlace.performClick();
        Intent intent = nextStarted();
        assertEquals(webviewUrl.class.getName(), intent.getComponent().getClassName());
        webviewUrl pagina = launch(intent);
        WebView web = pagina.findViewById(R.id.webViewUrl);
        assertEquals("https://es.wikipedia.org/wiki/Ciclo_hidrol%C3%B3gico", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aVideoPlaysInTheSheetAndBackStopsIt() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        View miniatura = fila(aula, "Video de los estados del agua").findViewById(R.id.imageView_youtube_video);
        assertEquals(View.VISIBLE, miniatura.getVisibility());
        miniatura.performClick();
        WebView video = aula.findViewById(R.id.webViewVideo);
        // A watch link is turned into its embed address before loading in the sheet's WebView.
        assertEquals("https://www.youtube.com/embed/aB3dE5fG7hI", shadowOf(video).getLastLoadedUrl());
        BottomSheetBehavior<View> hoja = BottomSheetBehavior.from(aula.findViewById(R.id.bottom_sheet_video));
        // The sheet animates, so a second of looper time lets it reach its final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, hoja.getState());
        aula.onBackPressed();
        // Back first blanks the video and collapses the sheet instead of leaving the screen.
        assertEquals("about:blank", shadowOf(video).getLastLoadedUrl());
        assertFalse(aula.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, hoja.getState());
    }

    @Test
    public void anAttachmentsDownloadIsRequested() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both the permission and mounted storage are set before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        TextView descargar = fila(aula, "Guía de geometría").findViewById(R.id.text_adjuntos);
        assertEquals("Descargar", descargar.getText().toString());
        descargar.performClick();
        DownloadManager dm = (DownloadManager) aula.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download request is waited for because it is not in place right after the click.
        waitFor("the download", () -> shadowOf(dm).getRequestCount() == 1);
        // The file URL is the server base, /altamira/Archivos/AulaVirtual/, then the file name
        // with its space encoded as %20.
        assertEquals(server.base() + "/altamira/Archivos/AulaVirtual/guia%20geometria.pdf",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void aDownloadNeedsThePermissionAndMountedStorage() {
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        View descargar = fila(aula, "Cuento para leer").findViewById(R.id.text_adjuntos);
        descargar.performClick();
        // Without the permission, the first tap only asks for it.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(aula).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        descargar.performClick();
        // With the permission but storage never set mounted, the tap shows an error dialog and
        // queues no download.
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
        DownloadManager dm = (DownloadManager) aula.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
    }

    @Test
    public void aRecycledRowHidesTheAttachmentOfAnActivityWithoutOne() throws Exception {
        // Removes the attachment of the server's fifth activity, the one the feed shows first.
        server.data("aula").getJSONArray("actividades").getJSONObject(4).put("adjunto", JSONObject.NULL);
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        ListView lista = aula.findViewById(R.id.listaActividades);
        // The first row is built by reusing a row that shows an attachment, so it must hide that
        // view again.
        View cuento = lista.getAdapter().getView(0, fila(aula, "Guía de geometría"), lista);
        assertEquals(View.GONE, cuento.findViewById(R.id.text_adjuntos).getVisibility());
    }

    @Test
    public void aShortVideoLinkPlaysItsVideo() throws Exception {
        // A short link with a query string must still give the same embed address.
        server.data("aula").getJSONArray("actividades").getJSONObject(2).put("url", "https://youtu.be/aB3dE5fG7hI?si=x1");
        AulaVirtual aula = abrirAula("estudiante1", "clave123", 0);
        fila(aula, "Video de los estados del agua").findViewById(R.id.imageView_youtube_video).performClick();
        WebView video = aula.findViewById(R.id.webViewVideo);
        assertEquals("https://www.youtube.com/embed/aB3dE5fG7hI", shadowOf(video).getLastLoadedUrl());
    }

    // ---- helpers ----

    private AulaVirtual abrirAula(String user, String pass, int hijo) {
        AulaVirtual aula = openModule(openMenu(user, pass, hijo), "aula");
        ListView lista = aula.findViewById(R.id.listaActividades);
        // Waits for the adapter, which is set only once the feed's answer arrives.
        waitFor("the activities", () -> lista.getAdapter() != null);
        return aula;
    }

    private static String[] titulos(AulaVirtual aula) {
        ListAdapter adapter = ((ListView) aula.findViewById(R.id.listaActividades)).getAdapter();
        String[] titulos = new String[adapter.getCount()];
        for (int i = 0; i < titulos.length; i++) titulos[i] = ((actividadAulaVirtual) adapter.getItem(i)).getTitulo();
        return titulos;
    }

    private static View fila(AulaVirtual aula, String titulo) {
        ListView lista = aula.findViewById(R.id.listaActividades);
        // A title that is not in the feed gives -1, so callers must pass a title taken from the
        // feed.
        int i = java.util.Arrays.asList(titulos(aula)).indexOf(titulo);
        return lista.getAdapter().getView(i, null, lista);
    }

    private static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    private static filtrosAulaVirtual abrirFiltros(AulaVirtual aula) {
        shadowOf(aula).clickMenuItem(R.id.filtros);
        // Peeking leaves the request in the queue, so that volver can take it out later.
        return launch(shadowOf(aula).peekNextStartedActivityForResult().intent);
    }

    /** Ticks one entry of the dialog a filter label opens, and confirms. */
    private static void marcar(filtrosAulaVirtual filtros, int label, String nombre) {
        // The label opens a list dialog; each entry whose text equals the name is ticked, and no
        // match ticks nothing and does not fail.
        filtros.findViewById(label).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView opciones = dialog.getListView();
        for (int i = 0; i < opciones.getAdapter().getCount(); i++) {
            if (opciones.getAdapter().getItem(i).toString().equals(nombre)) opciones.performItemClick(null, i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm button posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void filtrar(AulaVirtual aula, String tipo, String asignatura) {
        filtrosAulaVirtual filtros = abrirFiltros(aula);
        // A null type or subject leaves that filter as it was.
        if (tipo != null) marcar(filtros, R.id.label_actividades, tipo);
        if (asignatura != null) marcar(filtros, R.id.label_asignaturas, asignatura);
        volver(aula, filtros);
    }

    /** Leaves the filter screen and hands its result to the classroom. */
    private static void volver(AulaVirtual aula, filtrosAulaVirtual filtros) {
        // Back sets the filter result and finishes the filter screen.
        filtros.onBackPressed();
        // This takes out the request that abrirFiltros only peeked, so the queue is empty for the
        // next step.
        Intent pedido = shadowOf(aula).getNextStartedActivityForResult().intent;
        assertNotNull(shadowOf(filtros).getResultIntent());
        // Delivers the result to AulaVirtual as Android would when the filter screen closes.
        shadowOf(aula).receiveResult(pedido, shadowOf(filtros).getResultCode(), shadowOf(filtros).getResultIntent());
    }
}
