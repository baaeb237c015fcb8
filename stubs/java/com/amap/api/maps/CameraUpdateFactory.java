/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose renderer is native code that cannot run
 * here: a plain View and the map state the app sets (camera, markers, listeners), with
 * Android's own location fixes on the my-location layer. Written from the app's callers.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, int zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    public static CameraUpdate zoomTo(int zoom) {
        return new CameraUpdate(null, zoom);
    }
}
