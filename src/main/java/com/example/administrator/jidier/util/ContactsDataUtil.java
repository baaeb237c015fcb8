/*
 * Loads the phone contacts off the main thread and caches them in two static fields: a list sorted
 * in ContactInfo's natural order and a phone-to-name map. getCashContacts hands the cached list to
 * a callback on the UI thread, loading it first behind a progress dialog when nothing is cached
 * yet. upadatContactsData reloads in the background with no dialog or callback. Both fields are
 * replaced whole, and volatile makes each new reference visible to other threads.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.content.Context;

import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.contacts.ContactInfo;
import com.example.administrator.jidier.contacts.ContactUtils;
import com.example.administrator.jidier.http.ProgressDialogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//通讯录数据获取工具类
public class ContactsDataUtil {

    public interface ContactsDataCallBack {
        public void callBack(List<ContactInfo> contactInfos);
    }
    /**
     * Null until the first load finishes; a null value is what sends getCashContacts down the
     * loading path.
     */
    public static volatile List<ContactInfo> contactInfos;
    public static volatile Map<String,String> mapContacts=new HashMap<String,String>();

    //获取通讯录数据
    public static void getCashContacts(final  Activity activity,final ContactsDataCallBack callBack) {
        // Calls made while the list is still null each start their own load thread and progress
        // dialog.
        if (contactInfos == null) {
            ProgressDialogUtil.show(activity, "", "");
            new Thread(
                    new Runnable(){
                        @Override
                        public void run() {
                            // Loads with the application context, so the activity is used only to
                            // show the dialog and to post back to its UI thread.
                            load(TApplication.apContext);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialogUtil.dismiss();
                                    callBack.callBack(contactInfos);
                                }
                            });
                        }
                    }
            ).start();
        } else {
            // Even with a cached list the callback goes through runOnUiThread, which runs it at
            // once when already on the UI thread and posts it otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callBack.callBack(contactInfos);
                }
            });
        }

    }
    //更新通讯录数据
    public static void upadatContactsData(final Context context){
        new Thread(
                new Runnable(){
                    @Override
                    public void run() {
                        load(context);
                    }
                }
        ).start();
    }

    private static void load(Context context) {
        // Sorted and mapped before it is shared, so no caller sees it half done.
        List<ContactInfo> loaded = ContactUtils.getAllContacts(context);
        Collections.sort(loaded);
        listToMap(loaded);
        contactInfos = loaded;
    }

    //把获取的通讯录数据转换成map
    private static void listToMap(List<ContactInfo> contactInfos){
        // Keyed by phone, so when two contacts share a number, the later one in sort order keeps
        // its name. A new map replaces the shared one, which readers never see half filled.
        Map<String,String> map=new HashMap<String,String>();
        for (ContactInfo contactInfo:contactInfos){
            map.put(contactInfo.phone,contactInfo.name);
        }
        mapContacts=map;
    }

}
