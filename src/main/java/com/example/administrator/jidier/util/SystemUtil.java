/*
 * Stateless helpers around the device and the running app, each reading from or acting on the
 * Context or Activity it is given; they share no state and need no call order.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getCurrentVersion(Context context) {
        try {
            // versionName is read from this app's own package; if the lookup throws, the caller
            // gets an empty string, not null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isApkInDebug(Context context) {
        // A null context counts as not debuggable instead of throwing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the app anew from its launcher screen and ends this process. */
    public static void restarSystem(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK drops the old activity stack, so the launcher
            // screen starts in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        // Killing the process after finish() means all static state is built anew on the next
        // start; if no launch intent was found, the app just ends.
        Process.killProcess(Process.myPid());
    }
}
