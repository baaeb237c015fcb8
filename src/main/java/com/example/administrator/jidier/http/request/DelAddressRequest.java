/*
 * Carries one string id, with a plain getter and setter.
 */
package com.example.administrator.jidier.http.request;

public class DelAddressRequest extends BaseRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
