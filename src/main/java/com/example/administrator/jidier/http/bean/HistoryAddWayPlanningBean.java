/*
 * Serializable holder for a list of AddWayPlanningBean entries, read and replaced through a plain
 * getter and setter.
 */
package com.example.administrator.jidier.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryAddWayPlanningBean implements Serializable {

    /**
     * Starts as an empty list, so getData returns null only if null was passed to setData.
     */
    private List<AddWayPlanningBean> data = new ArrayList<>();

    public HistoryAddWayPlanningBean() {
    }

    public List<AddWayPlanningBean> getData() {
        return data;
    }

    public void setData(List<AddWayPlanningBean> data) {
        this.data = data;
    }
}
