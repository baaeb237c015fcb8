/*
 * Shows a centred dialog offering four navigation apps for one destination, with a trip mode the
 * user picks by radio button. showSelectMapDialog must be called to open it: it rebuilds the app
 * list with installed flags, stores the destination, fills the title and distance line, then shows
 * the window. Tapping an installed app's button saves the destination to navigation history and
 * starts an intent. The intent's URI is built from the destination, the shared trapKind and, for
 * two of the apps, the current location read from Map2Fragment. The parking row hands the same
 * destination to PackingsDialog.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.MapBean;
import com.example.administrator.jidier.http.bean.NavigationHistoryRecordBean;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.util.DiatanceUtil;
import com.example.administrator.jidier.util.NavigationHistoryRecordUtil;
import com.example.administrator.jidier.util.PackageManagerUtil;
import com.example.administrator.jidier.util.SpiUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SelectMapsDialog extends Dialog implements View.OnClickListener {
    private Context myContext;
    /**
     * Rebuilt on each show in a fixed order, so index i holds the entry whose map type is i; the
     * installed flags in setMapData and the type passed to clickWhichMap both rely on that.
     */
    private List<MapBean> mMaps = new ArrayList<>();
    /**
     * Destination coordinates and name stay at 0.0 and empty until showSelectMapDialog sets them;
     * every launcher and the parking row read them.
     */
    private double lat = 0.0;
    private double lon = 0.0;
    private String address = "";
    private RecyclerView mRclContent;
    private RadioGroup rgrTrapkind;
    private RadioButton rbuOne;
    private RadioButton rbuTwo;
    private RadioButton rbuThree;
    private ImageView mImgClose;
    private TextView tvDistance;
    private TextView tvAddressTitle;//目的地地址
    private LinearLayout llParking;//停车场信息
    private TextView tvParking1000;//停车场距离
    /**
     * 0 is driving, 1 transit and 2 walking, as the per-app switches translate it; the value is
     * also saved through SpiUtil, so the choice carries over to later dialogs.
     */
    private int trapKind = 0;//出行方式
    private SelectMapAdapter adapter;

    /**
     * Private; callers use getInstance. cancelFlag only controls touches outside the window, while
     * setCancelable(true) keeps the back key dismissing it. The list starts empty because mMaps is
     * filled only in showSelectMapDialog.
     */
    private SelectMapsDialog(Context context, Boolean cancelFlag, int defStyleRes) {
        super(context, defStyleRes);
        this.myContext = context;
        setContentView(R.layout.dialog_select_maps);
        mImgClose = findViewById(R.id.img_close);
        rgrTrapkind = findViewById(R.id.rgr_trip_kind);
        rbuOne = findViewById(R.id.rbu_one);
        rbuTwo = findViewById(R.id.rbu_two);
        rbuThree = findViewById(R.id.rbu_for);
        tvAddressTitle = findViewById(R.id.tv_address_title);
        llParking = findViewById(R.id.ll_parking);
        llParking.setOnClickListener(this);
        tvParking1000 = findViewById(R.id.tv_parking_1000);
        // Runs after the three radio buttons are looked up, since it checks one of them.
        setSelectTripKind(rgrTrapkind);
        tvDistance = findViewById(R.id.tv_distance);
        mImgClose.setOnClickListener(this);

        mRclContent = findViewById(R.id.rcl_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(myContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRclContent.setLayoutManager(linearLayoutManager);
        adapter = new SelectMapAdapter();
        mRclContent.setAdapter(adapter);
        setCancelable(true);
        setCanceledOnTouchOutside(cancelFlag);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Removing the decor padding and setting MATCH_PARENT width lets the dialog span the full
        // screen width, with its height following the content.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initTextSize();
    }

    private void initTextSize() {
        TextScalUtil.textView14(tvAddressTitle);
        TextScalUtil.textView14(tvParking1000);
        TextScalUtil.textView14(tvDistance);
        TextScalUtil.radioButton14(rbuOne);
        TextScalUtil.radioButton14(rbuTwo);
        TextScalUtil.radioButton14(rbuThree);
    }

    /**
     * Restores the saved trip kind before attaching the listener, so checking the stored button
     * does not write the same value back. A stored value outside 0 to 2 leaves no button checked
     * while trapKind keeps that value, and each launcher then falls to its switch default.
     */
    private void setSelectTripKind(RadioGroup rg) {
        trapKind = SpiUtil.getTripKind(myContext);
        switch (trapKind) {
            case 0:
                rbuOne.setChecked(true);
                break;
            case 1:
                rbuTwo.setChecked(true);
                break;
            case 2:
                rbuThree.setChecked(true);
                break;
        }
        // Each user change updates the field read by the next launch and saves it at once, so a
        // later dialog opens with the same mode.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbu_one:
                        trapKind = 0;
                        SpiUtil.savaTripKind(myContext, 0);
                        break;
                    case R.id.rbu_two:
                        trapKind = 1;
                        SpiUtil.savaTripKind(myContext, 1);
                        break;
                    case R.id.rbu_for:
                        trapKind = 2;
                        SpiUtil.savaTripKind(myContext, 2);
                        break;
                }
            }
        });
    }

    /**
     * Appends the four entries in type order 0 to 3, then marks each one installed from a
     * PackageManagerUtil check; it does not clear the list, so it must follow mMaps.clear().
     */
    private void setMapData() {
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    MapBean gaode = new MapBean("高德地图", 0);
                    gaode.setIco(R.drawable.ic_gaode);
                    mMaps.add(gaode);
                    break;
                case 1:
                    MapBean baidu = new MapBean("百度地图", 1);
                    baidu.setIco(R.drawable.ic_baidu);
                    mMaps.add(baidu);
                    break;
                case 2:
                    MapBean tencent = new MapBean("腾讯地图", 2);
                    tencent.setIco(R.drawable.ic_tengxun);
                    mMaps.add(tencent);
                    break;
                case 3:
                    MapBean google = new MapBean("google地图", 3);
                    google.setIco(R.drawable.ic_goole);
                    mMaps.add(google);
                    break;
            }
        }
        if (PackageManagerUtil.haveGaodeMap())
            mMaps.get(0).setInstalled(true);
        if (PackageManagerUtil.haveBaiduMap())
            mMaps.get(1).setInstalled(true);
        if (PackageManagerUtil.haveTencentMap())
            mMaps.get(2).setInstalled(true);
        if (PackageManagerUtil.haveGoogleMapsInstalled())
            mMaps.get(3).setInstalled(true);
    }

    /**
     * Uses the Dialog style; each call builds a new dialog with freshly inflated views.
     */
    public static SelectMapsDialog getInstance(Context context, Boolean cancelFlag) {

        return new SelectMapsDialog(context, cancelFlag, R.style.Dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Passes the destination to a new PackingsDialog as a ResponseDataBean with the
            // coordinates as strings, for example 31.2 becomes "31.2"; this dialog stays open.
            case R.id.ll_parking:
                PackingsDialog packingsDialog = PackingsDialog.getInstance(myContext, false);
                GetAddressListResponse.ResponseDataBean responseDataBean = new GetAddressListResponse.ResponseDataBean();
                responseDataBean.setDescribe(address);
                responseDataBean.setLat(lat + "");
                responseDataBean.setLongs(lon + "");
                packingsDialog.mShow(responseDataBean);
                break;
        }
    }

    private class SelectMapAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(myContext).inflate(R.layout.ad_select_map, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            initTextSize(myViewHolder);
            final MapBean mapBean = mMaps.get(position);
            myViewHolder.tvMapName.setText(mapBean.getStrMapName());

            myViewHolder.imgIcoMap.setImageDrawable(myContext.getDrawable(mapBean.getIco()));
            if (mapBean.isInstalled()) {
                myViewHolder.btnNavigation.setBackgroundResource(R.drawable.dialog_nag_select);
                myViewHolder.rlContent.setBackgroundColor(Color.parseColor("#ffffff"));
                myViewHolder.tvInstallShow.setVisibility(View.GONE);
            } else {
                myViewHolder.btnNavigation.setBackgroundResource(R.drawable.bg_gray_corner20);
                myViewHolder.rlContent.setBackgroundColor(Color.parseColor("#eeeeee"));
                myViewHolder.tvInstallShow.setVisibility(View.VISIBLE);
            }
            myViewHolder.btnNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, from the values set by the last setMapData.
                    if (!mapBean.isInstalled()) {
                        ToastUtil.showToast(myContext, mapBean.getStrMapName() + "未安装");
                    } else {
                        clickWhichMap(mapBean.getMapType());
                    }
                }
            });
        }

        private void initTextSize(MyViewHolder myViewHolder) {
            TextScalUtil.textView14(myViewHolder.tvInstallShow);
            TextScalUtil.textView14(myViewHolder.tvMapName);
            TextScalUtil.textView16(myViewHolder.btnNavigation);
        }

        @Override
        public int getItemCount() {
            return mMaps.size();
        }

        /**
         * The history entry is written before the launch, whichever app is chosen; the type values
         * follow the order used in setMapData.
         */
        private void clickWhichMap(int type) {
            saveDataToNavigationHistory();
            switch (type) {
                case 0:
                    openGaodeMapToGuide();
                    break;
                case 1:
                    openBaiduMapToGuide();
                    break;
                case 2:
                    openTencentGuide();
                    break;
                case 3:
                    startNaviGoogle();
                    break;
            }
        }

        /**
         * Coordinates are stored in their string form.
         */
        private void saveDataToNavigationHistory() {
            NavigationHistoryRecordBean history = new NavigationHistoryRecordBean();
            history.setTitle(address);
            history.setLat(lat + "");
            history.setLongs(lon + "");
            NavigationHistoryRecordUtil.saveNavigationToPerference(history);
        }

        /**
         * The trip kind maps to 0, 1 or 4, and that single value is sent as both dev and t.
         */
        private void openGaodeMapToGuide() {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            int tts = 0;
            switch (trapKind) {
                case 0:
                    tts = 0;
                    break;
                case 1:
                    tts = 1;

                    break;
                case 2:
                    tts = 4;

                    break;
            }
            // The current location supplies the start point; if Map2Fragment has none, no intent
            // is started and no message is shown.
            if (Map2Fragment.Companion.getNowMyLocation() != null) {
                intent.setData(Uri.parse("androidamap://route?sourceApplication=amap"
                        + "&slat=" + Map2Fragment.Companion.getNowMyLocation().getLatitude()
                        + "&slon=" + Map2Fragment.Companion.getNowMyLocation().getLongitude()
                        + "&sname=" + "当前位置"
                        + "&dlat=" + lat
                        + "&dlon=" + lon
                        + "&dname=" + Uri.encode(address)
                        + "&dev=" + tts
                        + "&t=" + tts
                ));
                myContext.startActivity(intent);
            }
        }

        /**
         * Unlike openGaodeMapToGuide, a missing location produces a toast. Both endpoints go
         * through gaoDeToBaidu before being written as lat,lng pairs, and the mode word comes from
         * trapKind, staying empty for an unknown value.
         */
        private void openBaiduMapToGuide() {
            if (Map2Fragment.Companion.getNowMyLocation() == null) {
                ToastUtil.showToast(myContext, "由于网络原因，没有获取到定位，请稍后重试");
            } else {
                Intent intent = new Intent();
                double[] start = gaoDeToBaidu(Map2Fragment.Companion.getNowMyLocation().getLatitude(), Map2Fragment.Companion.getNowMyLocation().getLongitude());
                double[] end = gaoDeToBaidu(lat, lon);
                String mode = "";
                switch (trapKind) {
                    case 0:
                        mode = "driving";
                        break;
                    case 1:
                        mode = "transit";
                        break;
                    case 2:
                        mode = "walking";
                        break;
                }
                intent.setData(Uri.parse("bdapp://map/direction?" +
                        "origin=name:" + "当前位置" + "|latlng:" + start[0] + "," + start[1] +
                        "&destination=name:" + Uri.encode(address) + "|latlng:" + end[0] + "," + end[1] + "&mode=" + mode));
                myContext.startActivity(intent);
            }
        }

        /**
         * Converts a point with the Baidu SDK's CoordinateConverter from the COMMON source type.
         * Index 0 of the result is latitude and index 1 is longitude, the order the direction URI
         * uses.
         */
        private double[] gaoDeToBaidu(double lat, double lon) {
            double[] doubles = new double[2];
            LatLng sourceLatLng = new LatLng(lat, lon);
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
// sourceLatLng待转换坐标
            converter.coord(sourceLatLng);
            LatLng desLatLng = converter.convert();
            doubles[0] = desLatLng.latitude;
            doubles[1] = desLatLng.longitude;
            return doubles;
        }

        /**
         * Sends empty from fields and only the destination, so the start point is left to the
         * receiving app; trip kinds 0, 1 and 2 become drive, bus and walk.
         */
        public void openTencentGuide() {
            String code = "";
            switch (trapKind) {
                case 0:
                    code = "drive";
                    break;
                case 1:
                    code = "bus";
                    break;
                case 2:
                    code = "walk";
                    break;
            }
            // The coordinates are concatenated into the URI as they are, the address encoded.
            String url = "routeplan?type=" + code + "&from=&fromcoord=&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lon + "&policy=1";
            String uri = "qqmap://map/" + url + "&referer=YOUR_TENCENT_MAP_KEY";
            // Intent.parseUri throws URISyntaxException on a malformed string; it is only printed,
            // so the click then does nothing visible.
            try {
                Intent intent = Intent.parseUri(uri, 0);
                myContext.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }

        /**
         * Needs only the destination. The mode letters d, r and w follow trip kinds 0, 1 and 2,
         * and an unknown kind keeps d.
         */
        public void startNaviGoogle() {
            String mode = "d";
            switch (trapKind) {
                case 0:
                    mode = "d";
                    break;
                case 1:
                    mode = "r";
                    break;
                case 2:
                    mode = "w";
                    break;
            }
            Uri mGmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lon + "&mode=" + mode);//d,r,w
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mGmmIntentUri);
            // Setting the package sends the intent only to the Google Maps app rather than to any
            // handler of the scheme.
            mapIntent.setPackage("com.google.android.apps.maps");
            myContext.startActivity(mapIntent);
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgIcoMap;
            TextView tvMapName;
            TextView btnNavigation;
            RelativeLayout rlContent;
            TextView tvInstallShow;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgIcoMap = itemView.findViewById(R.id.img_ico_map);
                tvMapName = itemView.findViewById(R.id.tv_map_name);
                btnNavigation = itemView.findViewById(R.id.tv_navigation);
                rlContent = itemView.findViewById(R.id.rl_content);
                tvInstallShow = itemView.findViewById(R.id.tv_install_show);
            }
        }
    }

    /**
     * Order matters here. The list is cleared and rebuilt before notifyDataSetChanged, so the
     * adapter sees exactly four fresh entries with current install flags. The fields are set
     * before show, so any later click uses this destination.
     */
    public void showSelectMapDialog(double lat, double lon, String address, boolean isHaveParkingg) {
        mMaps.clear();
        setMapData();
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        tvAddressTitle.setText("导航至:" + this.address);
        adapter.notifyDataSetChanged();
        if (isHaveParkingg) {
            llParking.setVisibility(View.VISIBLE);
        } else {
            llParking.setVisibility(View.GONE);
        }
        // The distance line is hidden when there is no current location.
        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            // DiatanceUtil takes longitude before latitude for each point. The result gets a
            // kilometre suffix, so a value of 3.5 displays as 距离您3.5千米.
            String diatance = DiatanceUtil.getDistance(Map2Fragment.Companion.getNowMyLocation().getLongitude(), Map2Fragment.Companion.getNowMyLocation().getLatitude(), lon, lat) + "千米";
            tvDistance.setText("距离您" + diatance);
        }
        show();
    }
}
