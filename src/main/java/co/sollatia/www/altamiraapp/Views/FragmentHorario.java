/*
 * Shows one day of a student's timetable in a ListView. When tipoHorario is 1, the rows come from
 * the controller's list for the 1-based day number. Otherwise they come from the "lista" argument,
 * filtered to entries whose day equals the "diaDeCiclo" argument. The host sets dia and the
 * controller before display, and dia is saved with the instance state. Adaptador inflates one row
 * per entry, formats the start and end times, and draws type "2" entries as a recess.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.HorarioEstudiante;
import co.sollatia.www.altamiraapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentHorario extends Fragment
{
    private vega_controller_consultas controller;
    /**
     * 0-based day index, restored from saved state after re-creation.
     */
    private int dia;

    /**
     * Compared by equals with each entry's getDia to pick that cycle day's rows.
     */
    private String diaDelCiclo;
    private int tipoHorario=1;

    /**
     * Rows shown by Adaptador; the adapter reads this list directly by position.
     */
    private ArrayList<HorarioEstudiante> listaHorario;
    /**
     * Full unfiltered list passed in the arguments.
     */
    private ArrayList<HorarioEstudiante> lista;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_horario,container,false);
        ListView listv = v.findViewById(R.id.listVfrag);

        Bundle bundle = this.getArguments();

        if (bundle != null) {

            diaDelCiclo = bundle.getString("diaDeCiclo");
            // getInt returns 0 when the key is absent, which takes the filtered branch. The
            // default of 1 applies only when there are no arguments at all.
            tipoHorario = bundle.getInt("tipoHorario");
            lista = bundle.getParcelableArrayList("lista");
        }

        // After a re-creation by the system setController and setDia are not called again, so the
        // controller comes from the hosting activity and dia from the saved state. dia is 0-based
        // and sent 1-based, so dia 0 asks for "1".
        if (controller == null)
            controller = ((horarioEstudianteVista) getActivity()).controller;
        if (savedInstanceState != null)
            dia = savedInstanceState.getInt("dia");
        if(tipoHorario == 1)
            listaHorario = controller.getListaPorDia(String.valueOf(dia + 1));
        else
        {
            // A null lista or a null diaDelCiclo leaves this list empty.
            listaHorario = new ArrayList<>();
            if(lista!=null)
                for(int i=0; i < lista.size(); i++)
                {
                    if(diaDelCiclo != null) {

                        if (lista.get(i).getDia().equals(diaDelCiclo)) {
                            HorarioEstudiante horario = lista.get(i);
                            listaHorario.add(horario);
                        }
                    }
                }
        }

        // The adapter is set only when there are rows, so an empty day shows an empty ListView.
        if(listaHorario != null && listaHorario.size() > 0)
            listv.setAdapter(new Adaptador(v.getContext()));

    return  v;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreateView so that dia survives re-creation.
        outState.putInt("dia", dia);
    }

    public void setDia(int dia) {
        this.dia = dia;

    }
    public int getDia() {
        return dia;
    }

    public vega_controller_consultas getController() {
        return controller;
    }

    public void setController(vega_controller_consultas controller) {
        this.controller = controller;
    }

    /**
     * Builds one timetable row per position of listaHorario.
     */
    public class Adaptador  extends   ArrayAdapter<HorarioEstudiante> {
        Context context;


        public Adaptador(Context context){
            super(context,R.layout.item_hora_estudiante,listaHorario);
            this.context = context;

            }

        @Override
        public View getView(int position,View convertView, ViewGroup parent){
          // A new view is inflated on every call, so visibility changes made for a recess row do
          // not carry over to other positions.
          View item = LayoutInflater.from(context).inflate(R.layout.item_hora_estudiante,null);


            TextView texto1 = item.findViewById(R.id.ordenFrag);
            TextView texto2 = item.findViewById(R.id.horaIniFrag);
            TextView  texto3 = item.findViewById(R.id.horaFinFrag);
            TextView Asignatura = item.findViewById(R.id.AsignaturaFrag);
            TextView docente = item.findViewById(R.id.docenteFrag);

            LinearLayout background = item.findViewById(R.id.linearCursoFondo);
            LinearLayout linearfhoras = item.findViewById(R.id.linearFragHoras);

            String hora = "";
            String horaF = "";

            // Converts 24-hour times to 12-hour times, for example 13:05:00 to 01:05 PM. If
            // horaini fails to parse, both times stay empty. If only horafin fails, just the end
            // time is empty.
            try{
                Date fecha = new SimpleDateFormat("HH:mm:ss").parse(listaHorario.get(position).getHoraini());
                hora = new SimpleDateFormat("hh:mm a").format(fecha);

                Date fecha2 = new SimpleDateFormat("HH:mm:ss").parse(listaHorario.get(position).getHorafin());
                horaF =  new SimpleDateFormat("hh:mm a").format(fecha2);
            }
            catch (ParseException e){
                e.printStackTrace();
            }

            texto2.setText(hora);

            texto3.setText(horaF);

            // Default row colour, replaced below for recess rows.
            String color = "#477ba4";
            background.setBackgroundColor(Color.parseColor( color ));

            // A null subject, an empty one, or the literal text "null" shows as blank; the same
            // rule applies to the teacher below.
            if(listaHorario.get(position).getAsignatura() != null && !listaHorario.get(position).getAsignatura().equals("") && !listaHorario.get(position).getAsignatura().equals("null") )
                Asignatura.setText(listaHorario.get(position).getAsignatura());
            else
                Asignatura.setText("");

            if(listaHorario.get(position).getDocente() != null && !listaHorario.get(position).getDocente().equals("") && !listaHorario.get(position).getDocente().equals("null") )
                docente.setText(listaHorario.get(position).getDocente());
            else
                docente.setText("");

            // Type "2" marks a recess: the row turns blue, shows "Receso" and hides the subject
            // and teacher. Any other or missing type shows the order number on green.
            if(listaHorario.get(position).getCodtipohora() != null && !listaHorario.get(position).getCodtipohora().equals("")){
                if(listaHorario.get(position).getCodtipohora().equals("2")){
                   linearfhoras.setBackgroundColor(getResources().getColor(R.color.md_blue_500));
                   background.setBackgroundColor(getResources().getColor(R.color.md_blue_500));
                   texto1.setText("Receso");
                   Asignatura.setVisibility(View.GONE);
                   docente.setVisibility(View.GONE);

                }
                else{
                   linearfhoras.setBackgroundColor(Color.parseColor("#3daa3d"));
                   texto1.setText(listaHorario.get(position).getOrden());
                }
            }
            else{
                    linearfhoras.setBackgroundColor(Color.parseColor("#3daa3d"));
                    texto1.setText(listaHorario.get(position).getOrden());
            }

            return item;

        }


        }


}
