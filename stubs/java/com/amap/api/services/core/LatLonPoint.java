/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.core;

import java.io.Serializable;

public class LatLonPoint implements Serializable {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** AMap's "lng,lat" text. */
    String toLngLat() {
        return longitude + "," + latitude;
    }

    static LatLonPoint fromLngLat(String lngLat) {
        if (lngLat == null || !lngLat.contains(",")) {
            return null;
        }
        String[] parts = lngLat.split(",");
        return new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
    }
}
