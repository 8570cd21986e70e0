/*
 * Shows a fixed accreditation text, centered in a DocumentView, under a toolbar with an up arrow.
 * It also has a button that opens a web page in whatever app handles ACTION_VIEW. The menu_ais
 * menu can either go back, which just finishes this activity, or jump to MenuPrincipal.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.sollatia.www.altamiraapp.R;

import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;

public class acreditacion extends AppCompatActivity {

    //Objetos
    DocumentView documentView;
    Button mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acreditacion);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, so the title and up arrow set on the next two
        // lines apply to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ACREDITACIÓN");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //buscar id del objeto DocumentView
        documentView = findViewById(R.id.mensaje_acreditacion);
        //enlace
        mUrl = findViewById(R.id.btn_url);

        // Alignment is set on the view's layout params before the text is assigned, so the text is
        // laid out centered from the start.
        documentView.getDocumentLayoutParams().setTextAlignment(TextAlignment.CENTER);
        //asignar el texto a mostrar
        documentView.setText("" +
                "En Colombia muy pocas instituciones tienen esta distinción. " +
                "Los otros colegios con esa acreditación en Colombia son: Colegio Karl C. Parrish en " +
                "Barranquilla, Colegio Albania La Mina en el Cerrejón, Colegio Bolívar en Cali, " +
                "Colegio Granadino en Manizales, Colegio Jorge Washington en Cartagena, Colegio Nueva Granada " +
                "en Bogotá, Colegio Panamericano en Bucaramanga, Gimnasio Inglés en Armenia, Fundación Liceo Inglés " +
                "en Pereira y The Columbus School Medellin.\n\n" +
                "Durante los años que siguen a la evaluación, nuestro colegio luchará con" +
                "fuerzas para MEJORAR continuamente, de acuerdo con los estandares globales" +
                " de AdvancED, asegurando que nuestros alumnuos se beneficien del nivel de educación que se merecen.");

        // The intent names no target class, so Android picks an app able to view the parsed http
        // URI, usually a browser.
        mUrl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.colegio.example"));
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // home is the up arrow enabled in onCreate, and volverInicio comes from menu_ais. Both
        // cases fall through to the super call, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.volverInicio:
                Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above MenuPrincipal if it is
                // already in the task, this one included, instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ais, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onBackPressed() {
        // Back and the up arrow both end here: the screen is closed, and the previous activity in
        // the task shows again.
        finish();

    }

}
