/*
 * Shows a recorded point on an AMap map, lets the user pick a corrected point for it, and returns
 * that choice to the caller. The recorded point comes from the "location" extra as
 * "longitude,latitude" text or from the current device location; an earlier correction comes from
 * "atendLocation". myOnCreate parses both into coordinates. Each time the camera stops moving, its
 * centre becomes the corrected point and the markers are redrawn. The confirm and clear actions
 * reply with result code 700, carrying the caller's "position" and either the corrected point as
 * "longitude,latitude" or an empty string.
 */
package com.example.administrator.jidier.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.util.LocationManager;
import com.example.administrator.jidier.util.TextScalUtil;

/**
 * 地点纠正页面
 */
public class AtendAddressActivity extends BaseActivtity {
    /**
     * Fields without modifiers are filled by ButterKnife.bind in myOnCreate.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    MapView mpvContent;
    TextView tvDeletLat;
    TextView tvCorrectLat;
    ImageView imgLocation;
    ImageView imgAtendAddress;
    private Unbinder unbind;
    private String strLocation;
    /**
     * Zoom level used for every camera move on this screen.
     */
    private int MAP_ZOOM_18 = 18;
    private AMap aMap;
    /**
     * Map centre where the camera last stopped; null until the first stop.
     */
    private LatLng atendTarget;
    /**
     * 记录点坐标，依次为经度、纬度
     */
    private String[] loctions = new String[2];
    /**
     * Index passed in by the caller and sent back in the result so it can tell which entry was
     * corrected; stays -1 when no extras arrive.
     */
    private int postion = -1;
    /**
     * Set from atendLocation or by mChangeMarkes; the confirm button returns a result only while
     * it is non-null.
     */
    private LatLng saveLatlng;//纠正的地点

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strLocation = bundle.getString("location");
            // With an empty "location" extra, the recorded point falls back to the current device
            // location; without a fix yet there is no point to show, and the screen closes.
            if (TextUtils.isEmpty(strLocation)) {
                Location location = LocationManager.Companion.getCurrentLocation();
                if (location == null) {
                    Toast.makeText(this, "暂未获取定位信息，请稍后再试", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                loctions[0] = location.getLongitude() + "";
                loctions[1] = location.getLatitude() + "";
            } else {
                // split yields longitude then latitude, e.g. "116.4,39.9" gives
                // loctions[0]="116.4" and loctions[1]="39.9"; all later code reads index 1 as
                // latitude.
                loctions = strLocation.split(",");
            }
            postion = bundle.getInt("position");

            String atendLocation = bundle.getString("atendLocation");
            // A value of "0" is treated the same as no earlier correction.
            if (!TextUtils.isEmpty(atendLocation) && !atendLocation.equalsIgnoreCase("0")) {
                String[] locations = atendLocation.split(",");
                if (locations.length > 1) {
                    // LatLng takes latitude first, so index 1 is passed before index 0.
                    saveLatlng = new LatLng(Double.valueOf(locations[1]), Double.valueOf(locations[0]));
                }
            }
        }
        setContentView(R.layout.a_atend_address);
        unbind = ButterKnife.bind(this);
        initTextSize();
        // The MapView gets onCreate with the saved state before mInitView calls getMap; the
        // lifecycle overrides below forward the other callbacks.
        mpvContent.onCreate(savedInstanceState);
        mInitView();
    }

    private void initTextSize() {
        //纠正地址
        TextScalUtil.textView16(tvCorrectLat);
        //取消校正
        TextScalUtil.textView14(tvDeletLat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mpvContent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mpvContent.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpvContent.onSaveInstanceState(outState);
    }

    private void mInitView() {
        tvTitle.setText("纠正地点");
        tvRight.setText("回到记录点");

        if (aMap == null) {
            aMap = mpvContent.getMap();
        }
        mInitAMap();
    }

    private void mInitAMap() {
        aMap.setTrafficEnabled(true);// 显示实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 地图模式
        aMap.animateCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_18));// 缩放比例
        aMap.getUiSettings().setZoomControlsEnabled(false);// 不显示缩放按钮

