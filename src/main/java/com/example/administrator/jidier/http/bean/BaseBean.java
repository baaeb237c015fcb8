/*
 * Base for the app's serializable beans; toString renders each object as a fastjson JSON string.
 */
package com.example.administrator.jidier.http.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 所有bean的基类
 */

public class BaseBean implements Serializable {
    @Override
    public String toString() {
        return JSONObject.toJSONString(this);
    }
}
