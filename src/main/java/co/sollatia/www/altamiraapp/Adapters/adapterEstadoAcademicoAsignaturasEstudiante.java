/*
 * Lists a student's subjects as progress bars, one row per subject, with the subject name beside
 * it. Each row shows the subject grade both as the bar value and as its text. On every bind, the
 * maximum of the grading scale for the stored enrolment code is read from the default Realm and
 * used as the bar's maximum. The bar colour is taken from a fixed palette by row position.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.vega_asignaturas;
import co.sollatia.www.altamiraapp.Models.vega_valores_maximos_escala;
import co.sollatia.www.altamiraapp.R;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import io.realm.Realm;

import java.util.ArrayList;

public class adapterEstadoAcademicoAsignaturasEstudiante extends BaseAdapter {

    private ArrayList<vega_asignaturas> asignaturas;
    private Activity activity;
    /**
     * Enrolment code passed to the scale query each time a row is bound.
     */
    private Integer codEstumatricula;

    public adapterEstadoAcademicoAsignaturasEstudiante(ArrayList<vega_asignaturas> asignaturas, Activity activity,Integer codEstumatricula) {
        this.asignaturas = asignaturas;
        this.activity = activity;
        this.codEstumatricula = codEstumatricula;
    }

    @Override
    public int getCount() {
        return asignaturas.size();
    }

    @Override
    public Object getItem(int position) {
        return asignaturas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.itemasignaturas, parent, false);
        }
        vega_asignaturas items = asignaturas.get(position);
        TextRoundCornerProgressBar mNotaProgress = convertView.findViewById(R.id.ItemProgress);
        TextView txtNombreAsignatura = convertView.findViewById(R.id.txtAsignaturaPromedio);

        // A Realm instance is opened and closed inside every getView call, so scrolling repeats
        // the query once per bound row.
        Realm realm = Realm.getDefaultInstance();
        vega_controller_consultas con = new vega_controller_consultas(realm);
        ArrayList<vega_valores_maximos_escala> valores = con.getValoresEscalasValorativasPorUsuario(
                codEstumatricula);
        realm.close();

        // Only the first scale value's maximum is used, and an empty result throws
        // IndexOutOfBoundsException. The value goes through its string form, so a maximum of 5
        // becomes 5.0f.
        mNotaProgress.setMax(Float.valueOf(valores.get(0).getMax().toString()));

        // Fallback colour for positions 21 and up, which therefore match row 0.
        String color = "#3366CC";

        // Colour depends on the row position, not the subject, so reordering the list changes
        // which subject gets which colour.
        switch(position){
            case 0:
                color = "#3366CC";
                break;
            case 1:
                color = "#DC3912";
                break;
            case 2:
                color = "#FF9900";
                break;
            case 3:
                color = "#109618";
                break;
            case 4:
                color = "#990099";
                break;
            case 5:
                color = "#DD4477";
                break;
            case 6:
                color = "#0099C6";
                break;
            case 7:
                color = "#66AA00";
                break;
            case 8:
                color = "#B82E2E";
                break;
            case 9:
                color = "#316395";
                break;
            case 10:
                color = "#994499";
                break;
            case 11:
                color = "#22AA99";
                break;
            case 12:
                color = "#AAAA11";
                break;
            case 13:
                color = "#6633CC";
                break;
            case 14:
                color = "#E67300";
                break;
            case 15:
                color = "#8B0707";
                break;
            case 16:
                color = "#329262";
                break;
            case 17:
                color = "#5574A6";
                break;
            case 18:
                color = "#3B3EAC";
                break;
            case 19:
                color = "#00ff00";
                break;
            case 20:
                color = "#9933ff";
                break;
        }

        // The grade is parsed from its string form. A grade of 4.5 on a scale of 5 fills 90% of
        // the bar, and the same text "4.5" is shown on it.
        mNotaProgress.setProgress(Float.valueOf(items.getNotaAsignatura().toString()));
        mNotaProgress.setProgressColor(Color.parseColor(color));
        mNotaProgress.setProgressBackgroundColor(activity.getResources().getColor(R.color.md_blue_grey_200));
        mNotaProgress.setProgressText(items.getNotaAsignatura().toString());
        txtNombreAsignatura.setText(items.getNombreAsignatura());

        return convertView;

    }
}
