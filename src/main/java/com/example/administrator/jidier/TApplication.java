package com.example.administrator.jidier;

import android.app.Application;
import android.content.Context;

import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.loginUtil.LoginUtil;
import com.example.administrator.jidier.loginUtil.PerformanceLogin;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.AppLifeCycle;
import com.example.administrator.jidier.util.SpiUtil;

/**
 * The app: holds the state its screens share and keeps the login in the "preferences" file.
 */
public class TApplication extends Application {

    public static Context apContext;
    public static LoginUtil loginUtil;
    /** Font size level read at start (0 normal, 1 large, 2 largest); a new level needs a restart. */
    public static int textScal;
    /** Unread messages, as the server last counted them. */
    public static int messageNum;
    /** Counts the location prompts and permission requests of LocationManager. */
    public static int locationTime;
    /** The JSON of a shared link waiting to be opened. */
    public static String mcJson = "";

    @Override
    public void onCreate() {
        super.onCreate();
        apContext = getApplicationContext();
        loginUtil = LoginUtil.getInstance().setSaveWith(new PerformanceLogin());
        textScal = SpiUtil.getFontSize(this);
        registerActivityLifecycleCallbacks(new AppLifeCycle());
    }

    public static LoginResponse getLoginResponse() {
        return StrToBeanUtil.strToBaseBean(loginUtil.getInfo(), LoginResponse.class);
    }
}
