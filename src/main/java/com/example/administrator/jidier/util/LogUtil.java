/*
 * Writes error-level log lines only when SystemUtil.isApkInDebug returns true for the application
 * context.
 */
package com.example.administrator.jidier.util;

import android.util.Log;

import com.example.administrator.jidier.TApplication;

public class LogUtil {
    public static void logE(String erroName,String content){
        if (SystemUtil.isApkInDebug(TApplication.apContext)){
            Log.e(erroName,content);
        }
    }
}
