/*
 * Holds a place with a title, info text, and latitude and longitude as doubles. Map2Fragment reads
 * a search result into one, shows its title, and builds a LatLng(lat, lon) from it to move the
 * camera and to navigate.
 */
package com.example.administrator.jidier.http.bean;

public class SearchBean extends BaseBean {

    private String title;
    private String info;
    private double lat;
    private double lon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
