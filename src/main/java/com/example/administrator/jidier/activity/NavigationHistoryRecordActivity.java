/*
 * Lists past navigation destinations taken from NavigationHistoryRecordUtil. Each row offers three
 * actions: navigate with a chosen map app, record the place as an address, or open a planting-way
 * dialog. Recording is a two-step network flow. First recordAddressNetTask looks up the formatted
 * address for the row's "longs,lat" and opens RecordAddressDialog. Its confirm button then builds
 * an AddAddressRequest and sends it through mTaskAddAddress. On success a state dialog appears,
 * whose left button finishes the activity with result 200. The adapter reads the activity's data
 * list directly, so that list must be set before the adapter is used.
 */
package com.example.administrator.jidier.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.dialog.AddAddressStateDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.http.bean.NavigationHistoryRecordBean;
import com.example.administrator.jidier.http.bean.PlanttingWayBean;
import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.GetNowAddressRequest;
import com.example.administrator.jidier.http.response.AddAddressResponse;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.DateUtil;
import com.example.administrator.jidier.util.DialogUtil;
import com.example.administrator.jidier.util.NavigationHistoryRecordUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 导航历史记录页面
 */
public class NavigationHistoryRecordActivity extends BaseActivtity {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rlContent;
    private Unbinder unbind;
    /**
     * Loaded once in myOnCreate and read directly by HistoryAdapter for item count and binding. It
     * is never copied or refreshed here.
     */
    private List<NavigationHistoryRecordBean> data;
    private HistoryAdapter adapter;
    /**
     * One map-selection dialog is shared by every row's navigation button.
     */
    private SelectMapsDialog selectMapsDialog;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_navigation_history_record);
        unbind = ButterKnife.bind(this);
        data = NavigationHistoryRecordUtil.getNavigationList();
        selectMapsDialog=SelectMapsDialog.getInstance(this,true);
        initView();
    }

    private void initView() {
        tvTitle.setText("导航历史记录");
        adapter = new HistoryAdapter();
        rlContent.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlContent.setLayoutManager(layoutManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * All row actions and both dialogs live in this adapter. The dialogs are created once in the
     * constructor and reused for every row, so the record dialog's confirm handler relies only on
     * what the dialog returns, not on the row that opened it.
     */
    private class HistoryAdapter extends RecyclerView.Adapter {
        private RecordAddressDialog recordAddressDialog;
        private AddAddressStateDialog dialogAddressState;

        public HistoryAdapter() {
            // The left button ("放弃") only closes the dialog. The right button ("记录") turns the
            // dialog's BeanResult into an add-address request.
            recordAddressDialog = RecordAddressDialog.getInstance(NavigationHistoryRecordActivity.this, false,"放弃","记录");
            recordAddressDialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
                @Override
                public void leftClick() {
                    recordAddressDialog.dismiss();
                }

                @Override
                public void rightClick(RecordAddressDialog.BeanResult result) {
                    // The user id comes from the stored login info, parsed into a LoginResponse on
                    // every confirm.
                    LoginResponse response = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
                    AddAddressRequest addAddressRequest = new AddAddressRequest();
                    addAddressRequest.setUid(response.getId());
                    addAddressRequest.setDescribe(result.getStrDescribe());
                    // Optional text fields go through StringUtil.ifParamsEmpatey before being set,
                    // while describe and kind are passed through as they are.
                    addAddressRequest.setRemark(StringUtil.ifParamsEmpatey(result.getStrRemark()));
                    addAddressRequest.setKind(result.getStrkind());
                    addAddressRequest.setAddress(StringUtil.ifParamsEmpatey(result.getStrInfo()));
                    addAddressRequest.setAddressLocation(StringUtil.ifParamsEmpatey(result.getStrNearbyLocation()));
                    addAddressRequest.setAtendLocation(StringUtil.ifParamsEmpatey(result.getAtentLocation()));
                    addAddressRequest.setPath1(StringUtil.ifParamsEmpatey(result.getPath1()));
                    addAddressRequest.setPath2(StringUtil.ifParamsEmpatey(result.getPath2()));
                    addAddressRequest.setPath3(StringUtil.ifParamsEmpatey(result.getPath3()));
                    // strLocation must be longitude and latitude joined by one comma, which is how
                    // recordAddressNetTask's callers build it. For "106.55,29.56", longs gets
                    // "106.55" and lat gets "29.56".
                    String[] lngLat = result.getStrLocation().split(",");
                    addAddressRequest.setLongs(lngLat[0]);
                    addAddressRequest.setLat(lngLat[1]);
                    Calendar calendar = Calendar.getInstance();
                    Date date = calendar.getTime();
                    DateUtil.mGetDate(date);
                    // The time is sent as epoch milliseconds in decimal text, taken from the
                    // moment the button is pressed.
                    addAddressRequest.setTime(date.getTime() + "");
                    calendar.add(Calendar.DATE, 1);
                    // endtime, state, months and buydate are always sent as these fixed strings
                    // from this screen.
                    addAddressRequest.setEndtime("1");
                    addAddressRequest.setState("0");
                    addAddressRequest.setMonths("0");
                    addAddressRequest.setBuydate("0");
                    // The record dialog is passed along so it is closed only after the server
                    // accepts the address; on failure it stays open with its input.
                    mTaskAddAddress(addAddressRequest, recordAddressDialog);
                }
            });
            // Left button: close the dialog, set result 200 and leave the screen. Right button:
            // only close the dialog, staying on the list.
            dialogAddressState = AddAddressStateDialog.getInstance(NavigationHistoryRecordActivity.this, true);
            dialogAddressState.setButtonClickLisner(new AddAddressStateDialog.ButtonClickEventLisener() {
                @Override
                public void leftClick() {
                    dialogAddressState.dismiss();
                    setResult(200);
                    finish();
                }

                @Override
                public void rightClick() {
                    dialogAddressState.dismiss();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NavigationHistoryRecordActivity.this).inflate(R.layout.ad_navigation_history, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Listeners are set anew on every bind, so a recycled holder always acts on the bean at
         * its current position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NavigationHistoryRecordBean dataBean = data.get(position);
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvTitle.setText(dataBean.getTitle());
            TextScalUtil.textView14(myHolder.tvTitle);
            myHolder.imgNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lat and longs are stored as strings and parsed here. A value that is not a
                    // number makes Double.valueOf throw. Latitude is passed before longitude.
                    selectMapsDialog.showSelectMapDialog(Double.valueOf(dataBean.getLat()),Double.valueOf(dataBean.getLongs()),dataBean.getTitle(),true);
                }
            });
            myHolder.imgJi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location string is built longitude first, matching how the record
                    // dialog's confirm handler later splits it.
                    recordAddressNetTask(dataBean.getTitle(),dataBean.getLongs()+","+dataBean.getLat());
                }
            });
            myHolder.imgAddWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlanttingWayBean bean = new PlanttingWayBean();
                    bean.setRecordAdress(dataBean.getTitle());
                    bean.setRecordLngLat(dataBean.getLongs()+","+dataBean.getLat());
                    // The planting-way dialog gets the same title and "longs,lat" string as the
                    // record flow.
                    DialogUtil.ShowPlanntingDialog(NavigationHistoryRecordActivity.this, bean);
                }
            });

        }

        /**
         * Asks the server for the current address of strLocation, showing a "please wait" message.
         * On success the record dialog opens, pre-filled with the row title, the raw coordinates
         * and the formatted address from the regeocode result. On failure only a short toast with
         * the error appears.
         */
        private void recordAddressNetTask(final String describle, final String strLocation) {
            GetNowAddressRequest addressRequest = new GetNowAddressRequest();
            addressRequest.setLocation(strLocation);
            HttpTask.GetNowAdressInfoTask(NavigationHistoryRecordActivity.this, "请稍后....", addressRequest, new MyHttpObserver<GetNowAddressResponse>(NavigationHistoryRecordActivity.this) {
                @Override
                protected void onFail(int code, String error) {
                    ToastUtil.showShortToast(NavigationHistoryRecordActivity.this, error);
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    GetNowAddressResponse response = (GetNowAddressResponse) baseResponse;
                    recordAddressDialog.showDialog(describle, strLocation, response.getRegeocode().getFormatted_address());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always follows the shared data list.
            return data.size();
        }

        /**
         * On success the state dialog is shown first, then the dialog passed in is dismissed. On
         * failure a toast shows the server error and both dialogs are left unchanged.
         */
        private void mTaskAddAddress(AddAddressRequest addAddressRequest, final Dialog dialog) {
            HttpTask.addNewAdress(NavigationHistoryRecordActivity.this, RUtil.getStringFromR(NavigationHistoryRecordActivity.this, R.string.mapfragment_add_address_please_wait), addAddressRequest, new MyHttpObserver<AddAddressResponse>(NavigationHistoryRecordActivity.this) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    dialogAddressState.show();
                    dialog.dismiss();
                }

                @Override
                protected void onFail(int code, String error) {
                    ToastUtil.showToast(NavigationHistoryRecordActivity.this, error);
                }
            });
        }

        /**
         * Looks up the row's title and three action buttons once per inflated view, so binding
         * does not search the view tree again.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public ImageView imgNavigation;
            public ImageView imgJi;
            public ImageView imgAddWay;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                imgNavigation = itemView.findViewById(R.id.img_navigation);
                imgJi = itemView.findViewById(R.id.img_ji);
                imgAddWay = itemView.findViewById(R.id.img_add_way);
            }
        }
    }
}
