/*
 * Keeps a history of navigation records, newest first, as one JSON array string under the key
 * navigation in the preferences file named preferences. Saving parses the stored list and skips
 * the new record when its title matches the newest entry, ignoring case. At the ApiData limit it
 * drops the oldest entry, then adds the record at the front and writes the list back.
 * getNavigationList parses the same string and returns an empty list when nothing is stored.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.constData.ApiData;
import com.example.administrator.jidier.http.bean.NavigationHistoryRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航
 */
public class NavigationHistoryRecordUtil {
    //保存数据SharedPreferences
    public static void saveNavigationToPerference(NavigationHistoryRecordBean navigationHistoryRecordBean){
        List<NavigationHistoryRecordBean> save_navigation_list;
        String str=getInfo();
        if (str.isEmpty()){
            save_navigation_list=new ArrayList<>();//存历史记录
        }else {
            save_navigation_list=JSONArray.parseArray(str,NavigationHistoryRecordBean.class);
        }
        if (save_navigation_list.size()==0){

        }else {
            // Only the newest entry is compared, so a title that appears further down the list is
            // added again.
            if (save_navigation_list.get(0).getTitle().equalsIgnoreCase(navigationHistoryRecordBean.getTitle())){
                 return;
            }
        }
        // Example with a limit of 5: five stored records become the new one plus the four newest
        // old ones.
        if (save_navigation_list.size()== ApiData.Companion.getSaveHistoryNavigationDataNumber()){
            save_navigation_list.remove(save_navigation_list.size()-1);
            save_navigation_list.add(0,navigationHistoryRecordBean);
        }else {
            save_navigation_list.add(0,navigationHistoryRecordBean);
        }
        String jsonString= JSON.toJSONString(save_navigation_list);
        SharedPreferences preferences=TApplication.apContext.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("navigation",jsonString);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }
    //获取SharedPreferences保存的数据
    public static String getInfo() {
        SharedPreferences preferences = TApplication.apContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String save_navigation = preferences.getString("navigation", "");
        return save_navigation;
    }

    public static List<NavigationHistoryRecordBean> getNavigationList(){
        String str=getInfo();
        List<NavigationHistoryRecordBean> save_navigation_list;
        if (str.isEmpty()){
            save_navigation_list=new ArrayList<>();//存历史记录
        }else {
            save_navigation_list=JSONArray.parseArray(str,NavigationHistoryRecordBean.class);
        }
        return save_navigation_list;
    }
}
