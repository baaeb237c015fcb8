package com.example.administrator.jidier.util;

import android.content.Context;

import com.example.administrator.jidier.http.ContastUrl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class IpUtil {

    /** Services that answer the public address they see a request come from, tried in turn. */
    private static final String[] IP_SERVICES = {ContastUrl.BASE_URL + "/ip"};

    /**
     * The phone's public address as the service at index (and the next ones) sees it; "" when none
     * answers. Blocks: call it off the UI thread.
     */
    public static String getOutNetIP(Context context, int index) {
        if (index >= IP_SERVICES.length) {
            return "";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ContastUrl.onServer(IP_SERVICES[index])).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String ip = reader.readLine();
            reader.close();
            if (ip != null && !ip.trim().isEmpty()) {
                return ip.trim();
            }
        } catch (Exception e) {
            LogUtil.logE("IpUtil", String.valueOf(e));
        }
        return getOutNetIP(context, index + 1);
    }
}
