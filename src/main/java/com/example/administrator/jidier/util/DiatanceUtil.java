/*
 * Computes the great-circle distance in kilometres between two longitude/latitude points with the
 * haversine formula on a 6378.137 km radius, and can read those points from AddWayPlanningBean
 * strings.
 */
package com.example.administrator.jidier.util;

import com.example.administrator.jidier.http.bean.AddWayPlanningBean;

/**
 * 计算两个坐标之间的距离
 */
public class DiatanceUtil {

    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    public static double getDistance(double lng1, double lat1,double lng2,double lat2){
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double b = rad(lng1) - rad(lng2);
        double a = radLat1 - radLat2;
        double c = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        c = c * EARTH_RADIUS;
        c = Math.round(c * 10000) / 10000.0;
        // Rounds to one decimal: 12.34567 becomes 12.3457, then round(123.457) = 123, giving 12.3.
        c = Math.round(c * 1000 / 100) / 10.0;
        return c;
    }

    private static double strToDouble(String str){
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        return Double.valueOf(str);
    }

    public static double calculateDistance(AddWayPlanningBean bean1, AddWayPlanningBean bean2){
        double distance = getDistance(strToDouble(bean1.getLongs()),strToDouble(bean1.getLat()),
                strToDouble(bean2.getLongs()),strToDouble(bean2.getLat()));
        return distance;
    }
}
