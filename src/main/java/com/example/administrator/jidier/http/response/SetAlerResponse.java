/*
 * Response whose Gson key responseCode lands in responseCodeX and whose responseData arrives as a
 * plain string, not a nested object.
 */
package com.example.administrator.jidier.http.response;

import com.google.gson.annotations.SerializedName;

public class SetAlerResponse extends BaseResponse {

    /**
     * Gson maps the JSON key responseCode onto this differently named field.
     */
    @SerializedName("responseCode")
    private int responseCodeX;

    private String responseData;

    public int getResponseCodeX() {
        return responseCodeX;
    }

    public void setResponseCodeX(int responseCodeX) {
        this.responseCodeX = responseCodeX;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

}
