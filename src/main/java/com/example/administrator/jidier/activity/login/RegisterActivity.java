/*
 * Signs a user up with a phone number that is first confirmed by an SMS code. Requesting a code
 * and checking a code are both sent to SMSSDK. Its answers arrive in eventHandler and are
 * forwarded to the main thread. A successful code request starts a 60-second countdown on the
 * get-code button through handler. A successful code check calls mTaskRegister, which posts the
 * registration to the server and returns the response to the caller with result code 200. Input is
 * validated before either SMS call, and errors are written to tvShowWrong. onDestroy unregisters
 * from SMSSDK and stops the countdown.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.example.administrator.jidier.http.request.RegisterRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.RegisterResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.AddressUtil;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.RegularUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

public class RegisterActivity extends BaseActivtity {


    ImageView imgBack;//返回键
    TextView tvTitle;//标题
    TextView tvRight;//右边键设置

    TextView tvContryCode;//国家代码
    EditText edtPhone;//手机号

    EditText edtCode;//验证码
    TextView tvGetCode;//获取验证码

    LinearLayout llEdt;

    TextView tvShowWrong;//显示输入错误的地方

    ImageView imgShowPassword;//是否显示密码

    EditText edtFirstPassword;//第一次输入的密码
    EditText edtSecondPassword;//第二次输入的密码

    Button btnRegister;//注册按钮

    TextView tvProtocolTitle;
    TextView tvProtocol;//注册协议
    CheckBox cbAgree;// 是否同意协议
    TextView tvHidePolicy;//隐私策略


    EditText edtPhoneCode;//手机验证码
    TextView btnGetPhoneCode;//手机验证码



    /**
     * Tracks whether the first password field currently shows plain text. The no-argument
     * onViewClicked toggles it.
     */
    private boolean isShowPassword=false;//是否显示密码
    /**
     * Mirrors the agreement checkbox through the listener set in initTextSize. checkEnterInfo
     * refuses to continue while it is false.
     */
    private boolean isAgree=false;

    /**
     * Created in myOnCreate and shown just before each SMSSDK call. It is dismissed when that
     * call's result arrives in eventHandler, on both success and failure.
     */
    private MyProgressDialog myDialog;

    /**
     * Seconds remaining on the get-code button. handleMessage lowers it on each tick and resets it
     * to 60 when it reaches zero, so a later code request starts again from 60.
     */
    private int time=60;//倒计时60秒

    //获取验证码按钮的倒计时
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each what==1 message is one tick. Starting from 60, the first tick shows "59 s" and
            // reschedules itself one second later. When the tick that takes time from 1 to 0 runs,
            // it resets time, enables the button and replaces the text with the retry label. So
            // the user sees 59 down to 1, and the button stays disabled meanwhile.
            if (msg.what == 1){
                btnGetPhoneCode.setEnabled(false);
                time--;
                btnGetPhoneCode.setText(time+" s");
                if(time>0){
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);// 间隔1000 ms,通知
                }else{
                    time=60;
                    btnGetPhoneCode.setEnabled(true);
                    btnGetPhoneCode.setText("重新获取");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_register);
        ButterKnife.bind(this);

        initTextSize();
        tvTitle.setText(RUtil.getStringFromR(this, R.string.register_register));
        tvRight.setText("设置");
        setIshide(false);

        // Registration with SMSSDK must happen before any code request, or eventHandler would not
        // receive the results.
        SMSSDK.setAskPermisionOnReadContact(true);

        SMSSDK.registerEventHandler(eventHandler);


        myDialog= ProgressDialogUtil.showMy(this);
    }



    private void initTextSize(){
        TextScalUtil.textView14(tvContryCode);
        TextScalUtil.editText14(edtPhone);

        TextScalUtil.editText14(edtPhoneCode);
        TextScalUtil.textView14(btnGetPhoneCode);

        TextScalUtil.editText14(edtFirstPassword);
        TextScalUtil.editText14(edtSecondPassword);

        TextScalUtil.btn16(btnRegister);

        TextScalUtil.textView14(tvProtocolTitle);
        TextScalUtil.textView14(tvProtocol);
        TextScalUtil.textView14(tvHidePolicy);
        // The checkbox listener is attached here rather than in onViewClicked, so isAgree follows
        // every change of the checkbox.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree=isChecked;
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Registration is not sent directly. The entered code is first submitted to SMSSDK
            // with country code 86, and mTaskRegister runs only when eventHandler reports that
            // check as complete.
            case R.id.btn_register:
                if (checkEnterInfo()){
                    myDialog.show();
                    SMSSDK.submitVerificationCode("86",edtPhone.getText().toString(),edtPhoneCode.getText().toString());
                }
                break;
            // ProtocolActivity receives state 0 for the registration agreement and state 1 for the
            // privacy policy, and these two cases differ only in that value.
            case R.id.tv_protocol:
                Bundle bundlePro = new Bundle();
                bundlePro.putInt("state",0);
                IntentUtil.gotoActivity(ProtocolActivity.class, this, bundlePro);
                break;
            case R.id.tv_hide_policy:
                Bundle bundlePri = new Bundle();
                bundlePri.putInt("state",1);
                IntentUtil.gotoActivity(ProtocolActivity.class, this, bundlePri);
                break;
            case R.id.tv_right:
                IntentUtil.gotoActivity(SettingActivity.class, this, new Bundle());
                break;
            // This checks only the phone number, not the code or passwords. On success
            // eventHandler starts the countdown.
            case R.id.btn_get_phone_code:
                if (checkEnableClickCodeBtn()){
                    myDialog.show();
                    SMSSDK.getVerificationCode("86", edtPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * Only the first password field is toggled. The second field keeps the input type it already
     * has.
     */
    public void onViewClicked() {
        if (isShowPassword){
            imgShowPassword.setImageResource(R.mipmap.ic_hide_pwd_gray);
            edtFirstPassword.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isShowPassword=false;
        }else {
            imgShowPassword.setImageResource(R.mipmap.ic_show_pwd_gray);
            edtFirstPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isShowPassword=true;
        }
        // After the input type changes, this puts the cursor back at the end of the text, so
        // further typing is appended.
        edtFirstPassword.setSelection(edtFirstPassword.getText().length());
    }


    /**
     * 检查输入信息
     */
    private boolean checkEnterInfo(){
        // The checks run in a fixed order and the first failure writes its message and returns
        // false. For example, a valid phone with code "123" stops at the four-digit rule before
        // any password is checked. Only a full pass clears the error text.
        String phone=edtPhone.getText().toString();
        String code=edtPhoneCode.getText().toString();
        String firstPwd=edtFirstPassword.getText().toString();
        String secondPwd =edtSecondPassword.getText().toString();
        // LoginActivity.checkPhone is given tvShowWrong so it can report its own message there.
        if (!LoginActivity.checkPhone(this, tvShowWrong, phone)){
            return false;
        }
        if (TextUtils.isEmpty(code)){
            tvShowWrong.setText("手机验证码不能为空");
            return false;
        }
        if(code.length()!=4){
            tvShowWrong.setText("手机验证码必须为4位");
            return false;
        }
        if (TextUtils.isEmpty(firstPwd)){
            tvShowWrong.setText(RUtil.getStringFromR(this, R.string.register_password_not_empty));
            return false;
        }else if (!firstPwd.equals(secondPwd)){
            tvShowWrong.setText(RUtil.getStringFromR(this, R.string.register_two_password_not_same));
            return false;
        }
        if (!isAgree){
            tvShowWrong.setText(RUtil.getStringFromR(this, R.string.please_agree_protocal));
            return false;
        }
        tvShowWrong.setText("");
        return true;
    }



    private void mTaskRegister(){
        RegisterRequest request=new RegisterRequest();
        // The city is attached only when AddressUtil returns a non-empty value. Phone and password
        // are read again from the fields at this point, not saved from validation.
        String city= AddressUtil.getAddress(this);
        if (!TextUtils.isEmpty(city)){
            request.setCity(city);
        }
        request.setPhone(edtPhone.getText().toString());
        request.setPwd(edtFirstPassword.getText().toString());
        HttpTask.RegisterTask(this, RUtil.getStringFromR(this,R.string.register_please_wait), request, new MyHttpObserver<LoginResponse>(this) {

            @Override
            public void onSuccess(BaseResponse t) {
                // The response is cast to RegisterResponse. The typed phone and password are
                // copied into its data before it is returned, so the caller receives them along
                // with the server's data.
                RegisterResponse bean= (RegisterResponse) t;
                bean.getResponseData().setPhone(edtPhone.getText().toString());
                bean.getResponseData().setPwd(edtFirstPassword.getText().toString());
                ToastUtil.showToast(RegisterActivity.this,RUtil.getStringFromR(RegisterActivity.this,R.string.register_register_successful));
                //返回个人信息
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                intent.putExtras(bundle);
                // The caller reads the serialized "bean" extra under result code 200. The screen
                // then closes.
                setResult(200,intent);
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                tvShowWrong.setText(msg);
            }
        });
    }

    /**
     * 在点击获取验证码时
     */
    private boolean checkEnableClickCodeBtn(){
        String phone=edtPhone.getText().toString();
        // An empty number and a badly formed number get different messages.
        // RegularUtil.ifPhoneNumber decides the format.
        if (TextUtils.isEmpty(phone)){
            tvShowWrong.setText("请先输入手机号码");
            return false;
        }else if (!RegularUtil.ifPhoneNumber(phone)){
            tvShowWrong.setText("手机号码格式不正确");
            return false;
        }
        tvShowWrong.setText("");
        return true;
    }

    ////////////////////////////////短信验证///////////////////////////////////////////////////////
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // 此处不可直接处理UI线程，处理后续操作需传到主线程
            Message msg = new Message();

            // event, result and data travel in arg1, arg2 and obj, because the callback below
            // reads them back from the message on the main thread.
            msg.arg1 = event;

            msg.arg2 = result;

            msg.obj = data;
            // A Handler on the main looper runs the callback on the UI thread. That is needed
            // because myDialog, handler and tvShowWrong are touched there.
            new Handler(Looper.getMainLooper(), new Handler.Callback() {

                @Override

                public boolean handleMessage(Message msg) {

                    int event = msg.arg1;

                    int result = msg.arg2;

                    Object data = msg.obj;

                    // Results of a code request: on success the dialog closes and the countdown
                    // starts. On failure the Throwable in data is printed, the dialog closes and a
                    // toast asks the user to resend.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {     //获取验证码

                        if (result == SMSSDK.RESULT_COMPLETE) {

                            myDialog.dismiss();
                            handler.sendEmptyMessage(1);

                        } else {
                            ((Throwable) data).printStackTrace();

                            myDialog.dismiss();
                            ToastUtil.showToast(RegisterActivity.this,"发送验证码失败,请重新发送..");
                        }

                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                        if (result == SMSSDK.RESULT_COMPLETE) {
                            //验证码验证成功
                            myDialog.dismiss();
                            mTaskRegister();


                        } else {

                            ((Throwable) data).printStackTrace();

                            myDialog.dismiss();
                            tvShowWrong.setText("你输入验证码不正确,请重新输入");

                        }

                    }

                    // Returning false lets the Handler also run its own handleMessage, which does
                    // nothing here because the Handler is not subclassed.
                    return false;

                }

            }).sendMessage(msg);

        }

    };

    @Override

    protected void onDestroy() {

        // Unregistering stops SMSSDK from delivering further results to eventHandler, which refers
        // to this activity's views and dialog.
        super.onDestroy();
        //响应事件处理后，取消事件

        SMSSDK.unregisterEventHandler(eventHandler);
        // Stops the code button's countdown, which would otherwise keep posting to this screen.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound again here after super.onCreate has run. myOnCreate also calls
        // ButterKnife.bind.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
