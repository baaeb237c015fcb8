/*
 * Carries a phone, a pwd and a city, all strings, through plain getters and setters; unset fields
 * stay null.
 */
package com.example.administrator.jidier.http.request;

public class RegisterRequest extends BaseRequest {

    private String phone;
    private String pwd;
    private String city;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
