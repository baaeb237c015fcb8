/*
 * Opens route navigation from the device's current position to a named destination in an installed
 * map app. StartNavigation stores the context, name and "longitude,latitude" string in static
 * fields. It then tries Gaode first and Baidu second, or shows a toast when neither is found. Both
 * open methods read those fields and the current fix from Map2Fragment, so they depend on
 * StartNavigation having run first. Only the Baidu path converts coordinates, through
 * gaoDeToBaidu.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.example.administrator.jidier.fragment.Map2Fragment;

public class NavigationUtil {

    private static Context myContext;
    private static String strName;
    private static String myLocation;

    /**
     * The static fields are overwritten on every call, so the latest caller's context and
     * destination are the ones used.
     */
    public static void StartNavigation(Context context,String name,String localtions){
        myContext=context;
        strName=name;
        myLocation=localtions;
        if(PackageManagerUtil.haveGaodeMap()){
            openGaodeMapToGuide();
        }else if(PackageManagerUtil.haveBaiduMap()){
            openBaiduMapToGuide();
        }else{
            Toast.makeText(context,"你还没安装高德或者百度地图",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开高德地图
     */

    public static  void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // localtions must hold longitude before latitude: index 1 goes to dlat and index 0 to
        // dlon, and a string without a comma throws ArrayIndexOutOfBoundsException.
        String[] coutsrtList=myLocation.split(",");

        // Without a current fix the method returns silently: no app is opened and no message is
        // shown.
        if (Map2Fragment.Companion.getNowMyLocation()==null){
            return;
        }
        // The start point is the raw current fix, and the destination name is URI-encoded so
        // Chinese or reserved characters survive parsing.
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&"
                + "slat=" + Map2Fragment.Companion.getNowMyLocation().getLatitude()
                + "&slon=" + Map2Fragment.Companion.getNowMyLocation().getLongitude()
                + "&sname=" + "当前位置"
                + "&dlat=" + coutsrtList[1]
                + "&dlon=" + coutsrtList[0]
                + "&dname=" + Uri.encode(strName)
                + "&dev=0"
                + "&t=3"));
        myContext.startActivity(intent);
    }



    /**
     * 打开百度地图
     */

    public static void openBaiduMapToGuide() {
        Intent intent = new Intent();
        String[] coutsrtList=myLocation.split(",");
        if (Map2Fragment.Companion.getNowMyLocation()==null){
            return;
        }
        // Both points go through gaoDeToBaidu with latitude passed first; Double.valueOf throws
        // NumberFormatException for a non-numeric part.
        double[] dd=gaoDeToBaidu(Map2Fragment.Companion.getNowMyLocation().getLatitude(),Map2Fragment.Companion.getNowMyLocation().getLongitude());
        double[] destLatLng=gaoDeToBaidu(Double.valueOf(coutsrtList[1]),Double.valueOf(coutsrtList[0]));
        intent.setData(Uri.parse("bdapp://map/direction?"
                + "origin=name:当前位置|latlng:" + dd[0] + "," + dd[1]
                + "&destination=name:" + Uri.encode(strName) + "|latlng:" + destLatLng[0] + "," + destLatLng[1]
                + "&mode=riding"
                + "&sy=3&index=0&target=1"));
        myContext.startActivity(intent);
    }

    /**
     * Returns {lat, lon} after the rotation and the fixed offsets below. The input is taken as x =
     * lon and y = lat.
     */
    public static double[] gaoDeToBaidu(double gaoDeLat, double gaoDeLon) {
        double[] bdLatLon=new double[2];

        // 52.35987755982988 = PI * 3000 / 180
        double x = gaoDeLon, y = gaoDeLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        // Index 0 is latitude and index 1 longitude, the order the Baidu URI writes after latlng:.
        bdLatLon[0] = z * Math.sin(theta) + 0.006;
        bdLatLon[1] = z * Math.cos(theta) + 0.0065;
        return bdLatLon;
    }



}
