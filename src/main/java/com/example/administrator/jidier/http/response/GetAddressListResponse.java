/*
 * Backend answer whose responseData is a list of recorded-address entries. The converter fills
 * each entry through its setters, so a JSON key reaches a field only when it matches a setter's
 * property name. Keys with no setter are dropped, and fields with no key keep null, 0 or 0L. The
 * entry type is also the base of QrGetAdressResponse.ResponseDataBean and of the message's
 * AddressBean, so those answers read the same fields.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;
import java.util.List;

public class GetAddressListResponse extends BaseResponse {

    /**
     * Null when the answer has no responseData key; an empty JSON array gives an empty list, so
     * callers must tell the two apart before iterating.
     */
    private List<ResponseDataBean> responseData;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDataBean> responseData) {
        this.responseData = responseData;
    }

    /**
     * Changing a field here changes three answers at once, since two other entry types extend this
     * one without adding fields. Being Serializable, an entry can be put whole into an Intent or
     * Bundle extra, and the subclasses inherit that.
     */
    public static class ResponseDataBean implements Serializable {
        /**
         * An int, unlike uid, randomId and buyId, which are strings; it reads 0 when the key is
         * missing, so 0 cannot be told apart from an absent id.
         */
        private int id;
        private String uid;
        private String describe;
        private String remark;
        private String kind;
        private String address;
        private String addressLocation;
        private String atendLocation;
        /**
         * Coordinates arrive as strings, longs and lat, and must be parsed before use as numbers;
         * a null or non-numeric value makes Double.parseDouble throw.
         */
        private String longs;
        private String lat;
        private String path1;
        private String path2;
        private String path3;
        /**
         * The only long field, 0 when absent, while endtime, buydate and buyIdEndTime stay raw
         * strings; DateUtil.strToDate reads such a string whether it is a millisecond count like
         * "1700000000000" or "yyyy-MM-dd HH:mm:ss", and gives the start of 1970 for anything else.
         */
        private long times;
        private String endtime;
        private String buydate;
        /**
         * Text, not a number, so any arithmetic on months needs Integer.parseInt first, which
         * throws on null or non-digits.
         */
        private String months;
        private String state;
        private String randomId;
        private String buyId;
        private String buyIdEndTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressLocation() {
            return addressLocation;
        }

        public void setAddressLocation(String addressLocation) {
            this.addressLocation = addressLocation;
        }

        public String getAtendLocation() {
            return atendLocation;
        }

        public void setAtendLocation(String atendLocation) {
            this.atendLocation = atendLocation;
        }

        public String getLongs() {
            return longs;
        }

        public void setLongs(String longs) {
            this.longs = longs;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getPath1() {
            return path1;
        }

        public void setPath1(String path1) {
            this.path1 = path1;
        }

        public String getPath2() {
            return path2;
        }

        public void setPath2(String path2) {
            this.path2 = path2;
        }

        public String getPath3() {
            return path3;
        }

        public void setPath3(String path3) {
            this.path3 = path3;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBuydate() {
            return buydate;
        }

        public void setBuydate(String buydate) {
            this.buydate = buydate;
        }

        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRandomId() {
            return randomId;
        }

        public void setRandomId(String randomId) {
            this.randomId = randomId;
        }

        public String getBuyId() {
            return buyId;
        }

        public void setBuyId(String buyId) {
            this.buyId = buyId;
        }

        public String getBuyIdEndTime() {
            return buyIdEndTime;
        }

        public void setBuyIdEndTime(String buyIdEndTime) {
            this.buyIdEndTime = buyIdEndTime;
        }
    }
}
