package com.example.administrator.jidier.http.response;

import java.io.Serializable;
import java.util.List;

public class GetLocationsAddressResponse extends AMapResponse {

    private List<GeocodesBean> geocodes;

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public void setGeocodes(List<GeocodesBean> geocodes) {
        this.geocodes = geocodes;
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
