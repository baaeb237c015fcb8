/*
 * Lets a user set a new password by typing it twice and sending it to the server. The layout is
 * inflated and ButterKnife fills the view fields and routes clicks to the two onViewClicked
 * overloads. The register button runs checkEnterInfo, and only when that passes does
 * mTaskChangePwd send the first field's text through HttpTask. On success the server's response
 * text is toasted and the screen closes.
 */
package com.example.administrator.jidier.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.request.ChangePwdRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.ChangeUserResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

public class ChangePwdActivity extends BaseActivtity {


    /**
     * These fields are package-private and not private because the binding class in this package
     * assigns them directly; they stay null until ButterKnife.bind runs in myOnCreate.
     */
    ImageView imgBack;
    TextView tvTitle;
    EditText edtFirstPassword;
    EditText edtSecondPassword;
    Button btnRegister;
    ImageView imgShowPassword;
    LinearLayout llEdt;
    TextView tvShowWrong;

    /**
     * Tracks which mode the toggle last put the first password field in: false means masked, true
     * means plain text.
     */
    private boolean isShowPassword = false;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_update_pwd);
        ButterKnife.bind(this);
        initTextSize();
        tvTitle.setText("修改密码");
    }

    private void initTextSize() {
        TextScalUtil.textView14(tvShowWrong);
        TextScalUtil.editText14(edtFirstPassword);
        TextScalUtil.editText14(edtSecondPassword);
        TextScalUtil.btn16(btnRegister);
    }

    /**
     * Receives clicks from the back image, the register button and tv_get_code; an id with no case
     * here, such as tv_get_code, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_register:
                // The request is sent only after validation passes, so an empty or mismatched
                // entry never reaches the server.
                if (checkEnterInfo()) {
                    mTaskChangePwd();
                }
                break;
        }
    }

    /**
     * Flips only the first password field between masked and visible input and swaps the eye icon
     * to match; the confirm field keeps its input type.
     */
    public void onViewClicked() {
        if(isShowPassword){
            imgShowPassword.setImageResource(R.mipmap.ic_hide_pwd_gray);
            edtFirstPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isShowPassword=false;
        }else{
            imgShowPassword.setImageResource(R.mipmap.ic_show_pwd_gray);
            edtFirstPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isShowPassword=true;
        }
        // Puts the cursor back at the end of the text after the input type change, so typing
        // continues where the user left off.
        edtFirstPassword.setSelection(edtFirstPassword.getText().length());
    }

    /**
     * Checks run in order and the first failure's message is shown. Both fields empty fails the
     * empty check; "abc" and "abd" fail the equality check. On success the error text is cleared.
     */
    private boolean checkEnterInfo() {
        String password = edtFirstPassword.getText().toString();
        String password2 = edtSecondPassword.getText().toString();

        if (TextUtils.isEmpty(password)) {
            tvShowWrong.setText( RUtil.getStringFromR(ChangePwdActivity.this, R.string.register_password_not_empty));
            return false;
        }else if (!password.equals(password2)) {
            tvShowWrong.setText(RUtil.getStringFromR(ChangePwdActivity.this, R.string.register_two_password_not_same));
            return false;
        }
        tvShowWrong.setText("");
        return true;
    }

    private void mTaskChangePwd() {
        ChangePwdRequest request = new ChangePwdRequest();
        // Only the first field is sent; checkEnterInfo has already required the second to be equal
        // to it.
        request.setPwd(edtFirstPassword.getText().toString());
        HttpTask.changeUserTask(ChangePwdActivity.this, "修改中",request, new MyHttpObserver<ChangeUserResponse>(ChangePwdActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // On success the server's own response text is shown, then the screen closes.
                ToastUtil.showToast(ChangePwdActivity.this, baseResponse.getResponseText());
                finish();
            }

            @Override
            protected void onFail(int status, String errDes) {}
        });
    }

}
