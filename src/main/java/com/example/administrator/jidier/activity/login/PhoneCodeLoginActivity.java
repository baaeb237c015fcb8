/*
 * Logs in with a phone number and an SMS code. Getting a code and submitting one both first pass
 * LoginActivity.checkPhone, then call SMSSDK. SMSSDK reports back through eventHandler, and a
 * completed code submission starts the backend code login with LoginActivity.loginObserver, which
 * closes this screen on success. eventHandler is registered in myOnCreate and unregistered in
 * onDestroy.
 */
package com.example.administrator.jidier.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.request.LoginRequest;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * Log in with the phone and an SMS code: the code is checked first, then the backend logs the
 * phone in.
 */
public class PhoneCodeLoginActivity extends BaseActivtity {

    /**
     * These fields are filled by ButterKnife.bind in myOnCreate and emptied again by
     * unbinder.unbind in onDestroy.
     */
    ImageView imgBack;
    TextView tvTitle;
    EditText edtPhone;
    Button btnRegister;
    EditText edtPhoneCode;
    Button btnGetPhoneCode;
    TextView tvShowWrong;
    LinearLayout llEdt;

    private Unbinder unbinder;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_phone_code_login);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("验证码登录");
        // The handler is registered after binding, since the events it handles write to the bound
        // views.
        SMSSDK.registerEventHandler(eventHandler);
    }

    public void onViewClicked(View view) {
        // The phone is read once per click and used by whichever branch runs.
        String phone = edtPhone.getText().toString();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_phone_code:
                if (LoginActivity.checkPhone(this, tvShowWrong, phone)) {
                    // "86" is the country code. The outcome arrives in eventHandler, not here.
                    SMSSDK.getVerificationCode("86", phone);
                }
                break;
            case R.id.btn_register:
                if (LoginActivity.checkPhone(this, tvShowWrong, phone)) {
                    // The code must be exactly 4 characters. For example, "123" shows the message
                    // and SMSSDK is not called.
                    if (edtPhoneCode.getText().length() != 4) {
                        tvShowWrong.setText("手机验证码必须为4位");
                    } else {
                        SMSSDK.submitVerificationCode("86", phone, edtPhoneCode.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Only the phone is sent, because the SMS code was already verified before this runs.
     */
    private void mTaskCodeLogin() {
        LoginRequest request = new LoginRequest();
        request.setPhone(edtPhone.getText().toString());
        HttpTask.codeLogin(this, "登录中...", request, LoginActivity.loginObserver(this, tvShowWrong));
    }

    /**
     * A field initializer, so it exists before myOnCreate registers it.
     */
    private final EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, Object data) {
            // Posted to the main looper, so toasts and view updates run on the UI thread whatever
            // thread SMSSDK calls from.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        ToastUtil.showToast(PhoneCodeLoginActivity.this, "验证码已发送");
                    } else {
                        ToastUtil.showToast(PhoneCodeLoginActivity.this, "发送验证码失败,请重新发送..");
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        // The backend login runs only once SMSSDK reports the submitted code as
                        // complete.
                        mTaskCodeLogin();
                    } else {
                        tvShowWrong.setText("你输入验证码不正确,请重新输入");
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes the registration from myOnCreate before the bound views are released.
        SMSSDK.unregisterEventHandler(eventHandler);
        unbinder.unbind();
        super.onDestroy();
    }
}
