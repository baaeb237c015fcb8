/*
 * Lists the user's messages in pages of pageSize, with pull-to-refresh, load-more, a
 * confirm-then-mark-all-read action and a red unread-count badge. data is the single list the
 * adapter shows: refresh clears it and refetches page 1 and the unread count, while load-more
 * appends the next page. Every request identifies the user by the phone number parsed from the
 * stored login info in TApplication.loginUtil. The unread count lives in TApplication.messageNum,
 * and setMessageNum redraws the badge from it after each change.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.adapter.MessageAdapter;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.http.request.GetMessageListRequest;
import com.example.administrator.jidier.http.request.GetMessageNumRequest;
import com.example.administrator.jidier.http.request.MarkAllReadRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetMessageListResponse;
import com.example.administrator.jidier.http.response.GetMessageNumResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.MessageReadResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.example.administrator.jidier.view.MySmartRefrush;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * * 消息中心
 */

public class MessageActivity extends BaseActivtity {


    /**
     * These view fields are package-private so that MessageActivity_ViewBinding can assign them
     * during ButterKnife.bind.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rclContent;
    MySmartRefrush refreshLayout;
    LinearLayout llNodataView;
    TextView tvRed;
    private MessageAdapter adapter;
    /**
     * page starts at 1; a refresh resets it to 1 and each load-more adds 1 before requesting
     * (and takes it back when the request fails).
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * This same list instance is handed to the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean> data = new ArrayList<>();

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_message);
        ButterKnife.bind(this);
        tvTitle.setText("消息中心");
        tvRight.setText("全部已读");
        // The badge is shown here, then setMessageNum at the end of myOnCreate hides it if the
        // stored count is zero.
        tvRed.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclContent.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, data);
        rclContent.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMessageListNetTask("");

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled because reaching the last page turns it off. data is
                // cleared before the request, so the results for page 1 replace the old list
                // instead of following it.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                data.clear();
                getMessageListNetTask("");
                getMessaseNumNetTask();
            }
        });
        // Only this first load passes a loading text; refresh and load-more pass an empty one, and
        // that empty text is how onSuccess and onFail know to close the refresh or load-more
        // animation.
        getMessageListNetTask("数据加载中...");

        setMessageNum();
    }

    private void getMessageListNetTask(String lodingText) {

        GetMessageListRequest request = new GetMessageListRequest();
        // The stored login info is parsed into a LoginResponse on every call, just to read the
        // phone number.
        request.setPhone(StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class).getPhone());
        request.setPage(page);
        request.setPageSize(pageSize);

        HttpTask.getMessageList(this, lodingText, request, new MyHttpObserver<GetMessageListResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (TextUtils.isEmpty(lodingText)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                final GetMessageListResponse response = (GetMessageListResponse) baseResponse;
                final List<GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean> pageData = response.getResponseData().getMessages().getData();
                // Page 1 only appends, relying on onRefresh having cleared data first; the initial
                // load starts from the empty list.
                if (page == 1) {
                    if (pageData.size() != 0)
                        data.addAll(pageData);

                } else {
                    // An empty later page means there are no more messages, so load-more stays off
                    // until the next refresh re-enables it.
                    if (pageData.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        ToastUtil.showToast(getBaseContext(), "没有更多数据");
                    } else {
                        data.addAll(pageData);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg) {
                // A failed load-more takes its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                if (TextUtils.isEmpty(lodingText)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Bound to clicks on img_back and tv_right by MessageActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                markAllRead();
                break;
        }
    }

    private void markAllRead() {
        // Nothing is sent until the user confirms with the right button; the left button only
        // closes the dialog.
        final NoticeTwoButtonDialog noticeTwoDialog = NoticeTwoButtonDialog.getInstance(this, true, "确定编辑全部消息为已读状态吗?", "取消", "确定");
        noticeTwoDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                noticeTwoDialog.dismiss();
            }

            @Override
            public void rightClick() {
                noticeTwoDialog.dismiss();
                markAllReadNetTask();
            }
        });
        noticeTwoDialog.show();
    }

    private void markAllReadNetTask() {
        LoginResponse loginInfoBean = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        MarkAllReadRequest request = new MarkAllReadRequest();
        request.setPhone(loginInfoBean.getPhone());
        HttpTask.markAllMessageRead(this, "标记中.....", request, new MyHttpObserver<MessageReadResponse>(this) {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShortToast(MessageActivity.this, "标记成功");
                // Marks the loaded messages as read locally instead of refetching them, then
                // zeroes the shared count so the badge hides.
                for (GetMessageListResponse.ResponseDataBean.MessagesBean.DataBean bean : data) {
                    bean.setIs_read(1);
                }
                adapter.notifyDataSetChanged();
                TApplication.messageNum = 0;
                setMessageNum();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtil.showShortToast(MessageActivity.this, msg);
            }
        });
    }

    /**
     * Refreshes the shared unread count; on failure the old count and badge stay as they were.
     */
    private void getMessaseNumNetTask() {
        LoginResponse loginInfoBean = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        GetMessageNumRequest request = new GetMessageNumRequest();
        request.setPhone(loginInfoBean.getPhone());
        HttpTask.getMessageNum(this, "", request, new MyHttpObserver<GetMessageNumResponse>(this) {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetMessageNumResponse response = (GetMessageNumResponse) baseResponse;
                TApplication.messageNum = response.getResponseData().getCountMessage();
                setMessageNum();
            }

            @Override
            protected void onFail(int code, String msg) {

            }
        });
    }

    public void setMessageNum() {
        // For example, a messageNum of 3 shows "3"; INVISIBLE hides the badge at zero but keeps
        // its space in the layout.
        if (TApplication.messageNum == 0) {
            tvRed.setVisibility(View.INVISIBLE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText(TApplication.messageNum + "");
        }
    }
}
