/*
 * Shows a centered, full-width notice dialog with a title, a message and a single button that
 * dismisses it. A caller takes an instance from getInstance, may set the title with setReson, and
 * then calls showDialog with the message, which sets the text and shows the dialog.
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

public class NoticeDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvNoticeContent;
    private TextView tvRight;


    /**
     * Private, so instances come only from getInstance with the shared dialog style. isDismass
     * controls cancelling on an outside touch, while the back key always cancels because
     * setCancelable is true.
     */
    private NoticeDialog(Context context, Boolean isDismass, int resId) {
        super(context, resId);
        setContentView(R.layout.dialog_notice);
        tvNoticeContent = findViewById(R.id.tv_notice_content);
        tvRight = findViewById(R.id.tv_continue_fill);
        tvTitle = findViewById(R.id.tv_title) ;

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
        TextScalUtil.textView16(tvRight);
    }

    public static NoticeDialog getInstance(Context context, Boolean isDismass){
        NoticeDialog protocolDialog = new NoticeDialog(context,isDismass, R.style.Dialog);
        return protocolDialog;
    }

    /**
     * Only sets the title text and does not show the dialog, so it can be called before or after
     * showDialog.
     */
    public void setReson(String title){
        tvTitle.setText(title);
    }

    public void showDialog(String string){
        tvNoticeContent.setText(string);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_fill:
                dismiss();
                break;
        }
    }
}
