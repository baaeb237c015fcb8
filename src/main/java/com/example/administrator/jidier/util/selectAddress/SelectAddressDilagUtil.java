/*
 * Reads every province, city and district name from the asset once, in the constructor, into three
 * nested lists indexed the same way. Each showPickerView call builds a three-level linked options
 * picker on those lists. The picker's chosen indices then map straight back into the lists to form
 * the result string.
 */
package com.example.administrator.jidier.util.selectAddress;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Province / city / district chosen on three linked wheels, from the regions in assets/area.json.
 */
public class SelectAddressDilagUtil {

    public interface SelectAreaListener {
        void callResult(String areaStr);
    }

    private final Activity activity;
    /**
     * Index p is a province: cities.get(p) holds its city names and districts.get(p).get(c) holds
     * the district names of city c, so all three lists must stay aligned.
     */
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();

    public SelectAddressDilagUtil(Activity activity) {
        this.activity = activity;
        try (InputStream in = activity.getAssets().open("area.json")) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token, that is, the
            // full file text.
            JSONArray areas = JSON.parseArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int p = 0; p < areas.size(); p++) {
                JSONObject province = areas.getJSONObject(p);
                provinces.add(province.getString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityDistricts = new ArrayList<>();
                JSONArray cityList = province.getJSONArray("city");
                for (int c = 0; c < cityList.size(); c++) {
                    cityNames.add(cityList.getJSONObject(c).getString("name"));
                    // Each city's "area" array is taken as a list of plain district name strings.
                    cityDistricts.add(cityList.getJSONObject(c).getJSONArray("area").toJavaList(String.class));
                }
                cities.add(cityNames);
                districts.add(cityDistricts);
            }
        } catch (IOException e) {
            // A missing or unreadable asset ends construction with an unchecked exception, so
            // callers need no checked handler.
            throw new IllegalStateException("assets/area.json", e);
        }
    }

    /** The choice reaches the listener as "province city district". */
    public void showPickerView(final SelectAreaListener listener) {
        // The callback gets the three wheel indices; for example, p=0, c=1, d=2 yields the first
        // province, its second city and that city's third district, joined by single spaces.
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (p, c, d, v) ->
                listener.callResult(provinces.get(p) + " " + cities.get(p).get(c) + " " + districts.get(p).get(c).get(d)))
                .build();
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }
}
