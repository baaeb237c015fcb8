/*
 * Shows a bundled HTML page in a WebView, choosing the title and the asset from the "state" extra,
 * with ButterKnife binding the views between myOnCreate and onDestroy.
 */
package com.example.administrator.jidier.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the user agreement (extra "state" 0) or the privacy policy (1), shipped as assets.
 */
public class ProtocolActivity extends BaseActivtity {

    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    WebView wbContent;

    private Unbinder unbinder;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_protocol);
        unbinder = ButterKnife.bind(this);
        // Only 1 selects the privacy policy. A missing extra (default 0) or any other value, such
        // as 2, shows the user agreement.
        boolean privacy = getIntent().getIntExtra("state", 0) == 1;
        tvTitle.setText(privacy ? "隐私政策" : "用户协议");
        wbContent.loadUrl("file:///android_asset/" + (privacy ? "privacy_policy.html" : "user_agreement.html"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the base class tears down.
        unbinder.unbind();
        super.onDestroy();
    }
}
