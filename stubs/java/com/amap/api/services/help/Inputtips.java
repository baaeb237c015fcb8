/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapWebApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Place names that start from what the user typed, nearest to the query's location first. */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.keyword);
        params.put("city", query.city);
        params.put("citylimit", String.valueOf(query.cityLimit));
        params.put("location", AMapWebApi.lngLat(query.location));
        AMapWebApi.get("v3/assistant/inputtips", params, (result, rCode) -> {
            List<Tip> tips = null;
            if (rCode == AMapWebApi.SUCCESS) {
                tips = new ArrayList<>();
                JSONArray array = result.getJSONArray("tips");
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONObject t = array.getJSONObject(i);
                    tips.add(new Tip(t.getString("name"), t.getString("district"), t.getString("address"),
                            AMapWebApi.point(t.getString("location"))));
                }
            }
            if (listener != null) {
                listener.onGetInputtips(tips, rCode);
            }
        });
    }
}
