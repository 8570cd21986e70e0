/*
 * Robolectric tests for the treasury module cover charges grouped as paid or pending in an
 * expandable list, the charge detail dialog, the last receipt and its payment links, the food
 * screen's balance and recent purchases, the store list with filters, paging and purchase detail,
 * the weekly menu gallery and the top-up link. The helpers wait for each adapter to be set, then
 * build rows straight from it with a null convertView or a newly created ViewHolder and read the
 * TextView texts. Fixture data on the test server is edited before opening screens to cover an
 * unknown student, a missing store account, a missing secret word, and a failing charges answer
 * that arrives after the screen has closed.
 */
package co.sollatia.www.altamiraapp.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Adapters.adapterRecibosTesoreria;
import co.sollatia.www.altamiraapp.AppTestSupport;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.CustomViewPager;
import co.sollatia.www.altamiraapp.Models.UltimoRecibo;
import co.sollatia.www.altamiraapp.R;

import io.realm.Realm;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TreasuryTest extends AppTestSupport {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Linear search over group titles with equals. It returns -1 when no group matches, as for
     * "Pendientes" when every charge is paid.
     */
    private static int index(ExpandableListView list, String title) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            if (a.getGroup(g).equals(title)) return g;
        }
        return -1;
    }

    /** The charge names of the group with that title. */
    private static List<String> group(ExpandableListView list, String title) {
        int g = index(list, title);
        List<String> names = new ArrayList<>();
        for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
            // Each child row is built fresh (no convertView, not marked as the last child), and
            // only its name text is kept.
            names.add(text(list.getExpandableListAdapter().getChildView(g, c, false, null, list), R.id.txtNombreChildTesoreria));
        }
        return names;
    }

    private static ExpandableListView charges(Activity tesoreria) {
        ExpandableListView list = tesoreria.findViewById(R.id.expandableListViewTesoreria);
        // The adapter is set only when the charges answer has been handled.
        waitFor("the charges", () -> list.getExpandableListAdapter() != null);
        return list;
    }

    private static View receipt(Activity tesoreria) {
        RecyclerView recycler = tesoreria.findViewById(R.id.recycler_recibos_tesoreria);
        waitFor("the last receipt", () -> recycler.getAdapter() != null);
        assertEquals(1, recycler.getAdapter().getItemCount());
        // Creating and binding a holder directly gives the row's view without depending on the
        // RecyclerView having laid out its children.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static ListView rows(Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        // Waits for an exact row count, so the same helper also detects the result of filtering or
        // paging.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void theTreasuryGroupsEachChargeAsPaidOrPendingAndShowsTheLastReceipt() {
        Activity tesoreria = openModule(openMenu("estudiante1", "clave123", 0), "tesoreria");
        ExpandableListView list = charges(tesoreria);
        // List.of equality checks order as well, so the charges must appear in this order within
        // each group.
        assertEquals(List.of("MATRICULA 2025", "PENSION"), group(list, "Pagados"));
        assertEquals(List.of("PENSION", "TRANSPORTE"), group(list, "Pendientes"));

        int pendientes = index(list, "Pendientes");
        // Child 1 of the pending group is the transport charge, per the order checked above;
        // amounts show with a dollar sign and comma grouping.
        View transporte = list.getExpandableListAdapter().getChildView(pendientes, 1, false, null, list);
        assertEquals("$180,000", text(transporte, R.id.TxtValorPagarChildTesoreria));
        assertEquals("$90,000", text(transporte, R.id.TxtValorPagadoChild));
        assertEquals("07/03/2025", text(transporte, R.id.TxtFechaPagoChild));
        assertEquals("Marzo", text(transporte, R.id.TxtMensajeChildTesoreria));

        // Clicking the pending pension child opens its detail dialog, which is then the latest
        // dialog.
        list.getExpandableListAdapter().getChildView(pendientes, 0, false, null, list).performClick();
        Dialog detalle = ShadowDialog.getLatestDialog();
        assertEquals("Pension", text(detalle.getWindow().getDecorView(), R.id.TxtNombreDetalleTesoreria));
        assertEquals("1", text(detalle.getWindow().getDecorView(), R.id.TxtNumMesesMora));
        assertEquals("8400", text(detalle.getWindow().getDecorView(), R.id.TxtinteresMoraDetalleTesoreria));
        assertEquals("No definido", text(detalle.getWindow().getDecorView(), R.id.TxtFechaPagoDetalleTesoreria));

        View recibo = receipt(tesoreria);
        assertEquals("Marzo", text(recibo, R.id.nombreMes));
        assertEquals("10/03/2025", text(recibo, R.id.txtfechapvenc));
        assertEquals("$510,000", text(recibo, R.id.txtvalorpvenc));
        // The second amount exceeds the first by 8,400, the same figure as the late interest in
        // the pension's detail.
        assertEquals("$518,400", text(recibo, R.id.txtvalorsvenc));
        assertEquals("7001", server.last("Tesoreria/UltimoRecibo").param("codestumatricula"));
        recibo.findViewById(R.id.imgPse).performClick();
        // The PSE image opens the receipt's payment link placed under the test server's base.
        assertEquals(server.base() + "/altamira/Tesoreria/ReciboPago.aspx?cod=9002", nextStarted().getDataString());
    }

    @Test
    public void aRecycledReceiptRowWithAnUnreadableAmountOpensItsOwnReceipt() {
        Activity tesoreria = openModule(openMenu("estudiante1", "clave123", 0), "tesoreria");
        RecyclerView recycler = tesoreria.findViewById(R.id.recycler_recibos_tesoreria);
        waitFor("the last receipt", () -> recycler.getAdapter() != null);
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, 0);
        UltimoRecibo abril = new UltimoRecibo("Abril", "10/04/2025", "N/D", "20/04/2025", "N/D", "9003", "2025", "");
        abril.setLinkimp("Tesoreria/ReciboPago.aspx?cod=9003");
        abril.setMostrarBotonPago("si");
        ((RecyclerView.Adapter) new adapterRecibosTesoreria((AppCompatActivity) tesoreria, new ArrayList<>(List.of(abril)), null,
                new vega_controller_consultas(Realm.getDefaultInstance()).getColegio())).bindViewHolder(holder, 0);
        // An amount that cannot be read shows as empty text.
        assertEquals("", text(holder.itemView, R.id.txtvalorpvenc));
        holder.itemView.findViewById(R.id.imgVerDetalle).performClick();
        // The detail button must open the newly bound receipt (9003) rather than the one first
        // bound (9002).
        assertEquals(server.base() + "/altamira/Tesoreria/ReciboPago.aspx?cod=9003", nextStarted().getDataString());
    }

    @Test
    public void aChargesFailureAfterTheScreenClosedShowsNoDialog() throws Exception {
        openMenu("estudiante1", "clave123", 0);
        // The charges screen is built directly, and its controller is kept so the test can drive
        // its lifecycle.
        ActivityController<ExpandibleTesoreria> screen = Robolectric.buildActivity(ExpandibleTesoreria.class).setup();
        charges(screen.get());
        // Replacing the student's charges with one empty object makes the next charges answer
        // fail.
        server.data("treasury").getJSONObject("cargos").put("7001", new JSONArray().put(new JSONObject()));
        server.clearRequests();
        // The latest dialog before the reload; the final check requires that no newer dialog
        // appears.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The reload is requested, and the screen is then finished and destroyed before the answer
        // can arrive.
        screen.get().getInfo();
        screen.get().finish();
        screen.pause().stop().destroy();
        waitFor("the failing request", () -> server.last("tesoreria/traerTesoreria") != null);
        long later = System.currentTimeMillis() + 1000;
        // An extra second of wall-clock time gives the failing answer time to be handled.
        waitFor("its answer", () -> System.currentTimeMillis() > later);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aChildWithEverythingPaidGetsOnlyThePaidGroupAndNoPayButton() {
        Activity tesoreria = openModule(openMenu("acudiente1", "clave456", 1), "tesoreria");
        ExpandableListView list = charges(tesoreria);
        // With every charge paid, only one group exists.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(List.of("MATRICULA 2025", "PENSION", "SEGURO ESCOLAR"), group(list, "Pagados"));
        View recibo = receipt(tesoreria);
        assertEquals("$390,000", text(recibo, R.id.txtvalorpvenc));
        // The receipt for the all-paid child shows no pay button, and the no-receipts text stays
        // hidden because a receipt exists.
        assertEquals(View.GONE, recibo.findViewById(R.id.imgPse).getVisibility());
        assertEquals(View.GONE, tesoreria.findViewById(R.id.txtnohayrecibos).getVisibility());
    }

    @Test
    public void aStudentTheTreasuryDoesNotKnowSeesNoChargesAndNoReceipts() throws Exception {
        // Removing both the charges and the receipts of enrolment 7001 makes the treasury unknown
        // for this student.
        server.data("treasury").getJSONObject("cargos").remove("7001");
        server.data("treasury").getJSONObject("recibos").remove("7001");
        Activity tesoreria = openModule(openMenu("estudiante1", "clave123", 0), "tesoreria");
        View nohay = tesoreria.findViewById(R.id.txtnohayrecibos);
        waitFor("the no-receipts text", () -> nohay.getVisibility() == View.VISIBLE);
        waitFor("the charges' answer", () -> server.last("tesoreria/traerTesoreria") != null);
        // Even after the charges request has been answered, the list never gets an adapter.
        assertNull(((ExpandableListView) tesoreria.findViewById(R.id.expandableListViewTesoreria)).getExpandableListAdapter());
    }

    @Test
    public void theFoodScreenShowsTheBalanceAndTheLastPurchases() {
        Activity comida = openModule(openMenu("acudiente1", "clave456", 1), "controlfood");
        // The food screen shows the three latest movements of store account 102, the parent's
        // second child.
        ListView list = rows(comida, R.id.listado_compras_recientes, 3);
        assertEquals("$16,700", text(comida, R.id.tiendaSaldoActual));
        assertEquals("102", server.last("TiendaVirtual/comprasRecargas").param("codusuario"));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Compra", text(newest, R.id.textTipoItemTienda));
        assertEquals("$2,800", text(newest, R.id.textTotalItemTienda));
        assertEquals("Artículos: 1", text(newest, R.id.textCantProdItemTienda));
        assertEquals("FRIDAY 07 DE MARCH DEL 2025 10:20 AM", text(newest, R.id.textFechaItemTienda));
        // The rows are the purchases in the fixture's order, checked by their totals.
        assertEquals("$12,500", text(list.getAdapter().getView(1, null, list), R.id.textTotalItemTienda));
        assertEquals("$3,000", text(list.getAdapter().getView(2, null, list), R.id.textTotalItemTienda));
    }

    @Test
    public void theStoreListsPurchasesAndTopUpsAndOpensAPurchasesDetail() {
        Activity comida = openModule(openMenu("estudiante1", "clave123", 0), "controlfood");
        rows(comida, R.id.listado_compras_recientes, 3);
        comida.findViewById(R.id.btnVerCompras).performClick();
        Activity tienda = launch(nextStarted());
        // The full store list starts with 20 rows.
        ListView list = rows(tienda, R.id.lstListaTienda, 20);
        assertEquals("$56,800", text(tienda, R.id.tiendaSaldoActual));
        assertEquals("Laura Gómez Ruiz", text(tienda, R.id.tiendaSaldoNombreUsuario));
        // Top-up rows show the place where they were made in the field that shows the item count
        // for purchases.
        View recarga = list.getAdapter().getView(5, null, list);
        assertEquals("Recarga", text(recarga, R.id.textTipoItemTienda));
        assertEquals("$60,000", text(recarga, R.id.textTotalItemTienda));
        assertEquals("Ubicación: Caja principal", text(recarga, R.id.textCantProdItemTienda));
        assertEquals("Ubicación: Plataforma", text(list.getAdapter().getView(11, null, list), R.id.textCantProdItemTienda));

        ((Spinner) tienda.findViewById(R.id.filtroTienda)).setSelection(2);
        // The filter at index 2 leaves 3 rows and the one at index 1 leaves 17, together the 20
        // unfiltered rows.
        rows(tienda, R.id.lstListaTienda, 3);
        ((Spinner) tienda.findViewById(R.id.filtroTienda)).setSelection(1);
        rows(tienda, R.id.lstListaTienda, 17);

        // Clicking the first row of the filtered list opens that purchase's detail screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detalle = launch(nextStarted());
        assertEquals("$13,800", text(detalle, R.id.Total));
        assertEquals("Articulos: 3", text(detalle, R.id.cantidadProductos));
        assertEquals("Cafetería", text(detalle, R.id.ubicacion));
        // The detail lists one row per product line; two are expected.
        ListView lineas = rows(detalle, R.id.listDetalle, 2);
        View sandwich = lineas.getAdapter().getView(0, null, lineas);
        assertEquals("SANDWICH", text(sandwich, R.id.descripcion));
        assertEquals("$5,500", text(sandwich, R.id.precio));
        assertEquals("Articulos: 2", text(sandwich, R.id.cantidadProducto));
    }

    @Test
    public void aFilterWithoutMatchingMovementsListsNothing() throws Exception {
        // With the first movement of account 102 removed, the filter at index 2 matches nothing.
        server.data("treasury").getJSONObject("tienda").getJSONObject("102").getJSONArray("movimientos").remove(0);
        openMenu("acudiente1", "clave456", 1);
        Activity tienda = launch(TiendaVirtual.class);
        ListView list = rows(tienda, R.id.lstListaTienda, 3);
        ((Spinner) tienda.findViewById(R.id.filtroTienda)).setSelection(2);
        waitFor("the empty-list message", () -> tienda.findViewById(R.id.pruebaTextTeinda).getVisibility() == View.VISIBLE);
        // An empty filter result shows the message and leaves the list without an adapter rather
        // than with an empty one.
        assertNull(list.getAdapter());
    }

    @Test
    public void theStoreAsksForTenMoreWhenTheListStopsAtItsEnd() throws Exception {
        openMenu("estudiante1", "clave123", 0);
        Activity tienda = launch(TiendaVirtual.class);
        ListView list = rows(tienda, R.id.lstListaTienda, 20);
        // Selecting the last row brings it into view, which the scroll listener below needs to see
        // the list's end.
        list.setSelection(19);
        waitFor("the end of the list", () -> list.getLastVisiblePosition() == 19);
        // The list's scroll listener is read from AbsListView by reflection and told that
        // scrolling stopped, since the test cannot fling the list.
        java.lang.reflect.Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        ((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        rows(tienda, R.id.lstListaTienda, 24);
        // Asking for ten more after 20 rows sends registros 30. The list grows to 24, fewer than
        // asked.
        assertEquals("30", server.last("TiendaVirtual/comprasRecargas").param("registros"));
    }

    @Test
    public void aUserWithoutAStoreAccountGetsNoListOnTheFoodScreenAndAZeroBalanceInTheStore() throws Exception {
        // Without store account 101, the balance request is answered but the purchases request is
        // never sent.
        server.data("treasury").getJSONObject("tienda").remove("101");
        Activity comida = openModule(openMenu("estudiante1", "clave123", 0), "controlfood");
        // Waits until the balance request has been made and the latest dialog has closed, so the
        // balance answer has been handled.
        waitFor("the balance's answer", () -> server.last("TiendaVirtual/consultarSaldo") != null && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last("TiendaVirtual/comprasRecargas"));
        assertEquals("", text(comida, R.id.tiendaSaldoActual));

        comida.findViewById(R.id.btnVerCompras).performClick();
        Activity tienda = launch(nextStarted());
        // The store screen shows a zero balance instead of the food screen's empty text.
        waitFor("the zero balance", () -> text(tienda, R.id.tiendaSaldoActual).equals("$0"));
        waitFor("the list's answer", () -> server.last("TiendaVirtual/comprasRecargas") != null);
        assertEquals(View.VISIBLE, tienda.findViewById(R.id.pruebaTextTeinda).getVisibility());
        assertEquals("La lista se encuentra vacía", text(tienda, R.id.pruebaTextTeinda));
        assertNull(((ListView) tienda.findViewById(R.id.lstListaTienda)).getAdapter());
    }

    @Test
    public void theWeeklyMenuPagesThroughItsImages() {
        Activity comida = openModule(openMenu("estudiante1", "clave123", 0), "controlfood");
        View area = comida.findViewById(R.id.Relative_imagen);
        waitFor("the menu picture", () -> area.getVisibility() == View.VISIBLE);
        comida.findViewById(R.id.imgMenuEscolar).performClick();
        Intent intent = nextStarted();
        String lunes = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString();
        // The second URL in the "url" extra is the lunch image named after this week's Monday.
        assertEquals(server.base() + "/altamira/MenuEscolar/" + lunes + "_almuerzos.png", intent.getStringArrayListExtra("url").get(1));
        imagenMenuEscolar galeria = launch(intent);
        // The gallery subtitle counts images from 1, and one dot is drawn per image.
        assertEquals("Imagen: 1 de 3", galeria.getSupportActionBar().getSubtitle());
        LinearLayout dots = galeria.findViewById(R.id.layoutDots);
        assertEquals(3, dots.getChildCount());

        ((CustomViewPager) galeria.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("Imagen: 2 de 3", galeria.getSupportActionBar().getSubtitle());
        int light = galeria.getResources().getColor(R.color.dot_light_screen3);
        // After moving to page 1, the second dot takes the light colour and the first no longer
        // has it.
        assertEquals(light, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertTrue(light != ((TextView) dots.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void theTopUpOpensTheSchoolsPageWithTheTokenBuiltFromTheSecretWord() throws Exception {
        Activity comida = openModule(openMenu("estudiante1", "clave123", 0), "controlfood");
        comida.findViewById(R.id.btnRecargar).performClick();
        // The expected token is the MD5 of a fixed string in UTF-8.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("usu101altamira-2025".getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as positive, and %032x pads it back to 32 hex digits.
        // A digest starting with byte 0x0a would otherwise print only 31 digits.
        String token = String.format("%032x", new BigInteger(1, md5));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.base() + "/altamira/tierecargaexterna.aspx?u=101&tokenn=" + token, browser.getDataString());
    }

    @Test
    public void withoutASecretWordTheTopUpShowsAnErrorAndOpensNothing() throws Exception {
        // With no secret word in the fixture, the top-up must show an error dialog and start no
        // activity.
        server.data("treasury").remove("palabraSecreta");
        Activity comida = openModule(openMenu("estudiante1", "clave123", 0), "controlfood");
        comida.findViewById(R.id.btnRecargar).performClick();
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE);
        // getNextStartedActivity returns null when nothing was started by the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
