/*
 * Backend answer whose responseData holds an int id and a string codeId. The object is null when
 * the answer lacks responseData, so callers must check it before reading either field.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;

public class GetWeakResponse extends BaseResponse {

    private ResponseDataBean responseData;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean implements Serializable {
        private int id;
        private String codeId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }
    }
}
