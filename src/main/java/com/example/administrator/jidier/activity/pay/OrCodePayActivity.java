/*
 * Renews the monthly pass of one QR code. It shows the CodeBean's name, state, days left and due
 * date, and offers the terms built from MONTHS and PRICES in a two-column grid. Choosing a term
 * stores its index in term. The pay button opens a pay-way dialog, and its right button sends
 * buyCode with the months for that index. Success shows a toast and closes the screen, while
 * failure shows the backend message in noticeDialog.
 */
package com.example.administrator.jidier.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.SelectMoneyAdapter;
import com.example.administrator.jidier.dialog.NoticeDialog;
import com.example.administrator.jidier.dialog.SelectPayWaysDialog;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.http.bean.SelectMoneyBean;
import com.example.administrator.jidier.http.request.BuyCodeRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.BuyQrResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.ArrayList;

/**
 * Renewing the monthly pass of a QR code (CodeBean under "bean"): the code's state, days left and
 * due date, a term, a pay way, then buyCodeId. The purchase counts only when the backend says it
 * was paid.
 */
public class OrCodePayActivity extends BaseActivtity implements View.OnClickListener {

    /** Months of each term and its price in yuan. */
    private static final int[] MONTHS = {1, 3, 6, 12};
    /**
     * These are parallel to MONTHS and read by the same index, so both arrays must stay the same
     * length. If PRICES were shorter, the loop in myOnCreate would throw.
     */
    private static final int[] PRICES = {10, 28, 50, 90};

    private CodeBean codeBean;
    /**
     * Index into MONTHS and PRICES. It starts at 0, so 1 month for ¥10 is preselected.
     */
    private int term = 0;
    private NoticeDialog noticeDialog;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_or_code_pay);
        // The caller must put a CodeBean under "bean", because the lines below call its getters
        // straight away.
        codeBean = (CodeBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText("二维码续费");
        ((TextView) findViewById(R.id.tv_name)).setText(codeBean.getAddressName());
        ((TextView) findViewById(R.id.tv_buy_state)).setText(codeBean.getBuyState() == 2 ? "包月中" : codeBean.getBuyState() == 1 ? "已过期" : "未购买");
        ((TextView) findViewById(R.id.tv_days)).setText("剩余" + codeBean.getDays() + "天");
        ((TextView) findViewById(R.id.tv_due)).setText(codeBean.getDue());
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        // One dialog is kept for showing every payment failure.
        noticeDialog = NoticeDialog.getInstance(this, true);

        ArrayList<SelectMoneyBean> terms = new ArrayList<>();
        for (int i = 0; i < MONTHS.length; i++) {
            SelectMoneyBean bean = new SelectMoneyBean();
            // For example, i = 1 gives "3个月 ¥28".
            bean.setStrContent(MONTHS[i] + "个月 ¥" + PRICES[i]);
            // Only the starting term is marked. Later picks update term through the listener.
            bean.setChecked(i == term);
            terms.add(bean);
        }
        SelectMoneyAdapter adapter = new SelectMoneyAdapter(this, terms);
        // Only the position is kept. itemText is not used.
        adapter.setListener((position, itemText) -> term = position);
        RecyclerView rclMoney = findViewById(R.id.rcl_money);
        // Two columns lay the four terms out in two rows.
        rclMoney.setLayoutManager(new GridLayoutManager(this, 2));
        rclMoney.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only img_back and btn_pay have this listener, so every other click here is the pay
        // button.
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        final SelectPayWaysDialog payWays = SelectPayWaysDialog.getInstance(this, true, "", "取消", "支付");
        payWays.setButtonClickLisner(new SelectPayWaysDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                payWays.dismiss();
            }

            @Override
            public void rightClick(int payState) {
                payWays.dismiss();
                buyCode();
            }
        });
        // The total comes from PRICES[term]. For example, term 2 shows "合计：¥50".
        payWays.showDialog("合计：¥" + PRICES[term]);
    }

    private void buyCode() {
        BuyCodeRequest request = new BuyCodeRequest();
        request.setId(codeBean.getId());
        // Months are sent as text. For example, term 3 sends "12".
        request.setMonths(String.valueOf(MONTHS[term]));
        HttpTask.buyCode(this, "支付中...", request, new MyHttpObserver<BuyQrResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showToast(OrCodePayActivity.this, "续费成功");
                finish();
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                // The backend's message is shown unchanged.
                noticeDialog.showDialog(msg);
            }
        });
    }
}
