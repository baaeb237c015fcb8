/*
 * Carries one location value as a single string, with a plain getter and setter.
 */
package com.example.administrator.jidier.http.request;

public class GetNowAddressRequest extends BaseRequest {

    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
