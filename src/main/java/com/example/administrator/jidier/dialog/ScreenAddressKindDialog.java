/*
 * Shows a centred dialog that lists the address kinds from StringUtil.getAddressKind in a
 * three-column grid, and reports the chosen position and text to an OnConfirmListener.
 * Construction builds the item list and adapter first, then inflates and binds the layout, and
 * only then attaches the adapter to lvContent, which is null until binding. Grid taps update
 * nowPostion and strNowContent through the adapter callback. mShow(int) resets both values from a
 * caller-given position, and confirm reads them.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.ScreenAddressKindAdapter;
import com.example.administrator.jidier.http.bean.ScreenAdreesKidBean;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;

public class ScreenAddressKindDialog extends Dialog {

    TextView tvCancel;
    TextView tvConfirm;
    RecyclerView lvContent;
    private Context myContext;
    private ArrayList<ScreenAdreesKidBean> data;
    private ScreenAddressKindAdapter adapter;
    private OnConfirmListener listener;
    private String strSelect;
    private int nowPostion;
    private String strNowContent;
    private String[] strs;

    /**
     * Private; instances come from getInstance, which always passes R.style.Dialog. isouch only
     * decides whether a touch outside closes the dialog; Back closes it in every case.
     */
    private ScreenAddressKindDialog(Context context, boolean isouch, int theme) {
        super(context, theme);
        data = new ArrayList<>();
        strSelect = "";
        nowPostion = 0;
        strNowContent = "";
        myContext = context;
        // The kinds are read once here. data and the adapter are built from this array and never
        // rebuilt.
        strs = StringUtil.getAddressKind(myContext);
        mInitData();
        setContentView(R.layout.d_screen_address_kind);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(isouch);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Must follow ButterKnife.bind(this), because lvContent is only assigned by the binding.
        mInitView();

    }

    private void initTextSize(){
        TextScalUtil.textView16(tvCancel);
        TextScalUtil.textView16(tvConfirm);
    }

    public static ScreenAddressKindDialog getInstance(Context context, boolean isouch) {
        return new ScreenAddressKindDialog(context, isouch, R.style.Dialog);
    }

    private void mInitData() {
        for (int i = 0; i < strs.length; i++) {
            ScreenAdreesKidBean bean = new ScreenAdreesKidBean();
            bean.setStrContent(strs[i]);
            data.add(bean);
        }
        adapter = new ScreenAddressKindAdapter(myContext, data);
        adapter.setListener(new ScreenAddressKindAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, String strContent) {
                nowPostion = position;
                strNowContent = strContent;
            }
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * nowPostion must be -1 or a valid index into data; any other value makes data.get throw after
     * show() has already run. For mShow(2), the third kind becomes strNowContent and only that
     * item is checked. After mShow(-1), confirming without a tap reports (-1, "").
     */
    public void mShow(int nowPostion) {
        show();
        this.nowPostion = nowPostion;
        if (nowPostion == -1) {
            //没有选中的
            strNowContent = "";
            for (ScreenAdreesKidBean bean : data) {
                bean.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            strNowContent = data.get(nowPostion).getStrContent();
            for (int i = 0; i < data.size(); i++) {
                if (nowPostion == i) {
                    data.get(i).setChecked(true);
                } else {
                    data.get(i).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void mInitView() {
        // Three columns: seven kinds, for example, fill two full rows plus one item on a third.
        GridLayoutManager manager = new GridLayoutManager(myContext, 3);
        lvContent.setLayoutManager(manager);
        lvContent.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // Position 100 is refused with a toast and the dialog stays open. The check
                    // only runs when a listener is set; without one, confirm simply dismisses.
                    if (nowPostion==100){
                        Toast.makeText(myContext,"请选择!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listener.confirmClick(nowPostion, strNowContent);
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void confirmClick(int postion, String strContent);
    }
}
