/*
 * Looks up a string resource by id through the given context's resources.
 */
package com.example.administrator.jidier.util;

import android.content.Context;

public class RUtil {

    public static String getStringFromR(Context context, int id){
        return context.getResources().getString(id);
    }

}
