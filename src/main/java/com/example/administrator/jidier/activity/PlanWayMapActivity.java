/*
 * Shows a planned route on an AMap map from a list of way points passed in the launching intent.
 * myOnCreate binds the views, has initData turn each way point into a marker and a LatLng, creates
 * the map view, then calls mInitAMap to configure the map, place the markers and have drawMapLine
 * join the points with a dashed line. markerOptions and latLons carry the data between these
 * steps, so initData must run first. The lifecycle overrides forward each event to the MapView,
 * and the back button closes the screen.
 */
package com.example.administrator.jidier.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;

import java.util.ArrayList;
import java.util.List;

public class PlanWayMapActivity extends BaseActivtity {
    @BindView(R.id.mpv_content)
    MapView mpvContent;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    private AMap amap;
    /**
     * Way points in route order: index 0 is the start and the last index is the end.
     */
    private List<AddWayPlanningBean> data;
    /**
     * Filled by initData together with latLons, one entry per way point in the same order; stays
     * null when the intent has no extras.
     */
    private ArrayList<MarkerOptions> markerOptions;
    /**
     * Same order as markerOptions; drawMapLine reads it to place the camera and draw the line.
     */
    private ArrayList<LatLng> latLons;

    private Unbinder unBind;
    /**
     * Zoom level used by both the first camera animation in mInitAMap and the camera move in
     * drawMapLine.
     */
    private int MAP_ZOOM_17 = 17;


    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_plan_way_map);
        unBind = ButterKnife.bind(this);

        // Must run before mInitAMap, which reads markerOptions and latLons.
        initData();
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mpvContent.onCreate(savedInstanceState);
        if (amap == null) {
            amap = mpvContent.getMap();
        }

        mInitAMap();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The loop below calls data.size() with no null check, so the extras must hold a list
            // under the key "data".
            data = (ArrayList<AddWayPlanningBean>) extras.getSerializable("data");
            markerOptions = new ArrayList<>();
            latLons = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                AddWayPlanningBean bean = data.get(i);
                MarkerOptions markerOption = new MarkerOptions();
                //起点终点用单独的图标
                if (i == 0) {
                    markerOption.icon(getBitmapDescriptor(R.drawable.ico_start));
                } else {
                    // With one way point the i == 0 branch wins, so that single marker gets the
                    // start icon. With three points, indexes 0, 1 and 2 get the start, middle and
                    // end icons.
                    if (i == data.size() - 1) {
                        markerOption.icon(getBitmapDescriptor(R.drawable.ico_end));
                    } else {
                        markerOption.icon(getBitmapDescriptor(R.mipmap.marker_start));
                    }
                }

                // Latitude and longitude arrive as strings, and a non-numeric value makes
                // Double.valueOf throw a NumberFormatException during creation.
                LatLng latLng = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLongs()));
                latLons.add(latLng);
                markerOption.position(latLng);
                markerOption.title(bean.getTitle());
                markerOptions.add(markerOption);
            }
        }
    }

    //从给定图片 ID 的内容中解码 Bitmap
    private BitmapDescriptor getBitmapDescriptor(int id) {
        // Decodes the resource again on every call, so each marker gets its own Bitmap.
        Bitmap bt = BitmapFactory.decodeResource(getResources(), id);
        return BitmapDescriptorFactory.fromBitmap(bt);
    }

    /**
     * addMarkers is called with moveToCenter set to true, and drawMapLine runs after it, so
     * drawMapLine's camera move decides the final view.
     */
    private void mInitAMap() {
        amap.setTrafficEnabled(true);
        amap.setMapType(AMap.MAP_TYPE_NORMAL);//设置普通地图
        // 设置地图的缩放等级
        amap.animateCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_17));
        //取消显示地图默认显示的放大缩小按钮
        amap.getUiSettings().setZoomControlsEnabled(false);
        // addMarkers (List<MarkerOptions> options, boolean moveToCenter)
        amap.addMarkers(markerOptions, true);
        //添加轨迹线
        drawMapLine();
    }

    private void drawMapLine() {
        // With fewer than two points no line is drawn and the camera stays where addMarkers left
        // it. With two or more, the camera jumps to the first way point at zoom 17.
        if (latLons != null && latLons.size() > 1) {
            //根据给定的经度和纬度以及缩放等级设置地图的中心点
            amap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLons.get(0),MAP_ZOOM_17));
            //设置地图文字覆盖物的 zIndex
            amap.setMapTextZIndex(2);
            //将向此 Polyline 添加一系列坐标，以构成一条折线
            //设置 true 表示开启显示虚线，默认为false
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(latLons)
                    .width(40)
                    .setDottedLine(true)
                    .geodesic(true)
                    .color(Color.argb(255, 255, 20, 147));
            //在地图上添加 折线 Polyline
            amap.addPolyline(polylineOptions);
        }
    }

    /**
     * 在activity执行onResume时执行mMapView.onResume () ，实现地图生命周期管理
     */
    @Override
    protected void onResume() {
        super.onResume();
        mpvContent.onResume();
    }

    /**
     * 在activity执行onPause时执行mMapView.onPause () ，实现地图生命周期管理
     */
    @Override
    protected void onPause() {
        super.onPause();
        mpvContent.onPause();
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpvContent.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before unbind, because unbind sets mpvContent to null.
        mpvContent.onDestroy();
        unBind.unbind();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // ll_back is the only view bound to this handler.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
