/*
 * Request carrying three strings: addid, sendid and phone.
 */
package com.example.administrator.jidier.http.request;

public class SetAlerRequest extends BaseRequest {
    /**
     * Fields are package-private, but their public getters still expose all three to fastjson when
     * toString builds the JSON.
     */
    String addid;
    String sendid;
    String phone;

    public String getAddid() {
        return addid;
    }

    public void setAddid(String addid) {
        this.addid = addid;
    }

    public String getSendid() {
        return sendid;
    }

    public void setSendid(String sendid) {
        this.sendid = sendid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
