/*
 * Stand-in for ShareSDK's WeChat sign-in (cn.sharesdk.framework): no WeChat account can be reached
 * here, so a sign-in ends in the listener's onError. Written from the app's callers.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
