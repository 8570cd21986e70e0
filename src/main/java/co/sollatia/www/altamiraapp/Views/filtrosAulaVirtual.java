/*
 * Lets the user pick activity types and subjects on one screen and hands the picks back to the
 * caller. onCreate reads the full and already selected lists from the intent extras and builds
 * parallel name and checked arrays. It wires two multi-choice dialogs and two clear icons that all
 * change the shared selection lists and the edit flag. cargarActividades and cargarAsignaturas
 * redraw those lists as coloured labels whenever the screen resumes, a dialog is confirmed or a
 * section is cleared. onBackPressed, also reached from the toolbar's up arrow, packs the
 * selections and the flag into the result and finishes.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Models.AsignaturasAulaVirtual;
import co.sollatia.www.altamiraapp.Models.TipoActividades;
import co.sollatia.www.altamiraapp.R;

import java.util.ArrayList;

public class filtrosAulaVirtual extends AppCompatActivity {
    /**
     * linearLayoutActividades and linearLayoutAsignaturas are the on-screen containers the redraw
     * methods empty and refill; layout_actividades and layout_asignaturas are detached layouts
     * only passed in as a starting row, which the first label always replaces.
     */
    private LinearLayout linearLayoutActividades,linearLayoutAsignaturas,layout_actividades,layout_asignaturas;
    private ImageView eliminar_actividades,eliminar_asignaturas;
    private ArrayList<TipoActividades> TipoActividades;
    /**
     * Selected names shown as labels; actividades also goes back in the result, while asignaturas
     * is used only for display.
     */
    private ArrayList<String> actividades,asignaturas;
    /**
     * The full subject list from the caller and the subset of subject objects that is returned;
     * the dialog picks from the full list by index, so it must stay in the same order as
     * asignaturasArray.
     */
    private ArrayList<AsignaturasAulaVirtual> asignaturasAulaVirtualArrayList,asignaturasSeleccionadas;
    /**
     * Starts false and becomes true on any OK press or clear tap in either section, even when
     * nothing changed; it is returned as "editoActividades" whatever the result code.
     */
    private Boolean edito_actividades = false;
    /**
     * Label tint colours, indexed by a label's position in its list, so the array needs at least
     * as many entries as there are selections in either section.
     */
    private int[] colores;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_filtros_aula_virtual);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Filtros");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            linearLayoutActividades = findViewById(R.id.linear_actividades);
            linearLayoutAsignaturas = findViewById(R.id.linear_asignaturas);
            eliminar_actividades = findViewById(R.id.eliminar_actividades);
            eliminar_asignaturas = findViewById(R.id.eliminar_asignaturas);
            actividades = new ArrayList<>();
            asignaturas = new ArrayList<>();
            TipoActividades = new ArrayList<>();
            asignaturasAulaVirtualArrayList = new ArrayList<>();
            asignaturasSeleccionadas = new ArrayList<>();
            colores = getResources().getIntArray(R.array.listaColores);
            layout_actividades = new LinearLayout(this);
            layout_asignaturas = new LinearLayout(this);
            // Without extras every list stays empty, so both dialogs open with no items and the
            // clear icons keep the visibility set by the layout.
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                TipoActividades = extras.getParcelableArrayList("ArrayTipoActividades");
                // Copied into a new list, so later add and remove calls change only this screen's
                // copy.
                actividades = new ArrayList<>(extras.getStringArrayList("tipoActividadesSeleccionadas"));
                asignaturasAulaVirtualArrayList = extras.getParcelableArrayList("ArrayAsignaturasAulavirtual");
                asignaturasSeleccionadas = new ArrayList<>(extras.getParcelableArrayList("ArrayAsignaturasSeleccionadas"));
                // Rebuilds the displayed subject names by matching numeric codes, in the order of
                // the full list. For example, full codes 3, 5, 8 with selected codes 8, 3 give the
                // names for 3 then 8; a code selected twice adds its name twice.
                for(int i = 0; i<asignaturasAulaVirtualArrayList.size();i++){
                    for(int j = 0; j<asignaturasSeleccionadas.size();j++){
                        if(asignaturasAulaVirtualArrayList.get(i).getCodasignatura().intValue() == asignaturasSeleccionadas.get(j).getCodasignatura().intValue()){
                            asignaturas.add(asignaturasAulaVirtualArrayList.get(i).getAsignatura());
                        }
                    }
                }
                // Each clear icon shows only while its section has something to clear.
                if(actividades.size()>0){
                    eliminar_actividades.setVisibility(View.VISIBLE);
                }else{
                    eliminar_actividades.setVisibility(View.GONE);
                }
                if(asignaturas.size()>0){
                    eliminar_asignaturas.setVisibility(View.VISIBLE);
                }else{
                    eliminar_asignaturas.setVisibility(View.GONE);
                }
            }
            RelativeLayout labelActividades = findViewById(R.id.label_actividades);
            RelativeLayout labelAsignaturas = findViewById(R.id.label_asignaturas);
            // Names keep the order of their source lists, so a dialog index maps back to the same
            // position in TipoActividades or asignaturasAulaVirtualArrayList.
            ArrayList<String> listaActividades = new ArrayList<>();
            for(int i=0;i<TipoActividades.size();i++) {
                listaActividades.add(TipoActividades.get(i).getNombre());
            }
            ArrayList<String> listaAsignaturas = new ArrayList<>();
            for(int i = 0; i<asignaturasAulaVirtualArrayList.size();i++) {
                listaAsignaturas.add(asignaturasAulaVirtualArrayList.get(i).getAsignatura());
            }
            String[] actividadesArray = new String[listaActividades.size()];
            // Checked flags start false; the dialogs and clear icons share these arrays by
            // reference, which is how a reopened dialog shows earlier ticks and how clearing
            // unticks them.
            boolean actividadesCheckedArray[] = new boolean[listaActividades.size()];
            String[] asignaturasArray = new String[listaAsignaturas.size()];
            boolean asignaturasCheckedArray[] = new boolean[listaAsignaturas.size()];

            // Activity types are ticked by name equality with a selected string; the break keeps a
            // later non-match from resetting a flag already set.
            for(int i=0;i<listaActividades.size();i++){
                actividadesArray[i] = listaActividades.get(i);
                for(int j=0; j<actividades.size();j++){
                    if(listaActividades.get(i).equals(actividades.get(j))){
                        actividadesCheckedArray[i] = true;
                        break;
                    }else{
                        actividadesCheckedArray[i] = false;
                    }
                }
            }
            for(int i=0;i<listaAsignaturas.size();i++){
                asignaturasArray[i] = listaAsignaturas.get(i);
                // Subjects are ticked by comparing names, not the codes used above, so two
                // subjects with the same name both appear ticked when either is selected.
                for(int j=0; j<asignaturasSeleccionadas.size();j++){
                    if(listaAsignaturas.get(i).equals(asignaturasSeleccionadas.get(j).getAsignatura())){
                        asignaturasCheckedArray[i] = true;
                        break;
                    }else{
                        asignaturasCheckedArray[i] = false;
                    }
                }
            }
            // Each tap builds a new dialog over the same arrays, so earlier ticks persist; the
            // selection list changes on every tick, not only on OK.
            labelActividades.setOnClickListener(view -> {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder
                        .setTitle("Actividades")
                        .setMultiChoiceItems(actividadesArray, actividadesCheckedArray,
                                (dialogInterface, indice, b) -> {
                                    if (b) {
                                        actividadesCheckedArray[indice] = true;
                                        // Ticking appends the name, so labels appear in the order
                                        // they were ticked, not the dialog's order.
                                        actividades.add(actividadesArray[indice]);
                                    } else {
                                        actividadesCheckedArray[indice] = false;
                                        String actividad = actividadesArray[indice];
                                        // remove(Object) drops only the first equal name.
                                        actividades.remove(actividad);
                                    }
                                })

                        .setPositiveButton("Ok", (dialog, which) -> {
                            if(actividades.size()>0){
                                eliminar_actividades.setVisibility(View.VISIBLE);
                            }else{
                                eliminar_actividades.setVisibility(View.GONE);
                            }
                            // Marks the screen as edited even when OK is pressed with no change.
                            edito_actividades = true;
                            cargarActividades(layout_actividades);
                        });
                AlertDialog dialog = dialogBuilder.create();
                // With cancel disabled, OK is the only way to close, so every dialog session ends
                // with a redraw and the flag set.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            });
            labelAsignaturas.setOnClickListener(view -> {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder
                        .setTitle("Asignaturas")
                        .setMultiChoiceItems(asignaturasArray, asignaturasCheckedArray,
                                (dialogInterface, indice, b) -> {
                                    if (b) {
                                        asignaturasCheckedArray[indice] = true;
                                        asignaturas.add(asignaturasArray[indice]);
                                        // The same index picks the subject object from the full
                                        // list, which relies on asignaturasArray having been built
                                        // from that list in order.
                                        asignaturasSeleccionadas.add(asignaturasAulaVirtualArrayList.get(indice));
                                    } else {
                                        asignaturasCheckedArray[indice] = false;
                                        String asignatura = asignaturasArray[indice];
                                        asignaturas.remove(asignatura);
                                        AsignaturasAulaVirtual asignaturaAulaVirtual = asignaturasAulaVirtualArrayList.get(indice);
                                        asignaturasSeleccionadas.remove(asignaturaAulaVirtual);
                                    }
                                })

                        .setPositiveButton("Ok", (dialog, which) -> {
                            if(asignaturas.size()>0){
                                eliminar_asignaturas.setVisibility(View.VISIBLE);
                            }else{
                                eliminar_asignaturas.setVisibility(View.GONE);
                            }
                            // A subject change sets the same flag, so it is also reported under
                            // "editoActividades".
                            edito_actividades = true;
                            cargarAsignaturas(layout_asignaturas);
                        });

                AlertDialog alertDialogObject = dialogBuilder.create();
                // As for activities, OK is the only way out, so the labels are redrawn after a change.
                alertDialogObject.setCanceledOnTouchOutside(false);
                alertDialogObject.setCancelable(false);
                alertDialogObject.show();

            });
            // Clearing empties both the displayed names and the returned subject objects, then
            // unticks every flag so the next dialog opens blank.
            eliminar_asignaturas.setOnClickListener(view -> {
                asignaturas.clear();
                asignaturasSeleccionadas.clear();
                eliminar_asignaturas.setVisibility(View.GONE);
                for(int j=0; j<listaAsignaturas.size();j++){
                    asignaturasCheckedArray[j] = false;
                }
                edito_actividades = true;
                // With the list now empty, the redraw only removes the existing labels from the
                // container.
                cargarAsignaturas(linearLayoutAsignaturas);
            });
            eliminar_actividades.setOnClickListener(view -> {
                actividades.clear();
                eliminar_actividades.setVisibility(View.GONE);
                for(int j=0; j<listaActividades.size();j++){
                    actividadesCheckedArray[j] = false;
                }
                edito_actividades = true;
                cargarActividades(linearLayoutActividades);
            });

    }

    /**
     * The up arrow goes through onBackPressed, so it returns the same result as the back key; that
     * call already finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // RESULT_OK only when at least one activity or subject is selected; with both empty the
        // caller gets RESULT_CANCELED but still receives the edit flag.
        if(actividades.size()>0 || asignaturas.size()>0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("arrayActividadesSeleccionadas",actividades);
            bundle.putBoolean("editoActividades",edito_actividades);
            // Subject objects, not names, are returned, while activities go back as names.
            bundle.putParcelableArrayList("arrayAsignaturasSeleccionadas",asignaturasSeleccionadas);
            i.putExtras(bundle);
            setResult(RESULT_OK, i);
        }else{
            Bundle bundle = new Bundle();
            bundle.putBoolean("editoActividades",edito_actividades);
            i.putExtras(bundle);
            setResult(RESULT_CANCELED, i);
        }
        finish();
    }

    @Override
    protected void onResume() {
        // Draws the labels from the initial selections on first show, and again each time the
        // screen resumes.
        cargarActividades(layout_actividades);
        cargarAsignaturas(layout_asignaturas);
        super.onResume();
    }

    /**
     * The parameter only seeds linear; index 0 always creates a new row, so labels never land in
     * the passed layout, and an empty list leaves the container empty.
     */
    public void cargarActividades(LinearLayout layout_actividades){
        // Clearing first keeps repeated redraws from stacking duplicate labels.
        linearLayoutActividades.removeAllViews();
        LinearLayout linear = layout_actividades;
        for(int i = 0;i < actividades.size(); i++){
            // Each row holds two labels
            if(i==0 || i%2==0){
                // Even indices start a new horizontal row with a 20-pixel top gap; three
                // selections give rows holding labels 0 and 1, then label 2.
                linear = new LinearLayout(this);
                linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linear.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,20,0,0);
                linear.setLayoutParams(layoutParams);
                linearLayoutActividades.addView(linear);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,10,0);
            TextView textView = new TextView(this);
            // Only the last label overall skips the 10-pixel right margin; in both branches a name
            // of 20 or more characters keeps its first 17 and gains "...", so a 25-character name
            // shows as 20 characters.
            if(i == actividades.size()-1){
                if(actividades.get(i).length()<20){
                    textView.setText(actividades.get(i));
                }else{
                    textView.setText(actividades.get(i).substring(0,17)+"...");
                }
            }else{
                if(actividades.get(i).length()<20){
                    textView.setText(actividades.get(i));
                }else{
                    textView.setText(actividades.get(i).substring(0,17)+"...");
                }
                textView.setLayoutParams(layoutParams);
            }
            Drawable background = getResources().getDrawable(R.drawable.rounded_button);
            // The tint comes from the label's position, so removing an earlier selection shifts
            // the colour of every later label.
            background.setColorFilter( new PorterDuffColorFilter(colores[i], PorterDuff.Mode.SRC_IN));
            textView.setBackground(background);
            textView.setPadding(20,20,20,20);
            textView.setTextColor(getResources().getColor(R.color.md_white_1000));
            textView.setTextSize(14);
            linear.addView(textView);
        }
    }
    /**
     * Same row-of-two layout, truncation and tinting as cargarActividades, driven by asignaturas
     * and drawn into linearLayoutAsignaturas; the passed layout is likewise replaced at index 0.
     */
    public void cargarAsignaturas(LinearLayout layout_asignaturas){
        linearLayoutAsignaturas.removeAllViews();
        LinearLayout linear = layout_asignaturas;
        for(int i = 0;i < asignaturas.size(); i++){
            // Each row holds two labels
            if(i==0 || i%2==0){
                linear = new LinearLayout(this);
                linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linear.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,20,0,0);
                linear.setLayoutParams(layoutParams);
                linearLayoutAsignaturas.addView(linear);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,10,0);
            TextView textView = new TextView(this);
            // Names of 20 or more characters are cut to their first 17 plus "...", and only the
            // final label lacks the right margin.
            if(i == asignaturas.size()-1){
                if(asignaturas.get(i).length()<20){
                    textView.setText(asignaturas.get(i));
                }else{
                    textView.setText(asignaturas.get(i).substring(0,17)+"...");
                }
            }else{
                if(asignaturas.get(i).length()<20){
                    textView.setText(asignaturas.get(i));
                }else{
                    textView.setText(asignaturas.get(i).substring(0,17)+"...");
                }
                textView.setLayoutParams(layoutParams);
            }
            Drawable background = getResources().getDrawable(R.drawable.rounded_button);
            // Colour depends on position in asignaturas, so the subject labels reuse the same
            // colours from index 0 as the activity labels.
            background.setColorFilter(new PorterDuffColorFilter(colores[i], PorterDuff.Mode.SRC_IN));
            textView.setBackground(background);
            textView.setPadding(20,20,20,20);
            textView.setTextColor(getResources().getColor(R.color.md_white_1000));
            textView.setTextSize(14);
            linear.addView(textView);
        }
    }
}
