/*
 * Lists orders in a vertical RecyclerView inside a pull-to-refresh layout. onCreateView binds the
 * views with ButterKnife, then fills the list, attaches the adapter and installs the refresh
 * listeners, in that order, because initView and initWidlistener use the bound views. The orders
 * come from a local loop of six sample entries, one per order state. Refresh and load-more
 * gestures end at once without changing the entries.
 */
package com.example.administrator.jidier.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.MyOrderAdapter;
import com.example.administrator.jidier.http.bean.OrderBean;
import com.example.administrator.jidier.view.MySmartRefrush;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment {
    RecyclerView rclContent;
    MySmartRefrush refreshLayout;
    private View rootView;
    private String strKind;
    private Unbinder unBind;
    private MyOrderAdapter adapter;
    private ArrayList<OrderBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container without attaching, so the container's layout
        // params apply while the fragment manager adds the view.
        rootView = inflater.inflate(R.layout.f_my_order, container, false);
        unBind = ButterKnife.bind(this, rootView);
        initData();
        initView();
        initWidlistener();
        return rootView;
    }

    private void initData() {
        // Requires arguments that carry a "kind" string. getArguments() returns null when none
        // were set, and the next line would then throw.
        Bundle bundle = getArguments();
        this.strKind = bundle.getString("kind");
        initOrderDatas();
    }

    private void initOrderDatas() {
        // The six entries share every field except the order kind. Index i picks one of six states
        // from WAIT_PAY through ABNORMAL_ORDER, so each state appears exactly once; for example, i
        // = 3 gives DELIVIERRY.
        for (int i = 0; i < 6; i++) {
            OrderBean orderBean = new OrderBean();
            orderBean.setBuyCount("6");
            orderBean.setAddressName("世纪金马生态城");
            orderBean.setTime("2020年3月9日 14:23");
            orderBean.setRuleSize("1.5cm x 1.5cm");
            orderBean.setUnitNumber("100个/张");
            switch (i) {
                case 0:
                    orderBean.setOrderKind("WAIT_PAY");
                    break;
                case 1:
                    orderBean.setOrderKind("WAIT_SELLER_CONFIRM");
                    break;
                case 2:
                    orderBean.setOrderKind("PRODUCTING");
                    break;
                case 3:
                    orderBean.setOrderKind("DELIVIERRY");
                    break;
                case 4:
                    orderBean.setOrderKind("FINISH");
                    break;
                case 5:
                    orderBean.setOrderKind("ABNORMAL_ORDER");
                    break;
            }
            data.add(orderBean);
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclContent.setLayoutManager(layoutManager);
        adapter = new MyOrderAdapter(getActivity(), data);
        rclContent.setAdapter(adapter);
    }

    private void initWidlistener() {
        // Both callbacks finish their gesture immediately, so the indicator closes with no change
        // to the data.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreateView, which nulls rclContent and refreshLayout.
        unBind.unbind();
    }
}
