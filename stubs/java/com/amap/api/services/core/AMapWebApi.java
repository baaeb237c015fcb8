/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/** Asks AMap's web API off the UI thread and answers on it; rCode 1000 is success. */
public class AMapWebApi {

    public static final int SUCCESS = 1000;
    public static final int ERROR = 1900;

    public interface Answer {
        void on(JSONObject result, int rCode);
    }

    private static String baseUrl() {
        String server = System.getProperty("jidier.server");
        return server == null || server.isEmpty() ? "https://restapi.amap.com/" : server.replaceAll("/+$", "") + "/";
    }

    public static void get(final String path, final Map<String, String> query, final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject result = null;
            // Every failure here, whether network, HTTP or JSON parsing, and any server status
            // other than "1", reaches the listener as 1900 with a null result, whereas AMap's own
            // SDK gives separate error codes for such cases.
            int rCode = ERROR;
            try {
                StringBuilder url = new StringBuilder(baseUrl()).append(path).append('?');
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getValue() != null) {
                        url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                result = JSON.parseObject(out.toString("UTF-8"));
                rCode = "1".equals(result.getString("status")) ? SUCCESS : ERROR;
            } catch (Exception e) {
                result = null;
            }
            final JSONObject done = result;
            final int code = rCode;
            main.post(() -> answer.on(done, code));
        }).start();
    }

    public static ArrayList<PoiItem> pois(JSONArray array) {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            items.add(new PoiItem(array.getJSONObject(i)));
        }
        return items;
    }

    public static String lngLat(LatLonPoint point) {
        return point == null ? null : point.toLngLat();
    }

    public static LatLonPoint point(String lngLat) {
        return LatLonPoint.fromLngLat(lngLat);
    }

}
