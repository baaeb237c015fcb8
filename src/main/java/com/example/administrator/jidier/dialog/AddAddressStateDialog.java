/*
 * Shows a centred, full-width prompt with two buttons and passes each tap to an optional listener
 * as a left or right callback. Callers create it through getInstance, which supplies the dialog
 * theme, then attach the listener with the chainable setter before showing it. With no listener
 * set, taps do nothing and the dialog stays open.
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

public class AddAddressStateDialog extends Dialog implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvRight;
    private ButtonClickEventLisener buttonClickLisner;
    /**
     * Private so that instances come from getInstance. The back key always cancels, and cancleable
     * only controls whether a touch outside closes the dialog.
     */
    private AddAddressStateDialog(Context context, Boolean  cancleable, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_add_address_state);

        tvLeft = findViewById(R.id.tv_give_up);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_continue_fill);
        tvRight.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(cancleable);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Zero decor padding plus MATCH_PARENT width lets the layout span the whole screen width
        // instead of the theme's inset window, while the height follows the content.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        initTextSize();

    }

    private void initTextSize(){
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);
    }

    public static AddAddressStateDialog getInstance(Context context, Boolean cancleable){

        return new AddAddressStateDialog(context, cancleable, R.style.Dialog);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog, so closing it is left to the listener.
        switch (v.getId()){
            case R.id.tv_give_up:  //放弃填写
                if (buttonClickLisner != null){
                    buttonClickLisner.leftClick();
                }
                break;
            case R.id.tv_continue_fill:  //继续填写
                if (buttonClickLisner != null){
                    buttonClickLisner.rightClick();
                }
                break;
            default:
                break;
        }
    }

    public interface ButtonClickEventLisener{
        void leftClick();
        void rightClick();
    }

    /**
     * Returns this so the call can be chained, e.g. getInstance(ctx,
     * true).setButtonClickLisner(l).show().
     */
    public AddAddressStateDialog setButtonClickLisner(ButtonClickEventLisener buttonClickLisner) {
        this.buttonClickLisner = buttonClickLisner;
        return this;
    }

}
