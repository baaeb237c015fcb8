/*
 * Holds only the pwd string; no user field is carried in this class.
 */
package com.example.administrator.jidier.http.request;

public class ChangePwdRequest extends BaseRequest {

    private String pwd;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
