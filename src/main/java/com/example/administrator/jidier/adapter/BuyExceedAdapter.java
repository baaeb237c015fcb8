/*
 * Binds a list of saved address records into RecyclerView rows and wires each row's buttons to map
 * navigation, QR-code creation, photo viewing, deletion and editing. Deletes and edits go through
 * HttpTask. Their success callbacks change myData in place at the bound position and then call
 * notifyDataSetChanged, so a list index must keep matching the record id the request names. The
 * context is cast to Activity for HTTP calls and startActivityForResult, and to BuyExceedActivity
 * when the list empties, so the adapter must be built with that activity. mChangeAtendLocation
 * takes an Intent carrying a position and a location and sends that location as the row's new
 * corrected point.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.AtendAddressActivity;
import com.example.administrator.jidier.activity.BuyExceedActivity;
import com.example.administrator.jidier.activity.CodeActivity;
import com.example.administrator.jidier.activity.login.PhotoImagesActivity;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.http.request.DelAddressRequest;
import com.example.administrator.jidier.http.request.UpdateAddressRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.DelAddressResponse;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.http.response.UpdateAddressResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TimeUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to Viholder; the cast holds
 * because onCreateViewHolder only ever returns a Viholder.
 */
public class BuyExceedAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list held by reference, not copied; the delete and update callbacks and delectData
     * change it in place, and setData swaps it.
     */
    private List<GetAddressListResponse.ResponseDataBean> myData;
    /**
     * Created once in the constructor and shared by all three navigation buttons; every call
     * passes latitude first, then longitude, then a label.
     */
    public SelectMapsDialog mSelectMapDialog;
    /**
     * Edit dialog from the most recent edit click; mChangeAtendLocation hands it to
     * netTaskUpdateAddress, which dismisses it on success only when it is not null.
     */
    public RecordAddressDialog dialog;

    public BuyExceedAdapter(Context context, List<GetAddressListResponse.ResponseDataBean> myData) {
        this.context = context;
        this.myData = myData;
        mSelectMapDialog = SelectMapsDialog.getInstance(context, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.ad_buy_exceed, parent, false);
        return new Viholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every listener below captures this position as final, so a click acts on the index the
        // row had at bind time; each path that changes myData calls notifyDataSetChanged, which
        // rebinds rows with fresh indexes.
        final GetAddressListResponse.ResponseDataBean dataBean = myData.get(position);
        Viholder viholder = (Viholder) holder;
        // getTimes holds seconds, because mGetDate multiplies by 1000; for example, a value of 5
        // becomes 5000 ms before formatting.
        viholder.tvTime.setText(mGetDate(Long.valueOf(dataBean.getTimes())));
        // The edit path writes a missing corrected point as "0" (see the null check in
        // rightClick), so text fields pass through ifZeroRetrnEmpty before being shown or tested
        // for emptiness.
        viholder.tvTitle.setText(StringUtil.ifZeroRetrnEmpty(dataBean.getDescribe()));
        // The remark gets its fixed label only when non-empty; the else branch clears text left
        // over from a recycled row.
        if (!android.text.TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()))) {
            viholder.tvRemark.setText("备注--" + dataBean.getRemark());
        } else {
            viholder.tvRemark.setText("");
        }
        viholder.tvKind.setText(dataBean.getKind());
        // isNo is true for a non-empty string, so the photo strip shows when at least one of the
        // three paths is set and hides only when all three are empty.
        if (isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath1())) || isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath2())) || isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()))) {
            viholder.llPhots.setVisibility(View.VISIBLE);
        } else {
            viholder.llPhots.setVisibility(View.GONE);
        }
        // All three slots are set even when the strip is hidden, so a recycled row never keeps an
        // earlier picture.
        mSetPhotoToImg(dataBean.getPath1(), viholder.imgOne);
        mSetPhotoToImg(dataBean.getPath2(), viholder.imgTwo);
        mSetPhotoToImg(dataBean.getPath3(), viholder.imgThree);
        // The nearby-address row is GONE when there is no address, so its click handler below
        // cannot be reached in that case.
        if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()))) {
            viholder.tvAddress.setText("周边--" + dataBean.getAddress());
            viholder.llAddress.setVisibility(View.VISIBLE);
        } else {
            viholder.llAddress.setVisibility(View.GONE);
        }
        // With no corrected point, both the correction-navigation button and the merge icon are
        // disabled, which keeps their handlers from splitting an empty value; each branch sets
        // background, text, image and enabled state, so a recycled row is fully reset.
        if (TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()))) {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.bg_gray_corner20);
            viholder.tvNavigation2.setText("没有纠正地点");
            viholder.tvNavigation2.setEnabled(false);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_gray_merge);
            viholder.imgMergeLocation.setEnabled(false);
        } else {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.corner_bottom_select);
            viholder.tvNavigation2.setText("导航纠正地点");
            viholder.tvNavigation2.setEnabled(true);
            viholder.imgMergeLocation.setEnabled(true);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_blue_merge);
        }


        //导航
        viholder.tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored coordinates are strings; Double.valueOf throws NumberFormatException on
                // non-numeric text.
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(dataBean.getLat()),
                        Double.valueOf(dataBean.getLongs()), dataBean.getDescribe(), true);
            }
        });
        //打开周边导航
        viholder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored pair is "longitude,latitude", so index 1 is passed as latitude and
                // index 0 as longitude; for example, "120.5,30.2" gives lat 30.2 and lon 120.5.
                String[] array = dataBean.getAddressLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(array[1]), Double.valueOf(array[0]),
                        dataBean.getAddress(), true);
            }
        });
        //生成二维码
        viholder.tvCreateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a serializable CodeBean under the key "result" for CodeActivity; the id,
                // state, days and due fields come from the buy-time helpers at the end of the
                // class, each reading the clock at click time.
                Bundle bundle = new Bundle();
                CodeBean bean = new CodeBean();
                bean.setId(dataBean.getId() + "");
                bean.setKind(dataBean.getKind());
                // ifShowWhichId and getBuyState apply the same test: an end time of "0" or one
                // already passed selects randomId, and an end time still ahead selects buyId.
                bean.setCodeId(ifShowWhichId(dataBean));
                bean.setBuyState(getBuyState(dataBean));
                bean.setDays(getDays(dataBean) + "");
                bean.setDue(getDue(dataBean));
                bean.setAddressName(dataBean.getDescribe());
                bean.setLon(dataBean.getLongs());
                bean.setLat(dataBean.getLat());
                bundle.putSerializable("result", bean);
                IntentUtil.gotoActivity(CodeActivity.class, context, bundle);
            }
        });
        //删除地址
        viholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NoticeTwoButtonDialog myDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定删除此过期地址吗?", "取消", "确定");
                myDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Only the id is sent; position goes along so that the success callback
                        // removes the matching local row.
                        DelAddressRequest request = new DelAddressRequest();
                        request.setId(dataBean.getId() + "");
                        netTaskDelAddress(position, request, myDialog);
                    }
                });
                myDialog.show();
            }
        });
        //修改地址
        viholder.tvChangeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reassigns the field, so mChangeAtendLocation later sees this newest dialog
                // rather than an earlier one.
                dialog = RecordAddressDialog.getInstance(context, false, "取消", "修改");
                dialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(RecordAddressDialog.BeanResult result) {
                        UpdateAddressRequest request = new UpdateAddressRequest();
                        // The id comes back from the dialog, which ShowCopyAddress below seeds
                        // with this row's id; position still picks which local row is overwritten
                        // on success.
                        request.setId(result.getId());
                        request.setDescribe(StringUtil.ifParamsEmpateyReturn0(result.getStrDescribe()));
                        request.setRemark(StringUtil.ifParamsEmpateyReturn0(result.getStrRemark()));
                        request.setKind(result.getStrkind());
                        request.setAddress(StringUtil.ifParamsEmpateyReturn0(result.getStrInfo()));
                        request.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(result.getStrNearbyLocation()));
                        // A null corrected point is sent as "0", the same value empty text is
                        // turned into.
                        request.setAtendLocation(result.getAtentLocation()==null?"0":StringUtil.ifParamsEmpateyReturn0(result.getAtentLocation()));
                        request.setPath1(StringUtil.ifParamsEmpateyReturn0(result.getPath1()));
                        request.setPath2(StringUtil.ifParamsEmpateyReturn0(result.getPath2()));
                        request.setPath3(StringUtil.ifParamsEmpateyReturn0(result.getPath3()));
                        // Navigation coordinates are not part of the dialog result; they are
                        // copied unchanged from the row.
                        request.setLongs(dataBean.getLongs());
                        request.setLat(dataBean.getLat());
                        netTaskUpdateAddress(position, "修改地址中...", request, dialog);
                    }
                });

                //设置地址
                String location = dataBean.getLongs() + "," + dataBean.getLat();
                dialog.ShowCopyAddress(dataBean.getId() + "",
                        StringUtil.ifZeroRetrnEmpty(dataBean.getDescribe()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getAddressLocation()),
                        dataBean.getKind(),
                        StringUtil.ifZeroRetrnEmpty(location),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getPath1()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getPath2()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()),
                        0);
            }
        });

        //查看图片
        viholder.imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three thumbnails open the viewer with all three paths, so it receives the
                // full set whichever image was tapped.
                Intent intent = new Intent(context, PhotoImagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path1", dataBean.getPath1());
                bundle.putString("path2", dataBean.getPath2());
                bundle.putString("path3", dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        viholder.imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoImagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path1", dataBean.getPath1());
                bundle.putString("path2", dataBean.getPath2());
                bundle.putString("path3", dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        viholder.imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoImagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path1", dataBean.getPath1());
                bundle.putString("path2", dataBean.getPath2());
                bundle.putString("path3", dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //修改纠正地点
        viholder.tvAmendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched for a result with request code 700; the "position" extra carries the
                // row index, which is the key mChangeAtendLocation reads to pick its row.
                Intent intent = new Intent();
                intent.setClass(context, AtendAddressActivity.class);
                Bundle bundle = new Bundle();
                String location = dataBean.getLongs() + "," + dataBean.getLat();
                bundle.putString("location", location);
                bundle.putInt("position", position);
                bundle.putString("atendLocation", dataBean.getAtendLocation());
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 700);
            }
        });

        //导航纠正地点
        viholder.tvNavigation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only while the button is enabled, that is, when the corrected point is
                // non-empty after ifZeroRetrnEmpty; it uses the same longitude-first order as the
                // nearby address.
                String[] array = dataBean.getAtendLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(array[1]), Double.valueOf(array[0]),
                        dataBean.getDescribe(), true);
            }
        });


        //合并当前地点
        viholder.imgMergeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NoticeTwoButtonDialog myDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定要将纠正坐标合并至导航坐标吗？", "取消", "确定");
                myDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Merging writes the corrected point into the navigation coordinates and
                        // sends an empty corrected point, so after success the rebind disables
                        // tvNavigation2 and the merge icon.
                        UpdateAddressRequest request = new UpdateAddressRequest();
                        request.setId(dataBean.getId() + "");
                        request.setDescribe(dataBean.getDescribe());
                        request.setRemark(dataBean.getRemark());
                        request.setKind(dataBean.getKind());
                        request.setAddress(dataBean.getAddress());
                        request.setAddressLocation(dataBean.getAddressLocation());
                        request.setAtendLocation("");
                        request.setPath1(dataBean.getPath1());
                        request.setPath2(dataBean.getPath2());
                        request.setPath3(dataBean.getPath3());
                        // For example, "120.5,30.2" gives longs "120.5" and lat "30.2".
                        String[] longLat=dataBean.getAtendLocation().split(",");
                        request.setLongs(longLat[0]);
                        request.setLat(longLat[1]);
                        // The confirm dialog is passed so it is dismissed only on success; on
                        // failure it stays open and a toast shows the message.
                        netTaskUpdateAddress(position, "合并中...", request, myDialog);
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
     * Each view is looked up once per inflated row, so binding never repeats findViewById.
     */
    class Viholder extends RecyclerView.ViewHolder {
        TextView tvTime, tvTitle, tvRemark, tvKind, tvAddress, tvNavigation, tvGoHere, tvCreateCode;
        LinearLayout llContent, llPhots, llAddress;
        ImageView imgOne, imgTwo, imgThree;
        TextView tvAmendAddress, tvNavigation2, tvChangeContent;
        ImageView imgMergeLocation;
        ImageView tvDelete;

        public Viholder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvNavigation = itemView.findViewById(R.id.tv_navigation);
            tvDelete =  itemView.findViewById(R.id.tv_delete);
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
        }
    }

    //方法===============================================================================================================
    //高德导航
    private void openGaodeMapToGuide(Map<String, String> map) {
        // Returns without launching anything when Map2Fragment has no current location; otherwise
        // it routes from that location to the map entries "lat", "long" and "describe", which must
        // all be present.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Map2Fragment.Companion.getNowMyLocation() == null) return;
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat=" + Map2Fragment.Companion.getNowMyLocation().getLatitude()
                + "&slon=" + Map2Fragment.Companion.getNowMyLocation().getLongitude()
                + "&sname=当前位置&dlat=" + map.get("lat") + "&dlon="
                + map.get("long") + "&dname=" + map.get("describe")
                + "&dev=0&t=3"));
        context.startActivity(intent);
    }

    //百度导航
    private void openBaiduMapToGuide(Map<String, String> map) {
        Intent intent = new Intent();
        // Both the current location and the destination pass through gaoDeToBaidu, and each result
        // goes into the bdapp direction URI as a latitude,longitude pair.
        if (Map2Fragment.Companion.getNowMyLocation() == null) return;
        double glog[] = gaoDeToBaidu(Map2Fragment.Companion.getNowMyLocation().getLatitude(),
                Map2Fragment.Companion.getNowMyLocation().getLongitude());
        double glog2[] = gaoDeToBaidu(Double.valueOf(map.get("lat")), Double.valueOf(map.get("long")));
        String direction_uri = "bdapp://map/direction?origin=name:当前位置|latlng:"
                + glog[0] + "," + glog[1] + "" +
                "&destination=name:" + map.get("describe") +
                "|latlng:" + glog2[0] + "," + glog2[1] +
                "&mode=riding&sy=3&index=" + 0 + "&target=1";
        intent.setData(Uri.parse(direction_uri));
        context.startActivity(intent);
    }

    //百度地图のGPSになる转换
    private double[] gaoDeToBaidu(double g_lat, double g_lon) {
        // Works in polar form: the radius and the angle of (lat, lon) are each nudged by a small
        // sine or cosine term of the other axis, converted back, and shifted by fixed offsets; the
        // result is [lat, lon].
        double[] doubles = new double[2];
        double x = g_lat, y = g_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        doubles[0] = z * Math.cos(theta) + 0.0065;
        doubles[1] = z * Math.sin(theta) + 0.006;
        return doubles;
    }

    public void setData(List<GetAddressListResponse.ResponseDataBean> myData) {
        // Keeps the caller's list rather than a copy, so later removals here also change that
        // list.
        this.myData = myData;
        notifyDataSetChanged();
    }

    public void delectData(Map<String, String> map) {
        // Matches rows by comparing the map's "time" with the row time as text, ignoring case; a
        // missing "time" key throws NullPointerException, and each match deletes the photo files
        // named in the map, not in the row.
        for (int i = 0; i < myData.size(); i++) {
            GetAddressListResponse.ResponseDataBean dataBean = myData.get(i);
            if (map.get("time").equalsIgnoreCase(dataBean.getTimes() + "")) {
                delePhoto(map.get("path1"));
                delePhoto(map.get("path2"));
                delePhoto(map.get("path3"));
                myData.remove(i);
                // The next row has moved into index i, so it is checked next.
                i--;
            }
        }
        notifyDataSetChanged();
    }

    private void mSetPhotoToImg(String bean, ImageView img) {
        // An empty path shows the placeholder at once; otherwise Picasso loads the converted URL
        // resized to 99 by 99 and falls back to the same placeholder on error.
        if (TextUtils.isEmpty(bean)) {
            img.setImageResource(R.mipmap.no_banner);
            return;
        }
        Picasso.with(context).load(StringUtil.changeImageUrl(bean)).resize(99, 99)
                .error(R.mipmap.no_banner).into(img);
    }

    /**
     * True for a non-null, non-empty string and false otherwise.
     */
    private boolean isNo(String url) {
        if (!android.text.TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private void delePhoto(String path) {
        // A null path throws NullPointerException from the File constructor; directories and
        // missing paths are left alone, and the result of delete is not checked.
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    //更改纠正地点
    public void mChangeAtendLocation(Intent intent) {
        // Reads "position" to choose the row and "location" as the new corrected point; every
        // other field is copied from that row, with a null address sent as "", so the update
        // changes only the corrected point.
        Bundle bundle = intent.getExtras();
        int position = bundle.getInt("position");
        String atendLocation = bundle.getString("location");
        GetAddressListResponse.ResponseDataBean bean = myData.get(position);
        UpdateAddressRequest request = new UpdateAddressRequest();
        request.setId(bean.getId() + "");
        request.setDescribe(bean.getDescribe());
        request.setRemark(bean.getRemark());
        request.setKind(bean.getKind());
        request.setAddress((bean.getAddress() == null) ? "" : bean.getAddress());
        request.setAddressLocation(bean.getAddressLocation());
        // The row takes the corrected point in the update's success callback.
        if (TextUtils.isEmpty(atendLocation)) {
            request.setAtendLocation("");
        } else {
            request.setAtendLocation(atendLocation);
        }
        request.setPath1(bean.getPath1());
        request.setPath2(bean.getPath2());
        request.setPath3(bean.getPath3());
        request.setLongs(bean.getLongs());
        request.setLat(bean.getLat());
        // Passes the edit-dialog field, which is null if no edit was ever opened;
        // netTaskUpdateAddress checks for null before dismissing.
        netTaskUpdateAddress(position, "修改地址中...", request, dialog);
    }


    //删除过期地址任务
    private void netTaskDelAddress(final int postion, DelAddressRequest request, final NoticeTwoButtonDialog noticeTwoButtonDialog) {
        // On success the order is: remove the row, refresh, then ask BuyExceedActivity to show its
        // empty view once nothing is left; on failure only a toast shows and the confirm dialog
        // stays open.
        HttpTask.delExceedAddress(((Activity) context), "删除地址中......", request, new MyHttpObserver<DelAddressResponse>(((Activity) context)) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                noticeTwoButtonDialog.dismiss();
                ToastUtil.showToast(context, baseResponse.getResponseText());
                myData.remove(postion);
                notifyDataSetChanged();
                if (myData.size() == 0) {
                    ((BuyExceedActivity) context).showNoDataView();
                }
            }

            @Override
            protected void onFail(int errorCode, String message) {
                ToastUtil.showToast(context, message);
            }
        });
    }

    //修改地址任务
    private void netTaskUpdateAddress(final int position, String ment, final UpdateAddressRequest request, final Dialog dialog) {
        // Every update path is stamped with the current time in milliseconds and gets fixed values
        // for buy date, months, state and end time before it is sent.
        Calendar calendar = Calendar.getInstance();
        request.setTime(calendar.getTime().getTime() + "");
        request.setBuydate(0l);
        request.setMonths("0");
        request.setState("0");
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        request.setEndtime("1");
        HttpTask.updateAddress(((Activity) context), ment, request, new MyHttpObserver<UpdateAddressResponse>(((Activity) context)) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Copies the request back onto the local row, so the list shows the saved values
                // without a refetch; the time is divided by 1000 because rows hold seconds while
                // the request holds milliseconds, so 5000 ms becomes 5 s.
                GetAddressListResponse.ResponseDataBean bean = myData.get(position);
                bean.setAtendLocation(request.getAtendLocation());
                bean.setAddress(request.getAddress());
                bean.setAddressLocation(request.getAddressLocation());
                bean.setBuydate(request.getBuydate() + "");
                bean.setDescribe(request.getDescribe());
                bean.setEndtime(request.getEndtime());
                // Integer.valueOf throws on a non-numeric id; ids here come from getId() + "" or
                // from the edit dialog.
                bean.setId(Integer.valueOf(request.getId()));
                bean.setKind(request.getKind());
                bean.setLat(request.getLat());
                bean.setLongs(request.getLongs());
                bean.setPath1(request.getPath1());
                bean.setPath2(request.getPath2());
                bean.setPath3(request.getPath3());
                bean.setRemark(request.getRemark());
                bean.setDescribe(request.getDescribe());
                bean.setTimes(Long.valueOf(request.getTime()) / 1000);
                bean.setBuydate(request.getBuydate() + "");
                bean.setUid(request.getUid());
                bean.setMonths(request.getMonths());
                bean.setState(request.getState());
                notifyDataSetChanged();
                // The merge and edit paths pass a dialog, while mChangeAtendLocation may pass
                // null.
                if (dialog != null) {
                    dialog.dismiss();
                }


            }

            @Override
            protected void onFail(int errorCode, String message) {
                ToastUtil.showToast(context, message);
            }
        });
    }

    /**
     * 时间戳转（年月日）
     */
    private String mGetDate(long time) {
        // Takes seconds and formats in the device's default time zone.
        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    private String ifShowWhichId(GetAddressListResponse.ResponseDataBean bean) {
        // Compares the current milliseconds with the end time, so getBuyIdEndTime must be in
        // milliseconds. An end time of "0" returns randomId, a past end returns randomId, and a
        // future end returns buyId.
        long nowTime = Calendar.getInstance().getTime().getTime();
        String endtime = bean.getBuyIdEndTime();
        if (endtime.equalsIgnoreCase("0")) {
            return bean.getRandomId();
        }
        if (nowTime > Long.valueOf(endtime)) {
            return bean.getRandomId();
        } else {
            return bean.getBuyId();
        }
    }

    /**
     * Returns 0 when the end time is "0", 1 once it has passed and 2 while it is still ahead,
     * using the same tests as ifShowWhichId.
     */
    private int getBuyState(GetAddressListResponse.ResponseDataBean bean) {
        long nowTime = Calendar.getInstance().getTime().getTime();
        String endtime = bean.getBuyIdEndTime();
        if (endtime.equalsIgnoreCase("0")) {
            return 0;
        }
        if (nowTime > Long.valueOf(endtime)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * This helper has no "0" check because 0 is below nowTime, so "0" takes the else branch and
     * yields 0 days; TimeUtil.getDaysBytime counts days only while the end is still ahead.
     */
    private long getDays(GetAddressListResponse.ResponseDataBean bean) {
        long nowTime = Calendar.getInstance().getTime().getTime();
        String endtime = bean.getBuyIdEndTime();
        if (nowTime < Long.valueOf(endtime)) {
            return TimeUtil.getDaysBytime(nowTime, Long.valueOf(endtime));
        } else {
            return 0;
        }
    }

    /**
     * Here the end time, in milliseconds, goes to mGetDate as seconds. "0" gives an empty
     * due date instead of a 1970 date.
     */
    private String getDue(GetAddressListResponse.ResponseDataBean bean) {
        // Long.valueOf throws NumberFormatException on non-numeric text, as in the other buy-time
        // helpers; the boxed value is unboxed for the comparison with 0l.
        Long endTime = Long.valueOf(bean.getBuyIdEndTime());
        if (endTime != 0l) {
            return mGetDate(endTime / 1000);
        } else {
            return "";
        }
    }
}
