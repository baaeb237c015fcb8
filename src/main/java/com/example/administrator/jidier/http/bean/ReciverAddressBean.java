/*
 * Holds a contact name, phone, area, street address and a default flag; everything except the flag
 * is text, behind plain accessors.
 */
package com.example.administrator.jidier.http.bean;

public class ReciverAddressBean extends BaseBean {

    private String name;
    private String phone;
    private String area;
    private String address;
    /**
     * A primitive, so it reads false until set; its getter keeps the name isIfDefault.
     */
    private boolean ifDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(boolean ifDefault) {
        this.ifDefault = ifDefault;
    }
}
