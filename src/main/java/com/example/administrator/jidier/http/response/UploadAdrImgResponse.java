/*
 * Answer to an image upload: responseData is a bare list of strings, null when the backend sends
 * no such key.
 */
package com.example.administrator.jidier.http.response;

import java.util.List;

public class UploadAdrImgResponse extends BaseResponse {

    private List<String> responseData;

    public List<String> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<String> responseData) {
        this.responseData = responseData;
    }
}
