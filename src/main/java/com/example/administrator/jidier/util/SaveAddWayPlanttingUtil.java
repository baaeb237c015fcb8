/*
 * Maintains a newest-first list of added way-points for route planning, stored as one JSON array
 * string under wayPlanning in the preferences file. Adding, removing and clearing each read the
 * whole list, change it in memory and commit it back. Entries are matched by their longitude and
 * latitude strings. The save method wraps its work in a ProgressDialogUtil show and dismiss and
 * reports the outcome with toasts.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.ProgressDialogUtil;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;

import java.util.ArrayList;
import java.util.List;

public class SaveAddWayPlanttingUtil {
    /**
     * 保存单个搜索地址信息
     *
     * @param context
     * @param addWayPlanningBean
     */
    public static void saveAddPlanningPerference(Context context, AddWayPlanningBean addWayPlanningBean) {
        // Both return paths below dismiss this dialog, including the duplicate case.
        ProgressDialogUtil.show(context, "", "");
        String json = getInfo();
        List<AddWayPlanningBean> consultList;
        if (json.isEmpty()) {
            consultList = new ArrayList<>();
        } else {
            consultList = JSONArray.parseArray(json, AddWayPlanningBean.class);
        }
        if (consultList.size()!=0){
            for (AddWayPlanningBean saved:consultList
                 ) {
                // Points count as equal when both coordinate strings match ignoring case; getLongs
                // and getLat of the new bean must be non-null.
                if (addWayPlanningBean.getLongs().equalsIgnoreCase(saved.getLongs())&&addWayPlanningBean.getLat().equalsIgnoreCase(saved.getLat())){
                    ToastUtil.showToast(context,"请不要重复添加一个点");
                    ProgressDialogUtil.dismiss();
                    return;
                }
            }

        }
        // New points go to the front, and the list has no size cap.
        consultList.add(0, addWayPlanningBean);
        String listString = JSON.toJSONString(consultList);
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wayPlanning", listString);
        editor.commit();
        ProgressDialogUtil.dismiss();
        ToastUtil.showShortToast(context,"添加成功");

    }

    public static String getInfo() {
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        return sp.getString("wayPlanning", "");
    }

    public static List<AddWayPlanningBean> getAddPlanningList(){
        String json = getInfo();
        List<AddWayPlanningBean> addWayPlanningBeans;
        if (json.isEmpty()) {
            addWayPlanningBeans=new ArrayList<>();
        } else {
            addWayPlanningBeans = JSONArray.parseArray(json, AddWayPlanningBean.class);
        }
       return addWayPlanningBeans;
    }
    /**
     * An empty string is also the default getInfo returns, so later reads treat the list as empty.
     */
    public static void clearAddPlanningList() {
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wayPlanning", "");
        editor.commit();
    }

    public static void clearItem(AddWayPlanningBean addWayPlanningBean) {
        List<AddWayPlanningBean> list = SaveAddWayPlanttingUtil.getAddPlanningList();
        for (
                AddWayPlanningBean saved : list
                ) {
            if (addWayPlanningBean.getLongs().equalsIgnoreCase(saved.getLongs())&&addWayPlanningBean.getLat().equalsIgnoreCase(saved.getLat())){
                // Only the first matching entry is removed. The break ends the loop at once,
                // because continuing a for-each after removing from the list would throw
                // ConcurrentModificationException.
                list.remove(saved);
                break;
            }
        }
        String listString = JSON.toJSONString(list);
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wayPlanning", listString);
        editor.commit();

        // This closes the progress dialog, although this method does not show one itself.
        ProgressDialogUtil.dismiss();
    }
}