        //标记记录时的位置
        MarkerOptions options = new MarkerOptions();
        // Parsing with Double.valueOf fails if the location text is not two numbers separated by a
        // comma.
        LatLng latLng = new LatLng(Double.valueOf(loctions[1]), Double.valueOf(loctions[0]));
        options.title("记录地点").position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_start_marker));
        aMap.addMarker(options);

        // With an earlier correction the camera centres on it; otherwise it centres on the
        // recorded point.
        if (saveLatlng != null) {
            //标纠正的地点
            MarkerOptions atendOptions = new MarkerOptions();
            atendOptions.title("纠正地点").position(saveLatlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_end_marker));
            aMap.addMarker(atendOptions);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(saveLatlng, MAP_ZOOM_18));
        } else {
            aMap.animateCamera
                    (CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(loctions[1]), Double.valueOf(loctions[0]))
                            , MAP_ZOOM_18));
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Whenever the camera comes to rest, the map centre replaces the corrected point
                // and both markers are redrawn.
                atendTarget = cameraPosition.target;//记录位置改动时坐标变化
                mChangeMarkes(atendTarget);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind is null when the screen closed in myOnCreate before its layout was set.
        if (unbind != null) {
            // The map is destroyed before unbinding, while mpvContent still refers to the view.
            mpvContent.onDestroy();
            unbind.unbind();
        }
    }

    /**
     * Clears every marker and redraws the recorded-point and corrected-point markers, storing
     * latLng as saveLatlng so the confirm button returns it.
     */
    private void mChangeMarkes(LatLng latLng) {
        aMap.clear();
        saveLatlng = latLng;
        //记录时的地点标记
        MarkerOptions options = new MarkerOptions();
        LatLng recordLatLng = new LatLng(Double.valueOf(loctions[1]), Double.valueOf(loctions[0]));
        options.title("记录地点").position(recordLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_start_marker));
        aMap.addMarker(options);
        MarkerOptions atendOptions = new MarkerOptions();
        atendOptions.title("纠正地点").position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_end_marker));
        aMap.addMarker(atendOptions);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_location:
                Location location = LocationManager.Companion.getCurrentLocation();
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    aMap.animateCamera
                            (CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_18));
                }
                break;
            case R.id.img_atend_address:
                // Marks the last camera centre as the corrected point without moving the camera.
                mChangeMarkes(atendTarget);
                break;
            case R.id.tv_right:
                // Moves back to the recorded point; the camera stop that follows makes it the
                // corrected point through the listener.
                LatLng latLng = new LatLng(Double.valueOf(loctions[1]), Double.valueOf(loctions[0]));
                aMap.animateCamera
                        (CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_18));
                break;
            case R.id.tv_delet_lat:
                final NoticeTwoButtonDialog myDialog =
                        NoticeTwoButtonDialog.getInstance(this,true,"你确定要将纠正的地点清除吗?",
                                "取消","确定");
                myDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {

                        Intent intent=new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", postion);
                        // An empty location tells the caller to drop the correction; it uses the
                        // same result code 700 as confirm.
                        bundle.putString("location", "");
                        intent.putExtras(bundle);
                        AtendAddressActivity.this.setResult(700, intent);
                        AtendAddressActivity.this.finish();
                    }
                });
                myDialog.show();
                break;
            case R.id.tv_correct_lat:
                // Without a corrected point, a toast asks the user to pick one and no result is
                // returned.
                if(saveLatlng!=null){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", postion);
                    // Written back in the same longitude,latitude order that the extras use.
                    bundle.putString("location", saveLatlng.longitude + "," + saveLatlng.latitude);
                    intent.putExtras(bundle);
                    AtendAddressActivity.this.setResult(700, intent);
                    AtendAddressActivity.this.finish();
                }else{
                    Toast.makeText(this,"请点击纠正按钮，纠正地址",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
