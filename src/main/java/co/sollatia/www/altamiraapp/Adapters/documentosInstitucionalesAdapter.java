/*
 * Lists institutional documents in a RecyclerView and reports a tapped row's document to a
 * ListItemClickListener. bindLabel chooses the row's icon from the file name's extension, replaces
 * it with a web icon and shows the entry's name when the document has a URL, and reformats the
 * creation date into Spanish. When the date cannot be parsed, the raw creation text is shown
 * instead.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.sollatia.www.altamiraapp.Models.documentosInstitucionales;
import co.sollatia.www.altamiraapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class documentosInstitucionalesAdapter extends
        RecyclerView.Adapter<documentosInstitucionalesAdapter.DocumentoInstitucionalViewHolder> {

    /**
     * The RecyclerView's row count and the item reported on a tap both come from this list.
     */
    private ArrayList<documentosInstitucionales> documentos;
    /**
     * Used only to load the drawables that bindLabel places in each row's icon.
     */
    private AppCompatActivity actividad;
    private final ListItemClickListener mOnClickListener;


    public interface ListItemClickListener{
        void onListItemClick(documentosInstitucionales documento);
    }

    public documentosInstitucionalesAdapter(AppCompatActivity actividad, ArrayList<documentosInstitucionales> documentoslst, ListItemClickListener listener) {
        this.actividad = actividad;
        this.documentos = documentoslst;
        this.mOnClickListener = listener;
    }

    @NonNull
    @Override
    public DocumentoInstitucionalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View vi = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_documentos_institucionales, parent,false);
        return new DocumentoInstitucionalViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentoInstitucionalViewHolder holder, int position) {

        documentosInstitucionales doc = documentos.get(position);
        holder.bindLabel(doc);

    }

    @Override
    public int getItemCount() {

        // A null list is shown as an empty list.
        if(documentos!=null)
            return documentos.size();
        else
            return 0;
    }

    //Para enlazar los elementos del xml, es igual que crear una clase java
    class DocumentoInstitucionalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imagenArchivo;
        TextView nombreArchivo;
        TextView fechacreacion;

        private DocumentoInstitucionalViewHolder(View itemView){
            super(itemView);

            imagenArchivo = itemView.findViewById(R.id.imageView4);
            nombreArchivo = itemView.findViewById(R.id.nombre_archivo);
            fechacreacion = itemView.findViewById(R.id.fecha_creacion);
            // The whole row is clickable; taps go to onClick below.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The position is read at tap time, so the reported document is the one now shown in
            // that row.
            int clickedPosition = getAdapterPosition();
            //Aqui conozco que elemento clickeeo
            mOnClickListener.onListItemClick(documentos.get(clickedPosition));

        }

        void bindLabel(documentosInstitucionales doc)
        {
            // The split is at the last dot, so "informe.final.pdf" yields "pdf". A name with no
            // dot, or whose only dot is the first character, leaves the extension empty.
            int indicePunto = doc.getNombrearchivo().lastIndexOf(".");
            String extensionentero = "";
            String extension="";
            if(indicePunto>0)
                extensionentero = doc.getNombrearchivo().substring(indicePunto+1);

            // Matching is case-sensitive, so "REPORTE.PDF" finds no case, leaves the extension
            // empty and gets the default txt icon.
            switch(extensionentero)
            {
                case "pptx":
                    extension = "pptx";
                    break;
                case "ppt":
                    extension = "ppt";
                    break;
                case "zip":
                    extension = "zip";
                    break;
                case "rar":
                    extension = "rar";
                    break;
                case "gif":
                    extension = "gif";
                    break;
                case "png":
                    extension = "png";
                    break;
                case "jpeg":
                    // Variants share an icon key: jpeg goes to jpg, docx to doc and xlsx to xls,
                    // while pptx keeps its own drawable apart from ppt.
                    extension = "jpg";
                    break;
                case "jpg":
                    extension = "jpg";
                    break;
                case "docx":
                    extension = "doc";
                    break;
                case "doc":
                    extension = "doc";
                    break;
                case "xls":
                    extension = "xls";
                    break;
                case "xlsx":
                    extension = "xls";
                    break;
                case "pdf":
                    extension = "pdf";
                    break;
                default: break;
            }


            switch (extension)
            {
                case "ppt":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.ppt_file));
                    break;
                case "pptx":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.pptx_file));
                    break;
                case "doc":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.microsoft_word_logo));
                    break;
                case "xls":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.icon_excel));
                    break;
                case "jpg":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.jpg));
                    break;
                case "png":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.png));
                    break;
                case "gif":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.gif));
                    break;
                case "rar":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.rar));
                    break;
                case "zip":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.zip));
                    break;
                case "pdf":
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.pdf));
                    break;
                default:
                    imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.txt));
                    break;
            }

            // A document with a non-empty URL is treated as a link: it shows its display name, and
            // the web icon overwrites whatever file icon was chosen above.
            if(doc.getUrl().equals(""))
                nombreArchivo.setText(doc.getNombrearchivo());
            else {
                nombreArchivo.setText(doc.getNombre());
                imagenArchivo.setImageDrawable(actividad.getResources().getDrawable(R.drawable.ic_iconweb));
            }

            // Input is expected as day/month/year with a 24-hour time (HH) and no AM/PM marker.
            // Parsing uses the device locale.
            SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");                //Format Depende del que sea

            // The output uses Spanish abbreviated weekday and month names and a 12-hour clock, so
            // a parsed 14:30 is shown as 02:30 with the Spanish PM marker.
            SimpleDateFormat desiredFormat = new SimpleDateFormat("EEE dd MMM yyyy hh:mm a", new Locale("es", "ES"));

            String fchcreacion = doc.getCreatedday(); Date dFec = null;

            try {
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing; for example, month 13 becomes January of the following year.
                dFec =ft.parse(fchcreacion);
                if(dFec!=null)
                    fechacreacion.setText(desiredFormat.format(dFec));
                else
                    fechacreacion.setText(doc.getCreatedday());
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the stored text is shown unchanged, so the row never shows an
                // empty date for a non-empty value.
                fechacreacion.setText(doc.getCreatedday());
            }

        }
    }
}
