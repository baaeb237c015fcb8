/*
 * Holds an int id, a title and an int ic, each with a plain getter and setter; unset ints read 0.
 */
package com.example.administrator.jidier.http.bean;

public class ShareBean extends BaseBean {

    private int id;
    private String title;
    private int ic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }
}
