/*
 * Shows a settings screen with two fixed entries, and tapping one opens a web page in an external
 * viewer through an ACTION_VIEW intent. The label list `array` is shared by the click listener and
 * the inner adapter, and both switch on the same label strings, so a new entry needs a matching
 * case in each. The Realm instance opened in onCreate is closed in onDestroy.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.R;

import io.realm.Realm;

import java.util.ArrayList;

public class Ajustes extends AppCompatActivity {
    private Realm realm;
    private vega_controller_consultas controller;
    public ListView listviewAjustes;
    public ArrayList<String>array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Released in onDestroy; the controller built on it must not be used after that.
        realm = Realm.getDefaultInstance();
        controller = new vega_controller_consultas(realm);

        // These labels are the keys both switches match on, and the adapter shows "Politica" under
        // a different title.
        array = new ArrayList<>();
        array.add("Contactenos");
        array.add("Politica");
        listviewAjustes = findViewById(R.id.ListVAjustes);
        AjusteAdapter adapter = new AjusteAdapter(Ajustes.this);
        listviewAjustes.setAdapter(adapter);
        listviewAjustes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is backed by `array`, so this returns the tapped label; a label with
                // no case below does nothing.
                String op=(String) parent.getItemAtPosition(position);
                switch (op){
                    case "Contactenos":
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://company.example/web/?page_id=16724"));
                        startActivity(intent);
                        break;
                    case "Politica":
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse("http://company.example/web/?page_id=16824"));
                        startActivity(intent1);
                        break;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; any
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class AjusteAdapter extends ArrayAdapter<String> {
        Context context;

        public AjusteAdapter(Context context) {
            // Handing the outer list to ArrayAdapter lets the base class supply the count and the
            // item for each position.
            super(context, R.layout.itemajustes, array);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //Valores Del adapter
            View item = LayoutInflater.from(context).inflate(R.layout.itemajustes, null);
            ImageView imagenboton = item.findViewById(R.id.imvBotonMenu);
            TextView titulo = item.findViewById(R.id.TxtNombreMenu);
            TextView detalleAjuste =item.findViewById(R.id.TxtDetalleAjuste);
            RelativeLayout linearItemAjuste = item.findViewById(R.id.linearItemAjuste);
            // The label picks the icon and title and clears the detail text; a label with no case
            // keeps the layout's defaults. A fresh row is inflated on every call, and convertView
            // is never reused.
            String ItemString = array.get(position);
            switch (ItemString){
                case "Contactenos":
                    imagenboton.setBackground(getResources().getDrawable(R.drawable.telemarketer1));
                    titulo.setText("Contactenos");
                    detalleAjuste.setText("");
                    break;
                case "Politica":
                    imagenboton.setBackground(getResources().getDrawable(R.drawable.information));
                    titulo.setText("Términos y condiciones");
                    detalleAjuste.setText("");
                    break;
            }
            return  item;
        }
    }


}
