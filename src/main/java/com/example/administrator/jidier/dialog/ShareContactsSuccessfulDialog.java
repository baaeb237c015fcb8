/*
 * Builds a centered, full-width two-button dialog from the dialog_share_contact_successful layout
 * and passes each button tap to a listener the caller supplies. getInstance creates it with the
 * shared Dialog style, and setButtonClickLisner returns the dialog so the listener can be attached
 * in the same chain before show. The buttons do not dismiss the dialog, so closing it is left to
 * the listener, to back press, or to an outside tap when that is enabled.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;

public class ShareContactsSuccessfulDialog extends Dialog implements View.OnClickListener {

    private TextView tvLeft,tvRight;


    private ButtonClickEventLisener buttonClickLisner;
    private TextView tvNotice;

    /**
     * Private so callers go through getInstance. canceledOnTouchOutside is a boxed Boolean that
     * setCanceledOnTouchOutside unboxes, so it must not be null.
     */
    private ShareContactsSuccessfulDialog(Context context, Boolean canceledOnTouchOutside, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_share_contact_successful);

        tvLeft = findViewById(R.id.tv_give_up);
        tvLeft.setOnClickListener(this);

        tvRight = findViewById(R.id.tv_continue_fill);
        tvNotice = findViewById(R.id.tv_notice);

        tvRight.setOnClickListener(this);

        setCancelable(true);//点击返回键消失
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Zeroing the decor view's padding lets the MATCH_PARENT width below reach the screen
        // edges instead of stopping at the window background's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();
    }

    private void initTextSize() {
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);
        TextScalUtil.textView14(tvNotice);
    }

    public static ShareContactsSuccessfulDialog getInstance(Context context, Boolean canceledOnTouchOutside) {
        return new ShareContactsSuccessfulDialog(context, canceledOnTouchOutside, R.style.Dialog);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set. tv_give_up maps to leftClick and
        // tv_continue_fill maps to rightClick.
        switch (v.getId()) {

            case R.id.tv_continue_fill:
                if(buttonClickLisner!=null){
                    buttonClickLisner.rightClick();
                }
                break;
            case R.id.tv_give_up:
                if(buttonClickLisner!=null){
                    buttonClickLisner.leftClick();
                }
                break;

        }
    }



    /**
     * 通知点击的监听
     */
    public interface ButtonClickEventLisener {
        void rightClick();
        void leftClick();
    }

    /**
     * 通知点击事件
     *
     * @param buttonClickLisner
     */
    public ShareContactsSuccessfulDialog setButtonClickLisner(ButtonClickEventLisener buttonClickLisner) {
        // Replaces any earlier listener; returning this allows chaining after getInstance.
        this.buttonClickLisner = buttonClickLisner;
        return this;
    }
}
