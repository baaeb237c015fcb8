/*
 * Shows a notice text and an order number in a centred, full-width dialog with a single button
 * that closes it. Callers get it from getInstance and pass both strings to showDialog, which sets
 * them before showing.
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

public class LogisticalInfoDialog extends Dialog implements View.OnClickListener {

    private TextView tvNoticeContent;
    private TextView tvRight;
    private TextView tvLogisticalOrderNum;

    /**
     * The back key always cancels; cancelOnTouchOutside only decides whether a touch outside
     * closes the dialog.
     */
    private LogisticalInfoDialog(Context context, Boolean cancelOnTouchOutside, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_logistical_info);

        tvNoticeContent = findViewById(R.id.tv_notice_content);
        // The button is found by the id tv_continue_fill, and onClick matches that id to dismiss.
        tvRight = findViewById(R.id.tv_continue_fill);
        tvLogisticalOrderNum = findViewById(R.id.tv_logistical_order_num);
        tvRight.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Zero decor padding and MATCH_PARENT width let the content fill the screen width, while
        // the height follows the content.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initTextSize();

    }

    private void initTextSize(){
        TextScalUtil.textView14(tvNoticeContent);
        TextScalUtil.textView16(tvRight);
    }

    public static LogisticalInfoDialog getInstance(Context context, Boolean cancleable){

        return new LogisticalInfoDialog(context, cancleable, R.style.Dialog);
    }

    /**
     * Both texts are set on every call, so a reused instance shows only the latest notice and
     * order number.
     */
    public void showDialog(String notcieStr,String orderNum){
        tvNoticeContent.setText(notcieStr);
        tvLogisticalOrderNum.setText(orderNum);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_continue_fill:
                dismiss();
                break;
            default:
                break;
        }
    }


}
