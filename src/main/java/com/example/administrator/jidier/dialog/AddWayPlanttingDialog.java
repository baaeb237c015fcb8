/*
 * Shows up to three address entries taken from a PlanttingWayBean, each with an add button, plus
 * two link rows and a close icon. showDialog stores the bean, fills the three content texts, hides
 * any entry whose address or coordinate string is empty, then shows the dialog. An add button
 * reads the stored bean again and saves that entry's address, longitude and latitude through
 * SaveAddWayPlanttingUtil. The link rows start AddWayPointsActivity or HistoryPlanWayActivity with
 * an empty Bundle and leave this dialog open.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.AddWayPointsActivity;
import com.example.administrator.jidier.activity.HistoryPlanWayActivity;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.PlanttingWayBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.SaveAddWayPlanttingUtil;
import com.example.administrator.jidier.util.TextScalUtil;

public class AddWayPlanttingDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView imgClose;//关闭按钮
    private LinearLayout llLookAddPoint;//查看常用地址
    private LinearLayout llHistoryWay;//历史路线
    private TextView tvLookAddPoint;
    private TextView tvLookHistoryWay;
    /**
     * Set by showDialog and read by every add-button branch of onClick, so showDialog must run
     * before any add button is tapped.
     */
    private PlanttingWayBean planttingWayBean;

    private LinearLayout llRecord;
    private TextView tvRecordTitle;
    private TextView tvRecordContent;
    private TextView tvRecordAdd;
    private LinearLayout llAttend;
    private TextView tvAttendTitle;
    private TextView tvAttendContent;
    private TextView tvAttendAdd;
    private LinearLayout llAmbitus;
    private TextView tvAmbitusTitle;
    private TextView tvAmbitusContent;
    private TextView tvAmbitusAdd;


    /**
     * Private so that instances come from getInstance. The back key always cancels, and cancleable
     * only decides whether an outside touch closes the dialog. Click listeners are set on the
     * close icon, both link rows and the three add buttons only.
     */
    private AddWayPlanttingDialog(Context context, Boolean cancleable, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_add_planning_way);
        tvTitle = findViewById(R.id.tv_title);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        llLookAddPoint = findViewById(R.id.ll_look_add_point);
        llLookAddPoint.setOnClickListener(this);
        llHistoryWay = findViewById(R.id.ll_history_way);
        llHistoryWay.setOnClickListener(this);
        tvLookAddPoint = findViewById(R.id.tv_add_point);
        tvLookHistoryWay = findViewById(R.id.tv_history_way);

        //节点一
        llRecord = findViewById(R.id.ll_record);
        tvRecordTitle = findViewById(R.id.tv_record_title);
        tvRecordContent = findViewById(R.id.tv_record_content);
        tvRecordAdd = findViewById(R.id.tv_record_add);
        tvRecordAdd.setOnClickListener(this);
        //节点二
        llAttend = findViewById(R.id.ll_attend);
        tvAttendTitle = findViewById(R.id.tv_attend_title);
        tvAttendContent = findViewById(R.id.tv_attent_content);
        tvAttendAdd = findViewById(R.id.tv_attent_add);
        tvAttendAdd.setOnClickListener(this);
        //节点三
        llAmbitus = findViewById(R.id.ll_ambitus);
        tvAmbitusTitle = findViewById(R.id.tv_ambitus_title);
        tvAmbitusContent = findViewById(R.id.tv_ambitus_content);
        tvAmbitusAdd = findViewById(R.id.tv_ambitus_add);
        tvAmbitusAdd.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(cancleable);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clearing the decor padding and using MATCH_PARENT width makes the content fill the
        // screen width. The soft keyboard starts hidden, and the window resizes when the keyboard
        // appears.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();

    }

    private void initTextSize(){
        TextScalUtil.textView14(tvLookAddPoint);
        TextScalUtil.textView14(tvLookHistoryWay);
        TextScalUtil.textView14(tvRecordTitle);
        TextScalUtil.textView14(tvRecordContent);
        TextScalUtil.textView14(tvRecordAdd);
        TextScalUtil.textView14(tvAttendTitle);
        TextScalUtil.textView14(tvAttendContent);
        TextScalUtil.textView14(tvAttendAdd);
        TextScalUtil.textView14(tvAmbitusTitle);
        TextScalUtil.textView14(tvAmbitusContent);
        TextScalUtil.textView14(tvAmbitusAdd);

    }

    public static AddWayPlanttingDialog getInstance(Context context, Boolean cancleable){

        return new AddWayPlanttingDialog(context, cancleable, R.style.Dialog);
    }

    /**
     * Only replaces the title text, so it can be called before or after showDialog.
     */
    public void setReson(String reson){
        tvTitle.setText(reson);
    }


    public void showDialog(PlanttingWayBean bean){
        planttingWayBean = bean;
        // An entry's visibility needs both its address and its coordinate string. An entry with an
        // address but no coordinates stays hidden, even though its content text is still set.
        isShowLinearlaout(bean.getRecordAdress(),bean.getRecordLngLat(),llRecord);
        tvRecordContent.setText(bean.getRecordAdress());
        tvAttendContent.setText(bean.getAttendAddress());
        tvAmbitusContent.setText(bean.getAmbituesAdress());
        isShowLinearlaout(bean.getAttendAddress(),bean.getAttendLngLat(),llAttend);
        isShowLinearlaout(bean.getAmbituesAdress(),bean.getAmbituesLngLat(),llAmbitus);

        show();

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                // Only closes the dialog; the stored bean is kept until the next showDialog
                // overwrites it.
                dismiss();
                break;
            case R.id.ll_look_add_point:
                // Starts the screen from this dialog's context, and the dialog stays open behind
                // it.
                IntentUtil.gotoActivity(AddWayPointsActivity.class,getContext(),new Bundle());
                break;
            case R.id.ll_history_way:
                IntentUtil.gotoActivity(HistoryPlanWayActivity.class,getContext(),new Bundle());
                break;
            case R.id.tv_ambitus_add:
                // The dialog stays open after a save, and nothing on screen confirms that the save
                // happened.
                addAddressInfo(planttingWayBean.getAmbituesAdress(),planttingWayBean.getAmbituesLngLat());
                break;
            case R.id.tv_attent_add:
                addAddressInfo(planttingWayBean.getAttendAddress(),planttingWayBean.getAttendLngLat());
                break;
            case R.id.tv_record_add:
                addAddressInfo(planttingWayBean.getRecordAdress(),planttingWayBean.getRecordLngLat());
                break;
             default:
                 break;
        }
    }

    /**
     * 缓存常用地址
     * @param address
     * @param AdddressLngLat
     */
    private void addAddressInfo(String address, String AdddressLngLat) {
        // Expects the coordinate string as longitude and latitude joined by a comma. For
        // "120.1,30.2", wayss is ["120.1", "30.2"], so longs becomes "120.1" and lat becomes
        // "30.2". A string with no comma has no second element, and wayss[1] throws.
        AddWayPlanningBean addWayPlanningBean = new AddWayPlanningBean();
        addWayPlanningBean.setTitle(address);
        String[] wayss = AdddressLngLat.split(",");
        addWayPlanningBean.setLongs(wayss[0]);
        addWayPlanningBean.setLat(wayss[1]);
        SaveAddWayPlanttingUtil.saveAddPlanningPerference(getContext(),addWayPlanningBean);
    }

    /**
     * 隐藏没有路径的节点
     * @param address
     * @param addressLong
     * @param llAddress
     */
    private void isShowLinearlaout(String address,String addressLong,LinearLayout llAddress){
        // TextUtils.isEmpty treats null and "" alike, so an entry shows only when both strings are
        // non-null and non-empty. Otherwise GONE removes it from the layout and the remaining
        // entries close up.
        if (!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(addressLong)){
            llAddress.setVisibility(View.VISIBLE);
        }else {
            llAddress.setVisibility(View.GONE);
        }
    }
}
