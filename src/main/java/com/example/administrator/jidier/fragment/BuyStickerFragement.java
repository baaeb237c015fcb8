/*
 * Shows the sticker purchase screen. It has a two-column grid of size options, an entry for the
 * delivery address, a product-image link and a buy button that opens a payment-method dialog.
 * onCreateView creates the dialog before initView, because initView registers the dialog's button
 * callbacks. initView must also run before initDatas, since initDatas notifies the adapter that
 * initView creates. Clicks arrive through onClick. The address screen is started with request code
 * 100, and its answer returns through onActivityResult, which reacts only when both the request
 * and result codes are 100.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.GoodsImageActivity;
import com.example.administrator.jidier.activity.MyReciverAddressActivity;
import com.example.administrator.jidier.adapter.GoodsRuleAdapter;
import com.example.administrator.jidier.dialog.SelectPayWaysDialog;
import com.example.administrator.jidier.http.bean.GoodsRuleBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyStickerFragement extends BaseFragment implements View.OnClickListener {

    private Activity activity;
    private Unbinder unbind;
    private View rootView;
    private TextView tvBtnGoBuy;
    private GoodsRuleAdapter adapter;
    /**
     * initDatas fills this list in place, and initView builds the adapter over it.
     */
    private List<GoodsRuleBean> rules = new ArrayList<>();
    private SelectPayWaysDialog selectPayWayDialog;
    LinearLayout llReciverAddress;
    RecyclerView rlContent;
    private ImageView imgGoodsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        // The dialog is built with cancel and confirm button labels. It is created once per view
        // and reused by every buy click.
        selectPayWayDialog = SelectPayWaysDialog.getInstance(getActivity(), false, "", "取消", "确定");
        rootView = LayoutInflater.from(activity).inflate(R.layout.f_buy_sticker, null);
        unbind = ButterKnife.bind(rootView);

        initView();
        initDatas();
        return rootView;
    }

    private void initDatas() {
        // Builds six fixed options. Index 0 starts selected. Indices 0–4 are type 0 sizes at 100
        // per sheet. Index 5 is type 1, a custom-size entry. A recreated view builds them anew.
        rules.clear();
        for (int i = 0; i < 6; i++) {
            GoodsRuleBean bean = new GoodsRuleBean();
            switch (i) {
                case 0:
                    bean.setType(0);
                    bean.setRule("1.5*1.5cm");
                    bean.setInfo("100个/张");
                    bean.setSelected(true);
                    break;
                case 1:
                    bean.setType(0);
                    bean.setRule("2*2cm");
                    bean.setInfo("100个/张");
                    break;
                case 2:
                    bean.setType(0);
                    bean.setRule("4*4cm");
                    bean.setInfo("100个/张");
                    break;
                case 3:
                    bean.setType(0);
                    bean.setRule("8*8cm");
                    bean.setInfo("100个/张");
                    break;
                case 4:
                    bean.setType(0);
                    bean.setRule("16*16cm");
                    bean.setInfo("100个/张");
                    break;
                case 5:
                    bean.setType(1);
                    bean.setRule("自定义规格");
                    bean.setInfo("请点击");
                    break;
            }
            rules.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        llReciverAddress = rootView.findViewById(R.id.ll_reciver_address);
        llReciverAddress.setOnClickListener(this);
        rlContent = rootView.findViewById(R.id.rl_content);
        tvBtnGoBuy= rootView.findViewById(R.id.tv_btn_go_buy);
        tvBtnGoBuy.setOnClickListener(this);
        imgGoodsInfo= rootView.findViewById(R.id.img_goods_info);
        imgGoodsInfo.setOnClickListener(this);
        adapter = new GoodsRuleAdapter(activity, rules);
        rlContent.setAdapter(adapter);
        // Two columns in vertical orientation lay out the six options as three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
        rlContent.setLayoutManager(layoutManager);

        // Cancel only dismisses the dialog. Confirm dismisses it and shows a toast with the chosen
        // payState followed by a fixed text.
        selectPayWayDialog.setButtonClickLisner(new SelectPayWaysDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                selectPayWayDialog.dismiss();
            }

            @Override
            public void rightClick(int payState) {
                selectPayWayDialog.dismiss();
                ToastUtil.showToast(getActivity(), payState + "jjjj");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreateView when the fragment itself is
        // destroyed.
        unbind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reciver_address:
                Bundle bundle = new Bundle();
                // Request code 100 must match the case in onActivityResult. The bundle passed as
                // extras is empty.
                startActivityForResult(new Intent(getActivity(), MyReciverAddressActivity.class).putExtras(bundle), 100);
                break;
            case R.id.tv_btn_go_buy:
                goBuy();
                break;
            case R.id.img_goods_info:
                IntentUtil.gotoActivity(GoodsImageActivity.class, getActivity(), new Bundle());
                break;
        }
    }

    private void goBuy() {
        // Each buy click reopens the same dialog instance created in onCreateView, with a fixed
        // amount label.
        selectPayWayDialog.showDialog("20元");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the address screen, is handled; other request codes pass through
        // with no effect.
        switch (requestCode) {
            case 100:
                doReciverAddressEvent(resultCode);
                break;
        }
    }

    private void doReciverAddressEvent(int resultCode) {
        // A result code of 100 from the address screen shows a toast. Any other result, including
        // a cancelled one, is ignored.
        switch (resultCode) {
            case 100:
                ToastUtil.showToast(getActivity(), "选择地址换回");
                break;
        }
    }
}
