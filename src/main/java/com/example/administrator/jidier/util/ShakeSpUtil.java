/*
 * Saves and reads one int setting under the key shound in the address preferences file; reading
 * returns 0 when nothing has been saved.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShakeSpUtil {



    public static void savaShoundData(Context context,int kind){
        SharedPreferences sp = context.getSharedPreferences("address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("shound", kind);
        editor.commit();
    }

    public static int getShoundData(Context context){
        SharedPreferences sp = context.getSharedPreferences("address", Context.MODE_PRIVATE);
       return sp.getInt("shound",0);
    }

}
