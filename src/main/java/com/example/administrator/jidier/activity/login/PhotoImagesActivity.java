/*
 * Shows up to three images passed in the launching intent as a swipeable banner, with a back
 * button that closes the screen. myOnCreate inflates the layout and binds views, which fills
 * imgBack and bneAd. It then builds the image list from the extras and starts the banner.
 * onDestroy releases the bindings.
 */
package com.example.administrator.jidier.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.MailAdImageLoader;
import com.example.administrator.jidier.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoImagesActivity extends BaseActivtity {

    ImageView imgBack;

    Banner bneAd;

    /**
     * Image URLs in display order. It stays empty if the intent carries no extras.
     */
    private List<String> imgs=new ArrayList<String>();

    private String path1;
    private String path2;
    private String path3;


    /**
     * Set by ButterKnife.bind in myOnCreate. onDestroy calls unbind on it, so it must be set
     * before the activity is destroyed.
     */
    private Unbinder unbind;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_photo_images);
        unbind = ButterKnife.bind(this);

        //传值
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            path1 = bundle.getString("path1");
            path2 = bundle.getString("path2");
            path3 = bundle.getString("path3");
            // A path is kept only when StringUtil.ifZeroRetrnEmpty returns a non-empty string for
            // it. The kept value is run through StringUtil.changeImageUrl. With path1 and path3
            // usable and path2 empty, the banner shows two pages in the order path1, path3.
            if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(path1))){
                imgs.add(StringUtil.changeImageUrl(path1));
            }
            if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(path2))){
                imgs.add(StringUtil.changeImageUrl(path2));
            }
            if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(path3))){
                imgs.add(StringUtil.changeImageUrl(path3));
            }
        }

        // Must run after the list is filled, because setImages takes the list and start() displays
        // what it holds at that moment.
        initBanner();
    }


    private void initBanner() {
        // Auto-play is off, so pages change only when the user swipes. The click listener is
        // empty, so tapping an image does nothing.
        bneAd.setImages(imgs)
                .setIndicatorGravity(7)
                .setImageLoader(new MailAdImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .isAutoPlay(false)
                .start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }


    /**
     * Called from the binding's listener on img_back. Any other id falls to default and is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
