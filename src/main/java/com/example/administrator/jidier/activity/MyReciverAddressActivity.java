/*
 * Shows a vertical list of receiver addresses with a title bar whose right-hand text opens the
 * address editor. myOnCreate creates the shared list, binds the views, sets the texts, then builds
 * the layout manager and the adapter in initTextSize. It fills the list in initData, so the
 * adapter must exist before initData runs. The list holds five sample entries built in code, and
 * the entry at index 2 is marked as the default. Back and the right-hand text both reach
 * onViewClicked through the view binding.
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
import com.example.administrator.jidier.adapter.MyReciverAddressAdpater;
import com.example.administrator.jidier.http.bean.ReciverAddressBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址页面
 */
public class MyReciverAddressActivity extends BaseActivtity {
    /**
     * These four views are package-private and not private so that
     * MyReciverAddressActivity_ViewBinding can assign them during ButterKnife.bind and clear them
     * during unbind.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rclContent;
    private Unbinder unBind;
    private MyReciverAddressAdpater adapter;
    private List<ReciverAddressBean> data;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        // The list must exist before initTextSize, because the adapter is built around this same
        // instance; initData later adds to it in place rather than replacing it.
        data = new ArrayList<>();
        setContentView(R.layout.a_my_reciver_address);
        unBind = ButterKnife.bind(this);
        initView();
        // initTextSize creates the adapter, so it must run before initData, which calls
        // adapter.notifyDataSetChanged; swapping these two calls would fail on a null adapter.
        initTextSize();
        initData();
    }

    /**
     * Adds five entries with the same name, phone, area and address. Only i == 2 sets ifDefault,
     * so exactly the third row is the default one. It then tells the adapter to redraw.
     */
    private void initData() {
        for (int i = 0; i < 5; i++) {
            ReciverAddressBean bean = new ReciverAddressBean();
            if (i == 2) {
                bean.setIfDefault(true);
            }
            bean.setName("张三");
            bean.setPhone("13800000000");
            bean.setArea("重庆 " + "合川区");
            bean.setAddress("示例小区");
            data.add(bean);
        }
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        tvTitle.setText("我的收货地址");
        tvRight.setText("添加");
    }

    private void initTextSize() {
        TextScalUtil.textView16(tvTitle);
        TextScalUtil.textView14(tvRight);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclContent.setLayoutManager(layoutManager);
        adapter = new MyReciverAddressAdpater(this, data);
        rclContent.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBind.unbind();
    }

    /**
     * Back sets result code 100 before finishing, so the calling screen can react. The right-hand
     * text opens EditReciverAddressActivity with "state" set to 0 in its bundle.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                setResult(100);
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putInt("state", 0);
                IntentUtil.gotoActivity(EditReciverAddressActivity.class, this, bundle);
                break;
        }
    }

}
