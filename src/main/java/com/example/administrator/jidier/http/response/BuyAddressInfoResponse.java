/*
 * Response whose responseData holds one purchased address's details: its name, an int buystate, a
 * day count, a due string, a kind and a codeId.
 */
package com.example.administrator.jidier.http.response;

public class BuyAddressInfoResponse extends BaseResponse {


    /**
     * Stays null if the parsed payload has no responseData, so callers should check it before use.
     */
    private ResponseDataBean responseData;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean {

        private String addressName;

        /**
         * Stored as a raw int with no mapping to named states here; it is 0 if never set.
         */
        private int buystate;

        /**
         * Days is a double, so fractional day counts survive parsing. Its accessors are getDays
         * and setDays despite the capital field name.
         */
        private double Days;

        /**
         * The Due field is a plain string, not parsed into a date, and it is capitalized like
         * Days.
         */
        private String Due;

        private String kind;

        private String codeId;




        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public int getBuystate() {
            return buystate;
        }

        public void setBuystate(int buystate) {
            this.buystate = buystate;
        }

        public double getDays() {
            return Days;
        }

        public void setDays(double days) {
            Days = days;
        }

        public String getDue() {
            return Due;
        }

        public void setDue(String due) {
            Due = due;
        }
    }
}
