/*
 * A selectable text item: a content string plus a checked flag. The flag starts false until
 * setChecked changes it.
 */
package com.example.administrator.jidier.http.bean;

public class ScreenAdreesKidBean {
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
