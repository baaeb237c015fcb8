/*
 * Carries paging and filter fields for a list query: page and pageSize, kind, state, a search
 * text, and a start and end time, each a String with a plain getter and setter.
 */
package com.example.administrator.jidier.http.request;

public class GetAddressListRequest extends BaseRequest {

    /**
     * Unlike GetMessageListRequest, paging here is text, so a caller sets "1" rather than 1; any
     * field left unset stays null.
     */
    private String page;
    private String pageSize;
    private String kind;
    private String state;
    private String searchContent;
    /**
     * startTime and endTime are plain strings; no format is enforced on them by this class.
     */
    private String startTime;
    private String endTime;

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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
