/*
 * Binds a list of saved address records to RecyclerView rows and wires each row's buttons to
 * navigation, code display, deletion, content editing, photo viewing, location correction and
 * merging of the corrected point. The adapter keeps the caller's list in myData, and every
 * server-confirmed change (a delete or an update) is applied to that list by position and followed
 * by notifyDataSetChanged, so rows are rebound and their click listeners pick up current
 * positions. All edits funnel through netTaskUpdateAddress, which stamps bookkeeping fields, sends
 * the request and copies the request back onto the row only on success. The public dialog field is
 * shared state: the edit button stores its RecordAddressDialog there, and mChangeAtendLocation
 * passes that same field as the dialog to close. Row times are in seconds, while buy end times are
 * compared against milliseconds.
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
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast each holder back to
 * Viholder; viewType is ignored and every row inflates the same layout.
 */
public class PayedAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is stored as is, not copied, so removals made here through delectData or a
     * successful delete also change the list the caller passed in.
     */
    private List<GetAddressListResponse.ResponseDataBean> myData;
    /**
     * A single map-selection dialog is created with the adapter and reused by all three navigation
     * buttons on every row.
     */
    public SelectMapsDialog mSelectMapDialog;

    public PayedAdapter(Context context, List<GetAddressListResponse.ResponseDataBean> data) {
        this.context=context;
        this.myData=data;
        mSelectMapDialog=SelectMapsDialog.getInstance(context,true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.ad_payed,parent,false);
        Viholder viholder=new Viholder(view);
        return viholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture this bean and this position, so each bind rebuilds all of
        // them to keep them in step with the row currently shown.
        final GetAddressListResponse.ResponseDataBean dataBean = myData.get(position);
        Viholder viholder=(Viholder)holder;
        // getTimes holds seconds; mGetDate multiplies by 1000 before formatting, so for example 90
        // becomes 90000 ms.
        viholder.tvTime.setText(mGetDate(Long.valueOf(dataBean.getTimes())));
        viholder.tvTitle.setText(StringUtil.ifZeroRetrnEmpty(dataBean.getDescribe()));
        // Recycled rows keep earlier text, so the else branch clears the remark instead of leaving
        // the previous row's value in place.
        if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()))) {
            viholder.tvRemark.setText("备注--" + dataBean.getRemark());
        }else {
            viholder.tvRemark.setText("");
        }
        viholder.tvKind.setText(dataBean.getKind());
        // The photo strip is shown when at least one of the three paths is non-empty after
        // StringUtil.ifZeroRetrnEmpty, and hidden when all three are empty.
        if (isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath1())) || isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath2()))||isNo(StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()))) {
            viholder.llPhots.setVisibility(View.VISIBLE);
        }else {
            viholder.llPhots.setVisibility(View.GONE);
        }
        // Thumbnails use the raw paths; mSetPhotoToImg falls back to the placeholder for an empty
        // path.
        mSetPhotoToImg(dataBean.getPath1(),viholder.imgOne);
        mSetPhotoToImg(dataBean.getPath2(),viholder.imgTwo);
        mSetPhotoToImg(dataBean.getPath3(),viholder.imgThree);
        if (!TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()))) {
            viholder.tvAddress.setText("周边--"+dataBean.getAddress());
            viholder.llAddress.setVisibility(View.VISIBLE);
        }else {
            viholder.llAddress.setVisibility(View.GONE);
        }
        // Both the second navigation button and the merge icon split atendLocation on a comma and
        // read index 1, so they are disabled whenever that value is empty. Each branch sets all
        // four attributes, because a recycled row must not keep the enabled or disabled look of
        // another row.
        if (TextUtils.isEmpty(StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()))) {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.bg_gray_corner20);
            viholder.tvNavigation2.setText("没有纠正地点");
            viholder.tvNavigation2.setEnabled(false);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_gray_merge);
            viholder.imgMergeLocation.setEnabled(false);
        }else {
            viholder.tvNavigation2.setBackgroundResource(R.drawable.corner_bottom_select);
            viholder.tvNavigation2.setText("导航纠正地点");
            viholder.tvNavigation2.setEnabled(true);
            viholder.imgMergeLocation.setEnabled(true);
            viholder.imgMergeLocation.setImageResource(R.drawable.ic_blue_merge);
        }
        viholder.tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation target is the row's own main coordinates, with the description as
                // the destination label.
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(dataBean.getLat()),Double.valueOf(dataBean.getLongs()),dataBean.getDescribe(),true);
            }
        });
        viholder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Location strings are stored as "longitude,latitude", so lngLat[1] is the latitude
                // and lngLat[0] the longitude. For example, "116.4,39.9" opens at lat 39.9, lon 116.4.
                String[] lngLat = dataBean.getAddressLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0]),dataBean.getAddress(),true);
            }
        });
        // Builds the code screen's input. The code id, buy state, remaining days and due date all
        // derive from buyIdEndTime, and the finished bean travels as the Serializable extra
        // "result".
        viholder.tvCreateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                CodeBean bean=new CodeBean();
                bean.setId(""+dataBean.getId());
                bean.setKind(dataBean.getKind());
                bean.setCodeId(ifShowWhichId(dataBean));
                bean.setBuyState(getBuyState(dataBean));
                bean.setDays(""+getDays(dataBean));
                bean.setDue(getDue(dataBean));
                bean.setAddressName(dataBean.getDescribe());
                bean.setLon(dataBean.getLongs());
                bean.setLat(dataBean.getLat());
                bundle.putSerializable("result",bean);
                IntentUtil.gotoActivity(CodeActivity.class,context,bundle);
            }
        });

        viholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion needs confirmation. Cancel only closes the dialog, while confirm sends
                // the request, and that dialog is closed only after the server reports success, so
                // on failure it stays open behind the error toast.
                final NoticeTwoButtonDialog noticeDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定删除此地址吗?", "取消", "确定");
                noticeDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        DelAddressRequest request=new DelAddressRequest();
                        request.setId(""+dataBean.getId());
                        netTaskDelAddress(position,request,noticeDialog);
                    }
                });
                noticeDialog.show();
            }
        });

        viholder.tvChangeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The new dialog is stored in the shared dialog field, which mChangeAtendLocation
                 // later reads.
                 dialog = RecordAddressDialog.getInstance(context, false, "取消", "修改");
                 dialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
                     @Override
                     public void leftClick() {
                         dialog.dismiss();
                     }

                     @Override
                     public void rightClick(RecordAddressDialog.BeanResult beanResult) {
                         // The id comes back from the dialog, which was seeded with this row's id
                         // below. Optional text fields pass through
                         // StringUtil.ifParamsEmpateyReturn0, and a null corrected location is
                         // sent as "0" directly.
                         UpdateAddressRequest updateAddressRequest=new UpdateAddressRequest();
                         updateAddressRequest.setId(beanResult.getId());
                         updateAddressRequest.setDescribe(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrDescribe()));
                         updateAddressRequest.setRemark(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrRemark()));
                         updateAddressRequest.setKind(beanResult.getStrkind());
                         updateAddressRequest.setAddress(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrInfo()));
                         updateAddressRequest.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(beanResult.getStrNearbyLocation()));
                         updateAddressRequest.setAtendLocation(beanResult.getAtentLocation()==null?"0":StringUtil.ifParamsEmpateyReturn0(beanResult.getAtentLocation()));
                         updateAddressRequest.setPath1(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath1()));
                         updateAddressRequest.setPath2(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath2()));
                         updateAddressRequest.setPath3(StringUtil.ifParamsEmpateyReturn0(beanResult.getPath3()));
                         // Main coordinates come from the row, not from the dialog, so editing
                         // content never moves the navigation point.
                         updateAddressRequest.setLongs(dataBean.getLongs());
                         updateAddressRequest.setLat(dataBean.getLat());
                         netTaskUpdateAddress(position,"修改地址中...",updateAddressRequest,dialog);
                     }
                 });

                // Built in the same "longitude,latitude" order used by the other location strings,
                // for example longs 116.4 and lat 39.9 give "116.4,39.9".
                String location = dataBean.getLongs() + "," + dataBean.getLat();
                dialog.ShowCopyAddress(dataBean.getId()+"", StringUtil.ifZeroRetrnEmpty(dataBean.getDescribe()), StringUtil.ifZeroRetrnEmpty(dataBean.getRemark()),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getAddress()),StringUtil.ifZeroRetrnEmpty(dataBean.getAddressLocation()), dataBean.getKind(), StringUtil.ifZeroRetrnEmpty(location),
                        StringUtil.ifZeroRetrnEmpty(dataBean.getPath1()),StringUtil.ifZeroRetrnEmpty(dataBean.getPath2()), StringUtil.ifZeroRetrnEmpty(dataBean.getPath3()), StringUtil.ifZeroRetrnEmpty(dataBean.getAtendLocation()), 0);

            }
        });
        // All three thumbnails open the same photo screen with the same three path extras, so
        // which thumbnail was tapped is not passed on.
        viholder.imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PhotoImagesActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("path1",dataBean.getPath1());
                bundle.putString("path2",dataBean.getPath2());
                bundle.putString("path3",dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        viholder.imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PhotoImagesActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("path1",dataBean.getPath1());
                bundle.putString("path2",dataBean.getPath2());
                bundle.putString("path3",dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        viholder.imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PhotoImagesActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("path1",dataBean.getPath1());
                bundle.putString("path2",dataBean.getPath2());
                bundle.putString("path3",dataBean.getPath3());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        viholder.tvAmendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity for startActivityForResult with request code
                // 700. The "position" extra matches the key that mChangeAtendLocation reads back
                // to find the row.
                Intent intent=new Intent();
                intent.setClass(context, AtendAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("location",dataBean.getLongs()+","+dataBean.getLat());
                bundle.putInt("position",position);
                bundle.putString("atendLocation",dataBean.getAtendLocation());
                intent.putExtras(bundle);
                ((Activity)context).startActivityForResult(intent,700);
            }
        });
        viholder.tvNavigation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable when atendLocation is non-empty, because the bind step disables
                // this button otherwise.
                String[] lngLat = dataBean.getAtendLocation().split(",");
                mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0]),dataBean.getDescribe(),true);
            }
        });
        viholder.imgMergeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merging promotes the corrected point to the main coordinates and clears the
                // corrected location. The other fields are copied from the row unchanged, without
                // the empty-to-"0" helper used by the content edit.
                final NoticeTwoButtonDialog myDialog = NoticeTwoButtonDialog.getInstance(context, true, "你确定要将纠正坐标合并至导航坐标吗？", "取消", "确定");
                myDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        UpdateAddressRequest updateAddressRequest=new UpdateAddressRequest();
                         updateAddressRequest.setId(""+dataBean.getId());
                         updateAddressRequest.setDescribe(dataBean.getDescribe());
                         updateAddressRequest.setRemark(dataBean.getRemark());
                         updateAddressRequest.setKind(dataBean.getKind());
                         updateAddressRequest.setAddress(dataBean.getAddress());
                         updateAddressRequest.setAddressLocation(dataBean.getAddressLocation());
                         // Once the update succeeds, the row holds an empty atendLocation, and the
                         // next bind takes the disabled branch for the second navigation button
                         // and the merge icon.
                         updateAddressRequest.setAtendLocation("");
                         updateAddressRequest.setPath1(dataBean.getPath1());
                         updateAddressRequest.setPath2(dataBean.getPath2());
                         updateAddressRequest.setPath3(dataBean.getPath3());
                        // Same "longitude,latitude" order: lngLat[0] becomes longs and lngLat[1] becomes
                        // lat.
                        String[] lngLat = dataBean.getAtendLocation().split(",");
                        updateAddressRequest.setLongs(lngLat[0]);
                        updateAddressRequest.setLat(lngLat[1]);
                        netTaskUpdateAddress(position,"合并中...",updateAddressRequest,myDialog);
                    }
                });
                myDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows whatever list is currently in myData, including one swapped in by
        // setData.
        return myData.size();
    }

    /**
     * Looks up every row view once per inflated layout, so binding only sets values and listeners.
     */
    class Viholder extends RecyclerView.ViewHolder{
        TextView tvTime;
        TextView tvTitle;
        TextView tvRemark;
        TextView tvNavigation;
        ImageView tvDelete;
        TextView tvCreateCode;
        LinearLayout llContent;
        TextView tvKind;
        TextView tvAddress;
        LinearLayout llAddress;
        TextView tvGoHere;
        ImageView imgOne;
        ImageView imgTwo;
        ImageView imgThree;
        LinearLayout llPhots;
        TextView tvAmendAddress;
        TextView tvNavigation2;
        ImageView imgMergeLocation;
        TextView tvChangeContent;
        public Viholder(View itemView) {
            super(itemView);
            tvTime = ((TextView)itemView.findViewById(R.id.tv_time));
            tvTitle = ((TextView)itemView.findViewById(R.id.tv_title));
            tvRemark = ((TextView)itemView.findViewById(R.id.tv_remark));
            tvNavigation = ((TextView)itemView.findViewById(R.id.tv_navigation));
            tvDelete = ((ImageView) itemView.findViewById(R.id.tv_delete));
            tvCreateCode = ((TextView)itemView.findViewById(R.id.tv_create_code));
            llContent = ((LinearLayout)itemView.findViewById(R.id.ll_content));
            tvKind = ((TextView)itemView.findViewById(R.id.tv_kind));
            tvAddress = ((TextView)itemView.findViewById(R.id.tv_address));
            llAddress = ((LinearLayout)itemView.findViewById(R.id.ll_address));
            tvGoHere = ((TextView)itemView.findViewById(R.id.tv_go_here));
            imgOne = itemView.findViewById(R.id.img_one);
            imgTwo = itemView.findViewById(R.id.img_two);
            imgThree = itemView.findViewById(R.id.img_three);
            llPhots = ((LinearLayout) itemView.findViewById(R.id.ll_photos));
            tvAmendAddress = itemView.findViewById(R.id.tv_amend_address);
            tvNavigation2 = itemView.findViewById(R.id.tv_navigation2);
            imgMergeLocation = itemView.findViewById(R.id.img_merge_location);
            tvChangeContent = ((TextView) itemView.findViewById(R.id.tv_change_content));
        }
    }

    /**
     * 高德导航路线
     */
    private void openGaodeMapToGuide(Map<String, String> map) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            return;
        }
        // Launches an external route request with the current location as the start and the map's
        // "lat", "long" and "describe" entries as the destination. Nothing is launched when no
        // current location is known.
        intent.setData(Uri.parse("androidamap://route?sourceApplication=amap"+"&slat="+Map2Fragment.Companion.getNowMyLocation().getLatitude()+"&slon="+Map2Fragment.Companion.getNowMyLocation().getLongitude()+"&sname=当前位置"+"&dlat=" + map.get("lat") + "&dlon=" + map.get("long") + "&dname=" + map.get("describe")+"&dev=0&t=3"));
        context.startActivity(intent);
    }

    /**
     * 百度导航路线
     */
    private void openBaiduMapToGuide(Map<String, String> map) {
        Intent intent = new Intent();
        // Returns without launching when there is no current location. Otherwise both the start
        // and the destination are converted with gaoDeToBaidu before the direction URI is built in
        // riding mode.
        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            return;
        }
        double[] myLatLong = gaoDeToBaidu(Map2Fragment.Companion.getNowMyLocation().getLatitude(), Map2Fragment.Companion.getNowMyLocation().getLongitude());
        double[] longLat = gaoDeToBaidu(Double.valueOf(map.get("lat")), Double.valueOf(map.get("long")));
        intent.setData(Uri.parse("bdapp://map/direction?origin=name:当前位置|latlng:"+myLatLong[0]+","+myLatLong[1]+"&destination=name:"+map.get("describe")+"|latlng:"+longLat[0]+","+longLat[1]+"&mode=riding&sy=3&index=0&target=1"));
        context.startActivity(intent);
    }

    /**
     * 高德转百度
     */
    private double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        // Treats the (lat, lon) pair as a point in the plane, with x as lat and y as lon. The
        // radius gets a sine term of at most 0.00002 and the angle a cosine term of at most
        // 0.000003 radians, both driven by the other axis, and the point is then rebuilt from
        // radius and angle. Element 0, which derives from lat, is offset by 0.0065, and element 1
        // by 0.006.
        double x = gg_lat, y = gg_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double[] bd_lat_lon = new double[2];
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Swaps in a new list reference and redraws every row; nothing is merged with the old list.
     */
    public void setData(List<GetAddressListResponse.ResponseDataBean> addressListRespons) {
        this.myData=addressListRespons;
        notifyDataSetChanged();
    }

    /**
     * Removes every row whose times, as a decimal string, equals uploadData's "time", ignoring
     * case. The files deleted are the map's path1 to path3, not the row's paths, and they are
     * deleted again for each match, which does nothing once a file is gone.
     */
    public void delectData(Map<String, String> uploadData) {
        for (int i = 0; i < myData.size(); i++) {
            GetAddressListResponse.ResponseDataBean dataBean = myData.get(i);
            if (uploadData.get("time").equalsIgnoreCase(""+dataBean.getTimes())) {
                delePhoto(uploadData.get("path1"));
                delePhoto(uploadData.get("path2"));
                delePhoto(uploadData.get("path3"));
                myData.remove(i);
                // The next row has moved into index i, so it is checked next.
                i--;
            }
        }
        // A single full refresh after the loop, rather than one per removal.
        notifyDataSetChanged();
    }
    private void mSetPhotoToImg(String thumPath, ImageView img) {
        // An empty path shows the placeholder. Otherwise Picasso loads the URL produced by
        // StringUtil.changeImageUrl at 99 by 99 and shows the same placeholder on error.
        if (TextUtils.isEmpty(thumPath)) {
            img.setImageResource(R.mipmap.no_banner);
        }else {
            Picasso.with(context).load(StringUtil.changeImageUrl(thumPath)).resize(99,99).error(R.mipmap.no_banner).into(img);
        }
    }
    /**
     * 判断字符串是否不为空
     * @param s
     * @return
     */
    private boolean isNo(String s) {
            // Returns true for any string with at least one character, and false for null or "".
            return !TextUtils.isEmpty(s);
    }
    /**
     * 删除文件
     * @param path
     */
    private void delePhoto(String path) {
        File file=new File(path);
        // Only regular files are deleted; directories and missing paths are skipped, and the
        // result of delete is ignored.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 改变纠正地址
     * @param data
     */
    public void mChangeAtendLocation(Intent data) {
        // Expects the "position" and "location" extras set by the correction screen. The row takes
        // the corrected point in the update's success callback.
        Bundle bundle=data.getExtras();
        // The position is used directly as an index into myData, so it must still point at the
        // same row as when the correction screen was opened.
        int position = bundle.getInt("position");
        String location = bundle.getString("location");
        GetAddressListResponse.ResponseDataBean dataBean = myData.get(position);

        UpdateAddressRequest updateAddressRequest=new UpdateAddressRequest();
        updateAddressRequest.setId(""+dataBean.getId());
        updateAddressRequest.setDescribe(dataBean.getDescribe());
        updateAddressRequest.setRemark(dataBean.getRemark());
        updateAddressRequest.setKind(dataBean.getKind());
        // A null address is sent as "", while the other copied fields go through as they are.
        updateAddressRequest.setAddress(dataBean.getAddress()==null?"":dataBean.getAddress());
        updateAddressRequest.setAddressLocation(dataBean.getAddressLocation());
        // An empty or missing location is sent as "", which clears the corrected point.
        if (TextUtils.isEmpty(location)) {
            updateAddressRequest.setAtendLocation("");
        }else {
            updateAddressRequest.setAtendLocation(location);
        }
        updateAddressRequest.setPath1(dataBean.getPath1());
        updateAddressRequest.setPath2(dataBean.getPath2());
        updateAddressRequest.setPath3(dataBean.getPath3());
        updateAddressRequest.setLongs(dataBean.getLongs());
        updateAddressRequest.setLat(dataBean.getLat());
        // Passes the shared dialog field, which stays null until the edit button has been used
        // once. netTaskUpdateAddress skips the dismiss when it is null.
        netTaskUpdateAddress(position,"修改地址中...",updateAddressRequest,dialog);
    }

    /**
     * 网络请求
     */
    public RecordAddressDialog dialog;
    /**
     * The position was captured when the row was bound. On success the confirm dialog is closed,
     * the server text is toasted and the row at that index is removed, and the full refresh
     * rebinds the remaining rows with shifted positions. On failure only a toast appears and the
     * list is unchanged.
     */
    private void netTaskDelAddress(final int postion, DelAddressRequest delAddressRequest, final NoticeTwoButtonDialog noticeTwoButtonDialog) {
        HttpTask.delAddress((Activity) context, "删除地址中......", delAddressRequest, new MyHttpObserver<DelAddressResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                noticeTwoButtonDialog.dismiss();
                ToastUtil.showToast(context,baseResponse.getResponseText());
                myData.remove(postion);
                notifyDataSetChanged();
            }
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtil.showToast(context,errorMsg);
            }
        });
    }

    private void netTaskUpdateAddress(final int postion, String message, final UpdateAddressRequest updateAddressRequest, final Dialog dialog) {
        Calendar instance = Calendar.getInstance();
        // Stamps the request with the current time in milliseconds and fixed bookkeeping values:
        // buydate 0, months "0", state "0" and endtime "1".
        updateAddressRequest.setTime(""+instance.getTime().getTime());
        updateAddressRequest.setBuydate(0L);
        updateAddressRequest.setMonths("0");
        updateAddressRequest.setState("0");
        instance.add(Calendar.DATE,1);
        updateAddressRequest.setEndtime("1");
        HttpTask.updateAddress((Activity) context, message, updateAddressRequest,
                new MyHttpObserver<UpdateAddressResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The request is copied back onto the row only after success, so a failed update
                // leaves the row and its dialog as they were.
                GetAddressListResponse.ResponseDataBean dataBean = myData.get(postion);
                dataBean.setAtendLocation(updateAddressRequest.getAtendLocation());
                dataBean.setAddress(updateAddressRequest.getAddress());
                dataBean.setAddressLocation(updateAddressRequest.getAddressLocation());
                dataBean.setBuydate(""+updateAddressRequest.getBuydate());
                dataBean.setDescribe(updateAddressRequest.getDescribe());
                dataBean.setEndtime(updateAddressRequest.getEndtime());
                // The id was sent as a string and is parsed back to an int here, so it must be
                // numeric.
                dataBean.setId(Integer.valueOf(updateAddressRequest.getId()));
                dataBean.setKind(updateAddressRequest.getKind());
                dataBean.setLat(updateAddressRequest.getLat());
                dataBean.setLongs(updateAddressRequest.getLongs());
                dataBean.setPath1(updateAddressRequest.getPath1());
                dataBean.setPath2(updateAddressRequest.getPath2());
                dataBean.setPath3(updateAddressRequest.getPath3());
                dataBean.setRemark(updateAddressRequest.getRemark());
                dataBean.setDescribe(updateAddressRequest.getDescribe());
                // Converts the millisecond stamp back to the seconds the row stores, for example
                // 5000123 ms becomes 5000 s, which mGetDate then shows correctly.
                dataBean.setTimes(Long.valueOf(updateAddressRequest.getTime()) / 1000);
                dataBean.setBuydate(""+updateAddressRequest.getBuydate());
                dataBean.setUid(updateAddressRequest.getUid());
                dataBean.setMonths(updateAddressRequest.getMonths());
                dataBean.setState(updateAddressRequest.getState());
                notifyDataSetChanged();
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtil.showToast(context,errorMsg);
            }
        });
    }

    private String mGetDate(long times){
        // Takes seconds and formats in the device's default time zone; a fresh formatter is built
        // on each call.
        Date date = new Date(times*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String res = sdf.format(date);
        return res;

    }

    /**
     * 或者选择哪个当前显示的id
     * @param dataBean
     * @return
     */
    private String ifShowWhichId(GetAddressListResponse.ResponseDataBean dataBean) {
        // A buyIdEndTime of "0" means there is no purchase, so the random id is shown. Otherwise
        // the buy id is shown only while the current time in milliseconds has not passed the end
        // time. For example, with end 5000 and now 6000, the random id is returned.
        long time = Calendar.getInstance().getTime().getTime();
        String endTime = dataBean.getBuyIdEndTime();
        if (endTime.equalsIgnoreCase("0")) {
            return  dataBean.getRandomId();
        }else {
            if (time > Long.valueOf(endTime)) {
                return  dataBean.getRandomId();
            }else {
                return dataBean.getBuyId();
            }
        }
    }

    /**
     * Follows the same decision order as ifShowWhichId: 0 for no purchase, 1 for an expired
     * purchase and 2 for an active one, so state 2 always pairs with the buy id.
     */
    private int getBuyState(GetAddressListResponse.ResponseDataBean dataBean) {
        long time = Calendar.getInstance().getTime().getTime();
        String endTime = dataBean.getBuyIdEndTime();
        if (endTime.equalsIgnoreCase("0")) {
            return  0;
        }else {
            if (time > Long.valueOf(endTime)) {
                return  1;
            }else {
                return 2;
            }
        }
    }
    private long getDays(GetAddressListResponse.ResponseDataBean dataBean) {
        long time = Calendar.getInstance().getTime().getTime();
        String endTime = dataBean.getBuyIdEndTime();
        // Counts days only while the end time is still ahead, using TimeUtil.getDaysBytime; an end
        // time of "0" or one in the past gives 0.
        return time<Long.valueOf(endTime)? TimeUtil.getDaysBytime(time, Long.valueOf(endTime)):0;
    }
    /**
     * An end time of 0 gives an empty due date. Any other value is in milliseconds and goes to
     * mGetDate as seconds.
     */
    private String getDue(GetAddressListResponse.ResponseDataBean dataBean) {
        Long aLong = Long.valueOf(dataBean.getBuyIdEndTime());
        return aLong!=0?mGetDate(aLong / 1000):"";
    }
}
