/*
 * Lists students with photo, full name and course. Choosing one opens the main menu for that
 * student. On tap, the row's stored record is copied field by field into an Estudiante, saved
 * through the query controller, and the list size is stored in the comunicador singleton.
 * MenuPrincipal is then started and this activity finished, so Back does not return to the list.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.Estudiante;
import co.sollatia.www.altamiraapp.Models.EstudianteBD;
import co.sollatia.www.altamiraapp.Models.comunicador;
import co.sollatia.www.altamiraapp.R;
import co.sollatia.www.altamiraapp.Views.MenuPrincipal;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adapterEstudiantes extends BaseAdapter {

    protected Activity activity;
    private ArrayList<EstudianteBD> items;
    /**
     * Persists the chosen student when a row is tapped.
     */
    private vega_controller_consultas controller;

    public adapterEstudiantes(Activity activity, ArrayList<EstudianteBD> items, vega_controller_consultas controller) {
        this.activity = activity;
        this.items = items;
        this.controller = controller;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the student code parsed as an int. "1024" gives 1024, while a non-numeric or
        // empty code makes parseInt throw NumberFormatException.
        return Integer.parseInt(items.get(position).getCodestudiante());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inf.inflate(R.layout.listaestudiantes, null);
        }
        final EstudianteBD item = items.get(position);
        ImageView imgEstudiante = v.findViewById(R.id.ImgEstudiante);
        TextView lblNombreCompleto = v.findViewById(R.id.lblNombreCompleto);
        TextView lblCurso = v.findViewById(R.id.lblCurso);

        CardView pnlEstudianteContenedor = v.findViewById(R.id.pnlEstudianteContenedor);

        // Picasso is used only for a non-empty image and falls back to the icon if loading fails.
        // Otherwise any pending load on the view is cancelled and the icon set explicitly, so a
        // recycled row does not keep or later receive the previous student's photo.
        if(item.getImagen()!=null && !item.getImagen().equals("") && activity.getApplicationContext() != null){
            Picasso.get()
                    .load(item.getImagen())
                    .error(R.drawable.ic_icono_estudiante)
                    .into(imgEstudiante);
        }else{
            Picasso.get().cancelRequest(imgEstudiante);
            imgEstudiante.setImageResource(R.drawable.ic_icono_estudiante);
        }

        // Name and surname are joined with one space. A null part appears as the text "null"
        // through string concatenation.
        lblNombreCompleto.setText(item.getNombre() + " " + item.getApellidos());
        lblCurso.setText(item.getDescripcion());

        // The listener is replaced on every bind and captures the final item, so a reused row
        // opens the student it now shows.
        pnlEstudianteContenedor.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only the fields copied below reach the saved student. A new field on
                        // EstudianteBD has to be added here to be carried over.
                        Estudiante estudiante = new Estudiante();

                        estudiante.setCodestudiante(item.getCodestudiante());
                        estudiante.setNombre(item.getNombre());
                        estudiante.setApellidos(item.getApellidos());
                        estudiante.setImagen(item.getImagen());
                        estudiante.setCodgrado(item.getCodgrado());
                        estudiante.setCodcurso(item.getCodcurso());
                        estudiante.setCodgradocurso(item.getCodgradocurso());
                        estudiante.setDescripcion(item.getDescripcion());
                        estudiante.setCodestumatricula(item.getCodestumatricula());
                        estudiante.setTarde(item.getTarde());
                        estudiante.setExcusa(item.getExcusa());
                        estudiante.setNasistio(item.getNasistio());
                        estudiante.setCoddimenval(item.getCoddimenval());
                        estudiante.setCodusuario(item.getCodusuario());

                        controller.guardarEstudiante(estudiante);

                        // Stores the count as text, so three listed students give "3".
                        comunicador.getInstance().setCantidad(String.valueOf(items.size()));

                        Intent mIntent = new Intent(activity.getBaseContext(), MenuPrincipal.class);
                        // Finish runs after the start, which drops the list screen from the back
                        // stack.
                        activity.startActivity(mIntent);
                        activity.finish();
                    }
                }
        );
        return v;
    }



}
