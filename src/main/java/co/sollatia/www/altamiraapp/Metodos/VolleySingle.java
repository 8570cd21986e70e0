package co.sollatia.www.altamiraapp.Metodos;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue shared through a static instance. A call with a different Context object
 * builds a new instance and queue, so only callers passing the same Context share a queue.
 */
public class VolleySingle {
    private static VolleySingle request;
    private Context context;
    private RequestQueue fRequestQueue;
    private VolleySingle (Context context)
    {
        this.context = context;
        fRequestQueue = Volley.newRequestQueue(context);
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
        if (request == null)
        {
            request = new VolleySingle(context);
        }
        else if (request.context != context)
        {
            request = new VolleySingle(context);
        }

        return request;
    }
}
