/*
 * Flattens beans and JSON text into flat key/value maps with bracketed keys, and joins such maps
 * into sorted key=value strings separated by &. Beans are first serialized with fastjson, then the
 * parse methods walk the JSON tree, recursing into nested arrays and objects and building keys
 * like name[0] or name[key]. parseMapToTagString sorts the keys through sortMap and sortList
 * before joining. objectToRequestBody separately wraps a bean's JSON as an application/json OkHttp
 * body.
 */
package com.example.administrator.jidier.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.jidier.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 数据格式转换
 */
public class DataFormatUtils {

    /**
     * json字符转tag字符串
     *
     * @param object
     * @return
     */
    public static String parseBeanToTagString(Object object) {
        // Example: a bean serializing to {"a":1,"b":{"c":2},"d":[3,{"e":4}]} gives
        // a=1&b[c]=2&d[0]=3&d[1][e]=4.
        String jsonString = JSONObject.toJSONString(object);
        Map<String, Object> map = parseJSONToMap(jsonString);
        String string = parseMapToTagString(map);
        return string;
    }
    /**
     * json字符转tag字符串,去除最外层的数据名称
     *
     * @param object
     * @return
     */
    public static String parseDataBeanToTagString(Object object) {
        String jsonString = JSONObject.toJSONString(object);
        // Unlike parseBeanToTagString, top-level object values stay unflattened, so their JSON
        // text becomes the value, and an empty top-level array adds no key.
        Map<String, Object> map = parseDataJSONToMap(jsonString);
        String string = parseMapToTagString(map);
        return string;
    }

    /**
     * object数据转map
     *
     * @param object
     * @return
     */
    public static Map<String, Object> parseBeanToMap(BaseBean object) {
        String jsonString = JSONObject.toJSONString(object);
        Map<String, Object> map = parseJSONToMap(jsonString);
        return map;
    }
    /**
     * object数据转map,去除最外层的数据名称
     *
     * @param object
     * @return
     */
    public static Map<String, Object> parseDataBeanToMap(BaseBean object) {
        String jsonString = JSONObject.toJSONString(object);
        Map<String, Object> map = parseDataJSONToMap(jsonString);
        return map;
    }

    /**
     * map转tag字符串
     *
     * @param map
     * @return
     */
    public static String parseMapToTagString(Map<String, Object> map) {
        //排序
        LinkedHashMap<String, Object> sortMap = sortMap(map);
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, Object> entry : sortMap.entrySet()) {
            // append(Object) uses String.valueOf, so a null value becomes the text null and a
            // nested JSON value becomes its JSON text.
            stringBuffer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String string = stringBuffer.toString();
        // 去掉末尾的"&"
        if (string.length() > 0) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * json转map
     *
     * @param jsonString
     * @return
     */
    public static Map<String, Object> parseJSONToMap(String jsonString) {
        Map<String, Object> map = new HashMap<>(1);
        JSONObject object = JSONObject.parseObject(jsonString);
        // Keys from several branches go into one map through putAll, so each nested leaf ends up
        // as its own top-level entry.
        for (Object key : object.keySet()) {
            Object obj = object.get(key);
            if (obj instanceof JSONArray) {
                // Arrays are passed on as JSON text and parsed again by parseJSONArrayToMap.
                Map<String, Object> objectMap = parseJSONArrayToMap(key.toString(), obj.toString());
                map.putAll(objectMap);
            } else if (obj instanceof JSONObject) {
                Map<String, Object> objectMap = parseJSONObjToMap(key.toString(), (JSONObject) obj);
                map.putAll(objectMap);
            } else {
                map.put(key.toString(), obj);
            }
        }
        return map;
    }
    /**
     * json转map,去除最外层的数据名称
     *
     * @param jsonString
     * @return
     */
    public static Map<String, Object> parseDataJSONToMap(String jsonString) {
        Map<String, Object> map = new HashMap<>(1);
        JSONObject object = JSONObject.parseObject(jsonString);
        for (Object key : object.keySet()) {
            Object obj = object.get(key);
            if (obj instanceof JSONArray) {
                Map<String, Object> objectMap = parseDataJSONArrayToMap(key.toString(), obj.toString());
                map.putAll(objectMap);
            } else {
                map.put(key.toString(), obj);
            }
        }
        return map;
    }

    /**
     * json转JSONArray转map
     *
     * @param name
     * @param jsonString
     * @return
     */
    public static Map<String, Object> parseJSONArrayToMap(String name, String jsonString) {
        Map<String, Object> map = new HashMap<>(1);
        JSONArray jsonArray = JSONObject.parseArray(jsonString);
        // An empty array still yields one entry, name mapped to an empty string, so the field
        // shows up as name= in the tag string.
        if (jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                Object object = jsonArray.get(i);
                if (object instanceof JSONArray) {
                    Map<String, Object> objectMap = parseJSONArrayToMap(name + "[" + i + "]", object.toString());
                    map.putAll(objectMap);
                } else if (object instanceof JSONObject) {
                    Map<String, Object> objectMap = parseJSONObjToMap(name + "[" + i + "]", (JSONObject) object);
                    map.putAll(objectMap);
                } else {
                    // Scalar elements are keyed by index, e.g. d:[3,5] gives d[0]=3 and d[1]=5.
                    map.put(name + "[" + i + "]", object);
                }
            }
        } else {
            map.put(name, "");
        }
        return map;
    }

