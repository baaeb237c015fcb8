package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;

import com.example.administrator.jidier.R;

/**
 * The spinner shown while a request is on its way; unless its shower says otherwise, back and
 * outside taps leave it up.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
