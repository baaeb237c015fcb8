/*
 * Login answer with id, phone and token at top level. HttpTask reads a token through
 * TApplication.getLoginResponse().getToken() to fill the token header of later requests.
 */
package com.example.administrator.jidier.http.response;

public class LoginResponse extends BaseResponse {

    private String id;
    private String phone;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
