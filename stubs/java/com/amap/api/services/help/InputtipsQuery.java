/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;
    LatLonPoint location;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public void setLocation(LatLonPoint location) {
        this.location = location;
    }
}
