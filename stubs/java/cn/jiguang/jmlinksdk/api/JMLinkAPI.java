/*
 * Stand-in for the JMLink deep-link SDK (cn.jiguang.jmlinksdk): routerV2 hands the parameters of
 * the link the app was opened with to the registered JMLinkResponse. Written from the app's callers.
 */
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

public class JMLinkAPI {

    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        if (response == null || uri == null || uri.isOpaque()) {
            return;
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        for (String name : uri.getQueryParameterNames()) {
            obj.paramMap.put(name, uri.getQueryParameter(name));
        }
        response.response(obj);
    }
}
