/*
 * Base for request objects. Like BaseBean, toString serializes the object with fastjson, so each
 * subclass prints its getter properties as JSON.
 */
package com.example.administrator.jidier.http.request;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.jidier.http.bean.BaseBean;

public class BaseRequest extends BaseBean {
    @Override
    public String toString() {
        return JSONObject.toJSONString(this);
    }
}
