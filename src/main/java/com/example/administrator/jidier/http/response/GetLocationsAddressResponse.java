package com.example.administrator.jidier.http.response;

import java.io.Serializable;
import java.util.List;

public class GetLocationsAddressResponse extends BaseResponse {

    private String status;
    private String info;
    private List<GeocodesBean> geocodes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public void setGeocodes(List<GeocodesBean> geocodes) {
        this.geocodes = geocodes;
    }

    /**
     * AMap's web API answers without the backend's envelope: status "1" means done, info says why not.
     */
    @Override
    public boolean isSuccess() {
        return "1".equals(status);
    }

    @Override
    public String getResponseText() {
        return info;
    }

    public static class GeocodesBean implements Serializable {
        private String formatted_address;
        private String location;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
