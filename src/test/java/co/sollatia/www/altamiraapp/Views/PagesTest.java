/*
 * Tests the module screens reached from a signed-in menu against the test server: the
 * institutional pages, documents and downloads, the ID card, nursing visits by month, the
 * signature and photo capture, and the settings list. Before each test, FileProvider's static root
 * cache is emptied, a fake gallery provider takes the MediaStore authority, and external storage
 * is reported as mounted. Small helpers read view text, tap list rows, wait for loaded data and
 * list download requests or saved pictures. The nursing tests first rewrite the server's visit
 * dates into the current year, because the screen only asks for months of that year.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

public class PagesTest extends AppTestSupport {

    /** The device's gallery: Robolectric's own refuses the file paths the app registers. */
    public static class Gallery extends ContentProvider {
        /**
         * Keeps every inserted row in order; insert returns the given URI with the row count
         * appended as id, so the first insert gets id 1.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        /**
         * The other operations do nothing: query and getType return null, and delete and update
         * report zero rows.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Gallery gallery;

    @Before
    public void deviceStorage() throws Exception {
        // FileProvider keeps each authority's roots in a static map, which outlives a test's folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets the reflective read skip Java's access check on the field; the map is
        // then reached statically through get(null).
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The media store authority now resolves to a Gallery, so the app's inserts can be read
        // back from its rows.
        gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Reported as mounted so that storage on the external side counts as available to the app
        // during the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Signs in as the student account that most tests use and passes 0 as the last argument.
     */
    private static Activity studentMenu() {
        return openMenu("estudiante1", "clave123", 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through its decor view; the id must belong to a TextView, or the
     * cast fails.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Builds a fresh row view for the position and passes the position again as the item id, so
     * the list's item click listener runs as if the row had been tapped.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void iamAisOpensEachOfItsPages() {
        IamAis iamAis = openModule(studentMenu(), "iamais");
        AdapterView<?> grid = iamAis.findViewById(R.id.GridViewIamAis);
        // The grid must list the pages in this order, since tap i must start pages[i].
        Class<?>[] pages = {mision_vision.class, escudo.class, valores.class, acrostico.class, liderazgo.class, acreditacion.class};
        assertEquals(pages.length, grid.getAdapter().getCount());
        // Entries of 0 mark the pages whose body text is not compared: here the shield and
        // accreditation pages.
        int[] texts = {R.string.texto_mision_vision, 0, R.string.texto_valores, R.string.texto_acrostico, R.string.texto_liderazgo, 0};
        for (int i = 0; i < pages.length; i++) {
            tap(grid, i);
            Activity page = launch(nextStarted());
            assertEquals(pages[i], page.getClass());
            if (texts[i] != 0) {
                assertEquals(page.getString(texts[i]), text(page, R.id.texto_pagina));
            }
            // The shield page has a list of five entries, and the fourth (index 3) must carry the
            // LIDERAZGO title and the leadership string.
            if (page instanceof escudo) {
                AdapterView<?> listado = page.findViewById(R.id.listado);
                assertEquals(5, listado.getAdapter().getCount());
                View liderazgo = listado.getAdapter().getView(3, null, listado);
                assertEquals("LIDERAZGO", text(liderazgo, R.id.titulo_mensaje));
                assertEquals(page.getString(R.string.liderazgo), text(liderazgo, R.id.texto_item_escudo));
            }
        }
    }

    /**
     * Waits until the adapter is set and exactly count rows are laid out, so getChildAt(i) then
     * returns the row for position i.
     */
    private static RecyclerView documentos(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_documentos);
        waitFor("the documents", () -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    /**
     * Reads the download manager's shadow by index from 0 to the request count minus one,
     * returning each request URI in the order the requests were made.
     */
    private static List<String> downloads() {
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        List<String> uris = new ArrayList<>();
        for (int id = 0; id < shadow.getRequestCount(); id++) uris.add(shadowOf(shadow.getRequest(id)).getUri().toString());
        return uris;
    }

    @Test
    public void theStudentsDocumentsAreListedAndOneIsDownloadedAndALinkOpened() {
        // Granted up front, so a click on a file downloads it at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentosInstitucionales screen = openModule(studentMenu(), "docinstitucional");
        RecyclerView list = documentos(screen, 3);
        assertEquals("manual_convivencia.pdf", text(list.getChildAt(0), R.id.nombre_archivo));
        assertEquals("calendario_2026.xlsx", text(list.getChildAt(1), R.id.nombre_archivo));
        assertEquals("Proyecto educativo institucional", text(list.getChildAt(2), R.id.nombre_archivo));

        list.getChildAt(0).performClick();
        waitFor("the download", () -> downloads().size() == 1);
        // The URL is built from the server base and the file name and must match exactly,
        // including its doubled slash.
        assertEquals(server.base() + "/altamira//Documentos/manual_convivencia.pdf", downloads().get(0));

        // The third entry is a link: it opens a browser with ACTION_VIEW and its address instead
        // of enqueuing a download.
        list.getChildAt(2).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.colegio.example/proyecto-educativo", browser.getDataString());
    }

    @Test
    public void aParentSeesTheParentsDocumentsAndADownloadWaitsForTheStoragePermission() {
        // The parent's document list differs from the student's in its third entry.
        DocumentosInstitucionales screen = openModule(openMenu("acudiente1", "clave456", 0), "docinstitucional");
        RecyclerView list = documentos(screen, 3);
        assertEquals("circular acudientes.docx", text(list.getChildAt(2), R.id.nombre_archivo));

        list.getChildAt(2).performClick();
        // Without the storage permission, the click only asks for it, and nothing is enqueued.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(downloads().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(2).performClick();
        waitFor("the download", () -> downloads().size() == 1);
        // The space in the file name must reach the download URL as %20.
        assertEquals(server.base() + "/altamira//Documentos/circular%20acudientes.docx", downloads().get(0));
    }

    @Test
    public void leavingTheDocumentsScreenUnregistersItsDownloadReceiver() {
        // Signs in first so that the screen can be built outside the menu flow, then builds it and
        // destroys it at once.
        studentMenu();
        Robolectric.buildActivity(DocumentosInstitucionales.class).setup().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void theIdCardShowsTheNameRoleBloodTypeAndQr() {
        CarnetInstitucional carnet = openModule(studentMenu(), "carnet");
        // The card is filled after a server answer, so the name is awaited before the fields are
        // compared.
        waitFor("the card", () -> !text(carnet, R.id.nombreUsuario).isEmpty());
        assertEquals("Laura Gómez Ruiz", text(carnet, R.id.nombreUsuario));
        assertEquals("Colegio Altamira", text(carnet, R.id.nombreInstitucion));
        assertEquals("Cargo: Estudiante", text(carnet, R.id.cargoUsuario));
        assertEquals("R.H.: O+", text(carnet, R.id.detallesUsuario));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) carnet.findViewById(R.id.imagenCodigoBarra)).getDrawable();
        // The QR bitmap must come out 168 pixels wide.
        assertEquals(168, qr.getBitmap().getWidth());
        assertEquals("101", server.last("Usuario/consultaCarnetUsuario").param("cod"));
    }

    @Test
    public void aUserWithoutACardSeesAnEmptyCardAndTheWaitEnds() throws Exception {
        // Removing user 101's card from the server data makes the card request return nothing for
        // this user.
        server.data("pages").getJSONObject("carnets").remove("101");
        CarnetInstitucional carnet = openModule(studentMenu(), "carnet");
        // Read just after the screen opens, the latest dialog is taken to be the wait indicator.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for both the request and the dialog's closing, so a screen that never hides its
        // dialog fails here.
        waitFor("the answer", () -> server.last("Usuario/consultaCarnetUsuario") != null && !progress.isShowing());
        assertEquals("", text(carnet, R.id.nombreUsuario));
        assertNull(((ImageView) carnet.findViewById(R.id.imagenCodigoBarra)).getDrawable());
    }

    /** Moves the stored visits to this year, since the screen asks for a month of the current year. */
    private void visitsOfThisYear() throws Exception {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        JSONArray visits = server.data("pages").getJSONArray("enfermeria");
        for (int i = 0; i < visits.length(); i++) {
            JSONObject v = visits.getJSONObject(i);
            // Only the first four characters of each entry and exit value are replaced by the
            // current year; the rest of the value is kept as is.
            for (String k : new String[] {"fechahoraentrada", "fechahorasalida"}) v.put(k, year + v.getString(k).substring(4));
        }
    }

    /** Picks a month (0 = January) and waits for that month's answer to be drawn. */
    private ViewGroup month(EnfermeriaActivity screen, int month, int visits) {
        // The prefix the request must carry, as YYYY-MM-: for month 2 (March) it ends in -03-.
        String fecha = String.format("%d-%02d-", Calendar.getInstance().get(Calendar.YEAR), month + 1);
        ((Spinner) screen.findViewById(R.id.spinnerMesEnfermeria)).setSelection(month);
        ViewGroup rows = screen.findViewById(R.id.linearContenedorEnfermeria);
        View none = screen.findViewById(R.id.noHayInfoEnfermeria);
        String path = "Enfermeria/listarEnfermeriaUsuarioMes";
        // The date prefix tells this month's request from the one before; the row count must also
        // match, and the empty notice must show exactly when visits is 0.
        waitFor("the visits", () -> server.last(path) != null && server.last(path).param("fecha").startsWith(fecha)
                && rows.getChildCount() == visits && (none.getVisibility() == View.VISIBLE) == (visits == 0));
        return rows;
    }

    @Test
    public void theNursingVisitsOfAMonthAreShownWithTheirDetail() throws Exception {
        visitsOfThisYear();
        EnfermeriaActivity screen = openModule(studentMenu(), "enfermeria");
        // March holds two visits for the student, and the request must name user 101.
        ViewGroup rows = month(screen, Calendar.MARCH, 2);
        assertEquals("101", server.last("Enfermeria/listarEnfermeriaUsuarioMes").param("codusuario"));
        assertEquals("Dolor de cabeza", text(rows.getChildAt(0), R.id.textObservacionEnfermeria));
        assertEquals("Golpe en recreo", text(rows.getChildAt(1), R.id.textObservacionEnfermeria));

        // Tapping a row opens a detail dialog with the diagnosis and one text view per transfer.
        rows.getChildAt(1).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Esguince de tobillo", text(detail.getWindow().getDecorView(), R.id.diagnosticoEnfermeria));
        ViewGroup traslados = detail.findViewById(R.id.linearTraslados);
        assertEquals("Clínica del Norte", ((TextView) traslados.getChildAt(0)).getText().toString());

        month(screen, Calendar.MAY, 1);
        // January has no visits, so no rows are expected and the empty notice must show.
        month(screen, Calendar.JANUARY, 0);
    }

    @Test
    public void aParentSeesTheChosenChildsVisits() throws Exception {
        visitsOfThisYear();
        // With 1 as the last argument, the parent reaches the second child, whose code is 102.
        EnfermeriaActivity screen = openModule(openMenu("acudiente1", "clave456", 1), "enfermeria");
        ViewGroup rows = month(screen, Calendar.MARCH, 1);
        assertEquals("102", server.last("Enfermeria/listarEnfermeriaUsuarioMes").param("codusuario"));
        assertEquals("Fiebre", text(rows.getChildAt(0), R.id.textObservacionEnfermeria));
        assertEquals("Mateo  Gómez Ruiz", text(screen, R.id.NombreTxtEnfermeria));
    }

    @Test
    public void aMonthWithAMalformedVisitLeavesNoRowsOfThePreviousMonth() throws Exception {
        visitsOfThisYear();
        // The third stored visit loses its traslados key.
        server.data("pages").getJSONArray("enfermeria").getJSONObject(2).remove("traslados");
        EnfermeriaActivity screen = openModule(studentMenu(), "enfermeria");
        ViewGroup rows = month(screen, Calendar.MARCH, 2);
        ((Spinner) screen.findViewById(R.id.spinnerMesEnfermeria)).setSelection(Calendar.MAY);
        // Switching from March to May must still clear March's two rows, even with the third visit
        // lacking that key.
        waitFor("the rows of March to go", () -> rows.getChildCount() == 0);
    }

    private static void sign(SignaturePad pad) {
        // Draws one stroke: down at (40, 40), ten moves 10 ms apart, each 20 further right and 15
        // further down, ending at (240, 190), then up there at 120 ms.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 40 + 20 * i, 40 + 15 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 240, 190, 0));
    }

    private static File[] pictures(Activity a, String prefix) {
        // Only .jpg files whose names start with the prefix, in the app's external Pictures
        // folder.
        return a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(".jpg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDrawnSignatureIsSavedAsAnImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CapturarFirma firma = openModule(studentMenu(), "Firma");
        View guardar = firma.findViewById(R.id.button_guardar);
        // Saving stays disabled until something has been drawn.
        assertFalse(guardar.isEnabled());
        sign(firma.findViewById(R.id.signature_pad));
        assertTrue(guardar.isEnabled());

        guardar.performClick();
        File[] saved = pictures(firma, "Firma_");
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        // The low byte of getRGB is the blue channel; above 240 near the corner means the
        // background is close to white.
        assertTrue("the ground is not white", (image.getRGB(2, 2) & 0xFF) > 240);
        int darkest = 255;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) darkest = Math.min(darkest, image.getRGB(x, y) & 0xFF);
        }
        // The darkest blue value over every pixel must fall below 80, so the drawn stroke must be
        // visible.
        assertTrue("no stroke in the saved image", darkest < 80);
        assertEquals("guardado", ShadowToast.getTextOfLatestToast());
        // The saved file's path must reach the gallery in the DATA column.
        assertEquals(saved[0].getAbsolutePath(), gallery.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(((SignaturePad) firma.findViewById(R.id.signature_pad)).isEmpty());
        // After the save, the pad is cleared and the save button is disabled again.
        assertFalse(guardar.isEnabled());
    }

    @Test
    public void withoutStoragePermissionTheSignatureIsSavedOnlyOnceGranted() {
        CapturarFirma firma = openModule(studentMenu(), "Firma");
        sign(firma.findViewById(R.id.signature_pad));
        firma.findViewById(R.id.button_guardar).performClick();
        // Without the permission, the click requests it under code 105 and writes no file.
        assertEquals(105, shadowOf(firma).getLastRequestedPermission().requestCode);
        assertEquals(0, pictures(firma, "Firma_").length);

        String[] asked = shadowOf(firma).getLastRequestedPermission().requestedPermissions;
        // The test delivers the permission answer itself; a denial of both permissions only shows
        // a toast asking for them.
        firma.onRequestPermissionsResult(105, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Por favor acepte los permisos para guardar la firma.", ShadowToast.getTextOfLatestToast());
        firma.onRequestPermissionsResult(105, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once both are granted, the pending signature is written without another click.
        assertEquals(1, pictures(firma, "Firma_").length);
    }

    @Test
    public void theUsersPhotoIsTakenWithTheCameraAndKept() throws Exception {
        CapturarFirma firma = openModule(studentMenu(), "Firma");
        // The floating button on the signature screen opens the photo screen.
        firma.findViewById(R.id.fab).performClick();
        CapturarFotoUsuario foto = launch(nextStarted());

        foto.findViewById(R.id.button_tomar_foto).performClick();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("co.sollatia.www.altamiraapp.android.fileprovider", output.getAuthority());
        // The output file already exists when the camera is launched, and the camera is given its
        // name through the file provider URI.
        File photo = pictures(foto, "Foto_")[0];
        assertEquals(photo.getName(), output.getLastPathSegment());
        // Writes an image into that file in place of the camera's own output.
        Files.write(photo.toPath(), SchoolApiServer.placeholderPng("foto"));
        // An OK result shows the photo, adds it to the gallery and shows the "guardado" toast.
        shadowOf(foto).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) foto.findViewById(R.id.imagen_foto_usuario)).getDrawable());
        assertEquals(photo.getAbsolutePath(), gallery.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("guardado", ShadowToast.getTextOfLatestToast());

        foto.findViewById(R.id.button_tomar_foto).performClick();
        Intent again = nextStarted();
        // Each new capture creates another file before the camera returns.
        assertEquals(2, pictures(foto, "Foto_").length);
        shadowOf(foto).receiveResult(again, Activity.RESULT_CANCELED, null);
        // A cancelled capture deletes only its own new file, while the earlier photo is kept.
        assertEquals(1, pictures(foto, "Foto_").length);
        assertTrue(photo.isFile());
    }

    @Test
    public void theSettingsFirstEntryOpensTheContactPage() {
        Ajustes ajustes = openModule(studentMenu(), "contacto");
        AdapterView<?> list = ajustes.findViewById(R.id.ListVAjustes);
        // The first settings entry is "Contactenos", and tapping it starts an intent whose data is
        // the contact page address.
        assertEquals("Contactenos", text(list.getAdapter().getView(0, null, list), R.id.TxtNombreMenu));
        tap(list, 0);
        assertEquals("http://company.example/web/?page_id=16724", nextStarted().getDataString());
    }
}
