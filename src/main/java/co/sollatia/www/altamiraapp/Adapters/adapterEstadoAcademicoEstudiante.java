/*
 * Shows a student's averages as progress bars, one row per entry, each labelled with the entry's
 * actor. It works like the subject adapter. Each bind reads the grading scale maximum for the
 * enrolment code from the default Realm, sets it as the bar maximum, and shows the average as both
 * the bar value and its text.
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
import co.sollatia.www.altamiraapp.Models.vega_promedios_estudiante;
import co.sollatia.www.altamiraapp.Models.vega_valores_maximos_escala;
import co.sollatia.www.altamiraapp.R;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import io.realm.Realm;

import java.util.ArrayList;

public class adapterEstadoAcademicoEstudiante extends BaseAdapter {

    private ArrayList<vega_promedios_estudiante> promedios;
    private Activity activity;
    /**
     * Enrolment code used for the scale query on every bind.
     */
    private Integer codEstumatricula;

    public adapterEstadoAcademicoEstudiante(Activity activity, ArrayList<vega_promedios_estudiante> promedios,Integer codEstumatricula) {
        this.activity = activity;
        this.promedios = promedios;
        this.codEstumatricula = codEstumatricula;
    }

    @Override
    public int getCount() {
        return promedios.size();
    }

    @Override
    public Object getItem(int position) {
        return promedios.get(position);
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
        vega_promedios_estudiante items = promedios.get(position);
        TextRoundCornerProgressBar mNotaProgress = convertView.findViewById(R.id.ItemProgress);
        TextView txtNombreAsignatura = convertView.findViewById(R.id.txtAsignaturaPromedio);

        // Realm is opened and closed per bound row.
        Realm realm = Realm.getDefaultInstance();
        vega_controller_consultas con = new vega_controller_consultas(realm);
        ArrayList<vega_valores_maximos_escala> valores = con.getValoresEscalasValorativasPorUsuario(
                codEstumatricula);
        realm.close();

        // Takes the first scale value's maximum, so an empty result throws
        // IndexOutOfBoundsException.
        mNotaProgress.setMax(Float.valueOf(valores.get(0).getMax().toString()));
        mNotaProgress.setProgress(Float.valueOf(items.getPromedio().toString()));
        // Row 1 is green and every other row is orange. For example, rows 0 and 2 both get
        // "#FF9900".
        mNotaProgress.setProgressColor(Color.parseColor(
                (position == 0) ? "#FF9900" : (position == 1) ? "#109618" : "#FF9900"));
        mNotaProgress.setProgressBackgroundColor(activity.getResources().getColor(R.color.md_blue_grey_200));
        mNotaProgress.setProgressText(items.getPromedio().toString());
        // The label comes from the entry's actor, not from a subject name.
        txtNombreAsignatura.setText(items.getActor());

        return convertView;

    }
}
