/*
 * Carries a string id and a months count that is also kept as a string, through plain accessors.
 */
package com.example.administrator.jidier.http.request;

public class BuyCodeRequest extends BaseRequest {

    private String id;
    private String months;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }
}
