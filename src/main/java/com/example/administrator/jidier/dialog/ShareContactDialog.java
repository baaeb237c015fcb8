/*
 * Shows a centred dialog asking for a phone number, with two buttons whose labels the caller
 * supplies. The left button reports a plain click. The right button passes the typed text to a
 * registered ButtonClickEventLisener and refuses an empty field with a toast. The dialog does not
 * dismiss itself on either click.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

public class ShareContactDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private EditText edtEnterPhone;
    private TextView tvLeft;
    private TextView tvRight;

    /**
     * Private; getInstance supplies the Dialog style. The soft keyboard starts hidden and the
     * window resizes when it appears, so the input field stays visible.
     */
    private ShareContactDialog(Context context, Boolean cancelFlag, int defStyleRes, String strLeft, String strRight) {
        super(context, defStyleRes);
        setContentView(R.layout.dialog_share_contact);
        tvTitle = findViewById(R.id.tv_title);
        edtEnterPhone = findViewById(R.id.edt_enter_phone);
        tvLeft = findViewById(R.id.tv_give_up);
        tvLeft.setText(strLeft);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_continue_fill);
        tvRight.setText(strRight);
        tvRight.setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(cancelFlag);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initTextSize();
    }

    private void initTextSize() {
        TextScalUtil.textView14(tvTitle);
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);
        TextScalUtil.editText14(edtEnterPhone);
    }

    public interface ButtonClickEventLisener {
        void leftClick();

        /**
         * Receives only non-empty text; the number's format is not checked.
         */
        void rightClick(String strPhone);
    }

    private ShareContactDialog.ButtonClickEventLisener buttonClickLisner;

    public static ShareContactDialog getInstance(Context context, Boolean cancelFlag, String strLeft, String strRight) {
        return new ShareContactDialog(context, cancelFlag, R.style.Dialog, strLeft, strRight);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_give_up:
                if (buttonClickLisner != null) {
                    buttonClickLisner.leftClick();
                }
                break;
            case R.id.tv_continue_fill:
                if (buttonClickLisner != null) {
                    // The empty check runs only when a listener is set. TextUtils.isEmpty tests
                    // only for zero length, so input of spaces alone is passed through.
                    if (TextUtils.isEmpty(edtEnterPhone.getText().toString())) {
                        ToastUtil.showToast(getContext(), "手机号码不能为空");
                    } else {
                        buttonClickLisner.rightClick(edtEnterPhone.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public ShareContactDialog setButtonClickLisner(ButtonClickEventLisener buttonTwoClickLisner) {
        this.buttonClickLisner = buttonTwoClickLisner;
        return this;
    }
}
