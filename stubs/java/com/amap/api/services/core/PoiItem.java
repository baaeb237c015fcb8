/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.core;

import com.alibaba.fastjson.JSONObject;

/** A place found by a search: its name, distance in metres, point and kind. */
public class PoiItem {

    private final String title;
    private final int distance;
    private final LatLonPoint latLonPoint;
    private final String typeDes;
    private final String parkingType;

    PoiItem(JSONObject poi) {
        title = poi.getString("name");
        distance = poi.getIntValue("distance");
        latLonPoint = LatLonPoint.fromLngLat(poi.getString("location"));
        typeDes = poi.getString("type");
        parkingType = poi.getString("parking_type");
    }

    public String getTitle() {
        return title;
    }

    public int getDistance() {
        return distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getParkingType() {
        return parkingType;
    }
}
