/*
 * Stores the login token under the key "login" in the app-private preferences file "preferences",
 * reached through TApplication.apContext.
 */
package com.example.administrator.jidier.loginUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.jidier.TApplication;

public class PerformanceLogin implements loginInterface{

    @Override
    public void saveInfo(String tokenInfo) {
        SharedPreferences preferences = TApplication.apContext.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login",tokenInfo);
        // commit writes synchronously, so a getInfo that follows sees the new token.
        editor.commit();
    }

    @Override
    public String getInfo() {
        SharedPreferences preferences = TApplication.apContext.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        // A missing key yields an empty string, which LoginUtil treats as logged out.
        return preferences.getString("login","");
    }

    @Override
    public void deleteInfo() {
        SharedPreferences preferences = TApplication.apContext.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Deleting writes an empty string instead of removing the key; getInfo returns the same
        // value either way.
        editor.putString("login","");
        editor.commit();
    }
}
