/*
 * Pairs a phone string with a pwd string through plain getters and setters.
 */
package com.example.administrator.jidier.http.request;

public class LoginRequest extends BaseRequest {

    private String phone;
    private String pwd;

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
}
