/*
 * Builds a caller label "name:phone" from ContactsDataUtil.mapContacts. With no map it returns 未知
 * plus the phone. When no name is found, the text null in the label makes it return 未知:phone.
 */
package com.example.administrator.jidier.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * 通过电话获取名字
 */

public class SpatchContastsUtil {
    public static String getContastsNameFromPhone(String phone) {
        Map mapContacts = ContactsDataUtil.mapContacts;
        if (mapContacts == null) {
          return "未知"+phone;
        } else {
            String name = (String) mapContacts.get(phone);
            String info = name + ":" + phone;
            if (TextUtils.isEmpty(info)||info.contains("null")) {
                return  "未知:" + phone;
            }
            return info;
        }
    }



}
