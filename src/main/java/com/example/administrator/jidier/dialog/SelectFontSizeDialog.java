/*
 * Lets the user pick one of three font-size levels, 0, 1 or 2, stored through SpiUtil, and then
 * offers a restart so the new size takes effect. When show() runs, it reads the saved level and
 * checks the matching radio button. The radio group listener then keeps selectPosition in step
 * with whichever button is checked. Confirming saves selectPosition, opens a second notice dialog
 * and closes this one; cancelling closes it without saving.
 */
package com.example.administrator.jidier.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.util.SpiUtil;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;

/**
 * 选择字体大小
 */
public class SelectFontSizeDialog extends Dialog implements View.OnClickListener {

    private RadioGroup rgpSetting;
    private TextView tvLeft;
    private TextView tvRight;
    private RadioButton rdOne;
    private RadioButton rdTwo;
    private RadioButton rdThree;
    /**
     * Holds the chosen level: 0, 1 and 2 stand for rdOne, rdTwo and rdThree in that order. The
     * group listener and show() write it, and only a confirm click reads it.
     */
    private int selectPosition=0;

    /**
     * Built once per dialog in the constructor and shown only after a confirm. Its right button
     * casts the constructor's context to Activity, so passing any other kind of Context makes that
     * cast throw ClassCastException.
     */
    private final NoticeTwoButtonDialog noticeDialog;

    private SelectFontSizeDialog(final Context context, Boolean cancelable, int theme) {
        super(context, theme);

        this.setContentView(R.layout.dialog_font_size_select);

        rgpSetting=findViewById(R.id.rgr_setting);
        rdOne=findViewById(R.id.rbu_one);
        rdTwo=findViewById(R.id.rbu_two);
        rdThree=findViewById(R.id.rbu_for);
        tvLeft = findViewById(R.id.tv_give_up);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_continue_fill);
        tvRight.setOnClickListener(this);

        initRadioGroup();

        // The back key always cancels; the cancelable argument only decides whether a touch
        // outside the dialog does.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(cancelable);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clearing the decor padding lets the MATCH_PARENT width set below reach the window edges
        // instead of being inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();

        // The message says the app must restart for the new font setting to take effect, and the
        // two buttons read cancel and restart.
        noticeDialog = NoticeTwoButtonDialog.getInstance(context, false, "重设字体后，记地儿需重启, 设置才能生效", "取消", "重启");
        noticeDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                // Dismisses only the notice, because the size was already saved on confirm and so
                // is applied at the next start.
                noticeDialog.dismiss();
            }

            @Override
            public void rightClick() {
                SystemUtil.restarSystem((Activity)context);
            }
        });
    }

    private void initTextSize() {
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);

        TextScalUtil.radioButton14(rdOne);
        TextScalUtil.radioButton14(rdTwo);
        TextScalUtil.radioButton14(rdThree);
    }

    public static SelectFontSizeDialog getInstance(Context context, Boolean cancelable) {
        return new SelectFontSizeDialog(context, cancelable, R.style.Dialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue_fill:

                // Saves before showing the notice, so the value is stored even if the user then
                // chooses cancel instead of restart. This dialog is dismissed while the notice
                // stays up.
                SpiUtil.savaFontSize(TApplication.apContext,selectPosition);
                noticeDialog.show();
                dismiss();
                break;
            case R.id.tv_give_up:
                dismiss();
                break;
        }
    }

    private void  initRadioGroup(){
        rgpSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                // A checked id not listed here leaves selectPosition unchanged.
                switch (checkedId){
                    case R.id.rbu_for:
                        selectPosition=2;
                        break;
                    case R.id.rbu_one:
                        selectPosition=0;
                        break;
                    case R.id.rbu_two:
                        selectPosition=1;
                        break;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // For a stored 1, rdTwo gets checked and the group listener sets selectPosition to 1
        // again. A stored value outside 0..2 checks no button and stays in selectPosition, so
        // confirming without picking saves that value back unchanged.
        selectPosition=SpiUtil.getFontSize(TApplication.apContext);
        switch (selectPosition){
            case 0:
                rdOne.setChecked(true);
                break;
            case 1:
                rdTwo.setChecked(true);
                break;
            case 2:
                rdThree.setChecked(true);
                break;
        }
    }
}
