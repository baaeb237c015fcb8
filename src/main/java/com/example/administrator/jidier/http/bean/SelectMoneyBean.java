/*
 * A selectable text item with the same shape: a content string and a checked flag that starts
 * false.
 */
package com.example.administrator.jidier.http.bean;

public class SelectMoneyBean {
    private String strContent;
    private boolean isChecked = false;


    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
