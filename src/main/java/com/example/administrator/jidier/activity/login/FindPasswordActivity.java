/*
 * Resets a forgotten password in two stages: SMS code verification through SMSSDK, then a server
 * request. The get-code button checks the phone number and asks SMSSDK to send a code, and a
 * successful send starts a 60-second countdown on the main-thread handler. Submit validates every
 * field and asks SMSSDK to verify the code; only when that event reports success does
 * mTaskFindPassword send the phone and new password. The server response goes back to the caller
 * with result code 400. myDialog is shown before each SDK call and dismissed in the event
 * callback, and onDestroy unregisters the SDK handler and stops the countdown.
 */
package com.example.administrator.jidier.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.SettingActivity;
import com.example.administrator.jidier.dialog.MyProgressDialog;
import com.example.administrator.jidier.http.ProgressDialogUtil;
import com.example.administrator.jidier.http.request.FindPwdRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.FindPasswordResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.RegularUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

public class FindPasswordActivity extends BaseActivtity {


    ImageView imgBack;
    TextView tvTitle;
    TextView tvContryCode;
    EditText edtPhone;
    EditText edtCode;
    TextView tvGetCode;
    EditText edtFirstPassword;
    EditText edtSecondPassword;
    Button btnSubmit;
    LinearLayout llEdt;
    ImageView imgShowPassword;
    EditText edtIdNumber;
    TextView tvShowWrong;
    TextView tvRight;
    EditText edtPhoneCode;
    TextView tvGetPhoneCode;

    private boolean isShowPassword = false;
    /**
     * Seconds left on the get-code countdown; it goes down once per tick and is set back to 60
     * when it reaches zero.
     */
    private int time = 60;
    private String inPhone;
    private MyProgressDialog myDialog;

    /**
     * Built on the thread that creates the activity, the main thread, so each tick may touch the
     * views directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvGetPhoneCode.setEnabled(false);
                // Each tick takes one off first, so the first tick shows "59 s". The tick that
                // takes it from 1 to 0 briefly sets "0 s", then resets to 60, re-enables the
                // button and shows the retry text. That makes 60 ticks over 59 seconds after the
                // first.
                time--;
                tvGetPhoneCode.setText(time+" s");
                if (time > 0) {
                    // Each tick schedules the next one second later; no repeating timer is used.
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }else {
                    time=60;
                    tvGetPhoneCode.setEnabled(true);
                    tvGetPhoneCode.setText("重新获取");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void myOnCreate(final Bundle savedInstanceState) {
        // An optional "phone" extra from the caller prefills the phone field; with no extras or an
        // empty value the field is left as it is.
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.a_find_password);
        ButterKnife.bind(this);
        initTextSize();
        if(bundle!=null){
            inPhone = bundle.getString("phone");
        }
        if(!TextUtils.isEmpty(inPhone)){
            edtPhone.setText(inPhone);
        }
        tvTitle.setText("找回密码");
        tvRight.setText("设置");
        setIshide(false);

        SMSSDK.setAskPermisionOnReadContact(true);
        // Registration is paired with the unregister call in onDestroy; the handler receives the
        // results of both the get-code and submit-code calls.
        SMSSDK.registerEventHandler(eventHandler);
        // The dialog is kept in a field so the click handlers can show it before each SDK call and
        // the event callback can dismiss it.
        myDialog = ProgressDialogUtil.showMy(FindPasswordActivity.this);
    }

    private void initTextSize() {
        TextScalUtil.textView14(tvContryCode);
        TextScalUtil.editText14(edtPhone);
        TextScalUtil.editText14(edtPhoneCode);
        TextScalUtil.textView14(tvGetPhoneCode);
        TextScalUtil.editText14(edtFirstPassword);
        TextScalUtil.editText14(edtSecondPassword);
        TextScalUtil.btn16(btnSubmit);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_phone_code:
                // The phone is checked before the dialog is shown, so an invalid number only shows
                // an error and no code is requested.
                if(checkEnableClickCodeBtn()){
                    myDialog.show();
                    SMSSDK.getVerificationCode("86",edtPhone.getText().toString());
                }
                break;
            case R.id.tv_right:
                IntentUtil.gotoActivity(SettingActivity.class,FindPasswordActivity.this,new Bundle());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                if (checkEnterInfo()) {
                    myDialog.show();
                    // Submitting only asks SMSSDK to check the code; the password itself is sent
                    // later from the event callback, after the code is confirmed.
                    SMSSDK.submitVerificationCode("86",edtPhone.getText().toString(),edtPhoneCode.getText().toString());
                }
                break;
        }
    }

    public void onViewClicked() {
        if (isShowPassword) {
            imgShowPassword.setImageResource(R.mipmap.ic_hide_pwd_gray);
            isShowPassword = false;
            edtFirstPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            imgShowPassword.setImageResource(R.mipmap.ic_show_pwd_gray);
            isShowPassword = true;
            edtFirstPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        edtFirstPassword.setSelection(edtFirstPassword.getText().length());
    }


    /**
     * Checks run in order and only the first failure's message is shown: phone through
     * LoginActivity.checkPhone, then a non-empty code, then its length, then the password and its
     * confirmation.
     */
    private boolean checkEnterInfo() {
        String phone = edtPhone.getText().toString();
        String phonecode = edtPhoneCode.getText().toString();
        String password = edtFirstPassword.getText().toString();
        String password2 = edtSecondPassword.getText().toString();

        if (!LoginActivity.checkPhone(this, tvShowWrong, phone)) {
            return false;
        }else if (TextUtils.isEmpty(phonecode)) {
            tvShowWrong.setText( "验证码不能为空");
            return false;
        }else if (phonecode.length()!=4) {
            tvShowWrong.setText( "验证码应该为4位");
            return false;
        }else if (TextUtils.isEmpty(password)) {
            tvShowWrong.setText( RUtil.getStringFromR(FindPasswordActivity.this, R.string.register_password_not_empty));
            return false;
        }else if (!password.equals(password2)) {
            tvShowWrong.setText(RUtil.getStringFromR(FindPasswordActivity.this, R.string.register_two_password_not_same));
            return false;
        }
        tvShowWrong.setText("");
        return true;
    }

