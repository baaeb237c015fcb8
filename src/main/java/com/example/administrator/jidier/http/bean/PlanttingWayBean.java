/*
 * Holds three places, each as an address string paired with a LngLat string, and prints all six
 * values as JSON through BaseBean.toString.
 */
package com.example.administrator.jidier.http.bean;

public class PlanttingWayBean extends BaseBean {

    /**
     * The record place: recordAdress is its address text and recordLngLat its coordinates, both
     * stored as given.
     */
    private String recordAdress;
    private String recordLngLat;

    /**
     * The attend place uses the same address-plus-LngLat pairing. Either value may be null
     * independently.
     */
    private String attendAddress;
    private String attendLngLat;

    /**
     * The third place, ambitues. As with the other two, nothing here parses or checks the LngLat
     * format.
     */
    private String ambituesAdress;
    private String ambituesLngLat;

    public String getRecordAdress() {
        return recordAdress;
    }

    public void setRecordAdress(String recordAdress) {
        this.recordAdress = recordAdress;
    }

    public String getRecordLngLat() {
        return recordLngLat;
    }

    public void setRecordLngLat(String recordLngLat) {
        this.recordLngLat = recordLngLat;
    }

    public String getAttendAddress() {
        return attendAddress;
    }

    public void setAttendAddress(String attendAddress) {
        this.attendAddress = attendAddress;
    }

    public String getAttendLngLat() {
        return attendLngLat;
    }

    public void setAttendLngLat(String attendLngLat) {
        this.attendLngLat = attendLngLat;
    }

    public String getAmbituesAdress() {
        return ambituesAdress;
    }

    public void setAmbituesAdress(String ambituesAdress) {
        this.ambituesAdress = ambituesAdress;
    }

    public String getAmbituesLngLat() {
        return ambituesLngLat;
    }

    public void setAmbituesLngLat(String ambituesLngLat) {
        this.ambituesLngLat = ambituesLngLat;
    }
}
