/*
 * Shows messaging groups in a RecyclerView. Each row has the group name, a check icon from the
 * selection flag, and a button that appears only for groups with children. A tap on the row sends
 * the group to ListItemClickListener, and a tap on the button sends it to consultarHijos. The
 * group list is read by reference, so changes to it need a notify call before they appear.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Metodos.consultarHijos;
import co.sollatia.www.altamiraapp.Models.grupoMensajeria;
import co.sollatia.www.altamiraapp.R;

import java.util.ArrayList;

public class adapterGruposMensajeria extends RecyclerView.Adapter<adapterGruposMensajeria.grupoMensajeriaViewHolder>{

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<grupoMensajeria> grupos;
    /**
     * Receives taps on the whole row.
     */
    private final ListItemClickListener mOnClickListener;
    /**
     * Receives taps on the row's button through consultar.
     */
    private consultarHijos listener;

    public interface ListItemClickListener {
        void onListItemClick(grupoMensajeria gruposMensajeria);
    }

    public adapterGruposMensajeria(ArrayList<grupoMensajeria> grupos, ListItemClickListener onClickListener, consultarHijos listener) {
        this.grupos = grupos;
        this.mOnClickListener = onClickListener;
        this.listener = listener;
    }

    @Override
    public grupoMensajeriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attach set to false, because RecyclerView adds the view to the parent
        // itself.
        View view = inflater.inflate(R.layout.item_grupo_mensajeria, parent, false);
        return new grupoMensajeriaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(grupoMensajeriaViewHolder holder, int position) {
        final grupoMensajeria grupo = this.grupos.get(position);
        holder.bindLabel(grupo);
        // The button listener is reset on every bind and captures the group bound at this
        // position. Row taps instead read the position when the tap happens.
        holder.imageButton.setOnClickListener(view -> listener.consultar(grupo));
    }

    @Override
    public int getItemCount() {
        return this.grupos != null ? this.grupos.size() : 0;
    }
    class grupoMensajeriaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView nombreGrupo;
        ImageButton imageButton;
        ImageView checked;

        public grupoMensajeriaViewHolder(View itemView) {
            super(itemView);
            imageButton = itemView.findViewById(R.id.imgbuttondown);
            checked = itemView.findViewById(R.id.imagen_check);
            nombreGrupo = itemView.findViewById(R.id.nombre_grupo);
            // The holder itself is the row's click listener, registered once when the holder is
            // created.
            itemView.setOnClickListener(this);
        }

        void bindLabel(grupoMensajeria label){
            // A null name shows an empty label and a null selection the unchecked icon, so a
            // recycled row keeps nothing of the group it showed before.
            if(label != null) {
                if(label.getNombreGrupo() != null)
                    nombreGrupo.setText(label.getNombreGrupo());
                else
                    nombreGrupo.setText("");
                if(label.getSeleccionado() != null) {
                    // Only the value 1 counts as selected; any other value shows the unchecked
                    // icon.
                    if(label.getSeleccionado() == 1)
                        checked.setImageResource(R.drawable.ic_check);
                    else
                        checked.setImageResource(R.drawable.ic_uncheck);
                } else {
                    checked.setImageResource(R.drawable.ic_uncheck);
                }
                // The button shows only when the children value is exactly 1. Otherwise it is
                // GONE, so it takes no space in the row.
                if (label.getChildren() == 1) {
                    imageButton.setVisibility(View.VISIBLE);
                } else {
                    imageButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects inserts and removals made after the
            // bind. While the data is changing it is NO_POSITION and the tap is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                mOnClickListener.onListItemClick(grupos.get(position));
        }
    }
}
