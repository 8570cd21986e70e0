package co.sollatia.www.altamiraapp.Metodos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import co.sollatia.www.altamiraapp.Controllers.vega_controller_consultas;
import co.sollatia.www.altamiraapp.Models.ActualizarVersion;
import co.sollatia.www.altamiraapp.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Static helpers for connectivity, dialogs, version-date checks, sizes and date differences.
 * Alerta is the only one that needs an instance.
 */
public class Funciones {

    /**
     * Obtiene el tipo de conexión
     *
     * @param ctx Clases desde donde se va a ejecutar la verificación de la conexión
     * @return Retorna un entero con alguno de tres valores 0 (sin conexión)
     * 1 (conexión datos)
     * 2 (conexión wi-fi)
     */
    public static int getConnectionType(Context ctx) {
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi.
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is checked first, so a network with both transports reports 2. Ethernet or any
        // other transport reports 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        result = 2;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        result = 1;
                    } else result = 0;
                }
            }
        }
        else {
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if(activeNetwork!=null) {
                    // connected to the internet

                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                        result = 2;
                    else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                        result = 1;
                    else result = 0;
                }
            }
        }

        return result;
    }

    public void Alerta(final String mensaje, Context ctx) {

        final AlertDialog d = new AlertDialog.Builder(ctx).create();
        d.setMessage(mensaje);

        d.setButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                d.cancel();
            }
        });

        d.show();
    }

    /**
     * Returns true only when a stored version exists and its forced date-time has already passed.
     * An unparsable date gives false.
     */
    public static boolean CadarHora(Context context, vega_controller_consultas controlador) {

        boolean debeHabercambio = false;

        Calendar calendarNow = new GregorianCalendar();
        ActualizarVersion versionLeida = controlador.getVersion();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date now = calendarNow.getTime();
        Date versionLeidaDate = null;

        if (versionLeida != null) {

            try {
                versionLeidaDate = sdf.parse(versionLeida.getFechaHoraObligar());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (versionLeidaDate != null) {
                if (now.after(versionLeidaDate)) {
                    debeHabercambio = true;
                }
            }

        } else {
            // Como no hay ninguna guardada toma la actual de la app
            // y la guarda con la fecha de hoy y la hora fijada en 12


            Calendar calendarToday = new GregorianCalendar();
            // Today at 12:00:00, whatever the time now.
            calendarToday.set(Calendar.HOUR_OF_DAY, 12);
            calendarToday.set(Calendar.MINUTE, 0);
            calendarToday.set(Calendar.SECOND, 0);

            ActualizarVersion versionGuardar = new ActualizarVersion();
            versionGuardar.setVersion(context.getString(R.string.version));
            // En el campo versión queda la de la app
            String fecha = sdf.format(calendarToday.getTime());
            versionGuardar.setFechaHoraObligar(fecha);
            controlador.guardarVersion(versionGuardar);
        }

        return debeHabercambio;
    }

    public static void AlertDialogBuilder(Context context, String titulo, String mensaje, String TextoBoton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titulo);
        builder.setMessage(mensaje);
        builder.setPositiveButton(TextoBoton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /*Transforma el tamaño del archivo en bytes a KB,MB,GB,TB*/
    public static String readableFileSize(long size) {
        // Zero and negative sizes return "0" with no unit.
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        // Number of 1024 steps, floored. E.g. 1,572,864 gives 2 (MB) and 1,572,864 / 1024² = 1.5,
        // so "1.5 MB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /*Este método calcula la diferencia entre dos fechas en formato dd/MM/yyyy HH:mm:ss
     * y la devuelve en horas y minutos; si alguna no tiene ese formato devuelve ""*/
    public static String DiferenciaFechas(String fecha1, String fecha2) {

        Date date1 = null;
        Date date2 = null;
        String tiempoEnvioAux = null;
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try{
            /*Obtiene objetos Date a partir de los String*/
            date1 = formato.parse(fecha1);
            date2 = formato.parse(fecha2);

        }catch(ParseException ex){
            System.out.println("Se ha producido un error en el parseo");
            return "";
        }

        /*Calcula la diferencia en milisegundos*/
        Calendar fecha_inicio = Calendar.getInstance();
        Calendar fecha_fin = Calendar.getInstance();
        fecha_inicio.setTime(date1);
        fecha_fin.setTime(date2);
        long mili_inicio=fecha_inicio.getTimeInMillis();
        long mili_fin=fecha_fin.getTimeInMillis();
        /*Realiza la resta de fechas y lo covierte
         * de milisegundos a minutos y horas*/
        long diff= mili_fin-mili_inicio;
        long diffMinutos= Math.abs(diff / (60 * 1000) % 60);
        long diffHoras= diff / (60 * 60 * 1000);

        if (diffHoras > 0)
            tiempoEnvioAux = diffHoras + " hora "
                    + diffMinutos + " minuto(s) ";
        else
            tiempoEnvioAux = diffMinutos + " minuto(s) ";

        return tiempoEnvioAux;


    }

}
