package com.example.administrator.jidier.http.response;

import com.example.administrator.jidier.http.bean.BaseBean;

/**
 * The envelope every answer of the app's backend shares: responseCode is SUCCESS_CODE when the
 * request was done, otherwise responseText says why not. fastjson reads it by the setters, so a
 * subclass field that Gson would map to "responseCode" does not clash with it.
 */
public class BaseResponse extends BaseBean {

    public static final int SUCCESS_CODE = 200;

    private int responseCode;
    private String responseText;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public boolean isSuccess() {
        return responseCode == SUCCESS_CODE;
    }
}
