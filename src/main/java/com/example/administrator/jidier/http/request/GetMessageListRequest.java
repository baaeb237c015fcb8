/*
 * Carries a phone string and int page and pageSize; the ints read 0 until set, unlike the string
 * paging of the address list requests.
 */
package com.example.administrator.jidier.http.request;

public class GetMessageListRequest extends BaseRequest {

    private String phone;
    private int page;
    private int pageSize;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
