/*
 * Robolectric tests for messaging. They cover the paged inbox, a message's detail with its
 * recipients and attachments, attachment download, favourite and delete, folders, offline
 * fallback, composing to groups, reply and forward. The helpers sign in and open the inbox
 * (bandeja), read rows by building adapter views (fila, texto), wait for a server request
 * (esperar) and drive the group picker (elegir, grupo, marcarLaura). elegir hands
 * GruposMensajeria's result back to CrearMensaje by hand. The @Before step clears the shared
 * Config instance, so state from an earlier test does not carry over.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Config;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.NetworkDispatcher;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import schoolapi.ApiRequest;
import schoolapi.ApiResponse;

public class MensajeriaTest extends AppTestSupport {

    @Before
    public void resetInboxPosition() {
        Config.setOurInstance(null);
    }

    /**
     * Waits until at least one row is listed, so callers can read row 0 straight away.
     */
    private static Mensajeria bandeja(String user, String pass) {
        Mensajeria m = openModule(openMenu(user, pass, 0), "mensajeria");
        waitFor("the messages", () -> filas(m) > 0);
        return m;
    }

    private static ListView lista(Activity a) {
        return a.findViewById(R.id.ListMensaje);
    }

    private static int filas(Activity a) {
        // Counts zero while the adapter is still null, so the waits can poll before the first page
        // arrives.
        return lista(a).getAdapter() == null ? 0 : lista(a).getAdapter().getCount();
    }

    private static View fila(Activity a, int i) {
        return lista(a).getAdapter().getView(i, null, lista(a));
    }

    private static String texto(Activity a, int id) {
        // Reads through the window's decor view, so any view of the activity can be found by id.
        return texto(a.getWindow().getDecorView(), id);
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private ApiRequest esperar(String path) {
        // Waits for the server to log a request to that path and returns it. The request may be an
        // earlier one unless the log was cleared first.
        return waitForValue(path, () -> server.last(path));
    }

    /** Opens the inbox's first message: Ana's, unread, with two recipients and two attachments. */
    private DetalleMensaje abrirPrimero() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        fila(m, 0).findViewById(R.id.LinearItemMensajeriaClick).performClick();
        DetalleMensaje d = launch(nextStarted());
        ExpandableListView adjuntos = d.findViewById(R.id.listaAdjuntos);
        waitFor("the attachments", () -> adjuntos.getExpandableListAdapter() != null);
        return d;
    }

    private static void confirmar() {
        // Clicks the confirm button of the latest dialog, which must be a SweetAlertDialog for
        // that id to be found.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** The group row with that name, once GruposMensajeria shows it. */
    private static View grupo(Activity a, String nombre) {
        // Only the RecyclerView's attached children are searched, so a row is found once it has
        // been laid out. The lambda returns null to keep waiting.
        RecyclerView rv = a.findViewById(R.id.recycler_grupos_usuarios);
        return waitForValue(nombre, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texto(rv.getChildAt(i), R.id.nombre_grupo).equals(nombre)) return rv.getChildAt(i);
            }
            return null;
        });
    }

    /** Starts GruposMensajeria from CrearMensaje's "Para", runs the picks, and hands the result back. */
    private static void elegir(CrearMensaje c, Consumer<GruposMensajeria> picks) {
        c.findViewById(R.id.txtPara).performClick();
        // The Intent recorded by the click is kept, because receiveResult needs the same request
        // to deliver the result.
        Intent pedido = nextStarted();
        GruposMensajeria g = launch(pedido);
        // Waiting for the "Docentes" row makes sure the groups have loaded before the picks run.
        grupo(g, "Docentes");
        picks.accept(g);
        // Robolectric does not pass results between activities on its own, so the picker's result
        // intent is handed to the composer with RESULT_OK.
        shadowOf(c).receiveResult(pedido, Activity.RESULT_OK, shadowOf(g).getResultIntent());
    }

    /** The parent's composer, opened from the inbox's button. */
    private static CrearMensaje redactar() {
        Mensajeria m = bandeja("acudiente1", "clave456");
        m.findViewById(R.id.fab).performClick();
        return launch(nextStarted());
    }

    /** Opens Estudiantes, then Tercero A, ticks Laura and goes back to Estudiantes. */
    private static void marcarLaura(GruposMensajeria g) {
        // imgbuttondown opens a group's members. Clicking a member's row ticks it.
        grupo(g, "Estudiantes").findViewById(R.id.imgbuttondown).performClick();
        grupo(g, "Tercero A").findViewById(R.id.imgbuttondown).performClick();
        grupo(g, "Laura Gómez Ruiz").performClick();
        g.onBackPressed();
    }

    /**
     * The first page holds 20 rows and is requested with codusuario 101, tipo 1 and pagina 1.
     */
    @Test
    public void theInboxListsAFoldersFirstPageAndTheNextOnScroll() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        assertEquals(20, filas(m));
        assertEquals("Guía de lectura para el viernes", texto(fila(m, 0), R.id.txtAsunto));
        assertEquals("Ana Torres", texto(fila(m, 0), R.id.txtRemitente));
        ApiRequest primera = server.last("Mensajeria/cargarBandejaPaginado");
        assertEquals("101", primera.param("codusuario"));
        assertEquals("1", primera.param("tipo"));
        assertEquals("1", primera.param("pagina"));

        ListView lista = lista(m);
        lista.setSelection(19);
        waitFor("the list's end", () -> lista.getLastVisiblePosition() == 19);
        // The scroll listener is called directly with SCROLL_STATE_IDLE once row 19 is the last
        // one visible. That loads pagina 2 and adds three rows, for 23 in total.
        shadowOf(lista).getOnScrollListener().onScrollStateChanged(lista, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> filas(m) == 23);
        assertEquals("2", server.last("Mensajeria/cargarBandejaPaginado").param("pagina"));
        assertEquals("Tarea de matemáticas 1", texto(fila(m, 22), R.id.txtAsunto));
    }

    @Test
    public void openingAMessageMarksItReadAndShowsItsRecipientsAndAttachments() {
        DetalleMensaje d = abrirPrimero();
        assertEquals("8024", esperar("Mensajeria/actualizarMensajeLeido").param("coddestinatario"));
        vega_controller_consultas controller = new vega_controller_consultas(Realm.getDefaultInstance());
        waitFor("the local read mark", () -> controller.getMensajes().get(0).getCodestado().equals("2"));

        TextView para = d.findViewById(R.id.destinatarios);
        // The recipients line gives a count. Clicking it lists each name in an alert dialog, in
        // order.
        waitFor("the recipients", () -> para.getText().toString().equals("Para: 2 destinatarios (Ver más)"));
        para.performClick();
        AlertDialog lista = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Laura Gómez Ruiz", lista.getListView().getAdapter().getItem(0));
        assertEquals("Carlos Gómez Pérez", lista.getListView().getAdapter().getItem(1));

        ExpandableListView adjuntos = d.findViewById(R.id.listaAdjuntos);
        ExpandableListAdapter adapter = adjuntos.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        // The second child of the single attachment group shows the file name and the size in kB.
        View segundo = adapter.getChildView(0, 1, true, null, adjuntos);
        assertEquals("Preguntas.docx", texto(segundo, R.id.txtNombreArchivo));
        assertEquals("Tamaño: 15 kB", texto(segundo, R.id.txtPesoArchivo));
    }

    /**
     * The first click, made without storage permission, queues no download and asks for
     * WRITE_EXTERNAL_STORAGE. After the permission is granted, a click on a freshly built child
     * queues exactly one request.
     */
    @Test
    public void anAttachmentsDownloadIsRequestedOnceStorageIsAllowed() {
        DetalleMensaje d = abrirPrimero();
        ExpandableListView adjuntos = d.findViewById(R.id.listaAdjuntos);
        DownloadManager dm = (DownloadManager) d.getSystemService(Context.DOWNLOAD_SERVICE);

        adjuntos.getExpandableListAdapter().getChildView(0, 0, false, null, adjuntos).findViewById(R.id.LinearChildArchivos).performClick();
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        adjuntos.getExpandableListAdapter().getChildView(0, 0, false, null, adjuntos).findViewById(R.id.LinearChildArchivos).performClick();
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request pedido = shadowOf(dm).getRequest(0);
        // The download URL is the server base followed by the file's path. The description is the
        // attachment's display name.
        assertEquals(server.base() + "/altamira/Archivos/Mensajes/1023_guia_lectura.pdf", shadowOf(pedido).getUri().toString());
        assertEquals("Guía de lectura.pdf", shadowOf(pedido).getDescription());
    }

    /**
     * A long press with confirmation sends BorrarMensaje with tipo "1" and removes the row,
     * leaving 19.
     */
    @Test
    public void aFavouriteMarkAMoveToDeletedAndADeleteEachReachTheServer() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        fila(m, 0).findViewById(R.id.lblFavorito).performClick();
        assertEquals("8024", esperar("Mensajeria/actualizarMensajeFavorito").param("coddestinatario"));

        fila(m, 0).findViewById(R.id.LinearItemMensajeriaClick).performLongClick();
        confirmar();
        ApiRequest mover = esperar("Mensajeria/BorrarMensaje");
        assertEquals("8024", mover.param("coddestinatario"));
        assertEquals("1", mover.param("tipo"));
        assertEquals(19, filas(m));

        // The log is cleared so that esperar returns the deleted folder's request, tipo "4", and
        // not the inbox's earlier one.
        server.clearRequests();
        shadowOf(m).clickMenuItem(R.id.eliminados);
        assertEquals("4", esperar("Mensajeria/cargarBandejaPaginado").param("tipo"));
        waitFor("the deleted folder", () -> filas(m) == 3);
        assertEquals("Guía de lectura para el viernes", texto(fila(m, 0), R.id.txtAsunto));
        // The moved message is first in the deleted folder. Deleting it there sends tipo "0" and
        // leaves two rows.
        fila(m, 0).findViewById(R.id.LinearItemMensajeriaClick).performLongClick();
        confirmar();
        ApiRequest borrar = esperar("Mensajeria/BorrarMensaje");
        assertEquals("8024", borrar.param("coddestinatario"));
        assertEquals("0", borrar.param("tipo"));
        assertEquals(2, filas(m));
    }

    @Test
    public void aNoonMessageReadsPmAndALongPressOnlyAsksToDelete() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        assertEquals("Recoger en portería", texto(fila(m, 1), R.id.txtAsunto));
        // A message sent at 12:15 is shown with "PM".
        assertTrue(texto(fila(m, 1), R.id.txtFechaMensaje).endsWith("12:15 PM"));

        // The attached child 0 is used, not a freshly built row, because touch events need a view
        // that is on screen.
        View fila = waitForValue("the first row", () -> lista(m).getChildAt(0)).findViewById(R.id.LinearItemMensajeriaClick);
        fila.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding for one second of main-looper time makes the press a long press. After it, no
        // activity may start, so the press only offers deletion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fila.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Two favourite clicks must leave the number of Volley NetworkDispatcher threads unchanged. A
     * new RequestQueue started for a request would add dispatcher threads.
     */
    @Test
    public void starringMessagesStartsNoNewRequestThreads() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        long antes = hilosDeVolley();
        fila(m, 0).findViewById(R.id.lblFavorito).performClick();
        fila(m, 1).findViewById(R.id.lblFavorito).performClick();
        assertEquals(antes, hilosDeVolley());
        // Waiting for the favourite request lets it finish before the test ends.
        esperar("Mensajeria/actualizarMensajeFavorito");
    }

    private static long hilosDeVolley() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void theStoredMessagesShowWhenALoadFails() {
        Mensajeria m = bandeja("estudiante1", "clave123");
        // Every inbox load now fails with 500. The new screen, opened with cargar true, must fall
        // back to the 20 stored messages.
        server.route("Mensajeria/cargarBandejaPaginado", r -> ApiResponse.text(500, "caído"));
        Mensajeria otra = launch(new Intent(m, Mensajeria.class).putExtra("cargar", true));
        waitFor("the stored messages", () -> filas(otra) == 20);
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        Mensajeria m = bandeja("acudiente1", "clave456");
        // The drafts folder is requested with tipo "5". It comes back empty and shows txtEmpty.
        shadowOf(m).clickMenuItem(R.id.borradores);
        waitFor("the empty text", () -> m.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, filas(m));
        assertEquals("5", server.last("Mensajeria/cargarBandejaPaginado").param("tipo"));
    }

    @Test
    public void aMessageComposedToAGroupReachesTheRecipientsInbox() {
        CrearMensaje c = redactar();
        // Only the student is ticked. Primero B and Docentes are visited without ticking anything,
        // so "Para" lists one name.
        elegir(c, g -> {
            marcarLaura(g);
            grupo(g, "Primero B");
            g.onBackPressed();
            grupo(g, "Docentes");
            g.onBackPressed();
        });
        assertEquals("Para: Laura Gómez Ruiz", texto(c, R.id.txtPara));
        ((EditText) c.findViewById(R.id.txtAsuntoNuevo)).setText("Salida del viernes");
        ((EditText) c.findViewById(R.id.txtCuerpoNuevo)).setText("Sales a las 12.");
        c.findViewById(R.id.btnEnviarMensaje).performClick();
        Intent vuelta = nextStarted();
        assertEquals(Mensajeria.class.getName(), vuelta.getComponent().getClassName());
        // After sending, the composer returns to Mensajeria with cargar true. The request carries
        // the sender 201 and one destinatario, 101.
        assertTrue(vuelta.getBooleanExtra("cargar", false));
        ApiRequest envio = server.last("Mensajeria/enviarMensaje");
        assertEquals("201", envio.param("codusuario"));
        assertEquals("101", envio.param("destinatarios"));

        // Realm is reset and initialised again before the student signs in, so the second inbox is
        // not read from the parent's storage.
        Realm.resetStandIn();
        Realm.init(RuntimeEnvironment.getApplication());
        Mensajeria laura = bandeja("estudiante1", "clave123");
        assertEquals("Salida del viernes", texto(fila(laura, 0), R.id.txtAsunto));
        assertEquals("Carlos Gómez Pérez", texto(fila(laura, 0), R.id.txtRemitente));
    }

    /**
     * After the student is ticked, tapping the class row twice must leave "Para" showing that one
     * student.
     */
    @Test
    public void tickingAClassKeepsItsTickedStudentAndADoubleTapIsIgnored() {
        CrearMensaje c = redactar();
        elegir(c, g -> {
            marcarLaura(g);
            View tercero = grupo(g, "Tercero A");
            tercero.performClick();
            tercero.performClick();
            g.onBackPressed();
            grupo(g, "Docentes");
            g.onBackPressed();
        });
        assertEquals("Para: Laura Gómez Ruiz", texto(c, R.id.txtPara));
    }

    /**
     * A reply keeps the original subject with the prefix "RE: " and goes to sender 301 with
     * codmensaje 1023. The body wraps the new text in a paragraph and quotes the original in a
     * blockquote.
     */
    @Test
    public void aReplyGoesToTheOriginalSenderQuotingIt() {
        DetalleMensaje d = abrirPrimero();
        d.findViewById(R.id.linearReplayMen2).performClick();
        CrearMensaje c = launch(nextStarted());
        assertEquals("RE: Guía de lectura para el viernes", texto(c, R.id.txtAsuntoNuevo));
        ((EditText) c.findViewById(R.id.txtCuerpoNuevo)).setText("Gracias");
        c.findViewById(R.id.btnEnviarMensaje).performClick();
        assertEquals(Mensajeria.class.getName(), nextStarted().getComponent().getClassName());
        ApiRequest envio = server.last("Mensajeria/enviarMensaje");
        assertEquals("301", envio.param("destinatarios"));
        assertEquals("1023", envio.param("codmensaje"));
        assertEquals("<p>Gracias</p><blockquote><p>Estudien la guía adjunta para la evaluación del viernes.</p></blockquote>", envio.param("mensaje"));
    }

    /**
     * A forward starts with both attachments. Sending with no recipient only shows a toast and
     * makes no request.
     */
    @Test
    public void aForwardNeedsARecipientAndCarriesTheAttachments() {
        DetalleMensaje d = abrirPrimero();
        d.findViewById(R.id.reenviar).performClick();
        CrearMensaje c = launch(nextStarted());
        assertEquals(2, ((LinearLayout) c.findViewById(R.id.linearAdjuntosNuevo)).getChildCount());
        c.findViewById(R.id.btnEnviarMensaje).performClick();
        assertEquals("Elige al menos un destinatario", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("Mensajeria/enviarMensaje"));

        elegir(c, g -> {
            grupo(g, "Acudientes").performClick();
            g.onBackPressed();
        });
        c.findViewById(R.id.btnEnviarMensaje).performClick();
        nextStarted();
        ApiRequest envio = server.last("Mensajeria/enviarMensaje");
        // Picking the Acudientes group sends grupos "ACU" with the attachment codes "1,2".
        assertEquals("ACU", envio.param("grupos"));
        assertEquals("1,2", envio.param("adjuntos"));
    }
}
