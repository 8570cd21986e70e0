package co.sollatia.www.altamiraapp.Views;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import co.sollatia.www.altamiraapp.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes the user's photo with the camera app and keeps it as a JPEG in the app's external Pictures
 * folder, registered in the MediaStore, the way CapturarFirma keeps the signature.
 */
public class CapturarFotoUsuario extends AppCompatActivity {
    private static final int TOMAR_FOTO = 1;
    private ImageView imagenFoto;
    private String currentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capturar_foto_usuario);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imagenFoto = findViewById(R.id.imagen_foto_usuario);
        Button tomarFoto = findViewById(R.id.button_tomar_foto);
        tomarFoto.setOnClickListener(v -> tomarFoto());
    }

    /**
     * The camera app writes the photo into an empty file made here, through a FileProvider URI.
     */
    private void tomarFoto() {
        File photoFile;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            photoFile = File.createTempFile("Foto_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException ex) {
            Toast.makeText(this, "No se pudo crear el archivo de la foto", Toast.LENGTH_SHORT).show();
            return;
        }
        currentPhotoPath = photoFile.getAbsolutePath();
        Uri photoUri = FileProvider.getUriForFile(this, "co.sollatia.www.altamiraapp.android.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TOMAR_FOTO);
    }

    /**
     * A taken photo is registered in the gallery and shown; a cancelled one leaves no empty file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TOMAR_FOTO || currentPhotoPath == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            CapturarFirma.addImageToGallery(currentPhotoPath, this);
            imagenFoto.setImageBitmap(BitmapFactory.decodeFile(currentPhotoPath));
            Toast.makeText(this, "guardado", Toast.LENGTH_SHORT).show();
        } else {
            new File(currentPhotoPath).delete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
