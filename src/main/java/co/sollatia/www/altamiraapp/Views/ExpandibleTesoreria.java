/*
 * Shows a student's treasury charges in an expandable list grouped by category, and the latest
 * receipts in a RecyclerView below it. onCreate reads the school and student from the local Realm
 * database through the controller, builds the API base URL, and starts two independent Volley GET
 * requests: getInfo for the charges and ultimoRecibo for the receipts. Each response callback
 * parses the JSON and installs an adapter. The nested TesoreriaAdapter draws group and child rows,
 * and a tap on a child row opens a detail dialog colored by the first letter of the charge name.
 * Both requests show and hide the same progress bar, and onDestroy cancels both queues before
 * closing Realm.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Adapters.adapterRecibosTesoreria;
import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.Tesoreria;
import co.sollatia.www.altamiraapp.Models.UltimoRecibo;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener handed to adapterRecibosTesoreria when the receipts list is
 * built.
 */
public class ExpandibleTesoreria extends AppCompatActivity implements adapterRecibosTesoreria.ListItemClickListener{

    /**
     * Opened in onCreate and closed in onDestroy; the controller is built on this instance, so
     * onCreate must open it before any controller call.
     */
    private Realm realm;
    private vega_controller_consultas controller;

    private ExpandableListView expandableListView;
    /**
     * Group keys in the order the expandable list shows them, taken from the HashMap key set, so
     * it is not necessarily the order the server sent.
     */
    private List<String> Lista;

    /**
     * These views are reassigned on every tap of a child row, so after a tap they point into the
     * detail dialog that was opened most recently.
     */
    private TextView nombre,inicial,valor,numero_meses_mora,interes_mora,fecha_pago,valor_pagado,mes, mTiempoPago;
    private TextView mNumeroMesMensaje, mInteresMoraMensaje, mMesMensajeDetalle, mTiempoPagoMensajeDetalle;

    /**
     * mMes is also reassigned on every getChildView call, so it only refers to the row currently
     * being bound.
     */
    private TextView noHayrecibo,mMes;

    /**
     * Base API address with a trailing slash added, so endpoint paths are appended without a
     * leading slash.
     */
    private String url;

    private String codestumatricula;

    private Colegios colegios;

    /**
     * Each request has its own queue, so onDestroy must cancel and stop both.
     */
    public RequestQueue frequestqueueTesoreria;
    public RequestQueue mRequestQueue;


    /*Botones para de pago Pago*/

