/*
 * Shows a centred payment-method dialog with the order amount, two radio options and two buttons
 * whose labels the caller supplies. The radio listener keeps payState at 0 or 1, and the right
 * button reports that value to a registered ButtonClickEventLisener. The left button reports only
 * the click. showDialog resets the amount and the selection each time the dialog opens.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;

public class SelectPayWaysDialog extends Dialog implements View.OnClickListener {
    private TextView tvCountPrice;
    private RadioGroup rgrSelectPayWays;
    private TextView tvGiveUp;
    private TextView tvContinueFull;
    private int payState = 0;//0,微信 1，支付宝
    private RadioButton rbuWeiXin;
    private RadioButton rbuZhiFu;
    /**
     * The amount set here is replaced by each showDialog call. cancelFlag only affects touches
     * outside the window, while setCancelable(true) keeps back-key cancelling.
     */
    private SelectPayWaysDialog(Context context, Boolean cancelFlag, int defStyleRes, String orderMoney, String leftStr, String rightStr) {
        super(context, defStyleRes);
        setContentView(R.layout.dialog_select_pay_ways);
        tvCountPrice = findViewById(R.id.tv_count_price);
        tvCountPrice.setText(orderMoney);
        rgrSelectPayWays = findViewById(R.id.rgr_select_ways);
        tvGiveUp = findViewById(R.id.tv_give_up);
        tvGiveUp.setText(leftStr);
        tvGiveUp.setOnClickListener(this);
        tvContinueFull = findViewById(R.id.tv_continue_fill);
        tvContinueFull.setText(rightStr);
        tvContinueFull.setOnClickListener(this);

        rbuWeiXin=findViewById(R.id.rbu_weixi_pay);
        rbuZhiFu=findViewById(R.id.rbu_zhifu_pay);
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
        initWidlister();
    }
    private void initTextSize() {
        TextScalUtil.textView14(tvCountPrice);
        TextScalUtil.textView16(tvGiveUp);
        TextScalUtil.textView16(tvContinueFull);
        TextScalUtil.radioButton14(rbuWeiXin);
        TextScalUtil.radioButton14(rbuZhiFu);
    }

    private void initWidlister() {
        rgrSelectPayWays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than the argument; any id other than the two
                // buttons leaves payState unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rbu_weixi_pay:
                        payState = 0;
                        break;
                    case R.id.rbu_zhifu_pay:
                        payState = 1;
                        break;
                }
            }
        });
    }

    /**
     * Neither callback dismisses the dialog; the listener has to do that itself.
     */
    public interface ButtonClickEventLisener {
        void leftClick();

        void rightClick(int payState);
    }

    private SelectPayWaysDialog.ButtonClickEventLisener buttonClickLisner;

    public static SelectPayWaysDialog getInstance(Context context, Boolean cancelFlag, String orderMoney, String leftStr, String rightStr) {
        return new SelectPayWaysDialog(context, cancelFlag, R.style.Dialog, orderMoney, leftStr, rightStr);
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener both buttons do nothing.
        switch (v.getId()) {
            case R.id.tv_give_up:
                if (buttonClickLisner != null) {
                    buttonClickLisner.leftClick();
                }
                break;
            case R.id.tv_continue_fill:
                if (buttonClickLisner != null) {
                    buttonClickLisner.rightClick(payState);
                }
                break;
        }
    }

    public void showDialog(String orderMoney) {
        tvCountPrice.setText(orderMoney);
        // Selecting the first option fires the listener when the other option was checked, so each
        // opening reports payState 0 unless the user changes it.
        rgrSelectPayWays.check(R.id.rbu_weixi_pay);
        show();
    }

    /**
     * Returns this so registration can be chained after getInstance.
     */
    public SelectPayWaysDialog setButtonClickLisner(ButtonClickEventLisener buttonTwoClickLisner) {
        this.buttonClickLisner = buttonTwoClickLisner;
        return this;
    }
}
