/*
 * Shows a bottom-anchored wheel of address kinds taken from StringUtil.getAddressKind and passes
 * the chosen kind to an OnConfirmListener. The constructor copies the kinds into data, inflates
 * the layout and binds the views through SelectKindDialog_ViewBinding. Only after binding does it
 * configure the LoopView, because the wheel field is null until then. The selected string is
 * tracked in strSelect, which is set by mShow and by wheel movement. Clicks on both text views
 * arrive at onViewClicked through the binding.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class SelectKindDialog extends Dialog {
    LoopView lvContent;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * A list copy of strs that backs the wheel; index values from the wheel and from mShow both
     * refer to it.
     */
    private ArrayList<String> data = new ArrayList<>();

    private String strs[];
    /**
     * Stays empty until mShow or a wheel move sets it, so confirming a dialog opened with plain
     * show() passes an empty string.
     */
    private String strSelect="";
    private OnConfirmListener listener;

    private SelectKindDialog(Context context, boolean cancelable, int theme) {
        super(context, theme);
        this.strs =StringUtil.getAddressKind(context);

        // Runs before the view exists. mInitView, which needs the bound lvContent, can only run
        // after ButterKnife.bind.
        mInitData();
        this.setContentView(R.layout.d_select_kind);

        ButterKnife.bind(this);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(cancelable);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mInitView();

        initTextSize();
    }

    private void initTextSize() {
        TextScalUtil.textView16(tvCancel);
        TextScalUtil.textView16(tvConfirm);
    }

    public static SelectKindDialog getInstance(Context context, boolean cancelable) {
        return new SelectKindDialog(context, cancelable, R.style.Dialog);
    }

    private void mInitData() {
        for (int i=0;i<strs.length;i++){
            data.add(strs[i]);
        }

    }

    public interface OnConfirmListener {
        void confirmClick(String selectKind);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Overrides the initial position 0 set in mInitView; position indexes into data, and the kind
     * there is what confirm hands on until the wheel moves.
     */
    public void mShow(int position) {
        lvContent.setInitPosition(position);
        // A position outside 0..data.size()-1 throws IndexOutOfBoundsException here, before the
        // dialog is shown.
        strSelect = data.get(position);
        this.show();
    }

    private void mInitView() {
        // When there are no kinds, one empty item keeps the wheel from being empty, and confirming
        // then hands on an empty string.
        if (data == null ||data.size() == 0) {
            data = new ArrayList<>();
            data.add("");
        }
        lvContent.setItems(data);
        lvContent.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // strSelect follows the wheel; mShow sets it to the kind the wheel opens at.
                strSelect=data.get(index);
            }
        });
        lvContent.setInitPosition(0);
        lvContent.setNotLoop();
        lvContent.setCenterTextColor(Color.parseColor("#009688"));
        lvContent.setOuterTextColor(Color.parseColor("#333333"));
        lvContent.setTextSize(TextScalUtil.setSize14());
    }

    /**
     * Called for both buttons by the binding's listeners. If no listener was set, confirm simply
     * closes the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.confirmClick(strSelect);
                }
                dismiss();
                break;
        }

    }
}