    private Button btnPse;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Order matters: the views are looked up and url, colegios and codestumatricula are set before
     * the two requests start, because the request builders and callbacks read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandible_tesoreria);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tesorería");
        // Must come before the controller is created, since the controller is given this Realm.
        realm=Realm.getDefaultInstance();

        controller=new vega_controller_consultas(realm);

        progressBar=findViewById(R.id.progressBar);

        recyclerView=findViewById(R.id.recycler_recibos_tesoreria);
        noHayrecibo=findViewById(R.id.txtnohayrecibos);

        // The school is read twice, once here for the URL and once below for the conec parameter
        // and the receipts adapter.
        url=controller.getColegio().getUrlApiGeneral().concat("/");
        frequestqueueTesoreria = Volley.newRequestQueue(this);
        mRequestQueue=Volley.newRequestQueue(this);
        colegios=controller.getColegio();

        /*Traendo estudiante de base de datos local*/
        codestumatricula=controller.getEstudiante().getCodestumatricula();
        // Assigned before getInfo runs because its response callback sets the adapter on this
        // view.
        expandableListView=findViewById(R.id.expandableListViewTesoreria);

        /*Llamadando metodo de consulta en web service*/
        getInfo();

        // Runs in parallel with getInfo; whichever response arrives first hides the shared
        // progress bar, even if the other is still pending.
        ultimoRecibo();
    }

    @Override
    protected void onDestroy ()
    {
        // No callback runs after this: pending requests are cancelled and both queues stopped.
        frequestqueueTesoreria.cancelAll(request -> true);
        frequestqueueTesoreria.stop();
        mRequestQueue.cancelAll(request -> true);
        mRequestQueue.stop();
        super.onDestroy();
        // Closed after the queues are stopped, so no pending callback can run against a closed
        // Realm.
        realm.close();
    }


    /**
     * Returns Data right away, while it is still empty. The map is filled later by the Volley
     * response callback on the main thread, and that callback is also where the adapter is built.
     * The caller in onCreate ignores the return value. A call from the retry button sends a new,
     * separate request.
     */
    public HashMap<String,List<Tesoreria>> getInfo (){

        progressBar.setVisibility(View.VISIBLE);
        // The query parameters are the student code, a fixed tipoapp=m, and the school link from
        // the local database.
        String enlace = url +"tesoreria/traerTesoreria?codestumatricula="+codestumatricula+"&tipoapp=m&conec="+ colegios.getLink();

        // The response listener fills and reads this map. Each key is a group name, and each value
        // holds that group's charges.
        HashMap<String,List<Tesoreria>> Data=new HashMap<>();

        JsonObjectRequest request=new JsonObjectRequest(
                Request.Method.GET,
                enlace,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressBar.setVisibility(View.GONE);

                        try {
                            // If success is false, nothing is shown and the list keeps any adapter
                            // it had before. A missing success key throws JSONException, which is
                            // only printed.
                            boolean resultado = response.getBoolean("success");
                            if (resultado == true) {

                                JSONArray listasTesoreria = response.getJSONArray("ListasTesoreria");

                                for (int i = 0; i < listasTesoreria.length(); i++) {
                                    JSONObject jsonObject = listasTesoreria.getJSONObject(i);
                                    // Every group object must carry a lista array and a nombre
                                    // string. Otherwise the whole parse stops at that group, and
                                    // no adapter is set.
                                    JSONArray jsonArray = jsonObject.getJSONArray("lista");
                                    /*Key padre*/
                                    String padre=jsonObject.getString("nombre");
                                    // Groups with an empty lista are skipped entirely, so every
                                    // key put in Data maps to a non-empty list. Two groups with
                                    // the same nombre would overwrite each other.
                                    if(jsonArray.length()>0){

                                        List<Tesoreria> tesoreria=new ArrayList<>();
                                        for (int j = 0; j <jsonArray.length(); j++) {

                                            JSONObject object=jsonArray.getJSONObject(j);

                                            /*Creando objeto contenedor*/

                                            Tesoreria ftesoreria=new Tesoreria();
                                            /*Children*/
                                            ftesoreria.setCod(object.getString("cod"));
                                            ftesoreria.setCodestumatricula(object.getString("codestumatricula"));
                                            ftesoreria.setValor(object.getString("valor"));
                                            ftesoreria.setValorpagado(object.getString("valorpagado"));
                                            ftesoreria.setFechapagado(object.getString("fechapago"));
                                            ftesoreria.setNombre(object.getString("nombre"));
                                            ftesoreria.setTiempodepago(object.getString("tiempodepago"));
                                            ftesoreria.setNombremes(object.getString("nombremes"));
                                            ftesoreria.setInteresmora(object.getString("interesmora"));
                                            ftesoreria.setNumeromeses(object.getString("numeromeses"));


                                            /*Agregando el objeto a la lista*/
                                            tesoreria.add(ftesoreria);
                                        }
                                        /*Agregando padre e hijos*/
                                        Data.put(padre,tesoreria);
                                    }
                                }

                                // The key list is a snapshot; the adapter indexes groups by
                                // position in it and looks up children by key in Data.
                                Lista = new ArrayList<>(Data.keySet());
                                // A new adapter replaces the previous one on each successful
                                // response, including responses to retries.
                                TesoreriaAdapter treeViewAdapter = new TesoreriaAdapter(Data, Lista);
                                /*Pasando TreeViewAdapter a expandableList*/
                                expandableListView.setAdapter(treeViewAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network failures and HTTP error statuses both end here; Volley delivers
                        // them on the main thread.
                        progressBar.setVisibility(View.GONE);

                        if (error != null) {
                            Log.e("Error volley", " no conecto al servidor" + error.getMessage());
                        } else {
                            Log.e("Error Volley", "no conecto al servidor");
                        }

                        // Built on the activity context, so the dialog is tied to this screen.
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ExpandibleTesoreria.this);
                        alertDialog.setMessage("Es importante que tengas una conexión a internet o intentalo de nuevo.");
                        alertDialog.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry repeats the full request, showing the progress bar again
                                // and adding a new request to the same queue.
                                getInfo();
                            }
                        });

                        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.setCancelable(true);
                            }
                        });
                        android.app.AlertDialog dialogNetWork = alertDialog.create();
                        dialogNetWork.show();
                    }
                });
        // The request runs asynchronously, so this method returns before any response.
        frequestqueueTesoreria.add(request);

        // Always empty at this point, for the reason given above.
        return Data;
    }

    /**
     * Matching is exact and case-sensitive. For example, "M" gets the green drawable, while "m"
     * falls through to the default grey. Listed letters with an empty case (A, D, E, ...) leave
     * the background untouched, so the caller decides what they look like.
     */
    public void estableerColorAinicial (String Dato, TextView mInicial){
        // Only B, C, G, I, M, P, S and T set a color. Any string not listed at all, such as a
        // digit, a lowercase letter or an accented vowel, gets the default.
        switch (Dato){
            case "A":
                break;

            case "B":
                mInicial.setBackground(getResources().getDrawable(R.drawable.blue_color_tesoreria));
                break;

            case "C":
                mInicial.setBackground(getResources().getDrawable(R.drawable.lime_color_tesoreria));
                break;

            case "D":
                break;

            case "E":
                break;

            case "F":
                break;

            case "G":
                mInicial.setBackground(getResources().getDrawable(R.drawable.yellow_color_tesoreria));
                break;

            case "H":
                break;

            case "I":
                mInicial.setBackground(getResources().getDrawable(R.drawable.rojo_color_tesoreria));
                break;

            case "J":
                break;

            case "K":
                break;

            case "L":
                break;

            case "M":
                mInicial.setBackground(getResources().getDrawable(R.drawable.green_color_tesoreria));
                break;

            case "N":
                break;

            case "Ñ":
                break;

            case "O":
                break;

            case "P":
                mInicial.setBackground(getResources().getDrawable(R.drawable.orange_color_tesoreria));
                break;

            case "Q":
                break;

            case "R":
                break;

            case "S":
                mInicial.setBackground(getResources().getDrawable(R.drawable.pink_color_tesoreria));
                break;

            case "T":
                mInicial.setBackground(getResources().getDrawable(R.drawable.brown_color_tesoreria));
                break;

            case "U":
                break;

            case "V":
                break;

            case "W":
                break;

            case "X":
                break;

            case "Y":
                break;

            case "Z":
                break;

            // Reached only by strings absent from every case label, not by the listed letters
            // whose case is empty.
            default:
                mInicial.setBackground(getResources().getDrawable(R.drawable.grey_color_tesoreria));
                break;
        }

    }

    /**
     * Same letter rules as estableerColorAinicial, but with plain color resources for the detail
     * dialog's whole background. Because the dialog layout is freshly inflated each time, letters
     * with an empty case keep the layout's own background.
     */
    public void estableerColorAfondoDetalle (String Dato, LinearLayout mLinearLayout){
        switch (Dato){
            case "A":
                break;

            case "B":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_blue_400));
                break;

            case "C":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_lime_400));
                break;

            case "D":
                break;

            case "E":
                break;

            case "F":
                break;

            case "G":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_yellow_600));
                break;

            case "H":
                break;

            case "I":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_red_400));
                break;

            case "J":
                break;

            case "K":
                break;

            case "L":
                break;

            case "M":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_green_400));
                break;

            case "N":
                break;

            case "Ñ":
                break;

            case "O":
                break;

            case "P":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_orange_400));
                break;

            case "Q":
                break;

            case "R":
                break;

            case "S":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_pink_400));
                break;

            case "T":
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_brown_400));
                break;

            case "U":
                break;

            case "V":
                break;

            case "W":
                break;

            case "X":
                break;

            case "Y":
                break;

            case "Z":
                break;

            // Fallback for any first character not named in a case, for example a digit or a
            // lowercase letter.
            default:
                mLinearLayout.setBackground(getResources().getDrawable(R.color.md_blue_grey_400));
                break;
        }

    }

    /**
     * Reads the map and key list built in getInfo and uses the outer activity for inflation,
     * dialogs and color helpers. The two collections must stay in step: every entry in
     * Tesoreria_lista must be a key in hashMap_Tesoreria.
     */
    public class TesoreriaAdapter extends BaseExpandableListAdapter {

        private HashMap<String,List<Tesoreria>> hashMap_Tesoreria;
        private List<String> Tesoreria_lista;

        /*Contructor*/

        public TesoreriaAdapter(HashMap<String, List<Tesoreria>> hashMap_Tesoreria, List<String> tesoreria_lista) {
            this.hashMap_Tesoreria = hashMap_Tesoreria;
            Tesoreria_lista = tesoreria_lista;
        }


        @Override
        public int getGroupCount() {
            // One group per key captured when the adapter was created.
            return Tesoreria_lista.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the group by its key; getInfo only stores non-empty lists, so every group
            // has at least one child.
            return hashMap_Tesoreria.get(Tesoreria_lista.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return Tesoreria_lista.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return hashMap_Tesoreria.get(Tesoreria_lista.get(groupPosition))
                    .get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions double as ids, which is consistent with hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions rather than record identities, so the list cannot keep expanded
            // state tied to a specific record across data changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            String group_Title=(String)getGroup(groupPosition);
            // Recycled group views are reused as they are; only the title text changes.
            if(convertView==null){
                LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView=inflater.inflate(R.layout.parent_layout_tesoreria,parent,false);
            }

            TextView parent_Text=convertView.findViewById(R.id.Parent_tesoreria);
            parent_Text.setText(group_Title);

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            /*Obteniendo Child*/
            final Tesoreria Child_Title=(Tesoreria)getChild(groupPosition,childPosition);


            // Groups digits by thousands and keeps up to two decimals, using the device locale's
            // symbols. For example, 1234567.891 becomes "1,234,567.89" in an English locale, and
            // 1500.0 becomes "1,500".
            final DecimalFormat formatoMoneda = new DecimalFormat("###,###.##");

            if(convertView==null){
                LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

                convertView=inflater.inflate(R.layout.child_layout_tesoreria,parent,false);
            }

            LinearLayout childLayout = convertView.findViewById(R.id.LinearChildTesoreria);
            // A new listener is attached on every bind so it captures this row's Child_Title. A
            // recycled view therefore opens the details of the record it shows now.
            childLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final androidx.appcompat.app.AlertDialog.Builder dDialog = new androidx.appcompat.app.AlertDialog.Builder(ExpandibleTesoreria.this);
                    final View Dview = LayoutInflater.from(ExpandibleTesoreria.this).inflate(R.layout.detalle_tesoreria, null);
                    dDialog.setView(Dview);
                    final androidx.appcompat.app.AlertDialog dialog = dDialog.create();
                    nombre = Dview.findViewById(R.id.TxtNombreDetalleTesoreria);
                    // Capitalizes the name, so "MATRICULA" shows as "Matricula". The name must be
                    // non-empty, or substring throws.
                    String restLowerCase = Child_Title.getNombre().substring(1).toLowerCase();
                    String firstLetter = Child_Title.getNombre().substring(0,1).toUpperCase();
                    nombre.setText(firstLetter + restLowerCase);
                    nombre.setTextColor(Color.WHITE);

                    LinearLayout mLinearLayoutFondo = Dview.findViewById(R.id.LinearDetalleTesoreria);
                    // The dialog background and the initial badge both use the first character,
                    // uppercase as stored, for their color choice.
                    estableerColorAfondoDetalle(Child_Title.getNombre().substring(0,1),mLinearLayoutFondo);

                    /*Cargando letra inicial*/
                    inicial = Dview.findViewById(R.id.TxtInicialDetalleTesoreria);
                    inicial.setText(Child_Title.getNombre().substring(0,1));

                    //Cambiamos color según la Inicial
                    estableerColorAinicial(Child_Title.getNombre().substring(0,1),inicial);
                    /*Num Meses de Mora*/
                    numero_meses_mora = Dview.findViewById(R.id.TxtNumMesesMora);
                    mNumeroMesMensaje = Dview.findViewById(R.id.TxtNumMesMoraMensajeDetalle);
                    // The string "null" is checked because org.json getString turns a JSON null
                    // into the text "null". An empty or null value hides both the value and its
                    // label.
                    if (!Child_Title.getNumeromeses().equals("") && !Child_Title.getNumeromeses().equals("null")){
                        numero_meses_mora.setText(Child_Title.getNumeromeses());
                    }else{
                        numero_meses_mora.setVisibility(View.GONE);
                        mNumeroMesMensaje.setVisibility(View.GONE);
                    }
                    /*Interes de mora*/
                    interes_mora = Dview.findViewById(R.id.TxtinteresMoraDetalleTesoreria);
                    mInteresMoraMensaje = Dview.findViewById(R.id.TxtInteresMoraMensajeDetalle);
                    if (!Child_Title.getInteresmora().equals("") && !Child_Title.getInteresmora().equals("null")){
                        interes_mora.setText(Child_Title.getInteresmora());
                    }else{
                        interes_mora.setVisibility(View.GONE);
                        mInteresMoraMensaje.setVisibility(View.GONE);
                    }

                    /*Fecha de pago*/
                    fecha_pago = Dview.findViewById(R.id.TxtFechaPagoDetalleTesoreria);
                    if (!Child_Title.getFechapagado().equals("") && !Child_Title.getFechapagado().equals("null")){
                        // Keeps only the text before the first space, which drops a time part from
                        // a value shaped like "date time".
                        String[] fecha = Child_Title.getFechapagado().split(" ");
                        fecha_pago.setText(fecha[0]);
                    }else{
                        fecha_pago.setText("No definido");
                    }

                    /*Valor pagado*/
                    valor_pagado = Dview.findViewById(R.id.TxtValorPgadoTesoreria);
                    // Commas are turned into dots before parsing, so "1500,5" parses as 1500.5. A
                    // value with both thousands and decimal separators, or a non-numeric value
                    // such as "null", would throw NumberFormatException here.
                    valor_pagado.setText("$" + formatoMoneda.format(Double.parseDouble(Child_Title.getValorpagado().replace(",","."))));
                    /*Valor*/
                    valor = Dview.findViewById(R.id.TxtValorDetalleTesoreria);
                    valor.setText("$" + formatoMoneda.format(Double.parseDouble(Child_Title.getValor().replace(",","."))));
                    /*Nombre del mes*/
                    mes = Dview.findViewById(R.id.TxtMesChildDetalle);
                    mMesMensajeDetalle = Dview.findViewById(R.id.TxtMensajeMesDetalle);
                    if (!Child_Title.getNombremes().equals("") && !Child_Title.getNombremes().equals("null")){
                        // Annual charges hide the month, since it does not apply. The month is
                        // also hidden when it is empty or "null".
                        if (Child_Title.getTiempodepago().equals("Anual")){
                            mes.setVisibility(View.GONE);
                            mMesMensajeDetalle.setVisibility(View.GONE);
                        }else {
                            mes.setText(Child_Title.getNombremes());
                        }
                    }else{
                        mes.setVisibility(View.GONE);
                        mMesMensajeDetalle.setVisibility(View.GONE);
                    }

                    /*Obteniendo Nombre tiempo de Pago*/
                    mTiempoPago = Dview.findViewById(R.id.TxtTiempoPagoDetalle);
                    mTiempoPagoMensajeDetalle = Dview.findViewById(R.id.TxtTiempoPagoMensajeDetalle);
                    // Only the literal "null" hides the payment period. An empty string still
                    // shows with its label.
                    if (!Child_Title.getTiempodepago().equals("null")){
                        mTiempoPago.setText(Child_Title.getTiempodepago());

                    }else {
                        mTiempoPago.setVisibility(View.GONE);
                        mTiempoPagoMensajeDetalle.setVisibility(View.GONE);
                    }

                    dialog.show();
                }
            });

            TextView child_Fila=convertView.findViewById(R.id.TxtInicialChildTesoreriria);
            child_Fila.setText(Child_Title.getNombre().substring(0,1));
            //Estableciendo fondo de inicial segun caso
            child_Fila.setBackground(null);
            estableerColorAinicial(Child_Title.getNombre().substring(0,1),child_Fila);

            TextView child_nombre=convertView.findViewById(R.id.txtNombreChildTesoreria);
            child_nombre.setText(Child_Title.getNombre());

            /*Valor a pagar*/
            TextView child_Valor=convertView.findViewById(R.id.TxtValorPagarChildTesoreria);
            // Same comma-to-dot parse and currency format as in the detail dialog. The row shows
            // the amount due and the amount paid side by side.
            child_Valor.setText("$"+formatoMoneda.format(Double.parseDouble(Child_Title.getValor().replace(",","."))));
            /*Valor pagado*/
            TextView child_Pagado=convertView.findViewById(R.id.TxtValorPagadoChild);
            child_Pagado.setText("$"+formatoMoneda.format(Double.parseDouble(Child_Title.getValorpagado().replace(",","."))));

            TextView child_Pago = convertView.findViewById(R.id.TxtFechaPagoChild);
            // Same date trimming as in the dialog. An empty or "null" date shows a placeholder
            // text instead.
            if (!Child_Title.getFechapagado().equals("") && !Child_Title.getFechapagado().equals("null")){
                String[] valor = Child_Title.getFechapagado().split(" ");
                child_Pago.setText(valor[0]);
            }else {
                child_Pago.setText("No definidio");
            }


            /*Obteniendo mensaje de mes*/
            mMes = convertView.findViewById(R.id.TxtMensajeChildTesoreria);
            TextView mChildMes = convertView.findViewById(R.id.TxtMensajeMEsChild);
            // Unlike the dialog check, an empty month name is not hidden here; only "null" or an
            // annual period hides it.
            if (!Child_Title.getNombremes().equals("null") && Child_Title.getNombremes() != null){
                if (Child_Title.getTiempodepago().equals("Anual")){
                    mMes.setVisibility(View.GONE);
                    mChildMes.setVisibility(View.GONE);
                }else {
                    mMes.setText(Child_Title.getNombremes());
                    // Visibility is set back to VISIBLE explicitly because a recycled view may
                    // have had these hidden for an annual or month-less record.
                    mMes.setVisibility(View.VISIBLE);
                    mChildMes.setVisibility(View.VISIBLE);
                }
            }else {
                mMes.setVisibility(View.GONE);
                mChildMes.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable as list items; taps are handled by the LinearLayout click
            // listener set in getChildView.
            return false;
        }
    }

    /**
     * Fetches the latest receipts with the same student and school parameters as getInfo, but from
     * a different endpoint and queue. If success is true, it fills the RecyclerView; if false, it
     * shows the "no receipts" text. Network errors are only logged, with no dialog or retry.
     */
    public void ultimoRecibo(){
        progressBar.setVisibility(View.VISIBLE);
        // The path starts with "Tesoreria" in capitals, unlike the "tesoreria" used in getInfo.
        String url_general = url + "Tesoreria/UltimoRecibo?codestumatricula="+codestumatricula+"&tipoapp=m&conec="+colegios.getLink();
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url_general,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            boolean resultado = response.getBoolean("success");
                            if (resultado == true) {
                                // The "no receipts" text is hidden as soon as success is true,
                                // even if the UltimoRecibo array is empty.
                                noHayrecibo.setVisibility(View.GONE);

                                JSONArray recibos = response.getJSONArray("UltimoRecibo");

                                ArrayList<UltimoRecibo> datos_ultimoRecibo = new ArrayList<>();
                                for (int i = 0; i < recibos.length(); i++)
                                {
                                    JSONObject jsonObject= recibos.getJSONObject(i);

                                    UltimoRecibo recibo = new UltimoRecibo();
                                    recibo.setMesgeneradonombre(jsonObject.getString("mesgeneradonombre"));
                                    recibo.setFechapvenc(jsonObject.getString("fechapvenc"));
                                    recibo.setValorpvenc(jsonObject.getString("valorpvenc"));
                                    recibo.setFechasvenc(jsonObject.getString("fechasvenc"));
                                    recibo.setValorsvenc(jsonObject.getString("valorsvenc"));
                                    recibo.setCod(jsonObject.getString("cod"));
                                    recibo.setLinkimp(jsonObject.getString("linkimp"));
                                    recibo.setMostrarBotonPago(jsonObject.getString("mostrarBotonPago"));
                                    datos_ultimoRecibo.add(recibo);
                                }

                                LinearLayoutManager layoutManager = new LinearLayoutManager(ExpandibleTesoreria.this);
                                recyclerView.setLayoutManager(layoutManager);
                                // The activity is passed both as the context and as the click
                                // listener, together with the school record.
                                adapterRecibosTesoreria adapter = new adapterRecibosTesoreria( ExpandibleTesoreria.this, datos_ultimoRecibo, ExpandibleTesoreria.this, colegios);
                                DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                                recyclerView.addItemDecoration(decoration);
                                recyclerView.setAdapter(adapter);

                            } else {
                                // Reached only when the server answers with success false; a
                                // network failure leaves this text in its layout state.
                                noHayrecibo.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        progressBar.setVisibility(View.GONE);

                        // Errors are only logged; unlike getInfo, no dialog is shown and the
                        // receipts list stays empty.
                        if (error.getMessage() == null){
                            Log.e("Volley Error", "No conecto a la url");
                        }else {
                            Log.e("Volley error", error.getMessage());
                        }
                    }
                });
        mRequestQueue.add(request);
    }

    @Override
    public void onListItemClick(UltimoRecibo clickIem) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar Up arrow enabled in onCreate the same way as the system back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the default back handling, which triggers onDestroy and its
        // cleanup.
        finish();
    }
}
