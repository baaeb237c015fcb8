/*
 * Carries a titled point with longitude and latitude kept as strings, start and end flags and a
 * distance, each behind a plain getter and setter that does no checks.
 */
package com.example.administrator.jidier.http.bean;

public class AddWayPlanningBean extends BaseBean {

    private String title;
    private String longs;
    private String lat;
    private boolean start;
    private boolean end;
    /**
     * A primitive double, so an unset distance reads 0.0, just as the start and end booleans read
     * false; nothing stops both flags being true.
     */
    private double distance;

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

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
