/*
 * Shows a bottom-anchored dialog with a reverse-geocoded address and a non-looping wheel of nearby
 * place names from a GetNowAddressResponse. myShowDialog stores the response, refills the address
 * text, pois and the wheel, then shows the dialog; the wheel callback keeps selectPositon in step.
 * Confirm hands the selected place to a SelectAddressListener. Go-here passes the place's
 * coordinates and name to a SelectMapsDialog created with this dialog. Both actions read pois and
 * selectPositon, so they rely on an earlier myShowDialog with a non-null response.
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
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog extends Dialog {

    private final SelectMapsDialog mSelectMapDialog;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvAddress;
    LoopView lvContent;
    TextView tvGoHere;
    private Context myContext;
    private ArrayList<String> data;
    private SelectAddressListener listener;
    private GetNowAddressResponse response;
    private List<GetNowAddressResponse.RegeocodeBean.PoisBean> pois;
    private int selectPositon;
    private GetNowAddressResponse.RegeocodeBean.PoisBean beanPois;

    public SelectAddressDialog(Context context, boolean isouch, int theme) {
        super(context, theme);
        data = new ArrayList<>();
        selectPositon = 0;
        myContext = context;
        setContentView(R.layout.d_select_address);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(isouch);
        // One map picker is created per address dialog and reused for every go-here tap.
        mSelectMapDialog = SelectMapsDialog.getInstance(context, true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initTextSize();

    }

    private void initTextSize() {
        TextScalUtil.textView16(tvCancel);
        TextScalUtil.textView16(tvConfirm);
        TextScalUtil.textView14(tvAddress);
        TextScalUtil.textView14(tvGoHere);
    }

    public static SelectAddressDialog getInstance(Context context, boolean isouch) {
        return new SelectAddressDialog(context, isouch, R.style.Dialog);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm does not dismiss the dialog. With no places there is nothing to pick, so
                // only a toast is shown.
                if (pois==null||pois.size()==0){
                    ToastUtil.showToast(myContext, "沒有获得此地址的经纬度!");
                    return;
                }
                // The listener call is wrapped so that an exception it throws, or a selectPositon
                // outside pois, is printed rather than crashing the click.
                if (listener!=null){
                    try {
                        listener.clickConfirm(pois.get(selectPositon));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_go_here:
                if (pois==null||pois.size()==0){
                    ToastUtil.showToast(myContext, "沒有获得此地址的经纬度!");
                    return;
                }
                GetNowAddressResponse.RegeocodeBean.PoisBean bean = pois.get(selectPositon);
                // The location is split on commas and the pieces are swapped: for "x,y", the map
                // dialog receives y first and x second. A location without a comma leaves index 1
                // out of range, and a non-numeric piece makes Double.valueOf throw; neither case
                // is caught here.
                String[] lngLat = bean.getLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]), bean.getName(),true);
                break;
        }
    }

    public void setListener(SelectAddressListener listener) {
        this.listener = listener;
    }

    public void myShowDialog(GetNowAddressResponse response) {
        this.response = response;
        // Filling happens before show(). With a null response nothing is refilled, and the
        // previous address and list appear again.
        mInitDataToView();
        show();
    }

    private void mInitDataToView() {
        if (response == null) {
            return;
        }
        tvAddress.setText("");
        data.clear();
        tvAddress.setText(response.getRegeocode().getFormatted_address());
        pois = response.getRegeocode().getPois();
        for (GetNowAddressResponse.RegeocodeBean.PoisBean bean : pois) {
            data.add(bean.getName());
        }
        // With no places, the wheel still gets one blank row while pois stays empty, so confirm
        // and go-here keep showing the toast.
        if (data==null||data.size()==0){
            data = new ArrayList<>();
            data.add("");
        }
        lvContent.setItems(data);
        lvContent.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // selectPositon follows the wheel; a new list resets both to the first place.
                selectPositon = index;
            }
        });
        lvContent.setInitPosition(0);
        // The wheel starts at the first place again, so the chosen index does too.
        selectPositon = 0;
        lvContent.setNotLoop();

        lvContent.setCenterTextColor(Color.parseColor("#009688"));
        lvContent.setOuterTextColor(Color.parseColor("#333333"));
        lvContent.setTextSize(TextScalUtil.setSize14());// 设置条目字体大小
    }

    public interface SelectAddressListener {
        void clickConfirm(GetNowAddressResponse.RegeocodeBean.PoisBean beans);
    }

    /**
     * Clears only this field; the dialog and its map picker remain. Toasts shown after this
     * receive a null context, so call it only once the dialog is no longer used.
     */
    public void destory() {
        myContext = null;
    }
}
