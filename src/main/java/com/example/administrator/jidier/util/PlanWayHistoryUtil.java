/*
 * Keeps a newest-first history of route-planning entries as one JSON array string under
 * historyPlanWay in the preferences file. saveHisPlayWayToPerference reads it through getInfo,
 * prepends the new entry and writes the whole list back, and getNavigationList decodes the same
 * string.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.bean.HistoryAddWayPlanningBean;

import java.util.ArrayList;
import java.util.List;

public class PlanWayHistoryUtil {

    /**
     * 保存历史轨迹信息
     * @param navigationBean
     */
    public static void saveHisPlayWayToPerference(HistoryAddWayPlanningBean navigationBean) {
        String json = getInfo();
        List<HistoryAddWayPlanningBean> consultList;
        // An empty string is the stored default meaning no history yet, so a new list is started
        // instead of parsing.
        if (json.isEmpty()) {
            consultList = new ArrayList<>();
        } else {
            consultList = JSONArray.parseArray(json, HistoryAddWayPlanningBean.class);
        }
        // At 50 entries the last, oldest item is dropped before the insert, so the size stays at
        // 50.
        if (consultList.size() == 50) {
            consultList.remove(49);
            consultList.add(0, navigationBean);
        } else {
            consultList.add(0, navigationBean);

        }
        String listString = JSON.toJSONString(consultList);
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("historyPlanWay", listString);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static String getInfo() {
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        return sp.getString("historyPlanWay", "");

    }

    public static List<HistoryAddWayPlanningBean> getNavigationList(){
        String json = getInfo();
        List<HistoryAddWayPlanningBean> listNavigationBean;
        if (json.isEmpty()) {
            listNavigationBean=new ArrayList<>();
        } else {
            listNavigationBean = JSONArray.parseArray(json, HistoryAddWayPlanningBean.class);
        }
       return listNavigationBean;
    }
}
