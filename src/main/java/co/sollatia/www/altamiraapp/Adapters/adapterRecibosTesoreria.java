/*
 * Lists a school's treasury receipts in a RecyclerView, one row per UltimoRecibo.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the receipt and the shared
 * Colegios object to the holder's onBindInfo. That fills the month, the first- and second-due
 * dates and amounts, and controls the visibility of the payment icon. Both row icons open the same
 * receipt address in a browser, while a tap elsewhere on the row is passed to the
 * ListItemClickListener.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Models.Colegios;
import co.sollatia.www.altamiraapp.Models.UltimoRecibo;
import co.sollatia.www.altamiraapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class adapterRecibosTesoreria extends RecyclerView.Adapter<adapterRecibosTesoreria.recibosTesoreriaViewHolder> {
    private ArrayList<UltimoRecibo> recibos;
    private AppCompatActivity actividad;
    /**
     * Called from the holder's onClick with the receipt at the tapped position.
     */
    private final ListItemClickListener mOnClickListener;
    /**
     * Its domain and link are the first two parts of the address opened by both row icons.
     */
    private Colegios colegio;

    public interface ListItemClickListener{
        void onListItemClick(UltimoRecibo recibo);
    }

    public adapterRecibosTesoreria(AppCompatActivity actividad, ArrayList<UltimoRecibo> lstrecibos, ListItemClickListener listner, Colegios colegio) {
        this.actividad = actividad;
        this.recibos = lstrecibos;
        this.mOnClickListener = listner;
        this.colegio = colegio;
    }


    @NonNull
    @Override
    public recibosTesoreriaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lista_tesoreria,parent,false);
        return new recibosTesoreriaViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull adapterRecibosTesoreria.recibosTesoreriaViewHolder holder, int position) {
        UltimoRecibo recibo = recibos.get(position);
        holder.onBindInfo(recibo,colegio);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        if(recibos!=null)
            return recibos.size();
        else
            return 0;
    }

    class recibosTesoreriaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView nombreMes;
        TextView txtfechapvenc;
        TextView txtfechasvenc;
        TextView txtvalorpvenc;
        TextView txtvalorsvenc;
        ImageView verDetalle;
        ImageView psePagos;

        public recibosTesoreriaViewHolder(View itemView){
            super(itemView);

            nombreMes = itemView.findViewById(R.id.nombreMes);
            txtfechapvenc = itemView.findViewById(R.id.txtfechapvenc);
            txtfechasvenc = itemView.findViewById(R.id.txtfechasvenc);
            txtvalorpvenc = itemView.findViewById(R.id.txtvalorpvenc);
            txtvalorsvenc = itemView.findViewById(R.id.txtvalorsvenc);
            verDetalle = itemView.findViewById(R.id.imgVerDetalle);
            psePagos = itemView.findViewById(R.id.imgPse);

            // Row taps go to this holder's onClick, which forwards them to the adapter's listener.
            itemView.setOnClickListener(this);
        }

        void onBindInfo(final UltimoRecibo recibo, final Colegios colegio){
            // The pattern groups integer digits by thousands and keeps at most two decimals,
            // dropping trailing zeros; its separators come from the device locale.
            DecimalFormat formatoDecimal = new DecimalFormat("###,###.##");

            try {
                nombreMes.setText(recibo.getMesgeneradonombre());

                // Only the text before the first space is shown, which drops a trailing time part;
                // a value without a space is shown whole.
                String[] dataFechaPvenc = recibo.getFechapvenc().split(" ");
                txtfechapvenc.setText(dataFechaPvenc[0]);

                String[] dataFechaSvenc = recibo.getFechasvenc().split(" ");
                txtfechasvenc.setText(dataFechaSvenc[0]);

                // Amounts may use a comma decimal, so it becomes a dot before parsing: "1500000,5"
                // parses to 1500000.5 and, in a locale with comma grouping, is shown as
                // "$1,500,000.5".
                txtvalorpvenc.setText("$" + formatoDecimal.format(Double.parseDouble(recibo.getValorpvenc().replace(",","."))));
                txtvalorsvenc.setText("$" + formatoDecimal.format(Double.parseDouble(recibo.getValorsvenc().replace(",","."))));

                // Only the exact text "no" hides the payment icon; any other value shows it, and
                // it is set on every bind so a recycled row never keeps the last state.
                if(recibo.getMostrarBotonPago().equals("no"))
                    psePagos.setVisibility(View.GONE);
                else
                    psePagos.setVisibility(View.VISIBLE);

            }catch (Exception e){
                // A failure in any step leaves the later ones in this block undone, so the amounts
                // are cleared rather than left from the receipt this recycled row showed before.
                // The icon handlers below are set on every bind.
                txtvalorpvenc.setText("");
                txtvalorsvenc.setText("");
                e.printStackTrace();
            }

                // The address is built as domain + "/" + school link + "/" + the receipt's linkimp
                // and is opened with ACTION_VIEW.
                psePagos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(colegio.getUrlDominio().concat("/") + colegio.getLink() + "/" + recibo.getLinkimp()));
                        actividad.startActivity(browserIntent);
                    }
                });

                verDetalle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(colegio.getUrlDominio().concat("/") + colegio.getLink() + "/" + recibo.getLinkimp()));
                        actividad.startActivity(browserIntent);
                    }
                });

        }


        @Override
        public void onClick(View view) {
            // The position is looked up at tap time, so the listener gets the receipt now shown in
            // that slot.
            int clickedPosition = getAdapterPosition();
            //Aqui conozco que elemento clickeeo
            mOnClickListener.onListItemClick(recibos.get(clickedPosition));
        }
    }
}