    /**
     * Both SMSSDK results, get-code and submit-code, arrive here. Each result is copied into a
     * Message and handed to a Handler on the main looper, so the views and dialog are only touched
     * on the main thread.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    // A failed result's data is cast to Throwable for its stack trace; in both
                    // cases the dialog is dismissed so it does not stay on screen.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            myDialog.dismiss();
                            // The countdown starts only after the SDK confirms the code was sent,
                            // not when the button is pressed.
                            handler.sendEmptyMessage(1);
                        } else {
                            ((Throwable) data).printStackTrace();
                            myDialog.dismiss();
                            ToastUtil.showToast(FindPasswordActivity.this,"发送验证码失败,请重新发送..");
                        }
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            myDialog.dismiss();
                            // Code verification passed, so the password change request is sent to
                            // the server.
                            mTaskFindPassword();
                        } else {
                            ((Throwable) data).printStackTrace();
                            myDialog.dismiss();
                            tvShowWrong.setText("你输入验证码不正确,请重新输入");
                        }
                    }
                    return false;
                }
            }).sendMessage(msg);
        }
    };
    /**
     * 找回密码
     */
    private void mTaskFindPassword() {
        // The phone and new password are read again from the fields at this point, not from the
        // values checked earlier.
        FindPwdRequest findPwdRequest = new FindPwdRequest();
        findPwdRequest.setPhone(edtPhone.getText().toString());
        findPwdRequest.setPwd(edtFirstPassword.getText().toString());
        HttpTask.findPassword(FindPasswordActivity.this,
                RUtil.getStringFromR(this, R.string.findpasswrordactivity_reset_passrords_and_wait),
                findPwdRequest, new MyHttpObserver<FindPasswordResponse>(FindPasswordActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response is filled in with the phone and new password before it is
                        // returned, so the caller receives both values along with it.
                        FindPasswordResponse findPasswordResponse= (FindPasswordResponse) baseResponse;
                        findPasswordResponse.setPhone(edtPhone.getText().toString());
                        findPasswordResponse.setPassword(edtFirstPassword.getText().toString());
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("bean",findPasswordResponse);
                        intent.putExtras(bundle);
                        // The caller receives the response under the "bean" key with result code
                        // 400.
                        setResult(400,intent);
                        finish();
                    }

                    @Override
                    protected void onFail(int status, String errDes) {
                        // Server errors are shown in the error text instead of a toast, and the
                        // screen stays open so the user can try again.
                        tvShowWrong.setText(errDes);
                    }
                });
    }

    /**
     * 验证发送验证码能否点击
     */
    private boolean checkEnableClickCodeBtn() {
        // Only the phone number is checked here, first for being empty and then with
        // RegularUtil.ifPhoneNumber; a passing check clears any earlier error.
        String phone = edtPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            tvShowWrong.setText("请先输入手机号码");
            return false;
        }else if (!RegularUtil.ifPhoneNumber(phone)) {
            tvShowWrong.setText("手机号码格式不正确");
            return false;
        }
        tvShowWrong.setText("");
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the SDK no longer delivers results to this handler, so no callback reaches
        // the dialog or views once the screen is gone.
        SMSSDK.unregisterEventHandler(eventHandler);
        // Stops the code button's countdown, which would otherwise keep posting to this screen.
        handler.removeCallbacksAndMessages(null);
    }
}
