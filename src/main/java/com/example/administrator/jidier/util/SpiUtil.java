/*
 * Reads and writes app settings in the address preferences file through the application context:
 * an address string, a trip kind, a font size and a first-open flag. Each setter commits
 * synchronously, and each getter supplies a default when the key is missing.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.jidier.TApplication;

public class SpiUtil {



    public static void savaData(Context context,String mAddrstr) {
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ad", mAddrstr);
        editor.commit();
    }

    public static String getData(Context context){
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        // The default is the text of an empty JSON array, so it parses as an empty array before
        // anything has been saved.
        return sp.getString("ad","[]");
    }

    public static void savaTripKind(Context context,int kind){
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("trip", kind);
        editor.commit();
    }

    public static int getTripKind(Context context){
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        return sp.getInt("trip",0);

    }

    public static void savaFontSize(Context context,int kind){
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("size", kind);
        editor.commit();
    }

    public static int getFontSize(Context context){
        SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
        return sp.getInt("size",0);
    }


    public static void saveFirstOpen(){
        // The work runs off the calling thread. The check and the write happen later on a second
        // thread started by getFirstOpen, so a read made right after this call may still see 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getFirstOpen(new FistOpenListener() {
                    @Override
                    public void getFirstOpenResult(int firstOpen) {
                        // Only a 0 is turned into 1, so the flag changes once, and later calls
                        // find 1 and write nothing.
                        if (firstOpen==0){
                            SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("firstOpen", 1);
                            editor.commit();
                        }
                    }
                });

            }
        }).start();
    }



    public static void getFirstOpen(FistOpenListener firstOpenListener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = TApplication.apContext.getSharedPreferences("address", Context.MODE_PRIVATE);
                int firstOpen=sp.getInt("firstOpen",0);
                // The callback runs on this background thread, not the main thread, so a listener
                // that touches views must switch threads itself.
                firstOpenListener.getFirstOpenResult(firstOpen);
            }
        }).start();

    }

    public interface FistOpenListener{
        void getFirstOpenResult(int firstOpen);
    }
}
