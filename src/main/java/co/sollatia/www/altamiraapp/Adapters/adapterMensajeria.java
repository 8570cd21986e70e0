/*
 * Renders message rows for the Mensajeria screen and turns touches on them into server updates and
 * navigation. Each row is built from one mensajeria item: sender, subject, reformatted date, an
 * attachment mark, a favorite star and a colored circle holding the sender's first letter. A tap
 * sends a read request when codestado is "1" and opens DetalleMensaje. A tap on the star toggles
 * the favorite state optimistically. A long press asks for confirmation and hands the position to
 * the host activity for deletion. The adapter must be hosted by a Mensajeria activity, because it
 * casts the activity to reach both its request queue and its deletion method.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.comunicador;
import co.sollatia.www.altamiraapp.Models.mensajeria;
import co.sollatia.www.altamiraapp.R;
import co.sollatia.www.altamiraapp.Views.DetalleMensaje;
import co.sollatia.www.altamiraapp.Views.Mensajeria;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class adapterMensajeria extends BaseAdapter {
    private Activity activity;
    private vega_controller_consultas controller;
    private LayoutInflater inflater;
    /**
     * Never created here; it is taken from the host activity each time a request is sent.
     */
    private RequestQueue fRequestQueue;

    private ArrayList<mensajeria> items;
    /**
     * Static, so every adapter instance shares it; it is never assigned in this class, and
     * whatever value it holds when a row is tapped is passed on to DetalleMensaje.
     */
    public static comunicador conn;

    public adapterMensajeria(Activity activity, ArrayList<mensajeria> items, vega_controller_consultas controller) {
        this.activity = activity;
        this.items = items;
        this.controller = controller;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still index the list directly.
        return (items!=null)? items.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The id is codmensaje parsed as an int, so a non-numeric or out-of-range code throws
        // NumberFormatException.
        return Integer.parseInt(items.get(position).getCodmensaje());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call with a null parent, so
        // the layout_ attributes on the row's root are not applied by the list.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.item_row_mensajeria, null);

        final mensajeria item = items.get(position);
        TextView txtRemitenteMensaje = convertView.findViewById(R.id.txtRemitente);
        TextView txtAsuntoMensaje = convertView.findViewById(R.id.txtAsunto);
        TextView txtFechaMensaje = convertView.findViewById(R.id.txtFechaMensaje);
        TextView lblFavorito = convertView.findViewById(R.id.lblFavorito);
        TextView lblAdjuntoMensaje = convertView.findViewById(R.id.lblAdjunto);
        LinearLayout lineaItemMensaje = convertView.findViewById(R.id.LinearItemMensajeria);
        LinearLayout lineaItemMensajeClick = convertView.findViewById(R.id.LinearItemMensajeriaClick);

        txtRemitenteMensaje.setText(item.getEmisor());
        // The font is loaded from assets on every bind; both the attachment glyph and the star
        // glyph below depend on it.
        Typeface font = Typeface.createFromAsset(this.activity.getAssets(), "fonts/fontawesome.ttf");

        // Only the exact string "1" shows the glyph; any other value hides the label, and a null
        // adjunto would throw.
        if(item.getAdjunto().equals("1")){
            lblAdjuntoMensaje.setTypeface(font);
            lblAdjuntoMensaje.setText("\uf0c6");
        }else{
            lblAdjuntoMensaje.setVisibility(View.GONE);
        }

        if(item.getCodestado().equals("1")){
            txtRemitenteMensaje.setTypeface(null, Typeface.BOLD);
        }else{
            txtRemitenteMensaje.setTypeface(null, Typeface.NORMAL);
        }

        txtAsuntoMensaje.setText(item.getAsunto());
        // The server sends 24-hour times, so the input uses HH. If parsing fails, fecha stays null
        // and the date label is not set.
        SimpleDateFormat entrada = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The output uses a 12-hour clock with an AM/PM marker, and both formats use the device's
        // default locale, so the month and marker text follow it.
        SimpleDateFormat salida = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        String strDate = item.getFecha();
        Date fecha = null;
        try {
            fecha = entrada.parse(strDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (fecha != null)
            txtFechaMensaje.setText(salida.format(fecha));

        lblFavorito.setTypeface(font);
        lblFavorito.setText("\uf005");
        // The star color is derived from codestado only here at bind time; the click handler
        // recolors it directly, and after a revert notifyDataSetChanged redraws it.
        if(item.getCodestado().equals("4")){
            lblFavorito.setTextColor(Color.parseColor("#f39c12"));
        }else{
            lblFavorito.setTextColor(Color.parseColor("#bdbdbd"));
        }

        // The favorite request is sent, then the local state and color are flipped at once without
        // waiting for the response. Unfavoriting sets codestado to "2". A failed or refused request
        // puts the previous state back.
        lblFavorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old codestado is passed before the flip below, so that a failed request
                // restores the value from before this tap rather than the flipped one.
                actualizarMensajeFavorito(item.getCoddestinatario(), item, item.getCodestado());
                if(item.getCodestado().equals("4")){
                    lblFavorito.setTextColor(Color.parseColor("#bdbdbd"));
                    item.setCodestado("2");
                }else{
                    lblFavorito.setTextColor(Color.parseColor("#f39c12"));
                    item.setCodestado("4");
                }
            }
        });

        TextView txtCirculo = convertView.findViewById(R.id.TextViewCirculo);
        // A new bitmap is allocated on every bind and becomes the circle's background; the letter
        // sits on top as the TextView's own text.
        Bitmap mBitmap = Bitmap.createBitmap(80, 80,
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);

        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);

        // substring(0,1) throws if the sender is empty. Only uppercase letters are matched:
        // lowercase and other characters fall to grey, as does "H".
        switch (item.getEmisor().substring(0,1)){
            case "A":
                mPaint.setColor(activity.getResources().getColor(R.color.md_purple_400));
                break;
            case "B":
                mPaint.setColor(activity.getResources().getColor(R.color.md_red_400));
                break;
            case "C":
                mPaint.setColor(activity.getResources().getColor(R.color.md_amber_400));
                break;
            case "D":
                mPaint.setColor(activity.getResources().getColor(R.color.md_cyan_400));
                break;
            case "E":
                mPaint.setColor(activity.getResources().getColor(R.color.md_amber_400));
                break;
            case "F":
                mPaint.setColor(activity.getResources().getColor(R.color.md_cyan_400));
                break;
            case "G":
                mPaint.setColor(activity.getResources().getColor(R.color.md_purple_400));
                break;
            case "H":
                mPaint.setColor(activity.getResources().getColor(R.color.md_grey_400));
                break;
            case "I":
                mPaint.setColor(activity.getResources().getColor(R.color.md_cyan_400));
                break;
            case "J":
                mPaint.setColor(activity.getResources().getColor(R.color.md_red_400));
                break;
            case "K":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "L":
                mPaint.setColor(activity.getResources().getColor(R.color.md_orange_400));
                break;
            case "M":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "N":
                mPaint.setColor(activity.getResources().getColor(R.color.md_purple_400));
                break;
            case "Ñ":
                mPaint.setColor(activity.getResources().getColor(R.color.md_pink_400));
                break;
            case "O":
                mPaint.setColor(activity.getResources().getColor(R.color.md_orange_400));
                break;
            case "P":
                mPaint.setColor(activity.getResources().getColor(R.color.md_orange_400));
                break;
            case "Q":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "R":
                mPaint.setColor(activity.getResources().getColor(R.color.md_blue_400));
                break;
            case "S":
                mPaint.setColor(activity.getResources().getColor(R.color.md_pink_400));
                break;
            case "T":
                mPaint.setColor(activity.getResources().getColor(R.color.md_blue_400));
                break;
            case "U":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "V":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "W":
                mPaint.setColor(activity.getResources().getColor(R.color.md_blue_400));
                break;
            case "X":
                mPaint.setColor(activity.getResources().getColor(R.color.md_green_400));
                break;
            case "Y":
                mPaint.setColor(activity.getResources().getColor(R.color.md_orange_400));
                break;
            case "Z":
                mPaint.setColor(activity.getResources().getColor(R.color.md_pink_400));
                break;
            default:
                mPaint.setColor(activity.getResources().getColor(R.color.md_grey_400));
                break;
        }
        mPaint.setAntiAlias(true);

        // The division binds before min, so for the 80 by 80 bitmap r = min(80, 40) = 40, and the
        // circle is drawn at (40, 40) with radius 35, leaving a 5 pixel margin.
        int r = Math.min(mCanvas.getWidth(), mCanvas.getHeight() / 2);
        mCanvas.drawCircle(mCanvas.getWidth() / 2, mCanvas.getHeight() / 2,
                r - 5, mPaint);

        txtCirculo.setBackground(new BitmapDrawable(activity.getResources(), mBitmap));
        // The same first character drives the color switch above, so the letter and its color
        // always match.
        txtCirculo.setText(item.getEmisor().substring(0,1));
        txtCirculo.setTextColor(Color.WHITE);

        // The read request runs in the background while DetalleMensaje opens at once; the item and
        // conn reach it through static fields, not intent extras.
        lineaItemMensajeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getCodestado().equals("1")){
                    actualizarMensajeLeido(item.getCoddestinatario(),item);
                }

                Intent ventana = new Intent(activity, DetalleMensaje.class);
                DetalleMensaje.mensaje = item;
                DetalleMensaje.conn = conn;
                activity.startActivity(ventana);
            }
        });

        lineaItemMensajeClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Code "3" gets the permanent-deletion wording and any other code gets the
                // move-to-deleted wording; both confirm buttons make the same call with only the
                // position and the dialog.
                if(item.getCodestado().equals("3")){
                     final SweetAlertDialog pDialog = new SweetAlertDialog(parent.getContext(), SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitleText("Atención.");
                                pDialog.setContentText("¿Deseas eliminar de forma permanente este mensaje?.");
                                pDialog.setConfirmText("Eliminar");
                                pDialog.setCancelText("Cancelar");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        ((Mensajeria) activity).eliminarMensajeDeLista(position,pDialog);
                                    }
                                });
                                // Touches outside the dialog and the back key do not close it, so
                                // it ends only through its buttons or through
                                // eliminarMensajeDeLista, which receives the dialog.
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setCancelable(false);
                                pDialog.show();
                }else{
                     final SweetAlertDialog pDialog = new SweetAlertDialog(parent.getContext(), SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitleText("Atención.");
                                pDialog.setContentText("¿Deseas enviar a la carpeta de eliminados este mensaje?.");
                                pDialog.setConfirmText("Eliminar");
                                pDialog.setCancelText("Cancelar");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        ((Mensajeria) activity).eliminarMensajeDeLista(position,pDialog);
                                    }
                                });
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setCancelable(false);
                                pDialog.show();
                }
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });

        return convertView;
    }

    /**
     * codigoMensaje receives the recipient code, which is what the coddestinatario query parameter
     * carries.
     */
    private void actualizarMensajeLeido(String codigoMensaje,final mensajeria item) {
        // The hosting Mensajeria's queue is used, which it stops at onDestroy.
        fRequestQueue = ((Mensajeria) activity).getfRequestQueue();
        JsonObjectRequest jsObjRequest = null;
        Colegios colegio = controller.getColegio();

        // The URL is built by string concatenation: the API base, a slash, the path, then
        // coddestinatario, tipoapp=m and conec set to the school's link, each inserted as given.
        jsObjRequest = new JsonObjectRequest(Request.Method.GET, controller.getColegio().getUrlApiGeneral().concat("/")
                +"Mensajeria/actualizarMensajeLeido"
                +"?coddestinatario="+codigoMensaje+"&tipoapp=m&conec="+colegio.getLink(), null,
                new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                        // Only a success flag of true tells the controller to record state "2"; a
                        // false flag, a missing flag (caught as JSONException) or a network error
                        // changes nothing here, so codestado stays "1" and a later tap sends the
                        // request again.
                        if(response.getBoolean("success")){
                            controller.actualizarEstadoMensaje(item,"2");
                        }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Nothing was changed locally before this request, so there is nothing to revert on
            // error.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // 20 * 6000 is 120000 ms, a two-minute timeout, with 0 retries and a backoff multiplier of
        // 1, so each request is sent once.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 6000, 0, 1));
        fRequestQueue.add(jsObjRequest);
    }

    private void actualizarMensajeFavorito(String codigoMensaje, final mensajeria item, final String estadoAnterior) {
        // This follows the same pattern as the read request, but the click handler has already
        // flipped the item, so every outcome here must account for that change.
        fRequestQueue = ((Mensajeria) activity).getfRequestQueue();
        JsonObjectRequest jsObjRequest = null;
        Colegios colegio = controller.getColegio();

        jsObjRequest = new JsonObjectRequest(Request.Method.GET, controller.getColegio().getUrlApiGeneral().concat("/")
                +"Mensajeria/actualizarMensajeFavorito"
                +"?coddestinatario="+codigoMensaje+"&tipoapp=m&conec="+colegio.getLink(), null,
                new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                        // Only an explicit false reverts; a missing success key throws
                        // JSONException, which is only logged, and the optimistic state stays.
                        if(!response.getBoolean("success")){
                            item.setCodestado(estadoAnterior);
                            // The refresh is needed because the star color is recomputed from
                            // codestado only in getView; without it the reverted state would not
                            // be shown.
                            notifyDataSetChanged();
                        }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts revert the same way, putting back the state captured
                // before the tap.
                item.setCodestado(estadoAnterior);
                notifyDataSetChanged();
            }
        });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 6000, 0, 1));
        fRequestQueue.add(jsObjRequest);
    }
}
