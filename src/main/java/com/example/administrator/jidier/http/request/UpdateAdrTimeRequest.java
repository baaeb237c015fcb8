/*
 * Request carrying a single id string, serialized by BaseRequest.toString.
 */
package com.example.administrator.jidier.http.request;

public class UpdateAdrTimeRequest extends BaseRequest {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
