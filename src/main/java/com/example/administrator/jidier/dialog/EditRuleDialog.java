/*
 * Collects one text value in a centred dialog and hands it to a confirListener together with the
 * position passed to showDialog. showDialog records the position and shows the dialog. Confirm
 * checks that the field is not empty, dismisses, then calls clickConfim with the position, the
 * entered text and a fixed code string. Cancel only dismisses.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

public class EditRuleDialog extends Dialog implements View.OnClickListener {

    private EditText edtContent;
    private TextView tvEditUnit;
    private TextView tvRuleInfo;
    private TextView tvRuleUnit;
    private Button btnCancle;
    private Button btnConfirm;
    private confirListener listener;
    /**
     * Starts at 0 and holds the value from the latest showDialog call, so confirming reports the
     * position the dialog was last shown for.
     */
    private int positon = 0;


    private EditRuleDialog(Context context, Boolean cancleable, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_edit_rule);

        edtContent = findViewById(R.id.edt_rule_content);
        tvEditUnit = findViewById(R.id.tv_edit_unit);
        tvRuleInfo = findViewById(R.id.tv_rule_info);
        tvRuleUnit = findViewById(R.id.tv_rule_unit);
        btnCancle = findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(this);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(cancleable);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();

    }

    public void setListener(confirListener listener){
        this.listener =listener;
    }

    private void initTextSize(){
        TextScalUtil.editText14(edtContent);
        TextScalUtil.textView14(tvEditUnit);
        TextScalUtil.textView14(tvRuleInfo);
        TextScalUtil.textView14(tvRuleUnit);
        TextScalUtil.btn16(btnConfirm);
        TextScalUtil.btn16(btnCancle);

    }

    public static EditRuleDialog getInstance(Context context, Boolean cancleable){

        return new EditRuleDialog(context, cancleable, R.style.Dialog);
    }

    /**
     * The text field is not cleared here, so a reused instance still shows the text from its last
     * showing.
     */
    public void showDialog(int positions){
        positon =positions;
        show();

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.btn_cancle :
                dismiss();
                break;
            case R.id.btn_confirm:
                // The && short-circuits, so with no listener set, confirm does nothing, not even
                // the empty check. With a listener, an empty field shows a toast and leaves the
                // dialog open.
                if (listener!=null&&checkCurrect()){
                    // Dismissed before the callback, so the dialog is already closing when
                    // clickConfim runs.
                    dismiss();
                    listener.clickConfim(positon,edtContent.getText().toString(),"未知");
                }
                break;
            default:
                break;
        }
    }

    private boolean checkCurrect(){
        // Only an empty string fails; whitespace such as " " passes as a value.
        if (edtContent.getText().toString().isEmpty()){
            ToastUtil.showToast(getContext(),"规格输入不能为空");
            return false;
        }else{
            return true;
        }
    }

    public interface confirListener{
        void clickConfim(int position,String rulStr,String ruleCode);
    }
}
