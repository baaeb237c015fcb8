/*
 * Shows one code's details and its place on an AMap map. onCreateView binds the views, reads the
 * CodeBean from the hosting OrCodeInfoActivity, fills the texts by purchase state, then starts the
 * map and centres it on the code's coordinates with a marker. The MapView is driven by hand: each
 * lifecycle callback is forwarded to it, and onDestroy must finish the map before the bindings are
 * dropped. Clicks arrive through the binding class: the buy button opens the payment screen with
 * the same bean, and the location icon recentres the map.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.OrCodeInfoActivity;
import com.example.administrator.jidier.activity.pay.OrCodePayActivity;
import com.example.administrator.jidier.http.bean.CodeBean;

public class OrCodeInfoFragment extends BaseFragment {

    ImageView imgOrCode;
    TextView tvName;
    TextView tvBuyState;
    LinearLayout llBuyState;
    RelativeLayout rlBuyState;
    TextView tvBuyDate;
    LinearLayout llBuyDate;
    RelativeLayout rlBuyDate;
    TextView tvBuyMonths;
    LinearLayout llBuyMonths;
    RelativeLayout rlBuyMonths;
    TextView tvEndDate;
    LinearLayout llEndDate;
    RelativeLayout rlEndDate;
    Button btnBuy;
    MapView mapView;
    ImageView imgLocation;
    private View viewRoot;
    private Unbinder unbind;
    private Activity activity;
    private AMap aMap;
    private MyLocationStyle myloactionstyle;
    /**
     * Zoom level used both when the map first opens and when the location icon recentres it.
     */
    private int MAP_ZOOM_16 = 16;
    private CodeBean codeBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity field is captured here and used later to start the payment screen.
        viewRoot = LayoutInflater.from(activity = getActivity()).inflate(R.layout.f_or_code_info, null);
        unbind = ButterKnife.bind(this, viewRoot);
        // The host must be an OrCodeInfoActivity or this cast throws. initView and mInitAMap both
        // read codeBean, so it must be set before either of them runs.
        codeBean = ((OrCodeInfoActivity) getActivity()).inCodeBean;
        initView();
        //注意必须对地图执行 onCreate() ，否则画面无法显示
        mapView.onCreate(savedInstanceState);
        //高德地图初始化
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //初始化地图配置
        mInitAMap();
        return viewRoot;
    }

    private void initView() {
        tvName.setText(codeBean.getAddressName());
        // State 0 is not bought (no end date, the button reads buy), 1 is expired (the button
        // reads renew) and 2 is active (the button reads extend); 1 and 2 show the due date. Any
        // other value leaves the layout's own texts untouched.
        switch (codeBean.getBuyState()) {
            case 0:
                tvBuyState.setText("未购买");
                tvEndDate.setText("未购买无到期日期");
                btnBuy.setText("购买");
                break;
            case 1:
                tvBuyState.setText("购买过期中");
                tvEndDate.setText(codeBean.getDue());
                btnBuy.setText("过期续费");
                break;
            case 2:
                tvBuyState.setText("购买中");
                tvEndDate.setText(codeBean.getDue());
                btnBuy.setText("购买延期");
                break;
        }
        // The view named for months shows getDays(), and the one named for the buy date shows
        // getKind().
        tvBuyMonths.setText(codeBean.getDays());
        tvBuyDate.setText(codeBean.getKind());
    }

    private void mInitAMap() {
        aMap.setTrafficEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        // 设置定位的类型为跟随模式
        myloactionstyle = new MyLocationStyle();
        myloactionstyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_start));//设置连续定位模式下的图标，默认为箭头，可站换成自己定义的图标
        // Alpha 00 in this colour, with the zero stroke width and fill below, makes the accuracy
        // circle invisible, leaving only the icon.
        myloactionstyle.strokeColor(Color.parseColor("#00ffffff"));// 设置圆形的边框颜色
        myloactionstyle.strokeWidth(0.0f);// 设置圆形的边框粗细
        myloactionstyle.radiusFillColor(Color.parseColor("#00ffffff"));// 设置圆形的填充颜色
        myloactionstyle.interval(2000);// 设置发送定位请求的时间间隔,最小值为1000
        myloactionstyle.myLocationType(6);//连续定位
        aMap.setMyLocationStyle(myloactionstyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示，默认为显示。
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。

        //定位之后设置中心点
        LatLng latLng = new LatLng(Double.valueOf(codeBean.getLat()), Double.valueOf(codeBean.getLon()));
        // The camera goes to the code's own coordinates at zoom 16, not to the device's location.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_16));

        MarkerOptions markerOptions = new MarkerOptions();
        // The marker is titled with the same address name shown in tvName.
        markerOptions.title(codeBean.getAddressName()).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_adress));
        aMap.addMarker(markerOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView.onDestroy must run before unbind, which sets mapView to null; in the other order
        // this line would throw.
        mapView.onDestroy();
        unbind.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
        // 必须要写
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 必须要写
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 必须要写
        mapView.onSaveInstanceState(outState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only btn_buy acts; clicks on the code image also arrive here and fall through. The
            // bean travels under the key "bean" as a Serializable extra.
            case R.id.btn_buy:
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrCodePayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", codeBean);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound to the location icon. It rebuilds the code's LatLng and animates back to it, undoing
     * any pan or zoom the user made.
     */
    public void onViewClicked() {
        LatLng latLng = new LatLng(Double.valueOf(codeBean.getLat()), Double.valueOf(codeBean.getLon()));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_16));
    }
}
