/*
 * Plain holder of one order's display fields, each kept as a string; it neither extends BaseBean
 * nor is Serializable, so it keeps Object's toString.
 */
package com.example.administrator.jidier.http.bean;

public class OrderBean {
    private String orderKind ;
    private String time;
    private String addressName;
    /**
     * Size, unit and count are strings too, so any numeric parsing or formatting falls to callers.
     */
    private String ruleSize;
    private String unitNumber;
    /**
     * A blank or non-numeric value is stored as given; nothing here checks it.
     */
    private String buyCount;

    public String getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(String orderKind) {
        this.orderKind = orderKind;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getRuleSize() {
        return ruleSize;
    }

    public void setRuleSize(String ruleSize) {
        this.ruleSize = ruleSize;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }
}
