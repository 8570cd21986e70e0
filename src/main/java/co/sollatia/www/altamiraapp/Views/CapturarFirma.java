/*
 * Lets the user draw a signature and save it as a JPEG in the app's external pictures folder, then
 * registers the file in the MediaStore. The pad's listener and the clear button turn the save
 * button on and off, so saving is only offered while the pad holds strokes. A save first checks
 * the read-storage permission. If it is missing, the permission is requested with code 105, and
 * onRequestPermissionsResult repeats the same save once it is granted. crearArchivo drives
 * createImageFile, which names the file, writes the bitmap through saveBitmapToJPG and then adds
 * it to the gallery. The floating button opens CapturarFotoUsuario.
 */
package co.sollatia.www.altamiraapp.Views;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import co.sollatia.www.altamiraapp.R;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CapturarFirma extends AppCompatActivity {
    private Button guardar, limpiar;
    /**
     * Absolute path of the most recent file made by createImageFile; it is set before the bitmap
     * is written, so it holds the path even if that write then fails.
     */
    private String currentPhotoPath;
    private SignaturePad signaturePad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capturar_firma);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        signaturePad = findViewById(R.id.signature_pad);
        guardar = findViewById(R.id.button_guardar);
        limpiar = findViewById(R.id.button_limpiar);

        // Starts CapturarFotoUsuario without finishing, so going back returns to this pad.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CapturarFirma.this, CapturarFotoUsuario.class);
                startActivity(i);
            }
        });

        // Keeps the save button's enabled state and colours in step with whether the pad has
        // strokes.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                guardar.setEnabled(true);
                guardar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                guardar.setTextColor(getResources().getColor(android.R.color.white));
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                guardar.setEnabled(false);
                guardar.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                guardar.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Resets the save button directly as well as clearing the pad, so the button shows
        // disabled even before any pad callback.
        limpiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardar.setEnabled(false);
                guardar.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                guardar.setTextColor(getResources().getColor(android.R.color.black));
                signaturePad.clear();
            }
        });
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the read permission is checked, but both read and write are requested; code
                // 105 must match the check in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(CapturarFirma.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CapturarFirma.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            105
                    );
                } else {
                    // The transparent bitmap holds only the strokes; saveBitmapToJPG puts them on
                    // white because JPEG has no alpha channel.
                    Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap();
                    if (!crearArchivo(signatureBitmap)) return;
                    Toast.makeText(CapturarFirma.this, "guardado", Toast.LENGTH_SHORT).show();
                    // The pad is cleared after saving, so each save writes a new file, and the
                    // save button stays disabled until the next stroke.
                    signaturePad.clear();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the read permission, decides whether the deferred save runs.
        if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap();
                if (!crearArchivo(signatureBitmap)) return;
                Toast.makeText(CapturarFirma.this, "guardado", Toast.LENGTH_SHORT).show();
                signaturePad.clear();
            } else {
                Toast.makeText(this,
                        "Por favor acepte los permisos para guardar la firma.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * If createImageFile throws an IOException, photoFile stays null, the FileProvider step is
     * skipped, an error toast is shown and false is returned, so callers keep the drawn signature.
     * The authority string must match the provider declared for the app.
     */
    public boolean crearArchivo(Bitmap bitmap) {
        File photoFile = null;
        try {
            photoFile = createImageFile(bitmap);
        } catch (IOException ex) {
            Toast.makeText(this, "No se pudo guardar la firma.", Toast.LENGTH_LONG).show();
        }
        if (photoFile != null) {
            FileProvider.getUriForFile(CapturarFirma.this, "co.sollatia.www.altamiraapp.android.fileprovider", photoFile);
        }
        return photoFile != null;
    }

    /**
     * Prefix is "Firma_", then the current time as yyyyMMdd_HHmmss, then "_"; createTempFile adds
     * a generated number and ".jpg", so two saves in the same second still get different names.
     */
    private File createImageFile(Bitmap bitmap) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Firma_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        saveBitmapToJPG(bitmap, image);
        addImageToGallery(currentPhotoPath, this);
        return image;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // The new ARGB_8888 bitmap has the signature's size; it is filled white, then the
        // signature is drawn at 0,0, so transparent areas become white instead of the dark fill
        // JPEG gives missing alpha.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 on the 0 to 100 scale trades some detail for a smaller file.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Inserts a row into the external images collection with the file path in DATA, the JPEG MIME
     * type and the current time as DATE_TAKEN, so gallery apps can list the saved signature.
     */
    public static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
