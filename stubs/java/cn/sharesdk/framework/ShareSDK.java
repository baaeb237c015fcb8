/*
 * Stand-in for ShareSDK's WeChat sign-in (cn.sharesdk.framework): no WeChat account can be reached
 * here, so a sign-in ends in the listener's onError. Written from the app's callers.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
