/*
 * Copies the chain's current request and adds one header for each entry of the map made from the
 * header bean, returning the builder for the caller to finish.
 */
package com.example.administrator.jidier.http;

import com.example.administrator.jidier.http.bean.HttpHeaderBean;
import com.example.administrator.jidier.util.DataFormatUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;

public class HttpUtils {

    public static Request.Builder getBuilder(Interceptor.Chain chain, HttpHeaderBean httpHeaderBean) {
        //添加共通Header
        Request.Builder builder = chain.request().newBuilder();
        Map<String, Object> map = DataFormatUtils.parseBeanToMap(httpHeaderBean);
        Set key = map.keySet();
        for (Object aKey : new ArrayList<>(key)) {
            // addHeader appends rather than replaces, and each value must already be a String or
            // the cast throws.
            builder.addHeader(String.valueOf(aKey), (String) map.get(aKey));

        }
        return builder;
    }
}
