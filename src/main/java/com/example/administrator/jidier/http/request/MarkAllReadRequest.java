/*
 * Carries only a phone string, with a plain getter and setter.
 */
package com.example.administrator.jidier.http.request;

public class MarkAllReadRequest extends BaseRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
