package co.sollatia.www.altamiraapp.Metodos;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue shared through a static instance. It is kept by the application context, so
 * every screen of the app shares it and a screen can cancel its tagged requests there; a new
 * application builds a new instance and queue.
 */
public class VolleySingle {
    private static VolleySingle instancia;
    private Context context;
    private RequestQueue fRequestQueue;
    private VolleySingle (Context context)
    {
        this.context = context.getApplicationContext();
        fRequestQueue = Volley.newRequestQueue(this.context);
    }

    public RequestQueue getfRequestQueue() {return fRequestQueue;}

    /**
     * Changes the Context getInstance compares against without rebuilding the queue.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public static VolleySingle getInstance(Context context)
    {
        if (instancia == null)
        {
            instancia = new VolleySingle(context);
        }
        else if (instancia.context != context.getApplicationContext())
        {
            instancia = new VolleySingle(context);
        }

        return instancia;
    }
}
