/*
 * Shows a student's grades as one list row per process object in a JSON array, with each row's
 * detail built as nested views at display time. The list asks getCount for the row count and calls
 * getView per row. getView fills the row's header texts and then rebuilds the row's pnlNotas panel
 * from nested arrays: subprocesses, their indicators, and the grade definitions at the deepest
 * level present. Left margins show the nesting level. A JSON read failure stops building that row
 * but still returns the view, so the list keeps scrolling.
 */
package co.sollatia.www.altamiraapp.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sollatia.www.altamiraapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class adapterProcesosNotasEstudiantes extends BaseAdapter {

    protected Activity activity;
    /**
     * getCount reports the length of this array, so the list shows one row per process object; the
     * empty default is replaced by the constructor argument.
     */
    private JSONArray procesos = new JSONArray();

    public  adapterProcesosNotasEstudiantes(Activity activity,JSONArray Procesos){
        this.activity = activity;
        this.procesos = Procesos;
    }

    @Override
    public int getCount() {
        return procesos.length();
    }

    @Override
    public Object getItem(int position) {
        // JSONArray.getJSONObject throws JSONException when the index is out of range or the
        // element is not an object; that is logged and null is returned instead.
        try {
            return procesos.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than a particular
        // process if the array changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The list may pass back a row it built earlier; it is reused and only inflated when none
        // is given, which is why pnlNotas must be emptied below before new children are added.
        View vi=view;
        if(view==null)
            vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemprocesonotas, parent, false);

        LinearLayout pnlNotas = vi.findViewById(R.id.pnlNotas);
        //Se limpia el contenedor antes de agregar, también si la lectura falla
        pnlNotas.removeAllViews();

        try {
            JSONObject p = procesos.getJSONObject(position);

            TextView txtProceso = vi.findViewById(R.id.txtProceso);
            TextView txtPorcentajeProceso = vi.findViewById(R.id.txtPorcentajeProceso);
            TextView txtTotalProceso = vi.findViewById(R.id.txtTotalProceso);

            // getString throws JSONException when a key is missing, which jumps straight to the
            // catch and leaves the remaining fields and nested rows of this row unbuilt.
            txtProceso.setText(p.getString("nombre"));
            // Read with getString like the nested levels, so a non-numeric porcentaje is shown as
            // sent instead of stopping the row.
            txtPorcentajeProceso.setText("Porcentaje: "+ p.getString("porcentaje") +"%");
            txtTotalProceso.setText(p.getString("totalNota"));

            // The subprocesos key must be present even when empty; if it is missing, the row shows
            // only its header texts.
            JSONArray subprocesos = p.getJSONArray("subprocesos");

            // Three layouts are possible: subprocesses with indicators and their definitions,
            // subprocesses with their own definitions, or, with no subprocesses, the process's own
            // definitions directly.
            if (subprocesos.length() > 0){
                //Hay subprocesos
                for (int i = 0; i < subprocesos.length(); i++) {
                    // Each nested row is inflated new on every getView call, so a GONE visibility
                    // set on one of its views never carries over to another row.
                    View vSubprocesos = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subproceso, parent, false);

                    TextView txtSubProceso = vSubprocesos.findViewById(R.id.txtSubProceso);
                    TextView txtPorcentajeSubProceso = vSubprocesos.findViewById(R.id.txtPorcentajeSubProceso);
                    TextView txtTotalSubProceso = vSubprocesos.findViewById(R.id.txtTotalSubProceso);

                    // Numbering is 1-based for display: the element at i = 1 is shown as "Sub 2: "
                    // followed by its name.
                    txtSubProceso.setText("Sub " + (i+1) + ": " + subprocesos.getJSONObject(i).getString("nombre"));
                    txtPorcentajeSubProceso.setText("Porcentaje: " + subprocesos.getJSONObject(i).getString("porcentaje") + "%");

                    // An empty totalNota hides the total view entirely rather than showing a blank
                    // cell.
                    if (!subprocesos.getJSONObject(i).getString("totalNota").equals("")){
                        txtTotalSubProceso.setText(subprocesos.getJSONObject(i).getString("totalNota"));
                    }else{
                        txtTotalSubProceso.setVisibility(View.GONE);
                    }

                    //Asigno indentacion
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels. Indentation is 30 for a subprocess, 50 for an
                    // indicator and 70 for a definition under an indicator; definitions directly
                    // under a subprocess or process use 50.
                    lp.setMargins(30,0,0,0);
                    vSubprocesos.setLayoutParams(lp);

                    pnlNotas.addView(vSubprocesos);


                    //Busco los indicadores
                    if (subprocesos.getJSONObject(i).getJSONArray("indicadores").length() > 0){
                        //Tiene indicadores
                        JSONArray indicadores = subprocesos.getJSONObject(i).getJSONArray("indicadores");

                        for (int j = 0; j< indicadores.length(); j++){
                            View vIndi = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicador, parent, false);

                            TextView txtNombreIndicador = vIndi.findViewById(R.id.txtNombreIndicador);
                            TextView txtPorcentajeIndicador = vIndi.findViewById(R.id.txtPorcentajeIndicador);
                            TextView txtNotaIndicador = vIndi.findViewById(R.id.txtNotaIndicador);

                            txtNombreIndicador.setText("Indi " + (j+1) + ": " + indicadores.getJSONObject(j).getString("nombre"));
                            txtPorcentajeIndicador.setText("Porcentaje: " + indicadores.getJSONObject(j).getString("porcentaje") + "%");

                            if (!indicadores.getJSONObject(j).getString("totalNota").equals("")){
                                txtNotaIndicador.setText(indicadores.getJSONObject(j).getString("totalNota"));
                            }else{
                                txtNotaIndicador.setVisibility(View.GONE);
                            }

                            //Asigno indentacion
                            LinearLayout.LayoutParams lpIndi = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lpIndi.setMargins(50,0,0,0);
                            vIndi.setLayoutParams(lpIndi);

                            pnlNotas.addView(vIndi);

                            //Ahora se agregan la defiiciones de notas
                            JSONArray defIndi = indicadores.getJSONObject(j).getJSONArray("definicionNotas");

                            for (int k = 0; k < defIndi.length(); k++) {
                                View vDefiniciones = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_definicion_nota, parent, false);

                                TextView txtFecha = vDefiniciones.findViewById(R.id.txtFechaDefinicion);
                                TextView txtDefinicionProceso = vDefiniciones.findViewById(R.id.txDefinicionProceso);
                                TextView txtNotaDefinicion = vDefiniciones.findViewById(R.id.txtNotaDefinicion);

                                // The definition at k = 1 is shown as "2. " followed by its fecha
                                // text.
                                txtFecha.setText((k+1) + ". " + defIndi.getJSONObject(k).getString("fecha"));
                                // The text combines description and weight, e.g. a description
                                // "Taller" with porcentaje "20" gives "Taller (20%)".
                                txtDefinicionProceso.setText(defIndi.getJSONObject(k).getString("descripcion") + " (" + defIndi.getJSONObject(k).getString("porcentaje") + "%)");

                                // The grade sits inside a nested notaEstudiante object; an empty
                                // nota hides the grade view.
                                if (!defIndi.getJSONObject(k).getJSONObject("notaEstudiante").getString("nota").equals("")){
                                    txtNotaDefinicion.setText(defIndi.getJSONObject(k).getJSONObject("notaEstudiante").getString("nota"));
                                }else{
                                    txtNotaDefinicion.setVisibility(View.GONE);
                                }


                                //Asigno indentacion
                                LinearLayout.LayoutParams lpDef = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lpDef.setMargins(70,0,0,0);
                                vDefiniciones.setLayoutParams(lpDef);

                                //Agrego la definicion
                                pnlNotas.addView(vDefiniciones);
                            }
                        }
                    }else{
                        //No tiene indicadores, se agrega las definiciones de subproceso
                        JSONArray defSubproceso = subprocesos.getJSONObject(i).getJSONArray("definicionNotas");

                        for (int m = 0; m < defSubproceso.length(); m++) {
                            View vDefiniciones = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_definicion_nota, parent, false);

                            TextView txtFecha = vDefiniciones.findViewById(R.id.txtFechaDefinicion);
                            TextView txtDefinicionProceso = vDefiniciones.findViewById(R.id.txDefinicionProceso);
                            TextView txtNotaDefinicion = vDefiniciones.findViewById(R.id.txtNotaDefinicion);

                            txtFecha.setText((m+1) + ". " + defSubproceso.getJSONObject(m).getString("fecha"));
                            txtDefinicionProceso.setText(defSubproceso.getJSONObject(m).getString("descripcion") + " (" + defSubproceso.getJSONObject(m).getString("porcentaje") + "%)");

                            if (!defSubproceso.getJSONObject(m).getJSONObject("notaEstudiante").getString("nota").equals("")){
                                txtNotaDefinicion.setText(defSubproceso.getJSONObject(m).getJSONObject("notaEstudiante").getString("nota"));
                            }else{
                                txtNotaDefinicion.setVisibility(View.GONE);
                            }


                            //Asigno indentacion
                            LinearLayout.LayoutParams lpDef = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lpDef.setMargins(50,0,0,0);
                            vDefiniciones.setLayoutParams(lpDef);

                            //Agrego la definicion
                            pnlNotas.addView(vDefiniciones);
                        }
                    }

                }

            }else{
                //Solo se agrega las definiciones de nota del proceso
                JSONArray defProceso = p.getJSONArray("definicionNotas");

                for (int i = 0; i < defProceso.length(); i++) {
                    View vDefiniciones = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_definicion_nota, parent, false);

                    TextView txtFecha = vDefiniciones.findViewById(R.id.txtFechaDefinicion);
                    TextView txtDefinicionProceso = vDefiniciones.findViewById(R.id.txDefinicionProceso);
                    TextView txtNotaDefinicion = vDefiniciones.findViewById(R.id.txtNotaDefinicion);

                    txtFecha.setText((i+1) + ". " + defProceso.getJSONObject(i).getString("fecha"));
                    txtDefinicionProceso.setText(defProceso.getJSONObject(i).getString("descripcion") + " (" + defProceso.getJSONObject(i).getString("porcentaje") + "%)");

                    if (!defProceso.getJSONObject(i).getJSONObject("notaEstudiante").getString("nota").equals("")){
                        txtNotaDefinicion.setText(defProceso.getJSONObject(i).getJSONObject("notaEstudiante").getString("nota"));
                    }else{
                        txtNotaDefinicion.setVisibility(View.GONE);
                    }

                    //Asigno indentacion
                    LinearLayout.LayoutParams lpDefP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpDefP.setMargins(50,0,0,0);
                    vDefiniciones.setLayoutParams(lpDefP);

                    //Agrego la definicion
                    pnlNotas.addView(vDefiniciones);
                }

            }



        } catch (JSONException e) {
            // Rows already added to pnlNotas before the failure stay in place, so the row shows
            // whatever was built up to the missing or mistyped key.
            e.printStackTrace();
        }


        // The view is returned on success and on failure alike.
        return vi;
    }

}
