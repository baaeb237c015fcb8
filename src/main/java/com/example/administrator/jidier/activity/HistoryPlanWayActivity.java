/*
 * Lists saved route-planning history in a vertical RecyclerView. After binding, it sets the title,
 * loads the list from PlanWayHistoryUtil and hands it to a HistoryPlanWayAdapter. The back image
 * finishes the activity.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.HistoryPlanWayAdapter;
import com.example.administrator.jidier.http.bean.HistoryAddWayPlanningBean;
import com.example.administrator.jidier.util.PlanWayHistoryUtil;

import java.util.List;

public class HistoryPlanWayActivity extends BaseActivtity {

    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rclContent;
    private Unbinder unBind;
    private HistoryPlanWayAdapter adapter;
    private List<HistoryAddWayPlanningBean> data;


    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_history_plan_way);
        // initData must run before initView, since the adapter is built from the data list it
        // loads.
        unBind = ButterKnife.bind(this);
        initData();
        initView();
        textSize();
    }


    private void initData() {
        tvTitle.setText("历史规划路径");
        data = PlanWayHistoryUtil.getNavigationList();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rclContent.setLayoutManager(manager);
        // The adapter receives the same list object held in data; no copy is made here.
        adapter = new HistoryPlanWayAdapter(this, data);
        rclContent.setAdapter(adapter);
    }


    private void textSize() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBind.unbind();
    }

    public void onViewClicked(View view) {
        // tv_right clicks also arrive here from the binding but match no case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
