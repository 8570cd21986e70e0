/*
 * Builds one list row per attendance record: it reformats the record's date into a long Spanish
 * form, shows the attendance type tinted by its numeric code, and offers a button that opens
 * ChatExcusa for that record. On every bind it reads the student and user from the shared
 * controller, so the button's visibility and the extras it sends follow whatever the controller
 * holds at that moment. A recycled row is reused when one is given, so each bind overwrites the
 * colors, the button visibility, the listener and the button text.
 */
package co.sollatia.www.altamiraapp.Adapters;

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
import co.sollatia.www.altamiraapp.Models.vega_asistencia_dia;
import co.sollatia.www.altamiraapp.R;
import co.sollatia.www.altamiraapp.Views.ChatExcusa;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the list it was given directly, with no copy, so changes to that list show only after the
 * adapter is told to refresh.
 */
public class adapterInasistenciaDia extends BaseAdapter {
    private Activity activity;
    private ArrayList<vega_asistencia_dia> asistenciaDias;
    private vega_controller_consultas controller;

    public adapterInasistenciaDia(Activity activity, ArrayList<vega_asistencia_dia> asistenciaDias, vega_controller_consultas controller) {
        this.activity = activity;
        this.asistenciaDias = asistenciaDias;
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return asistenciaDias.size();
    }

    @Override
    public Object getItem(int i) {
        return asistenciaDias.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A non-null convertView is a recycled row and is reused as is; a new row is inflated
        // against the parent without being attached, so the list's layout params apply.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_asistencia_dia, viewGroup, false);
        }

        final vega_asistencia_dia item = asistenciaDias.get(i);

        TextView lblFecha = convertView.findViewById(R.id.lblFecha);
        TextView lblTipoAsistencia = convertView.findViewById(R.id.lblTipoAsistencia);
        Button btnEnviarExcusa = convertView.findViewById(R.id.btnEnviarExcusa);
        LinearLayout linearItemInasistencia = convertView.findViewById(R.id.LinearInasistencia);

        String fecha = item.getFecha();
        // Dashes become slashes so a value in year-month-day form matches the yyyy/MM/dd parser
        // below; a null date would throw here.
        fecha = fecha.replace("-","/");

        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd",new Locale("es", "ES"));
        // The output gives the abbreviated weekday, a two-digit day, the full month name and the
        // year, joined by the literal words de and del, all in Spanish.
        DateFormat outputFormat = new SimpleDateFormat("EEE dd 'de' MMMM 'del' yyyy",new Locale("es", "ES"));

        // If parsing fails, only the stack trace is printed and lblFecha keeps whatever text it
        // already had.
        try {
            Date date = dateFormat.parse(fecha);
            fecha = outputFormat.format(date);
            lblFecha.setText(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        lblTipoAsistencia.setText(item.getTipoAsistencia());

        // Codes 4 and 2 each get their own color, while 3 and any other code share the
        // inasistencia color; the same color goes to both the label text and the row background.
        switch (item.getCodTipoAsistencia()){
            case 4://Excusa
                lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.excusa));
                linearItemInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.excusa));
                break;
            case 2://Llego tarde
                lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.llegoTarde));
                linearItemInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.llegoTarde));
                break;
            case 3://Inasistencia
                lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.inasistencia));
                linearItemInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.inasistencia));
                break;
            default:
                lblTipoAsistencia.setTextColor(activity.getResources().getColor(R.color.inasistencia));
                linearItemInasistencia.setBackgroundColor(activity.getResources().getColor(R.color.inasistencia));
        }

        final Estudiante estudiante = controller.getEstudiante();
        final Usuario usuario = controller.getUsuario();
        // User type 2 never sees the button; any other type sees it only when
        // Funciones.getConnectionType returns 1 or 2.
        if(usuario.getCodTipoUsuario() == 2){
            btnEnviarExcusa.setVisibility(View.GONE);
        }else{
            if(Funciones.getConnectionType(activity) == 1 || Funciones.getConnectionType(activity) == 2){
                btnEnviarExcusa.setVisibility(View.VISIBLE);
            }else{
                btnEnviarExcusa.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, replacing any left on a recycled row, and it
        // captures this row's item and the user and student read above.
        btnEnviarExcusa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity.getBaseContext(),ChatExcusa.class);
                // The record code goes as a string, fechahora carries the raw date before
                // reformatting, and dedondeviene tags the origin as inasistencia for ChatExcusa.
                intent.putExtra("codinaFecha",item.getCodinasistencia().toString());
                intent.putExtra("codusuario",usuario.getCod());
                intent.putExtra("fechahora",item.getFecha());
                intent.putExtra("estudiante",estudiante.getNombre()+" "+estudiante.getApellidos());
                intent.putExtra("dedondeviene","inasistencia");
                activity.startActivity(intent);
            }
        });

        // A null excusas count is treated as zero; with one or more excuses only the label
        // changes, and the click still opens the same screen with the same extras.
        if (item.getExcusas() != null && item.getExcusas() > 0){
            btnEnviarExcusa.setText("Ver seguimiento");
        }else {
            btnEnviarExcusa.setText("Enviar excusa");
        }

        return convertView;
    }
}
