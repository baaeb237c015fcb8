/*
 * Keeps the login token through a pluggable storage strategy, and treats any non-empty token as
 * logged in. setSaveWith must be called before any save, read, delete or login check, because each
 * of these delegates to the stored loginInterface.
 */
package com.example.administrator.jidier.loginUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.administrator.jidier.activity.login.LoginActivity;

public class LoginUtil {

    private static LoginUtil loginUtil;

    private loginInterface myInterface;

    public static  LoginUtil getInstance(){
        if (loginUtil == null){
            loginUtil = new LoginUtil();
        }
        return loginUtil;
    }

    /**
     * Returns the shared instance rather than this, so the result is null unless getInstance has
     * already run.
     */
    public LoginUtil setSaveWith(loginInterface myInterface){
        this.myInterface = myInterface;
        return loginUtil;
    }

    public void saveInfo(String tokenInfo){
        myInterface.saveInfo(tokenInfo);
    }

    public String getInfo(){
        return myInterface.getInfo();
    }

    public void deletInfo(){
        myInterface.deleteInfo();
    }

    public boolean ifLogin(){
        return !TextUtils.isEmpty(getInfo());
    }

    /**
     * 当前登录状态 是否登录  没登陆 就跳转登录界面
     * @param currentActivity
     * @return
     */
    public boolean ifLoginJumpToLogin(Context currentActivity){
        // This is the same test as ifLogin; a false result means the login screen has just been
        // started.
        if (TextUtils.isEmpty(getInfo())){
            Intent intent = new Intent();
            intent.setClass(currentActivity, LoginActivity.class);
            currentActivity.startActivity(intent);
            return false;
        }else{
            return true;
        }
    }
}
