/*
 * Shows a centered, full-width confirmation dialog whose message and two button labels are set at
 * construction through getInstance. Button taps are forwarded to an optional
 * ButtonClickEventLisener set with setButtonClickLisner. The dialog does not dismiss itself on a
 * button tap, so the listener must call dismiss when the dialog should close; only the back key,
 * or an outside touch when allowed, closes it otherwise.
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

public class NoticeTwoButtonDialog extends Dialog implements View.OnClickListener {

    private TextView tvNoticeContent;
    private TextView tvLeft;
    private TextView tvRight;

    private ButtonClickEventLisener buttonClickLisner;


    /**
     * The message and both labels are set here once. isDismass controls cancelling on an outside
     * touch, while the back key always cancels because setCancelable is true.
     */
    private NoticeTwoButtonDialog(Context context, Boolean isDismass, int resId,String content,String strLeft,String strRight) {
        super(context, resId);
        setContentView(R.layout.dialog_give_up_select);
        tvNoticeContent = findViewById(R.id.tv_notice_content);
        tvNoticeContent.setText(content);
        tvLeft = findViewById(R.id.tv_give_up);
        tvLeft.setText(strLeft);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_continue_fill);
        tvRight .setText(strRight);
        tvRight.setOnClickListener(this);
        //设置创建时默认的属性
        setCancelable(true);
        setCanceledOnTouchOutside(isDismass);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //去除dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //控制dialog的显示宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();
    }

    private void initTextSize(){
        TextScalUtil.textView14(tvNoticeContent);
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);
    }

    public static NoticeTwoButtonDialog getInstance(Context context, Boolean isDismass,String content,String strLeft,String strRight){
        NoticeTwoButtonDialog protocolDialog = new NoticeTwoButtonDialog(context,isDismass, R.style.Dialog,content,strLeft,strRight);
        return protocolDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_fill:
                // With no listener set, tapping either button does nothing, not even closing the
                // dialog.
                if (buttonClickLisner!=null)
                buttonClickLisner.rightClick();
                break;

            case R.id.tv_give_up:
                if (buttonClickLisner!=null)
                buttonClickLisner.leftClick();
                break;
        }
    }

    /**
     * Callback for the two buttons: rightClick fires for the tv_continue_fill view and leftClick
     * for tv_give_up.
     */
    public interface ButtonClickEventLisener{
        void rightClick();
        void leftClick();
    }

    //Two buttons Dialog CallBack
    public NoticeTwoButtonDialog setButtonClickLisner(ButtonClickEventLisener buttonClickLisner){
        // Returns this so the call can be chained after getInstance and before show; a later call
        // replaces the earlier listener.
        this.buttonClickLisner=buttonClickLisner;
        return this;
    }


}
