/*
 * Reports whether certain map apps are installed. Each check asks the package manager, through the
 * application context held in TApplication.apContext, for one fixed package name.
 */
package com.example.administrator.jidier.util;

import android.content.pm.PackageManager;

import com.example.administrator.jidier.TApplication;

/**
 * Which map apps are installed on the phone.
 */
public class PackageManagerUtil {

    public static boolean haveGaodeMap() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean haveBaiduMap() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean haveTencentMap() {
        return isInstalled("com.tencent.map");
    }

    public static boolean haveGoogleMapsInstalled() {
        return isInstalled("com.google.android.apps.maps");
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            TApplication.apContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
