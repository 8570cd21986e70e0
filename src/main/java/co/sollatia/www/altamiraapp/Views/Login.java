/*
 * Handles sign-in for the school saved on the device. onCreate opens a Realm, wraps it in the
 * query controller, may check the server version, and builds the API base URL from the stored
 * school record. iniciarSession sends the trimmed credentials in a GET request. When the response
 * has success and user type 6 or 2, it saves the user, and a Token made from "0" if none exists,
 * through the controller. enviarEstadoSacar then posts to addSacar and opens Principal for type 6
 * or MenuPrincipal otherwise, on both success and error. codigoActual compares the server version
 * with the app's version string and either blocks the app with an update dialog or stores a
 * version record with a deadline.
 */
package co.sollatia.www.altamiraapp.Views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Metodos.Funciones;
import co.sollatia.www.altamiraapp.Metodos.VolleySingle;
import co.sollatia.www.altamiraapp.Models.ActualizarVersion;
import co.sollatia.www.altamiraapp.Models.Token;
import co.sollatia.www.altamiraapp.Models.Usuario;
import co.sollatia.www.altamiraapp.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that acts as the click listener for the login button, so onClick here serves only
 * ingresar.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {


    /**
     * Shown by iniciarSession and cancelled on each path that ends the attempt, including both
     * callbacks in enviarEstadoSacar.
     */
    private ProgressDialog progressDialog;
    private EditText txtpass;
    private vega_controller_consultas controller;
    private Realm realm;
    private Context context;
    EditText txtUsuario;
    private Button ingresar;
    Button olvidoContra;
    /**
     * Shared Volley queue taken from VolleySingle; both the login and version requests go through
     * it.
     */
    private RequestQueue mRequesQueue;
    /**
     * Default shared preferences where estaLogueado is set to true once a user of type 6 or 2 is
     * accepted.
     */
    private SharedPreferences credenciales;
    /**
     * API base ending in "/", set at the end of onCreate; request paths such as
     * "Usuario/validarUsuario" are appended to it directly.
     */
    private String url;
    public boolean presionado;
    private Button cambiarcolegio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Instace realm data base
        realm = Realm.getDefaultInstance();

        //controlador de consultas en la base de datos
        controller = new vega_controller_consultas(realm);
        // Uses the shared queue rather than a new one, so requests from this screen share the
        // app-wide queue.
        mRequesQueue = VolleySingle.getInstance(this).getfRequestQueue();
        credenciales = PreferenceManager.getDefaultSharedPreferences(this);

        //Consulta la versión actual si corresponde
        if (Funciones.CadarHora(this, controller)) {
            codigoActual();
        }

        inicializaobjetosenLogin();
        mostrarPassword();
        TextView textView2 = findViewById(R.id.textView2);
        textView2.setText(getString(R.string.nombreColegio));
        // Requires a school record already saved through the controller, as MainActivity does
        // before it starts this screen.
        url = controller.getColegio().getUrlApiGeneral().concat("/");


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller wraps this same Realm instance, so it must not be used after this call.
        realm.close();
    }


    /**
     * Finds the login views and wires their listeners; txtpass and txtUsuario set here are read
     * later by iniciarSession and mostrarPassword.
     */
    public void inicializaobjetosenLogin() {
        txtpass = findViewById(R.id.TxtPass);
        txtUsuario = findViewById(R.id.TxtUsuario);
        // The field starts masked, which matches the show-password checkbox starting unchecked.
        txtpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txtpass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps the key release of the same press from
                // starting a second login.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                    // ingresar is assigned a few lines below, but this listener runs only on a
                    // later key press, so the button exists by then.
                    ingresar.performClick();
                    return true;
                }
                return false;
            }
        });
        ingresar = findViewById(R.id.BtnIngresar);
        ingresar.setOnClickListener(this);

        olvidoContra = findViewById(R.id.TxtOlvidoContra);
        olvidoContra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                // The address is the school domain, "/", the school link and
                // "/forgottenpass.aspx"; a domain D and link L give D/L/forgottenpass.aspx, which
                // the system opens in a viewer app.
                myIntent.setData(Uri.parse(controller.getColegio().getUrlDominio().concat("/") + controller.getColegio().getLink() + "/forgottenpass.aspx"));
                startActivity(myIntent);

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Reached by tapping ingresar or by Enter in the password field, which calls performClick
        // on it.
        iniciarSession();
    }

    /**
     * Validates the inputs, sends validarUsuario and, on an accepted user type, stores the user
     * and hands off to enviarEstadoSacar, which performs the navigation.
     */
    public void iniciarSession() {

        final String usuario = txtUsuario.getText().toString().trim();
        final String contra = txtpass.getText().toString().trim();

        // The check runs after trim, so input made only of spaces counts as empty and no request
        // is sent.
        if (usuario.equals("") || contra.equals("")) {
            Funciones alerta = new Funciones();
            alerta.Alerta("Ninguno de los campos deben estar vacios", Login.this);
        } else {
            // The dialog stays up until a response path cancels it; on the accepted path that
            // happens only in enviarEstadoSacar.
            progressDialog = ProgressDialog.show(Login.this, "", "Danos un momento..");
            // Credentials travel as query parameters, each passed through Uri.encode so spaces or
            // & in a password do not split the query; tipoApp is m and conec is the stored school
            // link.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url + "Usuario/validarUsuario?user=" + Uri.encode(usuario) + "&pass=" + Uri.encode(contra) + "&tipoApp=m&conec=" + controller.getColegio().getLink(), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {

                    JSONObject jsonObjectUsuario;
                    try {
                        // A false success means the server rejected the credentials, which leads
                        // to the else branch with the wrong-credentials alert.
                        if (jsonObject.getBoolean("success")) {


                            jsonObjectUsuario = jsonObject.getJSONObject("usuario");

                            //-----------validar no sea diferente de estudiante o de  codtipousuario 6-----------------
                            if (!jsonObjectUsuario.getString("codtipousuario").equals("6") && !jsonObjectUsuario.getString("codtipousuario").equals("2")) {

                                // Types other than 6 and 2 are refused here: nothing is saved,
                                // estaLogueado stays unchanged, and the dialog offers a store link
                                // for a different app.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Login.this);
                                alertDialog.setMessage("Lo sentimos, acceso denegado. \nLa aplicación para ti es Control Academic Master.");
                                alertDialog.setPositiveButton("Descargar", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                                        myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=co.sollatia.www.controlacademic&hl=es"));
                                        startActivity(myIntent);
                                    }
                                });
                                alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.setCancelable(true);
                                    }
                                });
                                alertDialog.create().show();
                                // No further request follows on this path, so the progress dialog
                                // is closed here.
                                progressDialog.cancel();
                            } else {

                                // The flag is written before the user fields below are read.
                                credenciales.edit().putBoolean("estaLogueado", true).apply();

                                //accede correctamente

                                Usuario modelusuario = new Usuario();


                                // Kept as a string because enviarEstadoSacar compares it with "6".
                                String tipoUsuario = jsonObjectUsuario.get("codtipousuario").toString();

                                modelusuario.setCod(jsonObjectUsuario.get("cod").toString());
                                modelusuario.setUsuario(jsonObjectUsuario.get("usuario").toString());
                                modelusuario.setNombre(jsonObjectUsuario.get("nombres").toString());
                                modelusuario.setApellido(jsonObjectUsuario.get("apellidos").toString());
                                modelusuario.setEmail(jsonObjectUsuario.get("email").toString());
                                // By the check above the value is "6" or "2", so parseInt receives
                                // a single digit.
                                modelusuario.setCodTipoUsuario(Integer.parseInt(jsonObjectUsuario.get("codtipousuario").toString()));
                                modelusuario.setFamiliaridad(jsonObjectUsuario.getString("familiaridad"));


                                // Obtengo la imagen
                                String urlImg = jsonObjectUsuario.get("url_image").toString();
                                if (urlImg != null) {
                                    // JSONObject.get returns JSONObject.NULL for a JSON null,
                                    // whose toString is "null", so that case and an empty string
                                    // both store no image.
                                    if (urlImg.equals("") || urlImg.equals("null")) {
                                        modelusuario.setImagen("");
                                    } else {
                                        // The first two characters are dropped before joining, so
                                        // a value "~/img/a.jpg" becomes domain + "/" + link +
                                        // "/img/a.jpg".
                                        String urlImagen = urlImg.substring(2);
                                        modelusuario.setImagen(controller.getColegio().getUrlDominio().concat("/") + controller.getColegio().getLink() + "/" + urlImagen);
                                    }
                                } else {
                                    modelusuario.setImagen("");
                                }

                                // Saved before addSacar is sent, so MainActivity finds this user
                                // on the next launch and skips the login screen.
                                controller.guardarUsuario(modelusuario);
                                // the push session has no server code yet: the next FCM token registers it
                                if (controller.getToken() == null) controller.guardarToken(new Token("0"));

                                if ((jsonObjectUsuario.get("cod").toString()) != null) {
                                    // Navigation happens inside enviarEstadoSacar, after addSacar
                                    // answers or fails.
                                    enviarEstadoSacar(jsonObjectUsuario.get("cod").toString(), tipoUsuario, modelusuario.getNombre(), modelusuario.getApellido(), modelusuario.getImagen());
                                }
                            }
                        } else {
                            Funciones alerta = new Funciones();
                            alerta.Alerta("El usuario y/o la contraseña son incorrectos.", Login.this);
                            // Wrong credentials leave the form filled so the user can correct it.
                            progressDialog.cancel();
                        }

                    } catch (JSONException e) {
                        // A malformed response only closes the progress dialog; the user gets no
                        // message and stays on this screen.
                        e.printStackTrace();
                        progressDialog.cancel();
                    }
                }


            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Runs on connection failure or after the 8 second timeout set below.
                    progressDialog.cancel();
                    if (error == null) {
                        Log.e("Volley", "ERROR: " + "no pudo conectarse, llego nulo");
                    } else {
                        Log.e("Volley", "ERROR: " + error.getMessage());
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Login.this);
                    alertDialog.setMessage("Es importante que tengas una conexion a internet o intentalo de nuevo mas tarde.");
                    alertDialog.setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry reads the fields again and repeats the whole flow with a new
                            // request.
                            iniciarSession();
                        }
                    });
                    alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.setCancelable(true);
                        }
                    });
                    alertDialog.create().show();

                }
            });
            // An 8000 ms timeout with 0 retries gives one attempt, so a slow server goes straight
            // to the error listener.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequesQueue.add(jsObjRequest);
        }
        // Looked up after the request is queued, whether or not the fields were empty.
        cambiarcolegio = findViewById(R.id.BtnCambiarColegio);
    }


    /**
     * Toggles masking of txtpass from the checkbox; the TxtMostrar label forwards its taps to the
     * same checkbox.
     */
    public void mostrarPassword(){
        final CheckBox checkBox = findViewById(R.id.checkBoxMostrarContra);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    txtpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor to the start;
                    // setSelection puts it back after the last character.
                    txtpass.setSelection(txtpass.getText().length());
                } else {
                    txtpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    txtpass.setSelection(txtpass.getText().length());
                }

            }
        });

        TextView txtmostrar = findViewById(R.id.TxtMostrar);
        txtmostrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox, so its change listener runs exactly as for a
                // direct tap.
                checkBox.performClick();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    public void cambiarcolegio(View view) {

    }


    /**
     * The URL joins three string resources with "&"; the response drives either a forced update
     * dialog or a stored version record.
     */
    public void codigoActual() {
        String URL_Consulta = getString(R.string.URL_VERSION_CONTROL) + "&" + getString(R.string.URL_PARAMETRO_TIPOAPP) + "&" + getString(R.string.URL_PARAMETRO_CONEC_VERSION);
        JsonObjectRequest jsObject = new JsonObjectRequest(Request.Method.GET, URL_Consulta, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getBoolean("success")) {
                        // The callback opens its own Realm instance and closes it at the end of
                        // the success branch.
                        Realm realmversion = Realm.getDefaultInstance();

                        vega_controller_consultas controller_consultas = new vega_controller_consultas(realmversion);
                        JSONObject versiones = jsonObject.getJSONObject("version");
                        String[] versionservidor = versiones.getString("version").split("\\.");
                        String[] versionApk = getString(R.string.version).split("\\.");
                        // Parts are compared as numbers from the left, so 2.0 is newer than 1.10;
                        // a missing part counts as 0.
                        double numversionservidor = 0, numversionAPK = 0;
                        // The loop stops at the first part that differs; server "1.2" against app
                        // "1.2.1" reaches k=2 with 0 and 1, so the server is not newer.
                        for (int k = 0; k < Math.max(versionservidor.length, versionApk.length) && numversionservidor == numversionAPK; k++) {
                            numversionservidor = k < versionservidor.length ? Double.parseDouble(versionservidor[k]) : 0;
                            numversionAPK = k < versionApk.length ? Double.parseDouble(versionApk[k]) : 0;
                        }
                        versiones.getString("onreset").equals("1");
                        // Only a strictly newer server version forces the dialog; an equal or
                        // older one takes the else branch.
                        if (numversionAPK < numversionservidor) {

                            //Eliminar valor de version
                            controller_consultas.eliminarVersion();
                            AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                            builder.setTitle("Hay una nueva versión.");
                            // Not cancelable and, below, not closed by an outside tap, so the user
                            // must pick a button, and both buttons finish the activity.
                            builder.setCancelable(false);
                            builder.setMessage("Para tener un óptimo uso de la aplicación debes descargar la última versión.");

                            builder.setPositiveButton("Descargar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                                    appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=co.sollatia.www.altamiraapp"));
                                    startActivity(appStoreIntent);
                                    // Finishing after opening the store keeps the user from going
                                    // on with the older version.
                                    finish();
                                }
                            });
                            builder.setNegativeButton("Salir de la aplicación", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);

                        } else {
                            //Eliminar valor de version
                            controller_consultas.eliminarVersion();

                            // The deadline is stored as text in this day/month/year pattern with
                            // 24-hour time.
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                            GregorianCalendar getTime = new GregorianCalendar();
                            getTime.add(Calendar.DAY_OF_MONTH, 1); //aumenta 1 día
                            // Adding one day and then 12 hours puts the deadline 36 hours after
                            // now.
                            getTime.add(Calendar.HOUR, 12); //12

                            ActualizarVersion actualizarVersion = new ActualizarVersion();
                            actualizarVersion.setVersion(getString(R.string.version));
                            actualizarVersion.setFechaHoraObligar(format.format(getTime.getTime()));
                            // eliminarVersion runs before guardarVersion, so the record stored
                            // here replaces the earlier one.
                            controller_consultas.guardarVersion(actualizarVersion);
                        }
                        realmversion.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; a failed version check never blocks login.
                if (error != null) {
                    Log.e("Error volley", " no conecto al servidor" + error.getMessage());
                } else {
                    Log.e("Error Volley", "no conecto al servidor");
                }
            }
        });
        mRequesQueue.add(jsObject);
    }


    /**
     * Posts the user code to addSacar and then leaves for the next screen; the success and error
     * callbacks navigate the same way, so login finishes even if addSacar fails.
     */
    public void enviarEstadoSacar(final String codusuario, final String tipoUsuario, final String nombre, final String apellido, final String imagen) {


        StringRequest PeticionResponde = new StringRequest(Request.Method.POST, url + "Informacion/addSacar", response -> {
            progressDialog.cancel();
            // Type "6" opens Principal without extras; any other type, which here can only be "2",
            // opens MenuPrincipal with the user's code, names, image and tipo "2".
            if (tipoUsuario.equals("6")) {
                Intent intentMain = new Intent(Login.this, Principal.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                startActivity(intentMain);
                finish();
            } else {
                Intent intentMain = new Intent(Login.this, MenuPrincipal.class);
                intentMain.putExtra("codigo", codusuario);
                intentMain.putExtra("nombreEstudiante", nombre);
                intentMain.putExtra("apellidoEstudiante", apellido);
                intentMain.putExtra("Imagen", imagen);
                intentMain.putExtra("tipo", "2");
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                startActivity(intentMain);
                finish();
            }
        }, error -> {
            Log.e("addSacar", "Error al recibir un mensaje");
            progressDialog.cancel();
            if (tipoUsuario.equals("6")) {
                Intent intentMain = new Intent(Login.this, Principal.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                startActivity(intentMain);
                finish();
            } else {
                Intent intentMain = new Intent(Login.this, MenuPrincipal.class);
                intentMain.putExtra("codigo", codusuario);
                intentMain.putExtra("nombreEstudiante", nombre);
                intentMain.putExtra("apellidoEstudiante", apellido);
                intentMain.putExtra("Imagen", imagen);
                intentMain.putExtra("tipo", "2");
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                startActivity(intentMain);
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //HashMap new object
                Map<String, String> parametros = new HashMap<>();
                parametros.put("tipoApp", "m");
                // conec is the fixed value "altamira" here, while the login request uses the
                // stored school link.
                parametros.put("conec", "altamira");
                parametros.put("codusuario", codusuario);
                //return
                return parametros;
            }


        };
        // Same single 8 second attempt as the login request.
        PeticionResponde.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //añadimos el request a la cola
        mRequesQueue.add(PeticionResponde);

    }

}
