/*
 * Holds a title with longitude and latitude as strings: the same three fields, names and types
 * that AddWayPlanningBean starts with, without its flags or distance.
 */
package com.example.administrator.jidier.http.bean;

public class NavigationHistoryRecordBean extends BaseBean {

    private String title;
    private String longs;
    private String lat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongs() {
        return longs;
    }

    public void setLongs(String longs) {
        this.longs = longs;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
