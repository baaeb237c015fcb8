/*
 * Regeocode answer from the map service: a formatted address and a list of nearby points, each
 * with a name and a location string. It overrides the two envelope methods that MyHttpObserver
 * reads, so the observer's success and failure routing works on status and info instead of
 * responseCode.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * AMap's web API answers without the backend's envelope: status "1" means done, info says why not.
 */
public class GetNowAddressResponse extends BaseResponse {

    /**
     * Setters only: these values are read back through isSuccess and getResponseText, not through
     * getters of their own.
     */
    private String status;
    private String info;
    private RegeocodeBean regeocode;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public boolean isSuccess() {
        // Null-safe: a missing status gives false, so the answer goes to onFail.
        return "1".equals(status);
    }

    @Override
    public String getResponseText() {
        // responseCode is not overridden, so onFail gets the inherited int, which is 0 unless the
        // answer also carries a responseCode key.
        return info;
    }

    public RegeocodeBean getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(RegeocodeBean regeocode) {
        this.regeocode = regeocode;
    }

    public static class RegeocodeBean implements Serializable {
        private String formatted_address;
        /**
         * Null when the answer has no pois key.
         */
        private List<PoisBean> pois;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        public static class PoisBean implements Serializable {
            private String name;
            private String location;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

        }
    }
}
