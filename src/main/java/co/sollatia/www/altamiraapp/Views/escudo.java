/*
 * Shows the crest screen: a ListView whose five rows are built in onCreate from Modulos entries,
 * plus a button that opens a web page. Each row is an image with an optional title and an optional
 * centered explanation text. The inner AdapterEscudo turns each entry into an item_menu_escudo
 * row. It loads the drawable with Glide and hides the title or text view when that field is an
 * empty string. In the toolbar, back and the up arrow finish the activity, and volverInicio
 * returns to MenuPrincipal.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Models.Modulos;
import co.sollatia.www.altamiraapp.R;

import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class escudo extends AppCompatActivity {

    //objetos
    ListView listView;
    Button mUrl;
    ArrayList<Modulos> arrayListModul;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escudo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("ESCUDO");

        listView = findViewById(R.id.listado);
        mUrl = findViewById(R.id.btn_url);

        arrayListModul = new ArrayList<>();
        // This entry has an empty name and empty text, so AdapterEscudo hides both views and its
        // row shows only the image.
        arrayListModul.add(new Modulos("1", "", getResources().getDrawable(R.drawable.icono_png_512),
                ""));
        arrayListModul.add(new Modulos("2", "EDUCACIÓN INTERCULTURAL",
                getResources().getDrawable(R.drawable.icono_bandera_512),
                getString(R.string.educacion_intercultural)));
        arrayListModul.add(new Modulos("3", "PARTICIPACIÓN DE LA FAMILIA",
                getResources().getDrawable(R.drawable.icono_familia_512),
                getString(R.string.participacion_de_la_familia)));
        arrayListModul.add(new Modulos("4", "LIDERAZGO",
                getResources().getDrawable(R.drawable.icono_fuego_512),
                getString(R.string.liderazgo)));
        arrayListModul.add(new Modulos("5", "CONOCIMIENTO",
                getResources().getDrawable(R.drawable.icono_libro_512),
                getString(R.string.conocimiento)));

        // Rows appear in the order the entries were added above.
        AdapterEscudo adapter = new AdapterEscudo(escudo.this, arrayListModul);
        listView.setAdapter(adapter);

        mUrl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.colegio.example"));
                startActivity(intent);
            }
        });
    }

    /**
     * An inner, non-static class, so it can reach escudo.this to get the application context for
     * Glide.
     */
    public class AdapterEscudo extends ArrayAdapter {
        Context context;

        private AdapterEscudo(Context context, List modulos) {
            // Resource id 0 is passed because getView always inflates its own layout and never
            // asks ArrayAdapter to inflate one.
            super(context, 0, modulos);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A reused row is safe to refill: both branches below set visibility explicitly, so
            // the previous entry's shown or hidden state never carries over.
            if (convertView == null) {
                convertView = inf.inflate(R.layout.item_menu_escudo, parent, false);
            }
            ImageView imagen = convertView.findViewById(R.id.imagen_item_escudo);
            TextView texto = convertView.findViewById(R.id.titulo_mensaje);
            DocumentView texto_explicacion = convertView.findViewById(R.id.texto_item_escudo);

            Modulos modulos = (Modulos) getItem(position);

            // Glide is bound to the application context, so this load is not tied to the
            // activity's lifecycle.
            Glide.with(escudo.this.getApplicationContext())
                    .load(modulos.getImagen())
                    .into(imagen);


            // An empty name hides the title view entirely instead of leaving a blank line above
            // the text.
            if (modulos.getNombre().equals("")) {
                texto.setVisibility(View.GONE);

            } else {
                texto.setVisibility(View.VISIBLE);
                texto.setText(modulos.getNombre());
            }

            if (modulos.getTexto().equals("")) {
                texto_explicacion.setVisibility(View.GONE);
            } else {
                texto_explicacion.setVisibility(View.VISIBLE);
                // Alignment is set before the text, so the DocumentView lays it out centered.
                texto_explicacion.getDocumentLayoutParams().setTextAlignment(TextAlignment.CENTER);
                texto_explicacion.setText(modulos.getTexto());
            }
            return convertView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // home is the up arrow enabled in onCreate, and volverInicio comes from menu_ais. Both
        // cases still fall through to the super call, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.volverInicio:
                Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MenuPrincipal in the task has
                // everything above it closed, including this screen, rather than a new copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both end here, returning to the previous activity in the task.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ais, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
