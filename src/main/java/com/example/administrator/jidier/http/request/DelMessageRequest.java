/*
 * Request carrying a single id string, which shows up in its BaseRequest JSON.
 */
package com.example.administrator.jidier.http.request;

public class DelMessageRequest extends BaseRequest {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
