/*
 * Keeps at most one tracked progress dialog in a static field: each show first dismisses the
 * previous one, and dismiss closes it and forgets it. showMy returns a fresh dialog that is not
 * stored, so dismiss never closes it.
 */
package com.example.administrator.jidier.http;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.MyProgressDialog;

public class ProgressDialogUtil {

    private static MyProgressDialog mProgressDialog;

    public static void show(Context context, String title, String msg) {
        // Passes false for cancelable and true for canceledOnTouchOutside to the full overload.
        show(context, title, msg, false, true);
    }

    public static void show(Context context, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        // Closing the earlier dialog first keeps it from staying on screen with no reference once
        // the field is overwritten.
        dismiss();
        mProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        mProgressDialog.setTitle(title);
        ((TextView) mProgressDialog.findViewById(R.id.tv_progress_msg)).setText(msg);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mProgressDialog.show();
    }

    public static void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * The caller owns this dialog and must show and dismiss it itself.
     */
    public static MyProgressDialog showMy(Context context) {
        return new MyProgressDialog(context, R.style.MyProgressDialog);

    }
}