    /**
     * json转JSONObject转map
     *
     * @param name
     * @param object
     * @return
     */
    public static Map<String, Object> parseJSONObjToMap(String name, JSONObject object) {
        Map<String, Object> map = new HashMap<>(1);
        Set<Map.Entry<String, Object>> entries = object.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            Object obj = entry.getValue();
            // Only nested objects recurse here; an array inside an object is stored whole under
            // name[key].
            if (obj instanceof JSONObject) {
                Map<String, Object> objectMap = parseJSONObjToMap(name + "[" + key + "]", (JSONObject) obj);
                map.putAll(objectMap);
            } else {
                map.put(name + "[" + key + "]", obj);
            }
        }
        // An object with no fields falls through to a single name-to-empty-string entry, as an
        // empty array does.
        if (map.size() > 0){
            return map;
        }
        map.put(name, "");
        return map;
    }

    /**
     * json转JSONArray转map
     *
     * @param name
     * @param jsonString
     * @return
     */
    public static Map<String, Object> parseDataJSONArrayToMap(String name, String jsonString) {
        Map<String, Object> map = new HashMap<>(1);
        JSONArray jsonArray = JSONObject.parseArray(jsonString);
        if (jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                Object object = jsonArray.get(i);
                // Nested arrays are flattened with the full parser, but object elements are stored
                // whole, and an empty array returns an empty map.
                if (object instanceof JSONArray) {
                    Map<String, Object> objectMap = parseJSONArrayToMap(name + "[" + i + "]", object.toString());
                    map.putAll(objectMap);
                } else {
                    map.put(name + "[" + i + "]", object);
                }
            }
        }
        return map;
    }

    /**
     * 按照字典集合排序
     */
    public static LinkedHashMap<String, Object> sortMap(Map<String, Object> oldMap) {
        LinkedHashMap<String, Object> newMap = new LinkedHashMap<>();
        Set<String> key = oldMap.keySet();
        // Keys are sorted by String.compareTo, which compares UTF-16 code units: uppercase letters
        // sort before lowercase, [ sorts between them, and a key sorts before any longer key it
        // prefixes, so b comes before b[c] and b[c] before ba.
        ArrayList listKey = new ArrayList<>(key);// 得到无序的Key集合
        listKey = (ArrayList) sortList(listKey);// 把Key的集合排序
        for (int i = 0; i < listKey.size(); i++) {
            newMap.put((String) listKey.get(i), oldMap.get(listKey.get(i)));
        }
        return newMap;
    }

    /**
     * 对key进行排序
     */
    public static List<String> sortList(ArrayList<String> list) {
        // Sorts the given list in place and returns the same list, which sortMap relies on when it
        // casts the result back to ArrayList.
        Collections.sort(list);
        return list;
    }

    /**
     * object转RequestBody
     *
     * @return
     */
    public static RequestBody objectToRequestBody(Object object) {
        // Logged through android.util.Log directly, so unlike LogUtil this runs in every build,
        // and the object is serialized twice.
        Log.e("===req===",JSON.toJSONString(object));
        return RequestBody.create(MediaType.parse("application/json"),
                // 将Object(this)转换成json字符串
                JSON.toJSONString(object));
    }


}
