/*
 * Stand-in for ShareSDK's WeChat sign-in (cn.sharesdk.framework): no WeChat account can be reached
 * here, so a sign-in ends in the listener's onError. Written from the app's callers.
 */
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    /** What a signed-in account would hold: nothing here. */
    public static class PlatformDb {
        public String exportData() {
            return null;
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("WeChat sign-in is not available here"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
