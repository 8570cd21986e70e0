/*
 * Shows a grid of six fixed menu tiles and opens a screen for the tapped tile. Two identical
 * switches map each tile's Modulos name to an index: the one in the click listener picks the
 * activity, and the one in IamAISAdapter picks the label and drawable. A name that is added or
 * renamed must therefore change in the list and in both switches. Back and Up both finish without
 * a result.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.R;

import java.util.ArrayList;

public class IamAis extends AppCompatActivity {

    private GridView gridView;
    /**
     * Tile data in grid order. The adapter and the click listener both read tiles by position from
     * it.
     */
    private ArrayList<Modulos> arrayListModul;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iam_ais);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("ALTAMIRA");

        gridView = findViewById(R.id.GridViewIamAis);

        arrayListModul = new ArrayList<>();

        // Only the name is read in this class, and it must match a case in both switches. The
        // order of the adds sets the grid order.
        arrayListModul.add(new Modulos("1", "mision"));
        arrayListModul.add(new Modulos("2", "escudo"));
        arrayListModul.add(new Modulos("3", "valores"));
        arrayListModul.add(new Modulos("4", "acrostico"));
        arrayListModul.add(new Modulos("5", "liderazgo"));
        arrayListModul.add(new Modulos("6", "acreditacion"));

        // The adapter is given arrayListModul as its data, so its count and getItemAtPosition
        // follow that list.
        IamAISAdapter adapterIamAis = new IamAISAdapter(this);
        gridView.setAdapter(adapterIamAis);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the Modulos at the tapped position from the adapter's
                // list.
                String nombreElemento = (((Modulos) parent.getItemAtPosition(position)).getNombre());

                // Example: tapping the third tile gives "valores", index 2, which starts valores.
                int itemSelected;
                switch (nombreElemento) {

                    case "mision":
                        itemSelected = 0;
                        break;
                    case "escudo":
                        itemSelected = 1;
                        break;
                    case "valores":
                        itemSelected = 2;
                        break;
                    case "acrostico":
                        itemSelected = 3;
                        break;
                    case "liderazgo":
                        itemSelected = 4;
                        break;
                    case "acreditacion":
                        itemSelected = 5;
                        break;
                    default:
                        itemSelected = -1;
                        break;
                }

                // There is no default case, so an unknown name (index -1) starts nothing.
                switch (itemSelected) {
                    case 0:
                        Intent intent = new Intent(IamAis.this, mision_vision.class);
                        startActivity(intent);
                        break;

                    case 1:
                        Intent intent1 = new Intent(IamAis.this, escudo.class);
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(IamAis.this, valores.class);
                        startActivity(intent2);
                        break;

                    case 3:
                        Intent intent3 = new Intent(IamAis.this, acrostico.class);
                        startActivity(intent3);
                        break;

                    case 4:
                        Intent intent4 = new Intent(IamAis.this, liderazgo.class);
                        startActivity(intent4);
                        break;

                    case 5:
                        Intent intent5 = new Intent(IamAis.this, acreditacion.class);
                        startActivity(intent5);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                this.onBackPressed();
                // Returning true marks the Up press as handled, so super is not called for it.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Ends the screen with no result set.
        this.finish();
    }

    /**
     * Inner class so it can read the enclosing arrayListModul. It overrides only getView, so the
     * row count and the items come from ArrayAdapter.
     */
    public class IamAISAdapter extends ArrayAdapter<Modulos> {

        Context context;

        /**
         * The layout id passed to super is not used for drawing, because getView inflates its own
         * view.
         */
        public IamAISAdapter(Context context) {
            super(context, R.layout.item_menu_iamais, IamAis.this.arrayListModul);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(context);
            // A new view is inflated on each call instead of reusing convertView, so no text or
            // image carries over from another tile.
            convertView = inflater.inflate(R.layout.item_menu_iamais, null);
            TextView tvTextoBoton = convertView.findViewById(R.id.nombre_item);
            ImageView imageViewBoton = convertView.findViewById(R.id.imvBotonMenu);

            // Same name-to-index mapping as the click listener. A name with no case gets -1, and
            // its tile keeps the layout's default text and image.
            String nombreElemento = (arrayListModul.get(position).getNombre());

            int itemSelected;
            switch (nombreElemento) {

                case "mision":
                    itemSelected = 0;
                    break;
                case "escudo":
                    itemSelected = 1;
                    break;
                case "valores":
                    itemSelected = 2;
                    break;
                case "acrostico":
                    itemSelected = 3;
                    break;
                case "liderazgo":
                    itemSelected = 4;
                    break;
                case "acreditacion":
                    itemSelected = 5;
                    break;
                default:
                    itemSelected = -1;
                    break;
            }

            switch (itemSelected) {

                case 0:

                    tvTextoBoton.setText("Misión/Visión");

                    // getDrawable(int, Theme) exists from API 21 and is resolved against the
                    // application theme. Older devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_mision_vision, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_mision_vision));
                    }

                    break;

                case 1:

                    tvTextoBoton.setText("Escudo");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_escudo, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_escudo));
                    }

                    break;

                case 2:

                    tvTextoBoton.setText("Valores");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_valores, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_valores));
                    }

                    break;

                case 3:

                    tvTextoBoton.setText("Acróstico");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_acrostico, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_acrostico));
                    }

                    break;

                case 4:

                    tvTextoBoton.setText("Liderazgo");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The Liderazgo tile draws the cuadro_programa drawable.
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_programa, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_programa));
                    }

                    break;

                case 5:

                    tvTextoBoton.setText("Acreditación");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_acreditacion, getApplicationContext().getTheme()));
                    } else {
                        imageViewBoton.setImageDrawable(getResources().getDrawable(R.drawable.cuadro_acreditacion));
                    }

                    break;
            }

            return convertView;
        }
    }
}
