/*
 * Backend answer carrying, beside the BaseResponse envelope, a responseData object with a single
 * string id; both stay null when the JSON lacks them.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;

public class CanBuyAddressResponse extends BaseResponse {

    private ResponseDataBean responseData;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
