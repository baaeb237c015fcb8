/*
 * Carries an id and a codeId as strings, the same two fields as QrGetAddressRequest.
 */
package com.example.administrator.jidier.http.request;

public class CanBuyAddressRequest extends BaseRequest {

    private String id;
    private String codeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
