/*
 * Backend answer that puts phone and password as top-level strings beside the envelope, not inside
 * a responseData object as several other answers do.
 */
package com.example.administrator.jidier.http.response;

public class FindPasswordResponse extends BaseResponse {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
