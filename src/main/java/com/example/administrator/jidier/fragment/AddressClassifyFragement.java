/*
 * Hosts a tabbed pager of address-record pages and sends the host's callbacks to the page that is
 * showing. onCreateView inflates the layout, then initView builds one AddressRecordFragment per
 * entry of the addressListKind string array, gives them and the titles to the pager adapter, and
 * links the tab strip to the pager. Selecting a page asks it to load only if its list is still
 * empty. Permission, activity-result and photo callbacks are looked up by the pager's current item
 * in mFragments, so the list order must match the adapter's page order.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.AddressClassifyVpAdapter;
import com.example.administrator.jidier.util.TextScalUtil;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AddressClassifyFragement extends BaseFragment {
    PagerSlidingTabStrip pstTaps;
    ViewPager vpContent;

    private View root;

    private Unbinder unbind;
    private Activity activity;

    /**
     * Kept across view recreation, so initFragments only adds the pages that are missing; each
     * entry is cast to AddressRecordFragment wherever it is read.
     */
    public List<BaseFragment> mFragments=new ArrayList<>();
    private AddressClassifyVpAdapter vpAdapter;
    private String[] titles;
    private int currentPosition=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity=getActivity();
        root=LayoutInflater.from(activity).inflate(R.layout.f_address_classify, container,false);
        // The Unbinder is replaced on each view creation and released in onDestroyView.
        unbind = ButterKnife.bind(this,root);
        pstTaps= root.findViewById(R.id.pst_taps);
        initView();
        return root;
    }

    private void initView() {
        initFragments();
        // titles is filled by initFragments just above, so that call must come before the adapter
        // is built.
        vpAdapter =new AddressClassifyVpAdapter(getChildFragmentManager(),activity,mFragments,titles);
        vpContent.setAdapter(vpAdapter);
        pstTaps.setViewPager(vpContent);
        setTabsValue();
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // updateData fetches only when the page holds no rows, so going back to a tab that
                // is already loaded does not reload it.
                AddressRecordFragment fragment=(AddressRecordFragment)mFragments.get(position);
                fragment.updateData(getActivity());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 keeps the default empty addressKind. Every other page sends its own title as the
     * kind filter. Pages made for an earlier view of this fragment are kept, not added again.
     */
    public void initFragments(){
        // The titles are re-read on every call. With four titles and an empty list, pages 0 to 3
        // are made; on a later call with four pages already present, the loop does not run.
        titles=activity.getResources().getStringArray(R.array.addressListKind);
        for (int i = mFragments.size(); i <titles.length; i++) {
            if (i==0){
                mFragments.add(new AddressRecordFragment());
            }else {
                AddressRecordFragment fragment=new AddressRecordFragment();
                fragment.setAddressKind(titles[i]);
                mFragments.add(fragment);
            }

        }
    }

    private void setTabsValue() {
        // 设置Tab底部线的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 2.5dp is converted to pixels with the screen density, e.g. 5px at density 2.0.
        pstTaps.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        // 设置下划线颜色
        pstTaps.setIndicatorColorResource(R.color.blueMore);
        pstTaps.setIndicatorinFollowerTv(true);//是否指示下划线绑定跟随tv长度
        pstTaps.setMsgToastPager(true);
        pstTaps.setTextColor(Color.BLACK);
        // The converted size is cast to int, so any fraction of a pixel is dropped.
        pstTaps.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TextScalUtil.setSize14(), dm));
        // 设置文字加粗
        pstTaps.setTypeface(null, Typeface.BOLD);
        pstTaps.setSelectedTextColorResource(R.color.blueMore);
        // 底部线的高度
        pstTaps.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
        //设置无背景
        pstTaps.setTabBackground(0);
        // 设置Tab是自动填充满屏幕的
        pstTaps.setShouldExpand(true);
    }

    @Override
    public void onDestroyView() {//View被销毁了
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * Returns to the first tab and reloads it with the progress dialog. The fetch uses whatever
     * page number that fragment currently holds, and nothing happens while the pager is null.
     */
    public void setOnePosition() {
        if (vpContent!=null) {
            vpContent.setCurrentItem(0);
            AddressRecordFragment fragment=(AddressRecordFragment)mFragments.get(0);
            fragment.mTaskGetAddressList(getActivity(),true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The current item index picks the page, so results go to the tab the user sees.
        AddressRecordFragment fragment=(AddressRecordFragment)mFragments.get(vpContent.getCurrentItem());
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        AddressRecordFragment fragment=(AddressRecordFragment)mFragments.get(vpContent.getCurrentItem());
        fragment.onResult(requestCode, resultCode, data);
    }

    /*
  *图片回调
  * */
    public void mOnPhotoResult(int requestCode, int resultCode, Intent data) {
        AddressRecordFragment fragment=(AddressRecordFragment)mFragments.get(vpContent.getCurrentItem());
        fragment.mOnPhotoResult(requestCode, resultCode, data);

    }
}
