/*
 * Stand-in for Baidu's map SDK coordinate conversion (com.baidu.mapapi): turns the AMap (GCJ-02)
 * points the app passes into Baidu's BD-09 coordinates, computed here. Written from the app's callers.
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
