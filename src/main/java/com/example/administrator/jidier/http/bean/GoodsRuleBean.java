/*
 * Pairs an int type with rule and info text and a selected flag, through plain accessors.
 */
package com.example.administrator.jidier.http.bean;

public class GoodsRuleBean extends BaseBean {

    private int type;
    private String rule;
    private String info;
    /**
     * A primitive, so an unset bean reads as not selected.
     */
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
