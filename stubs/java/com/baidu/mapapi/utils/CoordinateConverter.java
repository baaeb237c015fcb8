/*
 * Stand-in for Baidu's map SDK coordinate conversion (com.baidu.mapapi): turns the AMap (GCJ-02)
 * points the app passes into Baidu's BD-09 coordinates, computed here. Written from the app's callers.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    /** COMMON: the GCJ-02 coordinates of AMap and Tencent maps. */
    public enum CoordType {
        COMMON
    }

    private CoordType from = CoordType.COMMON;
    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    /** The source point in BD-09, Baidu's offset of GCJ-02. */
    public LatLng convert() {
        if (source == null) {
            return null;
        }
        double x = source.longitude;
        double y = source.latitude;
        double pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
