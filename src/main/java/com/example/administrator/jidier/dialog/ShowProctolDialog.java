/*
 * Presents a centered agreement dialog with two document links plus confirm and refuse buttons,
 * whose outcome goes to a ShowProtolDialogListener. Both links start ProtocolActivity with a state
 * extra, 0 from tv_user_protocal and 1 from tv_protocol, and the dialog stays open beneath it.
 * Confirm dismisses the dialog before calling back, while refuse only calls back and leaves any
 * closing to the listener. setCallBackListener must run before confirm can be tapped, because that
 * branch calls the listener directly.
 */
package com.example.administrator.jidier.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.login.ProtocolActivity;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;

public class ShowProctolDialog extends Dialog implements View.OnClickListener {

    private TextView tvRight,tvUserProtocol,tvProtocol,tvRefuse;


    private ShowProtolDialogListener callBackListener;
    private final NoticeTwoButtonDialog noticeDialog;

    private ShowProctolDialog(final Context context, Boolean canceledOnTouchOutside, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_protocol);//布局文件

        tvRight = findViewById(R.id.tv_continue_fill);
        tvRight.setOnClickListener(this);
        tvUserProtocol = findViewById(R.id.tv_user_protocal);
        tvUserProtocol.setOnClickListener(this);
        tvProtocol = findViewById(R.id.tv_protocol);
        tvProtocol.setOnClickListener(this);
        tvRefuse = findViewById(R.id.tv_refuse);
        tvRefuse.setOnClickListener(this);

        // Back press always cancels; an outside tap cancels only when the factory flag is true.
        setCancelable(true);//点击返回键消失
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();

        noticeDialog = NoticeTwoButtonDialog.getInstance(context,false,"重设字体后，记地儿需重启, 设置才能生效","取消","重启");
        noticeDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                noticeDialog.dismiss();
            }

            @Override
            public void rightClick() {
                SystemUtil.restarSystem((Activity) context);
            }
        });

    }

    private void initTextSize() {
        TextScalUtil.textView16(tvRight);
    }

    public static ShowProctolDialog getInstance(Context context, Boolean canceledOnTouchOutside) {
        return new ShowProctolDialog(context, canceledOnTouchOutside, R.style.Dialog);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_fill:
                // Dismiss runs first, so the listener acts while the dialog is already closing.
                dismiss();
                callBackListener.confirmCallBack();
                break;
            // Refuse leaves the dialog showing; the listener decides whether to close it.
            case R.id.tv_refuse:
                if (callBackListener != null) {
                    callBackListener.refuseCallBack();
                }

                break;
            case R.id.tv_user_protocal:
                // The state value is the only thing that tells ProtocolActivity which of the two
                // links was tapped.
                Bundle bundle = new Bundle();
                bundle.putInt("state", 0);
                IntentUtil.gotoActivity(ProtocolActivity.class, getContext(), bundle);
                break;
            case R.id.tv_protocol:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putInt("state", 1);
                IntentUtil.gotoActivity(ProtocolActivity.class, getContext(), privacyBundle);
                break;

        }
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * 回调
     */
    public interface ShowProtolDialogListener {
        void refuseCallBack();

        void confirmCallBack();
    }

    /**
     * 回调
     */
    public void setCallBackListener(ShowProtolDialogListener callBackListener) {
        // Replaces any earlier listener.
        this.callBackListener = callBackListener;
    }

}
