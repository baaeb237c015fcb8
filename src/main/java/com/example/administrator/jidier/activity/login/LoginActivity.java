/*
 * Logs in with phone and password. The fields are checked locally, then HttpTask.login is called
 * with an observer that saves the login and closes the screen. Register, find password and code
 * login are opened for a result with one shared request code. onActivityResult closes this screen
 * if a login now exists, and otherwise fills the fields from the returned "bean". checkPhone and
 * loginObserver are static so PhoneCodeLoginActivity can reuse the same checks and the same
 * success path.
 */
package com.example.administrator.jidier.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.request.LoginRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.FindPasswordResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.RegisterResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.RegularUtil;
import com.example.administrator.jidier.util.ToastUtil;

/**
 * Log in with phone and password. Register (result 200) and find password (result 400) hand the
 * phone and password back in "bean" to fill in; a code login that succeeded closes this screen too.
 */
public class LoginActivity extends BaseActivtity implements View.OnClickListener {

    /**
     * One code serves all three screens. onActivityResult tells them apart by resultCode, not by
     * requestCode.
     */
    private static final int REQUEST_ACCOUNT = 100;

    EditText edtPhone;
    EditText edtPassword;
    /**
     * Holds one message at a time: each check overwrites it, and a good phone clears it.
     */
    TextView tvShowWrong;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_login);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        edtPhone = findViewById(R.id.edt_phone);
        edtPassword = findViewById(R.id.edt_password);
        tvShowWrong = findViewById(R.id.tv_show_wrong);
        // All five views share this listener, and onClick tells them apart by id.
        for (int id : new int[]{R.id.img_back, R.id.btn_login, R.id.tv_register, R.id.tv_code_login, R.id.tv_forget_password}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                if (checkEnterInfo()) {
                    mTaskLogin();
                }
                break;
            case R.id.tv_register:
                IntentUtil.gotoActivityForResult(RegisterActivity.class, this, new Bundle(), REQUEST_ACCOUNT);
                break;
            case R.id.tv_forget_password:
                IntentUtil.gotoActivityForResult(FindPasswordActivity.class, this, new Bundle(), REQUEST_ACCOUNT);
                break;
            case R.id.tv_code_login:
                IntentUtil.gotoActivityForResult(PhoneCodeLoginActivity.class, this, new Bundle(), REQUEST_ACCOUNT);
                break;
        }
    }

    /**
     * The phone is checked before the password, so only the first problem is shown. The password
     * is only checked for being non-empty.
     */
    private boolean checkEnterInfo() {
        if (!checkPhone(this, tvShowWrong, edtPhone.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            tvShowWrong.setText(RUtil.getStringFromR(this, R.string.register_password_not_empty));
            return false;
        }
        return true;
    }

    /** An empty or malformed phone shows in tvShowWrong; a good one clears it. */
    static boolean checkPhone(Activity activity, TextView tvShowWrong, String phone) {
        // The empty check comes first, so a blank field gets its own message instead of the format
        // message.
        if (TextUtils.isEmpty(phone)) {
            tvShowWrong.setText(RUtil.getStringFromR(activity, R.string.register_phone_not_empty));
            return false;
        } else if (!RegularUtil.ifPhoneNumber(phone)) {
            tvShowWrong.setText(RUtil.getStringFromR(activity, R.string.register_enter_phone_format_not_currect));
            return false;
        }
        // Clears a message left by an earlier failed attempt.
        tvShowWrong.setText("");
        return true;
    }

    private void mTaskLogin() {
        LoginRequest request = new LoginRequest();
        request.setPhone(edtPhone.getText().toString());
        request.setPwd(edtPassword.getText().toString());
        // The observer receives this activity and tvShowWrong, so failures show under the form.
        HttpTask.login(this, "登录中...", request, loginObserver(this, tvShowWrong));
    }

    /** Keeps the login the backend answered and closes the screen; a refusal shows in tvShowWrong. */
    static MyHttpObserver<LoginResponse> loginObserver(final Activity activity, final TextView tvShowWrong) {
        // The observer acts on whichever activity built it. From PhoneCodeLoginActivity, success
        // closes that screen, and LoginActivity's onActivityResult then finds the login and closes
        // as well.
        return new MyHttpObserver<LoginResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response is turned into a string and stored through TApplication.loginUtil,
                // the same object that onActivityResult asks ifLogin.
                TApplication.loginUtil.saveInfo(StrToBeanUtil.BaseBeanToStr(response));
                ToastUtil.showToast(activity, "登录成功");
                activity.finish();
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                // The backend's message is shown as received.
                tvShowWrong.setText(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is checked before resultCode, so any screen that leaves a login behind closes this
        // one whatever it returned.
        if (TApplication.loginUtil.ifLogin()) {
            finish();
        } else if (resultCode == 200 && data != null) {
            RegisterResponse bean = (RegisterResponse) data.getSerializableExtra("bean");
            // The register response nests phone and password inside getResponseData, while the
            // find-password response holds them at top level.
            edtPhone.setText(bean.getResponseData().getPhone());
            edtPassword.setText(bean.getResponseData().getPwd());
        } else if (resultCode == 400 && data != null) {
            FindPasswordResponse bean = (FindPasswordResponse) data.getSerializableExtra("bean");
            edtPhone.setText(bean.getPhone());
            edtPassword.setText(bean.getPassword());
        }
    }
}
