/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose renderer is native code that cannot run
 * here: a plain View and the map state the app sets (camera, markers, listeners), with
 * Android's own location fixes on the my-location layer. Written from the app's callers.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera change: a new target, a new zoom, or both (null / NaN keep the current one). */
public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
