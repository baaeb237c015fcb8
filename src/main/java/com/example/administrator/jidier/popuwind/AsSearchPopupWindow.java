/*
 * Shows a popup with three tappable text rows built from the delet_update_popupwindow layout. Each
 * tap first dismisses the popup, then passes the row's index to the listener set through
 * setListener: 0 for tv_as_name, 1 for tv_as_gaode_name and 2 for tv_as_remark. All three rows get
 * the same text size from TextScalUtil once the views are found.
 */
package com.example.administrator.jidier.popuwind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;

public class AsSearchPopupWindow extends PopupWindow {
    /**
     * Null until setListener is called; every click handler checks it, so a tap before then only
     * closes the popup.
     */
    private OnDeleteUpdateListener listener;
    private Context myContext;
    private final TextView tvAsName;
    private final TextView tvAsGaoDeName;
    private final TextView tvAsRemark;

    public AsSearchPopupWindow(Context context) {
        super(context);
        this.myContext=context;
        View view= LayoutInflater.from(myContext).inflate(R.layout.delet_update_popupwindow,null);
        setContentView(view);
        //可获得焦点
        setFocusable(true);
        //设置点击屏幕其他地方消失
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        tvAsName = view.findViewById(R.id.tv_as_name);
        tvAsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null){
                    listener.itemClick(0);
                }
            }
        });
        tvAsGaoDeName = view.findViewById(R.id.tv_as_gaode_name);
        tvAsGaoDeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null){
                    listener.itemClick(1);
                }
            }
        });
        tvAsRemark = view.findViewById(R.id.tv_as_remark);
        tvAsRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null){
                    listener.itemClick(2);
                }
            }
        });
        // Runs last because it needs all three TextView fields assigned above.
        initTextSize();
    }

    //设置字体，现在是固定的
    private void initTextSize(){
        TextScalUtil.textView14(tvAsName);
        TextScalUtil.textView14(tvAsGaoDeName);
        TextScalUtil.textView14(tvAsRemark);
    }

    public void setListener(OnDeleteUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the index of the tapped row, 0 to 2, after the popup has already been dismissed.
     */
    public interface OnDeleteUpdateListener{
        public void itemClick(int item);
    }
}
