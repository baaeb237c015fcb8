/*
 * Lets the user pick a start and an end for route planning from saved way points, then hands that
 * pair and the remaining points to the route screen. Points are loaded from
 * SaveAddWayPlanttingUtil into data, which the adapter shows. The start and end checkboxes stand
 * for the current location and are kept exclusive with the start and end flags on each row, each
 * side clearing the other. The plan button checks that a start exists and that at least two points
 * are listed, then btnPlanningWay splits out start and end before the bundle is built. After
 * confirmation, the clear action empties both the saved list and data.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.AddWayPointsAdapter;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.SaveAddWayPlanttingUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规划路线添加点的 界面
 */
public class AddWayPointsActivity extends BaseActivtity {

    /**
     * These fields have no modifiers so the generated view binding can fill them when
     * ButterKnife.bind runs; they are null before binding and after onDestroy unbinds them.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    CheckBox cbStart;
    TextView tvNowLocation;
    CheckBox cbEnd;
    RecyclerView rlvContent;
    Button btnPlanningWay;
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it to clear the view fields
     * and click listeners.
     */
    private Unbinder unBind;

    /**
     * Confirmation dialog for clearing all points, created once in myOnCreate; initWidlistener
     * makes its right button perform the clear.
     */
    private NoticeTwoButtonDialog noticeTwoButton;
    /**
     * Shared point list: the adapter renders it, the checkbox listeners reset its flags, and
     * btnPlanningWay removes the chosen start and end from it before it is sent on.
     */
    private List<AddWayPlanningBean> data;
    private AddWayPointsAdapter adapter;


    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_add_way_points);
        // Binding must come before initData, setTextSize and initView, because all three use the
        // bound views.
        unBind = ButterKnife.bind(this);
        data=new ArrayList<>();
        // The dialog must exist before initWidlistener attaches its button listener.
        noticeTwoButton=NoticeTwoButtonDialog.getInstance(this,true,"确定要清空所有点吗？",
              "取消","确定");
        initData();
        setTextSize();
        initView();
        initWidlistener();
    }

    private void initView() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContent.setLayoutManager(layoutManager);

        // The adapter starts with the empty list from myOnCreate; getDataFromSP then swaps in the
        // saved list.
        adapter=new AddWayPointsAdapter(this,data);
        rlvContent.setAdapter(adapter);

        getDataFromSP();

        // Marking a row as start or end unticks the matching current-location checkbox, so the
        // checkbox and a row are not both marked for the same role.
        adapter.setItemListener(new AddWayPointsAdapter.AddWayPointsItemListener() {
            @Override
            public void cbStarClick(AddWayPlanningBean bean,int position) {
                cbStart.setChecked(false);
            }

            @Override
            public void cbEndClick(AddWayPlanningBean bean,int position) {
                cbEnd.setChecked(false);
            }
        });


        // Ticking the current-location start clears the start flag on every point, the mirror of
        // the row listener above; unticking changes nothing.
        cbStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    for(AddWayPlanningBean planningBean:data){
                        planningBean.setStart(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        cbEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    for(AddWayPlanningBean planningBean:data){
                        planningBean.setEnd(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Replaces data with the saved list, so later edits and removals act on that list, and points
     * the adapter at it.
     */
    private void getDataFromSP() {
        data=SaveAddWayPlanttingUtil.getAddPlanningList();
        adapter.setData(data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the view fields, so nothing should touch them after this
        // point.
        unBind.unbind();
    }

    private void initWidlistener() {
        noticeTwoButton.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                noticeTwoButton.dismiss();
            }

            @Override
            public void rightClick() {
                noticeTwoButton.dismiss();
                // Clears the saved list as well as the shown one, so the points are also gone on
                // the next visit.
                SaveAddWayPlanttingUtil.clearAddPlanningList();
                data.clear();
                adapter.setData(data);
            }
        });
    }

    private void initData() {
        tvTitle.setText("添加点信息");
        tvRight.setText("清除");
    }

    private void setTextSize() {
        TextScalUtil.textView14(tvRight);
    }


    /**
     * Receives clicks from the back arrow, the clear text and the plan button through the
     * listeners the generated binding installs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                noticeTwoButton.show();
                break;
            case R.id.btn_planning_way:
                // A start is needed first; even with one, fewer than two listed points is
                // rejected, e.g. one saved point plus the current location as start gives size 1
                // and a toast.
                boolean checkstart=checkSelectStart();
                if(checkstart){
                    if(data==null||data.size()<2){
                        ToastUtil.showToast(this,"请至少添加两个点!");
                        return;
                    }

                    // btnPlanningWay must run before data goes into the bundle, because it removes
                    // the chosen start and end from data, leaving only the points between them.
                    List<AddWayPlanningBean> list=btnPlanningWay();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("startEnd", (Serializable) list);
                    bundle.putSerializable("data",(Serializable) data);
                    IntentUtil.gotoActivity(PlanWayActivity.class,AddWayPointsActivity.this,bundle);
                    // finish removes this screen, so going back from the route screen does not
                    // return here.
                    finish();
                }else{
                    ToastUtil.showToast(this,"请选择起点!");
                }
                break;
        }
    }


    /**
     * 判断是否选择了 起点
     * @return
     */
    private boolean  checkSelectStart(){
        // True when the current-location start is ticked; otherwise true only if some listed point
        // carries the start flag.
        boolean flag=true;
        if(!cbStart.isChecked()){
            flag=false;
            for(AddWayPlanningBean planningBean:data){
                if(planningBean.isStart()){
                     flag=true;
                     break;
                }
            }
        }
        return flag;
    }


    /**
     * 取出起点和终点，并把列表中选为起点、终点的点移除
     */
    private List<AddWayPlanningBean> btnPlanningWay() {
        // Builds a list of start then end. Each comes from the first point with the matching flag
        // or, when its checkbox is ticked, from a new point at the current location read from
        // Map2Fragment. With no end flagged and cbEnd unticked, the list holds only the start.
        List<AddWayPlanningBean> list=new ArrayList<>();
        if(!cbStart.isChecked()){
            for (AddWayPlanningBean planningBean:data){
                if(planningBean.isStart()){
                    list.add(planningBean);
                    break;
                }
            }
        }else{
            AddWayPlanningBean planningBean=new AddWayPlanningBean();
            planningBean.setLongs(Map2Fragment.Companion.getNowMyLocation().getLongitude()+"");
            planningBean.setLat(Map2Fragment.Companion.getNowMyLocation().getLatitude()+"");
            planningBean.setTitle("当前位置");
            planningBean.setStart(true);
            planningBean.setEnd(false);
            list.add(planningBean);
        }


        if(!cbEnd.isChecked()){
            for(AddWayPlanningBean planningBean:data){
                if(planningBean.isEnd()){
                    list.add(planningBean);
                    break;
                }
            }
        }else{
            AddWayPlanningBean planningBean=new AddWayPlanningBean();
            planningBean.setLongs(Map2Fragment.Companion.getNowMyLocation().getLongitude()+"");
            planningBean.setLat(Map2Fragment.Companion.getNowMyLocation().getLatitude()+"");
            planningBean.setTitle("当前位置");
            planningBean.setStart(false);
            planningBean.setEnd(true);
            list.add(planningBean);
        }


        // Each of these two loops removes at most one point and breaks right away, so its for-each
        // iterator is never advanced after the list changes.
        for(AddWayPlanningBean planningBean:data){
            if(planningBean.isStart()){
                data.remove(planningBean);
                break;
            }
        }

        for(AddWayPlanningBean planningBean:data){
            if(planningBean.isEnd()){
                data.remove(planningBean);
                break;
            }
        }
        return list;
    }

}
