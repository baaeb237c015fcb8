/*
 * Shows a centered, full-width dialog that lists four navigation apps, marks which ones are
 * installed, and hands a route from a start point to an end point to the chosen app. A caller gets
 * an instance from getInstance and then calls showLookMapDialog, which stores both points,
 * rebuilds the app list, fills the title and distance, and shows the dialog. The travel mode is
 * kept in trapKind. The radio group restores it from SpiUtil and saves it back there, and each
 * launch method reads it at click time, so changing the mode while the dialog is open affects the
 * next launch.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.MapBean;
import com.example.administrator.jidier.util.DiatanceUtil;
import com.example.administrator.jidier.util.PackageManagerUtil;
import com.example.administrator.jidier.util.SpiUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class LookMapsDialog extends Dialog implements View.OnClickListener {
    private Context myContext;
    /**
     * Rows shown by the adapter. Positions 0 to 3 must stay Gaode, Baidu, Tencent, Google, because
     * setMapData marks installed entries by index and each row's mapType picks the launch method.
     */
    private List<MapBean> mMaps = new ArrayList<>();
    private ImageView mImgClose;
    private RadioGroup rgrTrapkind;
    private RadioButton rbuOne;
    private RadioButton rbuTwo;
    private RadioButton rbuThree;
    private TextView tvAddressTitle;
    private TextView tvDistance;
    /**
     * End coordinates parsed from endBean in showLookMapDialog; the Baidu and Tencent launches
     * read these fields instead of reading the bean again.
     */
    private double endlat=0;
    private double endlon=0;
    private RecyclerView mRclContent;
    private AddWayPlanningBean startBean;
    private AddWayPlanningBean endBean;
    /**
     * End title kept for the Tencent launch, which uses it instead of endBean.
     */
    private String endAddress="";
    /**
     * 出行方式     0:驾车  1:公交  2:步行
     */
    private int trapKind=0;

    private final LookMapAdapter adapter;

    /**
     * Private, so instances come only from getInstance, which supplies the dialog style. isDismass
     * decides whether a touch outside cancels, while the back key always cancels because
     * setCancelable is true.
     */
    private LookMapsDialog(Context context, Boolean isDismass, int resId) {
        super(context, resId);
        this.myContext = context;
        setContentView(R.layout.dialog_look_maps);

        mImgClose = findViewById(R.id.img_close);
        rgrTrapkind = findViewById(R.id.rgr_trip_kind);
        rbuOne = findViewById(R.id.rbu_one);
        rbuTwo = findViewById(R.id.rbu_two);
        rbuThree = findViewById(R.id.rbu_for);
        tvAddressTitle = findViewById(R.id.tv_address_title);
        // Runs only after the three radio buttons are found, since it checks one of them from the
        // saved mode.
        setSelectTripKind(rgrTrapkind);
        tvDistance = findViewById(R.id.tv_distance);
        mImgClose.setOnClickListener(this);
        mRclContent = findViewById(R.id.rcl_content);
        LinearLayoutManager layoutManager=new LinearLayoutManager(myContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRclContent.setLayoutManager(layoutManager);
        // The adapter reads mMaps, which stays empty until showLookMapDialog fills it.
        adapter = new LookMapAdapter();
        mRclContent.setAdapter(adapter);
        //设置创建时默认的属性
        setCancelable(true);
        setCanceledOnTouchOutside(isDismass);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //去除dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //控制dialog的显示宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();
    }

    private void initTextSize(){
        TextScalUtil.textView14(tvAddressTitle);
        TextScalUtil.textView14(tvDistance);
        TextScalUtil.radioButton14(rbuOne);
        TextScalUtil.radioButton14(rbuTwo);
        TextScalUtil.radioButton14(rbuThree);
    }


    /**
     * Restores the saved mode into the buttons before the listener is attached, so the initial
     * check does not write the value back. A saved value outside 0 to 2 leaves no button checked,
     * while trapKind keeps that value.
     */
    private void setSelectTripKind(RadioGroup radioGroup){
        trapKind=SpiUtil.getTripKind(myContext);
        switch (trapKind){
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
        // Each change updates the field and saves it at once, so the next dialog opens with the
        // same mode.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbu_one:
                        trapKind = 0;
                        SpiUtil.savaTripKind(myContext,0);
                        break;
                    case R.id.rbu_two:
                        trapKind = 1;
                        SpiUtil.savaTripKind(myContext,1);
                        break;
                    case R.id.rbu_for:
                        trapKind = 2;
                        SpiUtil.savaTripKind(myContext,2);
                        break;
                }

            }
        });
    }

    /**
     * Appends the four app rows in a fixed order and then flags the installed ones by index. It
     * appends without clearing, so mMaps must be cleared first, as showLookMapDialog does, or the
     * rows would double on each show.
     */
    private void setMapData(){

        // The loop index becomes each row's mapType, which clickWhichMap maps back to a launch
        // method: 0 Gaode, 1 Baidu, 2 Tencent, 3 Google.
        for (int i = 0; i < 4; i++) {

            switch (i){
                case 0:
                    MapBean gaode=new MapBean("高德地图",i);
                    gaode.setIco(R.drawable.ic_gaode);
                    mMaps.add(gaode);
                    break;
                case 1:
                    MapBean baidu=new MapBean("百度地图",i);
                    baidu.setIco(R.drawable.ic_baidu);
                    mMaps.add(baidu);
                    break;
                case 2:
                    MapBean tencent=new MapBean("腾讯地图",i);
                    tencent.setIco(R.drawable.ic_tengxun);
                    mMaps.add(tencent);
                    break;
                case 3:
                    MapBean google=new MapBean("google地图",i);
                    google.setIco(R.drawable.ic_goole);
                    mMaps.add(google);
                    break;

            }

        }

        // Installed flags start unset and are set only here; they decide both the row styling and
        // whether the row's button launches.
        if (PackageManagerUtil.haveGaodeMap()){
            mMaps.get(0).setInstalled(true);
        }
        if (PackageManagerUtil.haveBaiduMap()){
            mMaps.get(1).setInstalled(true);
        }
        if (PackageManagerUtil.haveTencentMap()){
            mMaps.get(2).setInstalled(true);
        }
        if (PackageManagerUtil.haveGoogleMapsInstalled()){
            mMaps.get(3).setInstalled(true);
        }

    }

    /**
     * Builds a new dialog on every call; nothing is cached.
     */
    public static LookMapsDialog getInstance(Context context, Boolean isDismass){
        LookMapsDialog mCarAllProtocol = new LookMapsDialog(context,isDismass, R.style.Dialog);
        return mCarAllProtocol;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, and it just dismisses.
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }



    /**
     * Must be called to populate the dialog: it clears and rebuilds the rows, then notifies the
     * adapter. The lat and longs strings of both beans are parsed with Double.valueOf, so a null
     * or non-numeric value throws before the dialog shows.
     */
    public void showLookMapDialog(AddWayPlanningBean startBeans,AddWayPlanningBean endBeans){
        startBean=startBeans;
        endBean=endBeans;
        this.mMaps.clear();
        setMapData();
        endlat= Double.valueOf(endBeans.getLat());
        endlon= Double.valueOf(endBeans.getLongs());
        endAddress=endBeans.getTitle();
        tvAddressTitle.setText(startBeans.getTitle()+"---》"+endBeans.getTitle());
        adapter.notifyDataSetChanged();
        // DiatanceUtil.getDistance takes longitude before latitude for each point, and the result
        // gets a kilometre suffix.
        String distance=DiatanceUtil.getDistance(Double.valueOf(startBeans.getLongs()),Double.valueOf(startBeans.getLat()),endlon,endlat)+"千米";
        tvDistance.setText("相距"+distance);
        show();
    }

    /**
     * Renders one row per entry in mMaps and starts the matching navigation app when a row's
     * button is tapped and that app is installed.
     */
    private class LookMapAdapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return new MyViewHolder(LayoutInflater.from(myContext).inflate(R.layout.ad_look_map,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myViewHolder= (MyViewHolder) holder;
            initTextSize(myViewHolder);
            final MapBean mapBean=mMaps.get(position);
            myViewHolder.tvMapName.setText(mapBean.getStrMapName());
            myViewHolder.imgIcoMap.setImageDrawable(myContext.getDrawable(mapBean.getIco()));
            // Both branches set every styled property, because a recycled holder may still carry
            // the other state from an earlier row.
            if (mapBean.isInstalled()){
                myViewHolder.btnNavigation.setBackgroundResource(R.drawable.dialog_nag_select);
                myViewHolder.rlContent.setBackgroundColor(Color.parseColor("#ffffff"));
                myViewHolder.tvInstallShow.setVisibility(View.GONE);
            }else {
                myViewHolder.btnNavigation.setBackgroundResource(R.drawable.bg_gray_corner20);
                myViewHolder.rlContent.setBackgroundColor(Color.parseColor("#eeeeee"));
                myViewHolder.tvInstallShow.setVisibility(View.VISIBLE);

            }
            // The listener is replaced on every bind so that it captures this row's bean. An
            // uninstalled app only gets a toast, so no launch intent is sent for it.
            myViewHolder.btnNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mapBean.isInstalled()){
                        clickWhichMap(mapBean.getMapType());
                    }else {
                        ToastUtil.showToast(myContext,mapBean.getStrMapName()+"未安装");
                    }

                }
            });


        }

        private void initTextSize(MyViewHolder myViewHolder){
            TextScalUtil.textView14(myViewHolder.tvInstallShow);
            TextScalUtil.textView14(myViewHolder.tvMapName);
            TextScalUtil.textView16(myViewHolder.btnNavigation);
        }

        @Override
        public int getItemCount() {
            return mMaps.size();
        }

        private class MyViewHolder extends RecyclerView.ViewHolder{

            ImageView imgIcoMap;
            TextView tvMapName;
            TextView btnNavigation;
            TextView tvInstallShow;
            RelativeLayout rlContent;

            public MyViewHolder(View itemView) {
                super(itemView);
                imgIcoMap=itemView.findViewById(R.id.img_ico_map);
                tvMapName=itemView.findViewById(R.id.tv_map_name);
                btnNavigation=itemView.findViewById(R.id.tv_navigation);
                rlContent=itemView.findViewById(R.id.rl_content);
                tvInstallShow=itemView.findViewById(R.id.tv_install_show);


            }
        }

        /**
         * Routes a row's mapType to its launch method; a type outside 0 to 3 does nothing.
         */
        private void clickWhichMap(int mapType){
            switch (mapType){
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
         *   用高德地图导航
         */
        private void openGaodeMapToGuide(){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // Maps trapKind to the value sent as both dev and t: drive gives 0, transit 1 and walk
            // 4, and any other value falls back to 0.
            int t;
            // t 为路线类型
            switch (trapKind){
                case 0:
                    t = 0;
                    break;
                case 1:
                    t = 1;
                    break;
                case 2:
                    t = 4;
                    break;
                default:
                    t = 0;
            }
            // Start and end coordinates are passed exactly as stored in the beans, without
            // conversion; the titles are encoded, as addresses may hold '#', '&' or '|'.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=amap&"
                    + "slat=" + startBean.getLat() + "&slon=" + startBean.getLongs() + "&sname=" + Uri.encode(startBean.getTitle())
                    + "&dlat=" + endBean.getLat()+ "&dlon=" + endBean.getLongs() + "&dname=" + Uri.encode(endBean.getTitle())
                    + "&dev=" + t + "&t=" + t);
            intent.setData(uri);
            myContext.startActivity(intent);
        }

        /**
         *   用百度地图导航
         */
        private void openBaiduMapToGuide(){
            Intent intent = new Intent();
            // Both points go through gaoDeToBaidu before the URI is built; the start is parsed
            // again from the bean, while the end comes from the fields set in showLookMapDialog.
            double[] S_Destination=gaoDeToBaidu(Double.valueOf(startBean.getLat()),Double.valueOf(startBean.getLongs()));
            double[] E_Destination=gaoDeToBaidu(endlat,endlon);
            // Stays empty when trapKind is outside 0 to 2, which leaves the mode parameter blank.
            String mode="";
            switch (trapKind){
                case 0:
                    mode="driving";
                    break;
                case 1:
                    mode="transit";
                    break;
                case 2:
                    mode="walking";
                    break;
            }
            // Titles are encoded so that characters such as '|' or '&' cannot break the name and
            // latlng pairs; the Intent carries only this data URI and no explicit action.
            intent.setData(Uri.parse("bdapp://map/direction?origin=name:"+Uri.encode(startBean.getTitle())+"|latlng:" + S_Destination[0] + "," + S_Destination[1] +
                    "&destination=name:" + Uri.encode(endBean.getTitle())+ "|latlng:" + E_Destination[0] + "," + E_Destination[1] + "&mode=" + mode));
            myContext.startActivity(intent);
        }


        /**
         * Converts one point with the Baidu SDK converter from its COMMON coordinate type and
         * returns it as {latitude, longitude}; a new converter is built on each call.
         */
        private double[] gaoDeToBaidu(double gd_lat,double gd_lon){
            double[] bd_lat_lon=new double[2];
            LatLng S_sourceLatLng = new LatLng(gd_lat, gd_lon);
            CoordinateConverter converter  = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
            converter.coord(S_sourceLatLng);
            LatLng S_desLatLng = converter.convert();
            bd_lat_lon[0]=S_desLatLng.latitude;
            bd_lat_lon[1]=S_desLatLng.longitude;
            return bd_lat_lon;
        }

        /**
         *   用腾讯地图导航
         */
        public void openTencentGuide() {
            // An unknown trapKind yields an empty type.
            String keyWords;
            switch (trapKind){
                case 0:
                    keyWords="drive";
                    break;
                case 1:
                    keyWords="bus";
                    break;
                case 2:
                    keyWords="walk";
                    break;
                default:
                    keyWords="";
                    break;
            }
            // Start coordinates come straight from the bean strings, while the end comes from the
            // parsed double fields, so a whole-number end value such as 30 is written as 30.0.
            String location = "routeplan?type="+keyWords+"&from="+Uri.encode(startBean.getTitle())+"&fromcoord="+
                    startBean.getLat()+","+startBean.getLongs()+"&to="+Uri.encode(endAddress)+"&tocoord="+endlat+","+endlon+"&policy=1";
            String referer = "YOUR_TENCENT_MAP_KEY";
            String uri = "qqmap://map/"+location+"&referer="+referer;
            Intent intent;
            try {
                // Intent.parseUri throws URISyntaxException on a malformed string; the exception
                // is caught and printed, and no activity starts.
                intent = Intent.parseUri(uri, 0);
                myContext.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }


        /**
         *   用谷歌地图导航
         */
        public void startNaviGoogle() {
            // Start and end are passed as raw lat,long pairs from the beans, with highway
            // avoidance and a Chinese interface language in the query.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?" + "saddr=" + startBean.getLat() + "," + startBean.getLongs()
                            + "&daddr=" + endBean.getLat() + "," + endBean.getLongs()
                            + "&avoid=highway" + "&language=zh-CN"));
            // Naming the Google Maps activity sends the intent only to that app, instead of
            // offering a chooser or a browser.
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            myContext.startActivity(intent);
        }

    }



}
