package com.example.administrator.jidier.http.response;

import java.util.List;

public class QrGetAdressResponse extends BaseResponse {

    private List<ResponseDataBean> responseData;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDataBean> responseData) {
        this.responseData = responseData;
    }

    /**
     * The scanned code's address is a recorded address, the same record that findAdr lists.
     */
    public static class ResponseDataBean extends GetAddressListResponse.ResponseDataBean {
    }
}
