/*
 * Renders one address's QR code and handles the screen's actions. myOnCreate reads the CodeBean
 * passed under "result", sets the notice from its buy state, and draws the address name onto a QR
 * bitmap built from codeJson; the save action writes out that same bitmap. onViewClicked routes
 * each tap by view id. It passes the bean under "bean" to the details, renew and contacts screens,
 * or sends the code's text to WeChat or Alipay. The ButterKnife binding made in myOnCreate is
 * released in onDestroy.
 */
package com.example.administrator.jidier.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.activity.pay.OrCodePayActivity;
import com.example.administrator.jidier.activity.pay.ShoppingActivity;
import com.example.administrator.jidier.dialog.ShareQrDialog;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.util.BitMapUtil;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.PictureCutUtil;
import com.example.administrator.jidier.util.QRCodeUtile;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The QR code of an address (CodeBean under "result"): its link carries the JSON that the scan on
 * the main screen reads back ("jidier", "uid", "id", "codeId"). Save, share, details, renew, stickers.
 */
public class CodeActivity extends BaseActivtity {

    /**
     * These fields are assigned by ButterKnife.bind in myOnCreate. They are null before that call
     * and after unbind in onDestroy.
     */
    ImageView imgBack;
    ImageView imgShowCode;
    TextView btnSave;
    TextView tvShare;
    TextView tvTitle;
    TextView tvRight;
    ImageView imgOrCodeInfo;
    LinearLayout llShowCode;
    TextView tvNotice;
    ImageView imgBuyCode;
    LinearLayout llShareQr;
    TextView tvBuySticker;
    LinearLayout llBuySticker;

    /** The apps of ShareQrDialog's entries 1 and 2: WeChat, Alipay. */
    private static final String[] SHARE_APPS = {null, "com.tencent.mm", "com.eg.android.AlipayGphone"};

    private Unbinder unBind;
    private CodeBean codeBean;
    private Bitmap code;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_code);
        unBind = ButterKnife.bind(this);
        // The caller must put a CodeBean under "result"; it is used on the next lines without a
        // null check.
        codeBean = (CodeBean) getIntent().getSerializableExtra("result");
        tvTitle.setText("二维码");
        tvRight.setText("详情");
        // buyState 1 shows the expired notice, 2 shows the days left and the due date, and any
        // other value shows the plain-code notice.
        switch (codeBean.getBuyState()) {
            case 1:
                tvNotice.setText("包月已过期，续费后恢复包月二维码");
                break;
            case 2:
                tvNotice.setText("包月剩余" + codeBean.getDays() + "天，到期：" + codeBean.getDue());
                break;
            default:
                tvNotice.setText("普通二维码，购买后可享包月服务");
                break;
        }
        // The QR content is the reduced JSON string, the same text the share action sends. The
        // address name is drawn onto the bitmap, and the result is kept in code for saving.
        code = BitMapUtil.drawTextToBitmap(this, QRCodeUtile.createQRCode(StringUtil.jsonReducedStr(codeJson(codeBean))),
                codeBean.getAddressName());
        imgShowCode.setImageBitmap(code);
    }

    /** What the code says: the app's mark, the owner, the address and the code id. */
    static String codeJson(CodeBean bean) {
        // Passing true makes fastjson keep insertion order, so for a given bean the text is always
        // {"jidier":"jidier","uid":…,"id":…,"codeId":…} with the keys in that order.
        JSONObject json = new JSONObject(true);
        json.put("jidier", "jidier");
        // uid is parsed again from the stored login on every call, through
        // TApplication.getLoginResponse.
        json.put("uid", TApplication.getLoginResponse().getId());
        json.put("id", bean.getId());
        json.put("codeId", bean.getCodeId());
        return json.toJSONString();
    }

    public void onViewClicked(View view) {
        // The bundle is built on every click, even back, and carries the bean under "bean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", codeBean);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // PictureCutUtil returns the saved path, or null on failure, and that choice
                // selects which toast is shown.
                String path = new PictureCutUtil(this).cutPictureQuality(code, "jidier", "qr_" + codeBean.getId());
                ToastUtil.showToast(this, path == null ? "二维码保存失败" : "二维码已保存到" + path);
                break;
            // The title-bar "详情" text and the info icon open the same screen.
            case R.id.tv_right:
            case R.id.img_code_info:
                IntentUtil.gotoActivity(OrCodeInfoActivity.class, this, bundle);
                break;
            case R.id.img_buy_code:
                IntentUtil.gotoActivity(OrCodePayActivity.class, this, bundle);
                break;
            case R.id.ll_share_qr:
                ShareQrDialog.getInstance(this, true, bean -> {
                    // Entry 0 goes to the contacts screen before SHARE_APPS is indexed, so its
                    // null package is never used; entries must be 0, 1 or 2. Inside this lambda,
                    // this still refers to the activity.
                    if (bean.getId() == 0) {
                        IntentUtil.gotoActivity(ShareContactsActivity.class, this, bundle);
                        return;
                    }
                    // the code's link, sent to the chosen app
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .setPackage(SHARE_APPS[bean.getId()])
                            .putExtra(Intent.EXTRA_TEXT, codeBean.getAddressName() + " " + StringUtil.jsonReducedStr(codeJson(codeBean)));
                    // resolveActivity returns null when the chosen app is not installed. The toast
                    // then uses the entry's title with "好友" removed, so a title "X好友" reads
                    // "X未安装".
                    if (send.resolveActivity(getPackageManager()) == null) {
                        ToastUtil.showToast(this, bean.getTitle().replace("好友", "") + "未安装");
                    } else {
                        startActivity(send);
                    }
                }).show();
                break;
            case R.id.ll_buy_sticker:
                // Buying stickers opens ShoppingActivity with an empty bundle, not the bean.
                IntentUtil.gotoActivity(ShoppingActivity.class, this, new Bundle());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy; unbind throws if it is called a second time.
        unBind.unbind();
        super.onDestroy();
    }
}
