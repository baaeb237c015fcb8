/*
 * Shows received messages, each carrying a shared address record, as RecyclerView rows, and wires
 * each row's buttons to map navigation, route planning, saving a copy of the address, and
 * deletion. Every button handler first passes the Check.isFastClick gate, then calls
 * messReadTaskNet to mark the message read on the server, then opens its dialog. The list given to
 * the constructor is held by reference and shrinks when a delete succeeds. The context is cast to
 * Activity for every HTTP call, and to MessageActivity when a message turns read.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.activity.MessageActivity;
import com.example.administrator.jidier.dialog.AddWayPlanttingDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.http.bean.PlanttingWayBean;
import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.DelMessageRequest;
import com.example.administrator.jidier.http.request.MessageReadRequest;
import com.example.administrator.jidier.http.response.AddAddressResponse;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.DelMessageResponse;
import com.example.administrator.jidier.http.response.GetMessageListResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.MessageReadResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.Check;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.SpatchContastsUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Uses the untyped RecyclerView.Adapter, so each bind casts the holder back to MyViewHolder, the
 * only holder type this adapter creates.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, dialogs and toasts, and cast to Activity and MessageActivity, so it must
     * be the hosting MessageActivity.
     */
    private Context myContext;
    /**
     * Same list object as the caller's, so a successful delete also removes the entry from the
     * caller's list.
     */
    private List<GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean> data;

    public MessageAdapter(Context myContext, List<GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean> data) {
        this.myContext = myContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(myContext).inflate(R.layout.ad_message, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean mData = data.get(position);
        // Dereferenced below without a null check, so every message must carry an address record.
        final GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean.AddressBean bean = mData.getAddress();


        // Shows the sender as the name that SpatchContastsUtil resolves from the sender's phone
        // number.
        myViewHolder.tvAddressFrom.setText(SpatchContastsUtil.getContastsNameFromPhone(mData.getSendPhone()));
        //输入名称
        myViewHolder.tvDiscrible.setText(bean.getDescribe());
        //输入备注
        myViewHolder.tvRemark.setText(bean.getRemark());
        //信息阅读状态
        isRead(myViewHolder, mData.getIs_read());
        // A value of "0", in any case, is the marker for "no value", and it is treated the same as
        // null. The record dialog below writes "0" for empty fields when saving and turns "0" back
        // into empty text when showing. The nearby row navigates, so it also needs its location.
        if (bean.getAddress() != null && !bean.getAddress().equalsIgnoreCase("0")
                && bean.getAddressLocation() != null && !bean.getAddressLocation().equalsIgnoreCase("0")) {
            myViewHolder.llAbitus.setVisibility(View.VISIBLE);
            myViewHolder.tvAbitus.setText(bean.getAddress());
        } else {
            myViewHolder.llAbitus.setVisibility(View.GONE);
        }
        if (bean.getRemark() != null && !bean.getRemark().equalsIgnoreCase("0")) {
            myViewHolder.tvRemark.setVisibility(View.VISIBLE);
            myViewHolder.tvRemark.setText(bean.getRemark());
        } else {
            myViewHolder.tvRemark.setVisibility(View.GONE);
        }
        //接车地点
        if (bean.getAtendLocation() != null && !bean.getAtendLocation().equalsIgnoreCase("0")) {
            // Rows are recycled, so both branches set the background and clickable state;
            // otherwise a reused row could keep the previous message's enabled button.
            myViewHolder.tvBtnAttend.setBackgroundResource(R.drawable.bg_bluemore_corner20);
            myViewHolder.tvBtnAttend.setClickable(true);
        } else {
            myViewHolder.tvBtnAttend.setBackgroundResource(R.drawable.bg_gray_corner20);
            myViewHolder.tvBtnAttend.setClickable(false);
        }
        //导航到附近位置
        myViewHolder.llAbitus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action runs only when Check.isFastClick returns true; every handler below
                // uses the same gate.
                if (Check.isFastClick()) {
                    // The read mark is sent before the dialog opens, and it returns at once if the
                    // message is already read.
                    messReadTaskNet(mData, position);
                    showNavigationDialog(bean.getAddress(), bean.getAddressLocation());
                }
            }
        });
        //导航到记录点（地址）
        myViewHolder.tvBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick()) {
                    messReadTaskNet(mData, position);
                    // The record point is built as "longs,lat", with longitude first, which is the
                    // order showNavigationDialog expects: longs 116.4 and lat 39.9 give
                    // "116.4,39.9", so endLng is 116.4 and endLat is 39.9.
                    showNavigationDialog(bean.getDescribe(), bean.getLongs() + "," + bean.getLat());
                }
            }
        });
        //导航到接车点
        myViewHolder.tvBtnAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so check for a missing pickup location here
                if (bean.getAtendLocation() == null || bean.getAtendLocation().equalsIgnoreCase("0")) {
                    return;
                }
                if (Check.isFastClick()) {
                    messReadTaskNet(mData, position);
                    // The pickup point has no name of its own, so the record's description is used
                    // as the destination label.
                    showNavigationDialog(bean.getDescribe(), bean.getAtendLocation());
                }
            }
        });
        //跳转到记录地点
        myViewHolder.imgJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick()) {
                    messReadTaskNet(mData, position);
                    showRecordAddressDialog(bean);
                }
            }
        });
        //去往地址Dialog
        myViewHolder.imgWayPlantting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick()) {
                    messReadTaskNet(mData, position);
                    showPlanWayDialog(bean);
                }
            }
        });
        //删除此条消息
        myViewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick()) {
                    messReadTaskNet(mData, position);
                    // Deletion goes through a confirmation dialog; only its right button sends the
                    // delete request.
                    showDelDailog(mData, position);
                }
            }
        });
    }

    private void showDelDailog(GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean data, int index) {
        // The message text is shown with "取消" on the left button and "确定" on the right.
        final NoticeTwoButtonDialog dialog = NoticeTwoButtonDialog.getInstance(myContext, true, "确定要删除此消息吗?", "取消", "确定");

        dialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialog.dismiss();
            }


            @Override
            public void rightClick() {
                dialog.dismiss();
                // The dialog closes before the request starts; the request shows its own progress
                // text.
                delMessageNetTask(data, index);
            }
        });
        dialog.show();
    }

    /**
     * Sends the message id as a string, and on success drops the list entry at the given index and
     * redraws the list.
     */
    public void delMessageNetTask(final GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean data, final int index) {
        DelMessageRequest request = new DelMessageRequest();
        request.setId(data.getId() + "");
        HttpTask.delMessage((Activity) myContext, "请稍后。。。", request, new MyHttpObserver<DelMessageResponse>((Activity) myContext) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Removes by the position captured when the row was bound, then redraws every row
                // with notifyDataSetChanged.
                MessageAdapter.this.data.remove(index);
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String err) {
                ToastUtil.showShortToast(myContext, err);
            }
        });
    }

    /**
     * The record point is always passed. The pickup and nearby points are added only when their
     * location is present, meaning neither null nor "0".
     */
    private void showPlanWayDialog(GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean.AddressBean bean) {
        AddWayPlanttingDialog dialog = AddWayPlanttingDialog.getInstance(myContext, true);
        PlanttingWayBean plantBean = new PlanttingWayBean();
        plantBean.setRecordAdress(bean.getDescribe());
        plantBean.setRecordLngLat(bean.getLongs() + "," + bean.getLat());
        if (bean.getAtendLocation() != null && !bean.getAtendLocation().equalsIgnoreCase("0")) {
            // As in the pickup navigation button, the pickup point reuses the record's description
            // as its address.
            plantBean.setAttendAddress(bean.getDescribe());
            plantBean.setAttendLngLat(bean.getAtendLocation());
        }
        if (bean.getAddressLocation() != null && !bean.getAddressLocation().equalsIgnoreCase("0")) {
            plantBean.setAmbituesAdress(bean.getAddress());
            plantBean.setAmbituesLngLat(bean.getAddressLocation());
        }
        dialog.showDialog(plantBean);

    }

    /**
     * endLocation must have the form "lng,lat"; index 0 is parsed as longitude and index 1 as
     * latitude, and showSelectMapDialog receives latitude first.
     */
    private void showNavigationDialog(String endName, String endLocation) {
        SelectMapsDialog dialog = SelectMapsDialog.getInstance(myContext, true);
        String[] locations = endLocation.split(",");
        Double endLng = Double.valueOf(locations[0]);
        Double endLat = Double.valueOf(locations[1]);
        dialog.showSelectMapDialog(endLat, endLng, endName, true);
    }

    private void showRecordAddressDialog(GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean.AddressBean bean) {
        // The dialog is pre-filled with this message's address so the user can save it as an
        // address record of their own.
        RecordAddressDialog recordAdressDialog = RecordAddressDialog.getInstance(myContext, true, "取消", "记录");
        recordAdressDialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                recordAdressDialog.dismiss();
            }

            @Override
            public void rightClick(RecordAddressDialog.BeanResult result) {
                // The uid of the new record comes from the stored login info, parsed into a
                // LoginResponse.
                LoginResponse loginBean = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
                AddAddressRequest requestBean = new AddAddressRequest();
                requestBean.setUid(loginBean.getId());
                requestBean.setDescribe(StringUtil.ifParamsEmpateyReturn0(result.getStrDescribe()));
                requestBean.setRemark(StringUtil.ifParamsEmpateyReturn0(result.getStrRemark()));
                // kind is sent as the dialog returns it, without the empty-to-"0" conversion used
                // for the other text fields.
                requestBean.setKind(result.getStrkind());
                requestBean.setAddress(StringUtil.ifParamsEmpateyReturn0(result.getStrInfo()));
                requestBean.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(result.getStrNearbyLocation()));
                requestBean.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(result.getAtentLocation()));
                requestBean.setPath1(StringUtil.ifParamsEmpateyReturn0(result.getPath1()));
                requestBean.setPath2(StringUtil.ifParamsEmpateyReturn0(result.getPath2()));
                requestBean.setPath3(StringUtil.ifParamsEmpateyReturn0(result.getPath3()));
                // The dialog's location is split as "lng,lat": index 0 goes to longs and index 1
                // to lat.
                String[] strs = result.getStrLocation().split(",");
                requestBean.setLongs(strs[0] + "");
                requestBean.setLat(strs[1] + "");
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                mGetDate(time);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // The remaining fields are sent with the fixed values "1", "0", "0" and "0" rather
                // than with anything from the dialog.
                requestBean.setEndtime("1");
                requestBean.setState("0");
                requestBean.setMonths("0");
                requestBean.setBuydate("0");
                // The dialog is passed along so it closes only after the server accepts the
                // record; on failure it stays open and a toast shows the error.
                mTaskAddAddress(requestBean, recordAdressDialog);
            }
        });
        // Stored "0" fields are turned into empty text for editing. kind and the "longs,lat" pair
        // are passed unchanged, with null as the first argument and 1 as the last.
        recordAdressDialog.ShowCopyAddress(null, StringUtil.ifZeroRetrnEmpty(bean.getDescribe()),
                StringUtil.ifZeroRetrnEmpty(bean.getRemark()), StringUtil.ifZeroRetrnEmpty(bean.getAddress()),
                StringUtil.ifZeroRetrnEmpty(bean.getAddressLocation()),
                bean.getKind(), bean.getLongs() + "," + bean.getLat(), StringUtil.ifZeroRetrnEmpty(bean.getPath1()),
                StringUtil.ifZeroRetrnEmpty(bean.getPath2()), StringUtil.ifZeroRetrnEmpty(bean.getPath3()),
                StringUtil.ifZeroRetrnEmpty(bean.getAtendLocation()), 1);
    }

    /**
     * Formats the time as "yyyy-MM-dd HH:mm:ss", using the 24-hour HH field and the default locale
     * and time zone.
     */
    private String mGetDate(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beginTime = format.format(time);
        return beginTime;
    }

    private void mTaskAddAddress(AddAddressRequest requestBean, final Dialog dialog) {
        // The wait text comes from a string resource and is shown while the request runs.
        String strFromR = RUtil.getStringFromR(myContext, R.string.mapfragment_add_address_please_wait);
        HttpTask.addNewAdress((Activity) myContext, strFromR, requestBean, new MyHttpObserver<AddAddressResponse>((Activity) myContext) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showToast(myContext, "记录地址成功。。。。");
                // The dialog is dismissed only on success, so the entered values survive a failed
                // request.
                dialog.dismiss();
            }

            @Override
            protected void onFail(int code, String err) {
                ToastUtil.showToast(myContext, err);
            }
        });
    }

    /**
     * options is the adapter position of the row and is used to refresh only that row once the
     * server confirms.
     */
    private void messReadTaskNet(final GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean data, final int options) {
        // A message that is already read sends nothing, so repeated clicks on a read message cause
        // no network traffic.
        if (data.getIs_read() == 1) {
            return;
        }
        MessageReadRequest request = new MessageReadRequest();
        request.setId(data.getId() + "");
        // The read flag is sent as the string "1", while the local bean holds it as the int 1.
        request.setIs_read("1");
        HttpTask.markMessageRead((Activity) myContext, "", request, new MyHttpObserver<MessageReadResponse>((Activity) myContext) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The local flag, the row styling and the global unread count change only after
                // the server confirms. A second request for the same message, sent before the
                // first answered, does not count it again.
                boolean wasUnread = data.getIs_read() != 1;
                data.setIs_read(1);
                // Rebinding the row runs isRead again, which switches it to the gray read style.
                notifyItemChanged(options);
                if (wasUnread && TApplication.messageNum > 0) {
                    TApplication.messageNum--;
                    ((MessageActivity) myContext).setMessageNum();
                }
            }

            @Override
            protected void onFail(int code, String err) {

            }
        });

    }

    /**
     * 0 styles the row as unread, with a red speaker, red title and blue line. 1 styles it as
     * read, with gray for all three. Any other value leaves the styling the holder already had.
     */
    private void isRead(MyViewHolder holder, int read) {
        switch (read) {
            case 0:
                holder.imgSpeaker.setImageResource(R.drawable.ic_speak_red);
                holder.tvAddressFromTitle.setTextColor(Color.parseColor("#ff0000"));
                holder.llLine.setBackgroundResource(R.color.blueMore);
                break;
            case 1:
                holder.imgSpeaker.setImageResource(R.drawable.ic_speak_gray);
                holder.tvAddressFromTitle.setTextColor(Color.parseColor("#707070"));
                holder.llLine.setBackgroundColor(Color.parseColor("#707070"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's size, so the count drops by one after a successful delete.
        return data.size();
    }

    /**
     * Looks up the row's child views once per holder, so binding a recycled row does no view
     * searches.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        //图标
        ImageView imgSpeaker;
        //推送消息
        TextView tvAddressFromTitle;
        //发送人名称
        TextView tvAddressFrom;
        //蓝色线
        LinearLayout llLine;
        //地址名称
        TextView tvDiscrible;
        //周围相关布局
        LinearLayout llAbitus;
        //周围相关
        TextView tvAbitus;
        //备注
        TextView tvRemark;
        //按钮记录地址
        TextView tvBtnRecord;
        //按钮接驾地址
        TextView tvBtnAttend;
        //跳转记录地址
        ImageView imgJi;
        //规划路线
        ImageView imgWayPlantting;
        //删除消息
        ImageView imgDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgSpeaker = itemView.findViewById(R.id.img_speaker);
            tvAddressFromTitle = itemView.findViewById(R.id.tv_address_from_title);
            tvAddressFrom = itemView.findViewById(R.id.tv_address_from);
            llLine = itemView.findViewById(R.id.ll_line);
            tvDiscrible = itemView.findViewById(R.id.tv_describle);
            llAbitus = itemView.findViewById(R.id.ll_ambitus);
            tvAbitus = itemView.findViewById(R.id.tv_ambitus);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvBtnRecord = itemView.findViewById(R.id.tvBtn_navigation_record);
            tvBtnAttend = itemView.findViewById(R.id.tvBtn_navigation_attend);
            imgJi = itemView.findViewById(R.id.img_ji);
            imgWayPlantting = itemView.findViewById(R.id.img_way_planting);
            imgDel = itemView.findViewById(R.id.img_del);
            // Text sizes are applied once when the holder is created, not on every bind.
            initTextSize();
        }

        /**
         * Applies TextScalUtil.textView14 to each of the holder's TextViews; the image and layout
         * views are not passed to it.
         */
        private void initTextSize() {
            TextScalUtil.textView14(tvAddressFromTitle);
            TextScalUtil.textView14(tvAddressFrom);
            TextScalUtil.textView14(tvDiscrible);
            TextScalUtil.textView14(tvAbitus);
            TextScalUtil.textView14(tvRemark);
            TextScalUtil.textView14(tvBtnRecord);
            TextScalUtil.textView14(tvBtnAttend);
        }
    }
}
