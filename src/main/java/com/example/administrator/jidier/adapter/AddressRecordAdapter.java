/*
 * Shows saved address records in a RecyclerView and turns each row's buttons into network calls,
 * map-app launches and screen jumps. onBindViewHolder fills a row from the shared myData list and
 * attaches listeners that capture the row's bean and its bind-time position. The delete and edit
 * listeners confirm through a dialog, then call netTaskDelAddress or netTaskUpdateAddress, whose
 * success callbacks change myData at that position and call notifyDataSetChanged so every row is
 * rebound. The packing, both navigation, nearby-address, amend and merge-confirm clicks also send
 * updateAdrTimeTask for the row id and ignore its result. Stored locations are
 * "longitude,latitude" text, split on the comma and handed to the map chooser as latitude, then
 * longitude.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.request.DelAddressRequest;
import com.example.administrator.jidier.http.request.UpdateAddressRequest;
import com.example.administrator.jidier.http.request.UpdateAdrTimeRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.DelAddressResponse;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.http.response.UpdateAddressResponse;
import com.example.administrator.jidier.http.response.UpdateAdrTimeResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.DateUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.TimeUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AddressRecordAdapter extends RecyclerView.Adapter {
    /**
     * Created once per adapter and shared by every row's navigation buttons; each click only
     * passes a new latitude, longitude and name to it.
     */
    public SelectMapsDialog mSelectMapDialog;



    /**
     * Held by reference, not copied: removals by delectData and the delete callback change the
     * caller's list too. It must be non-null, since getItemCount reads its size.
     */
    private List<GetAddressListResponse.ResponseDataBean> myData;
    /**
     * Every network call casts this to Activity, so the constructor must be given an Activity.
     */
    private Context context;
    /**
     * Holds the edit dialog opened most recently from any row. It stays null until the first edit
     * click, and mChangeAtendLocation and the update callback both allow for that.
     */
    public RecordAddressDialog dialog;


    public AddressRecordAdapter(Context context, List<GetAddressListResponse.ResponseDataBean> myData) {
        this.context = context;
        this.myData = myData;
        mSelectMapDialog = SelectMapsDialog.getInstance(context, true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viholder(LayoutInflater.from(context).inflate(R.layout.ad_address_record, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners set below capture this bean and this position. They stay correct because
        // every data change here calls notifyDataSetChanged, which rebinds all visible rows with
        // fresh positions.
        GetAddressListResponse.ResponseDataBean dataBean = myData.get(position);
        Viholder viholder = (Viholder) holder;
        // times holds seconds; mGetDate scales it to milliseconds before formatting.
        viholder.tvTime.setText(mGetDate(Long.valueOf(dataBean.getTimes())));
        viholder.tvTitle.setText(dataBean.getDescribe());

        // The remark view is cleared as well as hidden, so a recycled row doesn't keep the
        // previous row's text.
        if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()))) {
            viholder.tvRemark.setVisibility(View.VISIBLE);
            // Prefixes the remark with a red label, built as HTML by StringUtil.colorFont and
            // parsed with Html.fromHtml.
            viholder.tvRemark.setText(Html.fromHtml(StringUtil.colorFont("备注：", "#ff0000") + dataBean.getRemark()));
        } else {
            viholder.tvRemark.setVisibility(View.GONE);
            viholder.tvRemark.setText("");
        }

        viholder.tvKind.setText(dataBean.getKind());


        // The photo strip shows when any of the three paths is non-empty after
        // StringUtil.ifZeroRetrnEmpty; isNo returns true for non-empty text.
        if (isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath1())) || isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath2())) || isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()))) {
            viholder.llPhots.setVisibility(View.VISIBLE);

        } else {
            viholder.llPhots.setVisibility(View.GONE);
        }
        // Each slot is set even when the strip is hidden, so a recycled ImageView gets either the
        // new photo or the placeholder.
        mSetPhotoToImg(dataBean.getPath1(), viholder.imgOne);
        mSetPhotoToImg(dataBean.getPath2(), viholder.imgTwo);
        mSetPhotoToImg(dataBean.getPath3(), viholder.imgThree);


        // The nearby-address row is shown with a fixed prefix only when an address exists; tapping
        // it navigates to addressLocation.
        if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()))) {
            viholder.tvAddress.setText("周边--" + dataBean.getAddress());
            viholder.llAddress.setVisibility(View.VISIBLE);


        } else {
            viholder.llAddress.setVisibility(View.GONE);
        }

        // Without a corrected location, the second navigation button and the merge icon are greyed
        // and disabled, so their click handlers, which split getAtendLocation on a comma, can't
        // fire. Both branches set every attribute, which fully resets recycled rows.
        if (TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()))) {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.bg_gray_corner20);
            viholder.tvNavigation2.setText("没有纠正地点");
            viholder.tvNavigation2.setTextColor(Color.parseColor("#333333"));
            viholder.tvNavigation2.setEnabled(false);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_gray_merge);
            viholder.imgMergeLocation.setEnabled(false);
        } else {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.corner_bottom_select);
            viholder.tvNavigation2.setText("导航纠正地点");
            viholder.tvNavigation2.setTextColor(Color.parseColor("#ffffff"));
            viholder.tvNavigation2.setEnabled(true);
            viholder.imgMergeLocation.setEnabled(true);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_blue_merge);

        }


        // Refreshes the record's time on the server, then hands the bean to
        // AddressRecordAdapterManager for the packing action.
        viholder.imgPacking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdrTimeTask("" + dataBean.getId());

                AddressRecordAdapterManager.Companion.stopCarClickEvent(context, dataBean);
            }
        });


        viholder.tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdrTimeTask("" + dataBean.getId());

                // Latitude goes first and longitude second; both are parsed from the bean's text
                // fields with Double.valueOf.
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(dataBean.getLat()), Double.valueOf(dataBean.getLongs()), dataBean.getDescribe(), true);
            }
        });

        viholder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdrTimeTask("" + dataBean.getId());

                // addressLocation is "lng,lat": index 1 is latitude and index 0 longitude, which
                // matches the chooser's argument order. For example "116.4,39.9" opens the chooser
                // at latitude 39.9, longitude 116.4.
                String[] lngLat = dataBean.getAddressLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]), dataBean.getAddress(), true);
            }
        });

        viholder.tvCreateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the QR-code screen; unlike the navigation clicks, this one does not call
                // updateAdrTimeTask.
                AddressRecordAdapterManager.Companion.jumpQrCodeActivity(context,dataBean);
            }
        });


        viholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the delete request is sent only from the right
                // button. The dialog is dismissed only when the request succeeds, so a failed
                // delete leaves it open behind a toast.
                final NoticeTwoButtonDialog noticeDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定删除此地址吗?", "取消", "确定");
                noticeDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        DelAddressRequest delAddressRequest = new DelAddressRequest();
                        delAddressRequest.setId("" + dataBean.getId());
                        // Passes the bind-time position so that the success callback removes this
                        // row from myData.
                        netTaskDelAddress(position, delAddressRequest, noticeDialog);
                    }
                });
                noticeDialog.show();
            }
        });
        viholder.tvChangeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in the field so that mChangeAtendLocation can later pass the same dialog to
                // netTaskUpdateAddress for dismissal.
                dialog = RecordAddressDialog.getInstance(context, false, "取消", "修改");
                dialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(RecordAddressDialog.BeanResult beanResult) {
                        // Builds the request from the dialog's edited values. Each text field goes
                        // through StringUtil.ifParamsEmpateyReturn0, and a null corrected location
                        // becomes empty text first.
                        UpdateAddressRequest updateAddressRequest = new UpdateAddressRequest();
                        updateAddressRequest.setId(beanResult.getId());
                        updateAddressRequest.setDescribe(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrDescribe()));
                        updateAddressRequest.setRemark(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrRemark()));
                        updateAddressRequest.setKind(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrkind()));
                        updateAddressRequest.setAddress(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrInfo()));
                        updateAddressRequest.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrNearbyLocation()));
                        updateAddressRequest.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(beanResult.getAtentLocation() == null ? "" : beanResult.getAtentLocation()));

                        updateAddressRequest.setPath1(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath1()));
                        updateAddressRequest.setPath2(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath2()));
                        updateAddressRequest.setPath3(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath3()));

                        // The dialog can't edit coordinates, so they are copied unchanged from the
                        // row.
                        updateAddressRequest.setLongs(dataBean.getLongs());
                        updateAddressRequest.setLat(dataBean.getLat());

                        // On success, netTaskUpdateAddress writes these values back into myData at
                        // position and dismisses this dialog.
                        netTaskUpdateAddress(position, "修改地址中...", updateAddressRequest, dialog);
                    }
                });
                // Built in the same "longitude,latitude" order as the stored locations.
                String location = dataBean.getLongs() + "," + dataBean.getLat();

                // Pre-fills the dialog with the row's current values; every text argument except
                // kind goes through StringUtil.ifZeroRetrnEmpty.
                dialog.ShowCopyAddress("" + dataBean.getId(), StringUtil.ifZeroRetrnEmpty(dataBean.getDescribe()), StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()), StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()), StringUtil.ifZeroRetrnEmpty(dataBean.getAddressLocation()), dataBean.getKind(), StringUtil.ifZeroRetrnEmpty(location), StringUtil.ifZeroRetrnEmpty(dataBean.getPath1()), StringUtil.ifZeroRetrnEmpty(dataBean.getPath2()), StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()), StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()), 0);
            }
        });


        // All three thumbnails open the same photo screen and pass the whole bean rather than a
        // single path.
        viholder.imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressRecordAdapterManager.Companion.jumpPhotoImagesActivity(context,dataBean);
            }
        });
        viholder.imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressRecordAdapterManager.Companion.jumpPhotoImagesActivity(context,dataBean);
            }
        });
        viholder.imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressRecordAdapterManager.Companion.jumpPhotoImagesActivity(context,dataBean);
            }
        });

        viholder.tvAmendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdrTimeTask("" + dataBean.getId());
                // Unlike the other screen jumps, this one passes the row position along with the
                // bean.
                AddressRecordAdapterManager.Companion.jumpAttendLocation(position, context, dataBean);
            }
        });


        viholder.tvNavigation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same lng,lat split as the nearby-address button. Here the time update
                // is sent after the chooser opens, not before.
                String[] lngLat = dataBean.getAtendLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]), dataBean.getDescribe(), true);
                updateAdrTimeTask("" + dataBean.getId());
            }
        });

        viholder.imgMergeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Merging is confirmed first. The right button refreshes the record's time and
                // asks AddressRecordAdapterManager.doDelAddress for an UpdateAddressRequest, and
                // the callback submits that request.
                final NoticeTwoButtonDialog myDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定要将纠正坐标合并至导航坐标吗？", "取消", "确定");
                myDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        updateAdrTimeTask("" + dataBean.getId());
                        AddressRecordAdapterManager.Companion.doDelAddress(context, dataBean, new DelAddressCallBack() {
                            @Override
                            public void finishCallBack(UpdateAddressRequest updateAddressRequest) {
                                // netTaskUpdateAddress dismisses myDialog only on success.
                                netTaskUpdateAddress(position, "合并中...", updateAddressRequest, myDialog);
                            }
                        });

                    }
                });
                myDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return myData.size();
    }

    /**
     * Builds an amap route URI that runs from the device's current location to the map's "lat",
     * "long" and "describe" entries, then starts it. Returns without launching when Map2Fragment
     * has no current location yet.
     */
    private void openGaodeMapToGuide(Map<String, String> dataBean) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            return;
        }
        intent.setData(Uri.parse("androidamap://route?" +
                "sourceApplication=amap&" +
                "slat=" + Map2Fragment.Companion.getNowMyLocation().getLatitude() + "&" +
                "slon=" + Map2Fragment.Companion.getNowMyLocation().getLongitude() + "&" +
                "sname=当前位置&" +
                "dlat=" + dataBean.get("lat") + "&" +
                "dlon=" + dataBean.get("long") + "&" +
                "dname=" + dataBean.get("describe") + "&" +
                "dev=0&" +
                "t=3"));


        context.startActivity(intent);


    }

    //百度地图需要坐标都要求是百度坐标系，如果是高德地图数据则需要进行下面函数转化：
    //这种的地图坐标是从高德地图上拿过来的进行的转换。百度的地图坐标是从百度地图上拿的则不需要转换。
    private void openBaiduMapToGuide(Map<String, String> dataBean) {
        // Converts both the current location and the destination with gaoDeToBaidu, then launches
        // a bdapp direction URI. Like the amap variant, it does nothing when there is no current
        // location.
        Intent intent = new Intent();
        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            return;
        }

        double[] startD = gaoDeToBaidu(Map2Fragment.Companion.getNowMyLocation().getLatitude(), Map2Fragment.Companion.getNowMyLocation().getLongitude());

        double[] endD = gaoDeToBaidu(Double.valueOf(dataBean.get("lat")), Double.valueOf(dataBean.get("long")));

        intent.setData(Uri.parse("bdapp://map/direction?" +
                "origin=name:" + "当前位置" + "|latlng:" + startD[0] + "," + startD[1] + "&" +
                "destination=name:" + dataBean.get("describe") + "|latlng:" + endD[0] + "," + endD[1] + "&mode=riding&sy=3&index=0&target=1"));
        context.startActivity(intent);


    }

    /**
     * 将高德坐标转换成百度坐标
     *
     * @param lat 纬度
     * @param lng 经度 高德地图上取的
     */
    private double[] gaoDeToBaidu(double lat, double lng) {
        // Works in polar form: the radius z and angle theta of (lat, lng) each get a small sine or
        // cosine correction, then the point goes back to Cartesian form with fixed offsets added.
        // gps[0] holds lngs and gps[1] holds lats.
        double[] gps = new double[2];
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = lat, y = lng;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double lngs = z * Math.cos(theta) + 0.0065;
        double lats = z * Math.sin(theta) + 0.006;
        gps[0] = lngs;
        gps[1] = lats;
        return gps;
    }


    /**
     * Replaces the list reference instead of copying it, then rebinds every row.
     */
    public void setData(List<GetAddressListResponse.ResponseDataBean> myData) {
        this.myData = myData;
        notifyDataSetChanged();
    }

    /**
     * Removes every row whose times equals the map's "time" text, ignoring case, and deletes the
     * files at the map's path1 to path3 once per match. The map must hold "time" and all three
     * path keys.
     */
    public void delectData(Map<String, String> map) {
        for (int i = 0; i < myData.size(); i++) {
            GetAddressListResponse.ResponseDataBean dataBean = myData.get(i);
            if (map.get("time").equalsIgnoreCase("" + dataBean.getTimes())) {
                delePhoto(map.get("path1"));
                delePhoto(map.get("path2"));
                delePhoto(map.get("path3"));
                myData.remove(i);
                // The next row has moved into index i, so it is checked next.
                i--;
            }
        }
        // A single full refresh after the loop covers any number of removals, including none.
        notifyDataSetChanged();
    }


    /**
     * Looks up each child view once when the holder is created, so binding only sets content.
     */
    class Viholder extends RecyclerView.ViewHolder {


        ImageView tvDelete; //删除
        ImageView imgPacking;
        TextView tvRemark;
        TextView tvTitle;
        TextView tvTime;
        TextView tvNavigation; //地址导航
        TextView tvCreateCode;//二维码
        LinearLayout llContent;
        TextView tvKind;
        TextView tvAddress;
        LinearLayout llAddress;
        TextView tvGoHere;
        ImageView imgOne;
        ImageView imgTwo;
        ImageView imgThree;
        LinearLayout llPhots;
        TextView tvAmendAddress; //去纠正位置
        TextView tvNavigation2; //导航纠正位置
        ImageView imgMergeLocation;
        TextView tvChangeContent;

        public Viholder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgPacking = itemView.findViewById(R.id.img_packing);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNavigation = itemView.findViewById(R.id.tv_navigation);
            tvCreateCode = itemView.findViewById(R.id.tv_create_code);
            llContent = itemView.findViewById(R.id.ll_content);
            tvKind = itemView.findViewById(R.id.tv_kind);
            tvAddress = itemView.findViewById(R.id.tv_address);
            llAddress = itemView.findViewById(R.id.ll_address);
            tvGoHere = itemView.findViewById(R.id.tv_go_here);
            imgOne = itemView.findViewById(R.id.img_one);
            imgTwo = itemView.findViewById(R.id.img_two);
            imgThree = itemView.findViewById(R.id.img_three);
            llPhots = itemView.findViewById(R.id.ll_photos);
            tvAmendAddress = itemView.findViewById(R.id.tv_amend_address);
            tvNavigation2 = itemView.findViewById(R.id.tv_navigation2);
            imgMergeLocation = itemView.findViewById(R.id.img_merge_location);
            tvChangeContent = itemView.findViewById(R.id.tv_change_content);
            // Runs once per created view rather than on every rebind, so recycled rows keep their
            // scaled sizes.
            initTextSize();
        }

        private void initTextSize() {
            TextScalUtil.textView14(tvTime);
            TextScalUtil.textView20(tvKind);
            TextScalUtil.textView14(tvAddress);
            TextScalUtil.textView14(tvTitle);
            TextScalUtil.textView14(tvRemark);
            TextScalUtil.textView14(tvNavigation);
            TextScalUtil.textView14(tvNavigation2);
            TextScalUtil.setImageMege(imgMergeLocation);

        }
    }


    //得到传进进来的图片处理
    private void mSetPhotoToImg(String path, ImageView img) {
        // An empty path shows the placeholder. Otherwise Picasso loads the URL from
        // StringUtil.changeImageUrl, resized to 99 by 99 pixels, and falls back to the placeholder
        // on error.
        if (TextUtils.isEmpty(path)) {
            img.setImageResource(R.mipmap.no_banner);
        } else {
            Picasso.with(context).load(StringUtil.changeImageUrl(path)).resize(99, 99).error(R.mipmap.no_banner).into(img);
        }
    }


    /**
     * Returns true for non-null, non-empty text.
     */
    private boolean isNo(String s) {
        if (!TextUtils.isEmpty(s)) {
            return true;
        }
        return false;
    }

    /**
     * Deletes only when the path names an existing regular file; directories and missing paths are
     * left alone, and the delete result is ignored.
     */
    private void delePhoto(String pathOne) {
        File file = new File(pathOne);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Resubmits the row at the extras' "position" with its current fields, using the extras'
     * "location" as the corrected location. An empty or missing location is sent as "0".
     */
    public void mChangeAtendLocation(final Intent data) {
        Bundle bundle = data.getExtras();
        int position = bundle.getInt("position");
        String location = bundle.getString("location");



        // position must index into myData, since the row is read directly.
        final GetAddressListResponse.ResponseDataBean dataBean = myData.get(position);
        // The request carries the new corrected location; the row takes it in the update's
        // success callback.

        UpdateAddressRequest updateAddressRequest = new UpdateAddressRequest();
        updateAddressRequest.setId("" + dataBean.getId());
        updateAddressRequest.setDescribe(StringUtil.ifParamsEmpateyReturn0(dataBean.getDescribe()));
        updateAddressRequest.setRemark(StringUtil.ifParamsEmpateyReturn0(dataBean.getRemark()));
        updateAddressRequest.setKind(dataBean.getKind());
        // A null address is mapped to "0" here before the helper is ever called.
        updateAddressRequest.setAddress(dataBean.getAddress() == null ? "0" : StringUtil.ifParamsEmpateyReturn0(dataBean.getAddress()));
        updateAddressRequest.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(dataBean.getAddressLocation()));
        if (TextUtils.isEmpty(location)) {
            updateAddressRequest.setAtendLocation("0");

        } else {
            updateAddressRequest.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(location));
        }
        updateAddressRequest.setPath1(StringUtil.ifParamsEmpateyReturn0(dataBean.getPath1()));
        updateAddressRequest.setPath2(StringUtil.ifParamsEmpateyReturn0(dataBean.getPath2()));
        updateAddressRequest.setPath3(StringUtil.ifParamsEmpateyReturn0(dataBean.getPath3()));

        updateAddressRequest.setLongs(dataBean.getLongs());
        updateAddressRequest.setLat(dataBean.getLat());

        // Passes the edit-dialog field, which may still be null; netTaskUpdateAddress checks for
        // that before dismissing.
        netTaskUpdateAddress(position, "修改地址中...", updateAddressRequest, dialog);
    }

    /**
     * Sends the delete with a progress message. On success it removes myData at postion and
     * rebinds all rows; on failure it only shows the error text.
     */
    private void netTaskDelAddress(final int postion, DelAddressRequest delAddressRequest, final NoticeTwoButtonDialog dialog) {

        MyHttpObserver<DelAddressResponse> mDelAddressHttpObserver = new MyHttpObserver<DelAddressResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                dialog.dismiss();
                ToastUtil.showToast(context, baseResponse.getResponseText());
                myData.remove(postion);
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        };
        HttpTask.delAddress((Activity) context, "删除地址中......", delAddressRequest, mDelAddressHttpObserver);


    }

    private void netTaskUpdateAddress(final int postion, String msg, UpdateAddressRequest updateAddressRequest, final Dialog dialog) {


        // Every update gets the current time in milliseconds as time, plus fixed buydate 0, months
        // "0", state "0" and endtime "1", which overwrite whatever the caller set.
        Calendar calendar = Calendar.getInstance();
        updateAddressRequest.setTime("" + calendar.getTime().getTime());

        updateAddressRequest.setBuydate(0L);

        updateAddressRequest.setMonths("0");
        updateAddressRequest.setState("0");
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天,整数  往后推,负数往前移动
        updateAddressRequest.setEndtime("1");


        MyHttpObserver<UpdateAddressResponse> mUpdateAddressObserver = new MyHttpObserver<UpdateAddressResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                // Copies the submitted values back into the row at postion instead of reloading
                // the list; most text fields go through StringUtil.ifZeroRetrnEmpty.
                GetAddressListResponse.ResponseDataBean dataBean = myData.get(postion);

                dataBean.setAtendLocation(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getAtendLocation()));
                dataBean.setAddress(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getAddress()));
                dataBean.setAddressLocation(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getAddressLocation()));
                dataBean.setBuydate(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getBuydate() + ""));
                dataBean.setDescribe(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getDescribe()));
                dataBean.setEndtime(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getEndtime()));
                dataBean.setId(Integer.valueOf(updateAddressRequest.getId()));
                dataBean.setKind(updateAddressRequest.getKind());
                dataBean.setLat(updateAddressRequest.getLat());
                dataBean.setLongs(updateAddressRequest.getLongs());
                dataBean.setPath1(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getPath1()));
                dataBean.setPath2(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getPath2()));
                dataBean.setPath3(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getPath3()));
                dataBean.setRemark(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getRemark()));
                dataBean.setDescribe(StringUtil.ifZeroRetrnEmpty(updateAddressRequest.getDescribe()));
                // time was sent in milliseconds but times is kept in seconds, so it is divided by
                // 1000 with integer division: "1234567" becomes 1234.
                dataBean.setTimes(Long.valueOf(updateAddressRequest.getTime()) / 1000);
                dataBean.setBuydate(updateAddressRequest.getBuydate() + "");
                dataBean.setUid(updateAddressRequest.getUid());
                dataBean.setMonths(updateAddressRequest.getMonths());
                dataBean.setState(updateAddressRequest.getState());
                notifyDataSetChanged();
                // dialog is null when mChangeAtendLocation runs before any edit dialog has been
                // opened.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        };
        // msg is the progress text shown while the request runs.
        HttpTask.updateAddress((Activity) context, msg, updateAddressRequest, mUpdateAddressObserver);


    }

    /**
     * time is in seconds: 90 becomes 90000 ms, formatted as yyyy-MM-dd HH:mm:ss in the default
     * time zone.
     */
    private String mGetDate(long time) {
        Date date = new Date(time * 1000);//秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * 得到到期前还剩多少天
     */
    private long getDays(GetAddressListResponse.ResponseDataBean dataBean) {
        /**当前时间毫秒*/
        long currTime = Calendar.getInstance().getTime().getTime();

        // The end time is parsed by DateUtil.strToDate and kept as millisecond text.
        String startTime = DateUtil.strToDate(dataBean.getBuyIdEndTime()).getTime() + "";
        long days = 0;


        // Days are counted only while the end time is still ahead; an end time that is now or past
        // gives 0.
        if (currTime < Long.valueOf(startTime)) {
            long time = Long.valueOf(startTime);
            days = TimeUtil.getDaysBytime(currTime, time);
            return days;
        }


        return days;
    }


    /**
     * 到期时间
     */
    private String getDue(GetAddressListResponse.ResponseDataBean dataBean) {
        Long startTime = DateUtil.strToDate(dataBean.getBuyIdEndTime()).getTime();

        // An end time of 0 milliseconds gives empty text; any other value goes through mGetDate.
        if (startTime != 0L) {
            return mGetDate(startTime);
        }
        return "";
    }


    /**
     * Tells the server that the record with this id was just used. Both callbacks are empty, so
     * failures pass silently, and no progress text is given.
     */
    private void updateAdrTimeTask(String id) {
        UpdateAdrTimeRequest request = new UpdateAdrTimeRequest();
        request.setId(id);

        MyHttpObserver<UpdateAdrTimeResponse> mUpdateAdrTimeObserver = new MyHttpObserver<UpdateAdrTimeResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            protected void onFail(int errorCode, String msg) {

            }
        };
        HttpTask.updateAdrTimeTask((Activity) context, "", request, mUpdateAdrTimeObserver);
    }

}
