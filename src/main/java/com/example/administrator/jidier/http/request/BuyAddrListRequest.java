/*
 * Asks for one page filtered by state; page, pageSize and state are all strings, so numbers travel
 * as their text form.
 */
package com.example.administrator.jidier.http.request;

public class BuyAddrListRequest extends BaseRequest {

    private String page;
    private String pageSize;
    private String state;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
