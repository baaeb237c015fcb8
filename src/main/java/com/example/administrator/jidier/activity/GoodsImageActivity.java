/*
 * Shows a single zoomable image screen with the goods-detail title. After binding, it sets the
 * title and puts the loading drawable into the ZoomImageView, and a click on the back image
 * finishes the activity.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.view.ZoomImageView;

public class GoodsImageActivity extends BaseActivtity {

    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    ZoomImageView zimgContent;
    private Unbinder unbind;


    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_goods_image);
        unbind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商品详情");
        zimgContent.setImageDrawable(getDrawable(R.drawable.loading_ico));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }



    public void onViewClicked(View view) {
        // tv_right clicks are also routed here by the binding but match no case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
