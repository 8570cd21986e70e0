/*
 * Process-wide mutable holder that shares UI references, a Volley request queue, an Excusa list
 * and several flags through public fields. The instance is created when the class loads.
 * setOurInstance can replace it or set it to null, and in the null case getInstance builds a
 * fresh, empty one.
 */
package co.sollatia.www.altamiraapp.Models;

import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;

import java.util.ArrayList;

public class Config {

    private static Config ourInstance = new Config();

    public ListView listViewChatExcusa;
    public RequestQueue freRequestQueue;
    public ProgressBar mProgresBar;
    public ArrayList<Excusa> arrayListExcusas;
    public int ItemMensaPosicion= 0;
    public String chat = "NO";
    public String tipoAsistencia;
    public String modulo = "principal";
    public int Cantidad ;
    public Boolean flag = false;
    public String url;

    /**
     * Lazily recreates the instance only after setOurInstance(null); otherwise it returns the
     * existing object.
     */
    public static Config getInstance() {
        if (ourInstance == null) {
            ourInstance = new Config();
        }
        return ourInstance;
    }

    private Config() {
    }

    public static Config getOurInstance() {
        return ourInstance;
    }

    public static void setOurInstance(Config ourInstance) {
        Config.ourInstance = ourInstance;
    }

    public String getModulo() {
        return modulo;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    public int getCantidad() {
        return Cantidad;
    }

    /**
     * Stores Integer.parseInt(cantidad), so "12" stores 12. Null or non-numeric text throws
     * NumberFormatException and leaves Cantidad unchanged.
     */
    public void setCantidad(String cantidad) {
        this.Cantidad = Integer.parseInt(cantidad);
    }
}
