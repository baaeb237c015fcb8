package com.example.administrator.jidier.http.response;

/**
 * AMap's web API answers without the backend's envelope: status "1" means done, info says why not.
 */
public class AMapResponse extends BaseResponse {

    private String status;
    private String info;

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

    @Override
    public boolean isSuccess() {
        return "1".equals(status);
    }

    @Override
    public String getResponseText() {
        return info;
    }
}
