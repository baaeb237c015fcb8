/*
 * Turns beans and JSON into flat key maps and sorted key=value strings, and turns objects into
 * JSON request bodies. Each bean is first serialized with fastjson, then parsed back and walked.
 * The parseJSON methods flatten nested arrays and objects into bracketed keys such as a[0] or
 * o[x], while the parseData methods flatten only arrays and keep objects as whole values.
 * parseMapToTagString then sorts the keys and joins the pairs with &. For
 * {"b":2,"a":[1,{"x":3}],"o":{}} the plain path gives "a[0]=1&a[1][x]=3&b=2&o=".
 */
package com.example.administrator.jidier.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.jidier.http.bean.BaseBean;
import com.example.administrator.jidier.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataFormatUtils {


    /**
     * http请求基础参数format
     *
     * @param object
     * @return 拼接的key=value对
     */
    public static String parseBeanToTagString(Object object) {
        Map<String, Object> map = parseJSONToMap(JSONObject.toJSONString(object));

        return parseMapToTagString(map);
    }

    public static String parseDataBeanToTagString(Object object) {
        Map<String, Object> map = parseDataJSONToMap(JSONObject.toJSONString(object));

        return parseMapToTagString(map);
    }

    public static Map<String, Object> parseBeanToMap(BaseBean bean) {
        return parseJSONToMap(JSONObject.toJSONString(bean));
    }

    public static Map<String, Object> parseDataBeanToMap(BaseBean bean) {
        return parseDataJSONToMap(JSONObject.toJSONString(bean));
    }

    /**
     * @param map
     * @return 拼接的key=value对
     */
    public static String parseMapToTagString(Map<String, Object> map) {
        Map<String, Object> sortMap = sortMap(map);
        StringBuffer stringBuffer = new StringBuffer();

        // Values go in through toString, so a null value would appear as "null"; nothing is
        // URL-encoded.
        for (Map.Entry<String, Object> m : sortMap.entrySet()) {
            stringBuffer.append(m.getKey());
            stringBuffer.append("=");
            stringBuffer.append(m.getValue());
            stringBuffer.append("&");
        }
        String tagString = stringBuffer.toString();
        // 空map没有结尾的"&"可去掉
        if (tagString.length() == 0) {
            return tagString;
        }

        return tagString.substring(0, tagString.length() - 1);
    }

    /**
     * @return 处理之后的map数据
     */
    public static Map<String, Object> parseJSONToMap(String data) {

        // HashMap order does not matter here because sortMap fixes the order later. If two
        // flattened keys collide, the later put or putAll overwrites the earlier value.
        Map<String, Object> dataMap = new HashMap<>();

        JSONObject dataJson = JSONObject.parseObject(data);

        for (Object key : dataJson.keySet()) {
            Object object = dataJson.get(key);
            if (object instanceof JSONArray) {

                dataMap.putAll(parseJSONArrayToMap(key.toString(), object.toString()));
            } else if (object instanceof JSONObject) {

                dataMap.putAll(parseJSONObjToMap(key.toString(), (JSONObject) object));
            } else {
                dataMap.put(key.toString(), object);
            }
        }

        return dataMap;
    }

    /**
     * @return 处理之后的map数据
     */
    public static Map<String, Object> parseDataJSONToMap(String data) {

        Map<String, Object> dataMap = new HashMap<>();

        JSONObject dataJson = JSONObject.parseObject(data);

        for (Object key : dataJson.keySet()) {
            Object object = dataJson.get(key);
            if (object instanceof JSONArray) {

                // Nested objects are kept whole here, unlike in parseJSONToMap, which flattens
                // them.
                dataMap.putAll(parseDataJSONArrayToMap(key.toString(), object.toString()));
            } else {
                dataMap.put(key.toString(), object);
            }
        }

        return dataMap;
    }

    /**
     * @return 处理之后的map数据
     */
    public static Map<String, Object> parseJSONArrayToMap(String keyTag, String data) {
        Map<String, Object> dataMap = new HashMap<>();

        JSONArray dataJsonArray = JSONObject.parseArray(data);

        // An empty array still leaves a key, mapped to "", which shows as "list=" in the tag
        // string for a field named list.
        if (dataJsonArray.size() > 0) {

            for (int i = 0; i < dataJsonArray.size(); i++) {
                Object object = dataJsonArray.get(i);
                if (object instanceof JSONArray) {

                    dataMap.putAll(parseJSONArrayToMap(keyTag + "[" + i + "]", object.toString()));
                } else if (object instanceof JSONObject) {

                    dataMap.putAll(parseJSONObjToMap(keyTag + "[" + i + "]", (JSONObject) object));
                } else {
                    dataMap.put(keyTag + "[" + i + "]", object);
                }
            }
        } else {
            dataMap.put(keyTag, "");
        }

        return dataMap;
    }


    public static Map<String, Object> parseJSONObjToMap(String keyTag, JSONObject data) {

        Map<String, Object> dataMap = new HashMap<>();
        for (Map.Entry<String, Object> m : data.entrySet()) {
            String keyTagChild = m.getKey();
            Object object = m.getValue();
            // Only nested objects recurse. A JSONArray inside an object is stored as the array
            // itself and later prints as JSON text.
            if (object instanceof JSONObject) {
                dataMap.putAll(parseJSONObjToMap(keyTag + "[" + keyTagChild + "]", (JSONObject) object));
            } else {
                dataMap.put(keyTag + "[" + keyTagChild + "]", object);
            }
        }
        // An empty object yields keyTag mapped to "", the same as the empty array case.
        if (dataMap.size() > 0)
            return dataMap;
        else {
            dataMap.put(keyTag, "");
        }
        return dataMap;

    }

    /**
     * @return 处理之后的map数据
     */
    public static Map<String, Object> parseDataJSONArrayToMap(String keyTag, String data) {
        Map<String, Object> dataMap = new HashMap<>();

        JSONArray dataJsonArray = JSONObject.parseArray(data);
        // Unlike parseJSONArrayToMap, an empty array adds no key at all, and objects in the array
        // stay whole; nested arrays go to parseJSONArrayToMap and are flattened fully.
        if (dataJsonArray.size() > 0) {
            for (int i = 0; i < dataJsonArray.size(); i++) {
                Object object = dataJsonArray.get(i);
                if (object instanceof JSONArray) {

                    dataMap.putAll(parseJSONArrayToMap(keyTag + "[" + i + "]", object.toString()));
                } else {
                    dataMap.put(keyTag + "[" + i + "]", object);
                }
            }
        }

        return dataMap;
    }

    /**
     * @param map 需要处理的map数据
     * @return 按key值处理后的map
     */
    public static LinkedHashMap<String, Object> sortMap(Map<String, Object> map) {

        LinkedHashMap<String, Object> linkedHashmap = new LinkedHashMap<>();

        // Keys are sorted in natural String order, so uppercase sorts before lowercase ("Z" before
        // "a"); the LinkedHashMap keeps that order for iteration.
        Set set = map.keySet();
        List list = sortList(new ArrayList<String>(set));

        for (int i = 0; i < list.size(); i++) {
            linkedHashmap.put((String) list.get(i), map.get(list.get(i)));
        }
        return linkedHashmap;
    }

    public static List<String> sortList(ArrayList<String> list) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(list);
        return list;
    }

    public static RequestBody objectToRequestBody(Object object) {
        // The object is serialized twice, once for the log and once for the body.
        LogUtil.logE("===req===",JSON.toJSONString(object));
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(object));
    }
}
