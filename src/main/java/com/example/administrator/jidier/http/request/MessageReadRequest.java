/*
 * Carries an id and an is_read flag, both strings; the underscore stays in the accessor names
 * getIs_read and setIs_read.
 */
package com.example.administrator.jidier.http.request;

public class MessageReadRequest extends BaseRequest {

    private String id;
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
