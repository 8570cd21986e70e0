/*
 * Turns each module in a list into a menu tile whose icon and label are chosen by the module's
 * name. getView inflates a fresh tile on every call, reads the module at that position from the
 * list it was given, and looks its name up in a fixed set of keys.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.R;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<Modulos> {
    /**
     * Used both to inflate tiles and to look up their drawables.
     */
    Context context;
    /**
     * The same list given to the superclass; getView reads it directly by position rather than
     * through getItem.
     */
    private ArrayList<Modulos> arrayListModul;
    public MenuAdapter(Context context, ArrayList<Modulos> arrayListModul) {
        super(context, R.layout.itemmenu,arrayListModul);
        this.context=context;
        this.arrayListModul=arrayListModul;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new tile is inflated on every call, with no parent and convertView ignored, so nothing
        // from an earlier row carries over. The cost is a fresh inflation for each row while
        // scrolling.
        View ListElement = inflater.inflate(R.layout.itemmenu, null);
        final ImageView botonMenu = ListElement.findViewById(R.id.imvBotonMenu);
        final TextView nombrelMenu = ListElement.findViewById(R.id.TxtNombreMenu);
        // A null name would make the switch throw a NullPointerException.
        String nombre=arrayListModul.get(position).getNombre();
        // Keys must match exactly and are case-sensitive: "PQRS" and "Firma" are capitalized, the
        // rest are lower-case. A name with no matching case leaves the tile with the layout's own
        // icon and text.
        switch (nombre){
            case "iamais":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_about_im_ais));
                nombrelMenu.setText("About AIS");
                break;
            case "contacto":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_contactenos));
                nombrelMenu.setText("Contáctenos");
                break;
            case "academico":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_estadoacademico));
                nombrelMenu.setText("Estado Académico");
                break;
            case "agenda":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_agenda));
                nombrelMenu.setText("Calendario");
                break;
            case "asistencia":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_asistencia));
                nombrelMenu.setText("Asistencias");
                break;
            case "tesoreria":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tesoreria));
                nombrelMenu.setText("Tesorería");
                break;
            case "mensajeria":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_mensajeria));
                nombrelMenu.setText("Mensajería");
                break;
            case "horario":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_horario));
                nombrelMenu.setText("Horario");
                break;
            case "excusas":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_excusas));
                nombrelMenu.setText("Excusas");
                break;
            case "incidentes":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_incidencias));
                nombrelMenu.setText("Incidencias");
                break;
            case "controlfood":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_alimentacion));
                nombrelMenu.setText("Alimentación");
                break;
            case "transporte":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_transporte));
                nombrelMenu.setText("Transporte");
                break;
            case "enfermeria":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_enfermeria));
                nombrelMenu.setText("Enfermería");
                break;
            case "aula":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.icono_aula_virtual));
                nombrelMenu.setText("Aula virtual");

                break;
            case "PQRS":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_icono_qa));
                nombrelMenu.setText("PQRS");
                break;
            case "carnet":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_carnet));
                nombrelMenu.setText("Mi carnet");

                break;
            case "docinstitucional":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_documentos_institucionales));
                nombrelMenu.setText("Doc. Institucionales");
                break;
            // "Firma" reuses the institutional documents icon, so the two tiles differ only by
            // label.
            case "Firma":
                botonMenu.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_documentos_institucionales));
                nombrelMenu.setText("Firma Digital");
                break;
        }
        return  ListElement;
    }
}
