/*
 * Registration answer whose responseData holds phone and pwd strings; responseData is null when
 * the key is absent.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {

    private ResponseDataBean responseData;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean implements Serializable {
        private String phone;
        /**
         * The property is named pwd, not password as in FindPasswordResponse, so the JSON key
         * differs too.
         */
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
}
