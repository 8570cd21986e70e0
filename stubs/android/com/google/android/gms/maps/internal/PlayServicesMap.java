// Stand-in for Google Play services' map (the host that draws a Google Map), which can't be had
// here: it keeps what the app draws instead of drawing it.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Play services' side of one map, as the maps library reaches it through its delegate interfaces:
 * a real GoogleMap whose delegate keeps the markers and polylines added since the last clear()
 * and the camera's last position. A camera update or bitmap descriptor wraps what it was made
 * from (a drawable's resource id for fromResource). Calls the app doesn't make are refused.
 */
public final class PlayServicesMap implements InvocationHandler {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public CameraPosition camera;
    public final GoogleMap map;

    public PlayServicesMap() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this));
        BitmapDescriptorFactory.zza(proxy(zzi.class, this));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
    }

    /** The drawable resource id a marker's icon was made from, or null. */
    public static Integer iconOf(MarkerOptions marker) {
        return marker.getIcon() == null ? null : (Integer) ObjectWrapper.unwrap(marker.getIcon().zza());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "clear":
                markers.clear();
                polylines.clear();
                return null;
            case "addMarker":
                MarkerOptions marker = (MarkerOptions) args[0];
                markers.add(marker);
                // the Marker's delegate: zzs is Marker.setIcon
                return proxy(method.getReturnType(), (p, m, a) -> {
                    if (!m.getName().equals("zzs")) throw new UnsupportedOperationException(m.getName());
                    marker.icon(new BitmapDescriptor((IObjectWrapper) a[0]));
                    return null;
                });
            case "addPolyline":
                polylines.add((PolylineOptions) args[0]);
                return proxy(method.getReturnType(), (p, m, a) -> {
                    throw new UnsupportedOperationException(m.getName());
                });
            case "animateCamera":
                camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return null;
            case "newCameraPosition": // CameraUpdateFactory
            case "zzj": // BitmapDescriptorFactory.fromResource
                return ObjectWrapper.wrap(args[0]);
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
