/*
 * Request carrying a single ipFilter string. It is serialized with the other properties by
 * BaseRequest.toString.
 */
package com.example.administrator.jidier.http.request;

public class GetWeekDataRequest extends BaseRequest {

    String ipFilter;

    public String getIpFilter() {
        return ipFilter;
    }

    public void setIpFilter(String ipFilter) {
        this.ipFilter = ipFilter;
    }
}
