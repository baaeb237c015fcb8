/*
 * Response for a message count. With Gson, the JSON key responseCode fills responseCodeX, and a
 * nested object carries countMessage.
 */
package com.example.administrator.jidier.http.response;

import com.google.gson.annotations.SerializedName;

public class GetMessageNumResponse extends BaseResponse {

    /**
     * Gson reads the key responseCode into this field, whose Java name differs.
     */
    @SerializedName("responseCode")
    private int responseCodeX;
    private ResponseDataBean responseData;

    public int getResponseCodeX() {
        return responseCodeX;
    }

    public void setResponseCodeX(int responseCodeX) {
        this.responseCodeX = responseCodeX;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean {

        /**
         * As an int it reads 0 when absent from the payload, so 0 cannot be told apart from a
         * missing count.
         */
        private int countMessage;

        public int getCountMessage() {
            return countMessage;
        }

        public void setCountMessage(int countMessage) {
            this.countMessage = countMessage;
        }
    }
}
