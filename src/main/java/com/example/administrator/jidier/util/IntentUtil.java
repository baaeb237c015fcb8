/*
 * Starts another activity of the app with a bundle of extras, either plainly or for a result that
 * comes back to the calling activity.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

    public static void gotoActivity(Class<?> target, Context context, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void gotoActivityForResult(Class<?> target, Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        // The result reaches activity.onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
