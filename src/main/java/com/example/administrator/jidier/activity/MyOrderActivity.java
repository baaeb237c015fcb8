/*
 * Shows the user's orders as tabbed pages, one MyOrderFragment for each entry in the orderKinds
 * string array. myOnCreate binds the views, then initData reads the titles and builds the
 * fragments before initViews hands both to the pager adapter and the tab strip, so initData must
 * run first. The ButterKnife binding is released in onDestroy.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.UsuallyVpAdapter;
import com.example.administrator.jidier.fragment.BaseFragment;
import com.example.administrator.jidier.fragment.MyOrderFragment;
import com.example.administrator.jidier.util.TabsUtil;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivtity {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    PagerSlidingTabStrip pstTaps;
    ViewPager vpContent;

    private Unbinder unBind;


    private UsuallyVpAdapter vpAdpater;
    private String[] titles;
    private List<BaseFragment> fragmens = new ArrayList<>();

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_my_order);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unBind = ButterKnife.bind(this);
        initData();
        initViews();
        initTextSize();
    }

    private void initData() {
        titles = getResources().getStringArray(R.array.orderKinds);
        initFragments();
        tvTitle.setText("我的订单");
    }

    private void initFragments() {

        // Each fragment receives its tab title under the "kind" argument; fragments are built in
        // title order, so tab i and fragment i share an index.
        for (int i = 0; i < titles.length; i++) {
            MyOrderFragment fragmen = new MyOrderFragment();
            Bundle args = new Bundle();
            args.putString("kind", titles[i]);
            fragmen.setArguments(args);
            fragmens.add(fragmen);
        }


    }

    private void initViews() {
        vpAdpater = new UsuallyVpAdapter(getFragmentManager(), this, fragmens, titles);
        vpContent.setAdapter(vpAdpater);
        // The tab strip is attached after the adapter is set, so the pager already has its pages.
        pstTaps.setViewPager(vpContent);

        TabsUtil.setTabsValue(this, pstTaps);
    }

    private void initTextSize() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners after the activity is destroyed.
        unBind.unbind();
    }

    /**
     * Only the back view is handled; the binding also routes tv_right clicks here, but they do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

        }
    }
}
