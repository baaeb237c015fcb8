/*
 * Holds the fields of one code entry: id and codeId, kind, addressName, a numeric buyState, days
 * and due as text, and latitude and longitude as strings, with accessors that only get and set.
 */
package com.example.administrator.jidier.http.bean;

public class CodeBean extends BaseBean {

    private String id;
    private String codeId;
    private String kind;
    private String addressName;
    /**
     * The only int field, so an unset buyState reads 0.
     */
    private int buyState;
    private String days;
    private String due;
    /**
     * Coordinates are strings, so callers must parse them before building a map position; a null
     * or non-numeric value fails there, not here.
     */
    private String lat;
    private String lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
