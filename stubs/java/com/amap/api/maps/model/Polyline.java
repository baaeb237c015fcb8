/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose renderer is native code that cannot run
 * here: a plain View and the map state the app sets (camera, markers, lines, listeners), with
 * Android's own location fixes on the my-location layer. Written from the app's callers.
 */
package com.amap.api.maps.model;

import java.util.List;

/** A line on the map through the points of its options. */
public class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }
}
