/*
 * Lists one page of the user's QR addresses, requested with state "2", through PayedAdapter. The
 * empty list goes to the adapter first and is filled when getBuyAddrList succeeds. The adapter is
 * then refreshed, and the no-data view is shown only if nothing came back. Results from screens
 * the adapter opens return through onActivityResult, either to the adapter or to its open photo
 * dialog.
 */
package com.example.administrator.jidier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.PayedAdapter;
import com.example.administrator.jidier.http.request.BuyAddrListRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's paid QR addresses whose monthly pass still runs, with the row actions of PayedAdapter; attend-point (700) and photo results go
 * back to the adapter.
 */
public class PayedActivity extends BaseActivtity {

    /**
     * Filled in place and never replaced, so notifyDataSetChanged after addAll updates the rows.
     */
    private final List<GetAddressListResponse.ResponseDataBean> data = new ArrayList<>();
    private PayedAdapter adapter;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_buy_list);
        ((TextView) findViewById(R.id.tv_title)).setText("已购买二维码");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView rclContent = findViewById(R.id.rcl_content);
        rclContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayedAdapter(this, data);
        rclContent.setAdapter(adapter);

        BuyAddrListRequest request = new BuyAddrListRequest();
        request.setPage("1");
        request.setPageSize("100");
        // State "2" selects this screen's list. With page 1 and a pageSize of 100, at most 100
        // rows are loaded.
        request.setState("2");
        HttpTask.getBuyAddrList(this, "加载中...", request, new MyHttpObserver<GetAddressListResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                List<GetAddressListResponse.ResponseDataBean> found = ((GetAddressListResponse) response).getResponseData();
                // A null response list is treated as no rows, which leaves the no-data view
                // visible.
                if (found != null) {
                    data.addAll(found);
                }
                adapter.notifyDataSetChanged();
                findViewById(R.id.ll_nodata_view).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                // On failure only the message is shown; the list and the no-data view are left
                // untouched.
                ToastUtil.showToast(PayedActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 700 is checked first and is handed to the adapter for any request code. A RESULT_OK
        // result goes to adapter.dialog with its requestCode, and it is dropped when no dialog is
        // open.
        if (resultCode == 700) {
            adapter.mChangeAtendLocation(intent);
        } else if (resultCode == RESULT_OK && adapter.dialog != null) {
            adapter.dialog.mOnPhotoResult(requestCode, intent);
        }
    }
}
