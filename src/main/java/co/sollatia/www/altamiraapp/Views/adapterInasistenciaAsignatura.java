/*
 * Fills one ListView row per attendance record. The row shows the record's date written out in
 * Spanish and, below it, one inflated sub-view for each record the controller returns for that
 * same date. Each sub-view is colored by its attendance type code and carries a button that opens
 * ChatExcusa with the record's data. The button is hidden for user type 2, and also unless
 * Funciones reports connection type 1 or 2. The activity supplies resources and starts the chat,
 * while the controller is queried on every getView call for the grouped records, the student and
 * the user.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.Models.vega_asistencia_asignatura_enfasis;
import co.sollatia.www.altamiraapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class adapterInasistenciaAsignatura extends BaseAdapter {

    private Activity activity;
    /**
     * Backing list: its size is the row count, and ListView positions index straight into it.
     */
    private ArrayList<vega_asistencia_asignatura_enfasis> asistencia_asignatura_enfasis;
    /**
     * Source of the per-date grouped records, the student and the user that each row needs.
     */
    private vega_controller_consultas controller;

    public adapterInasistenciaAsignatura(Activity activity,
                                         ArrayList<vega_asistencia_asignatura_enfasis> asistencia_asignatura_enfasis,
                                         vega_controller_consultas controller) {
        this.activity = activity;
        this.asistencia_asignatura_enfasis = asistencia_asignatura_enfasis;
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return asistencia_asignatura_enfasis.size();
    }

    @Override
    public Object getItem(int position) {
        return asistencia_asignatura_enfasis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay stable while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Rows are recycled. A new layout is inflated only when the ListView has no old row to
        // hand back.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inf.inflate(R.layout.item_adapter_asistencia_asignatura, parent, false);
        }

        vega_asistencia_asignatura_enfasis asistencia = asistencia_asignatura_enfasis.get(position);

        final TextView lblFechaAsistencia = v.findViewById(R.id.lblFechaAsistencia);
        final LinearLayout layout = v.findViewById(R.id.linearAdapterAsistenciaAsignatura);

        // Dates arrive with dashes, as in yyyy-MM-dd, and swapping them for slashes makes the text
        // fit the yyyy/MM/dd parse pattern. The output pattern gives a short Spanish weekday, the
        // day, the full month name and the year, joined by the literal words de and del.
        String input = asistencia.getFecha().replace("-", "/");
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", new Locale("es", "ES"));
        DateFormat finalDate = new SimpleDateFormat("EEE dd 'de' MMMM 'del' yyyy", new Locale("es", "ES"));

        Date dateF;
        try {

            dateF = formatter.parse(input);

            lblFechaAsistencia.setText(finalDate.format(dateF));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A recycled row still holds the sub-views of its former date, so they are cleared before
        // the new ones are added.
        layout.removeAllViews();

        //Consulto los registros agrupados por la fecha para poblar sus inasistencias en un layout vertical
        final ArrayList<vega_asistencia_asignatura_enfasis> itemsAgrupados = controller.fechasAgrupadas(asistencia.getFecha());

        //Inflo el layout con sus inasistencias por asignatura
        for (int i = 0; i < itemsAgrupados.size(); i++) {

            final View view;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false gives proper layout params without adding
            // the view to the ListView. The view is added to the row's own layout at the end of
            // the loop.
            view = inflater.inflate(R.layout.item_asistencia_asignatura, parent, false);

            final TextView lblTipoAsistencia = view.findViewById(R.id.lblTipoAsistencia);
            final TextView lblNombreAsignatura = view.findViewById(R.id.lblNombreAsignatura);
            final TextView lblHora = view.findViewById(R.id.lblHora);
            final Button btnEnviarExcusaAsignatura = view.findViewById(R.id.btnEnviarExcusaAsignatura);
            final LinearLayout linearInasistencia = view.findViewById(R.id.linearInasistenciaAsignatura);

            lblTipoAsistencia.setText(itemsAgrupados.get(i).getTipoAsistencia());

            //Como ya consulte y prepare los datos para mostrar solo le tengo que dar el estilo dependiendo del tipo
            switch (itemsAgrupados.get(i).getCodTipoAsistencia()) {
                // Codes 1 and 3, and any unknown code, get the inasistencia color. Code 2 gets
                // llegoTarde and code 4 gets excusa. The label text and the strip always share the
                // same color.
                case 1:
                    lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.inasistencia));
                    linearInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.inasistencia));
                    break;
                case 2:
                    lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.llegoTarde));
                    linearInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.llegoTarde));
                    break;
                case 3:
                    lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.inasistencia));
                    linearInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.inasistencia));
                    break;
                case 4:
                    lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.excusa));
                    linearInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.excusa));
                    break;
                default:
                    lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.inasistencia));
                    linearInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.inasistencia));
                    break;
            }
            lblNombreAsignatura.setText(itemsAgrupados.get(i).getAsignatura());
            // The hora_asistencia string is a prefix, and getHora() is turned into text and
            // appended to it.
            lblHora.setText(activity.getString(R.string.hora_asistencia).concat(itemsAgrupados.get(i).getHora().toString()));

            //Consultar el estudiante y el usuario
            final Estudiante estudiante = controller.getEstudiante();
            // The student and user are fetched again for every sub-view. The listener below
            // captures both of them.
            final Usuario usuario = controller.getUsuario();

            //Si el usuario es de tipo 2 se oculta el boton enviar excusa
            if (usuario.getCodTipoUsuario() == 2) {
                btnEnviarExcusaAsignatura.setVisibility(View.GONE);
            } else {
                //El boton excusa solo se muestra con conexion de tipo 1 o 2
                if (Funciones.getConnectionType(activity) == 1 ||
                        Funciones.getConnectionType(activity) == 2) {
                    btnEnviarExcusaAsignatura.setVisibility(View.VISIBLE);
                } else {
                    btnEnviarExcusaAsignatura.setVisibility(View.GONE);
                }
            }

            // The loop index is copied into a final local so the anonymous listener can read it.
            // Each listener keeps its own sub-view's index into itemsAgrupados.
            final int posicion = i;
            btnEnviarExcusaAsignatura.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity.getBaseContext(), ChatExcusa.class);
                    // The extras carry the absence id as text, the user code, the record's date,
                    // the student's full name and the origin tag "inasistencia", each under the
                    // key shown.
                    intent.putExtra("codinaFechaAsig", itemsAgrupados.get(posicion).getCodinasistencia().toString());
                    intent.putExtra("codusuario", usuario.getCod());
                    intent.putExtra("fechahora", itemsAgrupados.get(posicion).getFecha());
                    intent.putExtra("estudiante", estudiante.getNombre() + " " + estudiante.getApellidos());
                    intent.putExtra("dedondeviene", "inasistencia");//El modulo del cual llegue a enviar la excusa
                    activity.startActivity(intent);
                }
            });

            // The null check comes first because the count is unboxed for the comparison. Any
            // count above zero switches the button label to Ver seguimiento, and otherwise it
            // reads Enviar excusa.
            if (itemsAgrupados.get(i).getExcusas() != null && itemsAgrupados.get(i).getExcusas() > 0) {
                btnEnviarExcusaAsignatura.setText("Ver seguimiento");
            } else {
                btnEnviarExcusaAsignatura.setText("Enviar excusa");
            }
            layout.addView(view);
        }
        // The same row view, recycled or new, is returned with its grouped sub-views freshly
        // added.
        return v;
    }
}
