/*
 * Runs the account screens against the test server. Accounts are created by posting straight to
 * the server, and each flow is then driven through its activity by typing into fields and
 * clicking. Network replies arrive later, so those outcomes are awaited with waitFor, while checks
 * the screen makes before any request are asserted at once. SMS codes are read back from the
 * SMSSDK log, and the result codes and Intents passed between screens are checked through
 * Robolectric shadows. The login lives in TApplication's shared LoginUtil, so every test starts by
 * clearing it.
 */
package com.example.administrator.jidier.activity.login;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.http.response.FindPasswordResponse;
import com.example.administrator.jidier.http.response.RegisterResponse;
import com.example.administrator.jidier.loginUtil.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in and out, code login, register, find password, change password, against the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test: the server must be up and the saved login cleared, or a login left
     * by an earlier test would satisfy the ifLogin checks.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TApplication.loginUtil.deletInfo();
    }

    private static void register(String phone, String pwd) {
        // The JSON is built by concatenation with no escaping, so phone and pwd must not contain
        // quotes or backslashes; each test uses its own phone number so that registrations do not
        // collide.
        TestServer.post("createUsers", "{\"phone\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}", null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String wrongText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_show_wrong)).getText().toString();
    }

    /** The code the SMS stand-in logged for the last request. */
    private static String lastSmsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // Takes the four digits at the very end of the newest SMSSDK log message, and fails the
        // test if that message does not end in four digits.
        Matcher m = Pattern.compile("(\\d{4})$").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Opens a fresh LoginActivity and submits the given phone and password; the caller decides
     * whether to wait for success or for an error text.
     */
    private static Activity passwordLogin(String phone, String pwd) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, pwd);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void logInWithPasswordThenLogOut() {
        register("13900000001", "secret1");
        Activity login = passwordLogin("13900000001", "secret1");
        waitFor(login::isFinishing);
        assertTrue(TApplication.loginUtil.ifLogin());
        assertEquals("13900000001", TApplication.getLoginResponse().getPhone());

        LoginUtil.getInstance().deletInfo();
        assertFalse(LoginUtil.getInstance().ifLogin());
        // After logout, ifLoginJumpToLogin returns false and starts LoginActivity from the given
        // activity.
        assertFalse(LoginUtil.getInstance().ifLoginJumpToLogin(login));
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndBadPhoneAreRefused() {
        register("13900000002", "secret2");
        Activity login = passwordLogin("13900000002", "nope");
        waitFor(() -> wrongText(login).equals("密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(TApplication.loginUtil.ifLogin());

        // A four-digit phone is refused with 手机号格式不正确 straight away, without waitFor, so the
        // format check happens on the screen before any request.
        type(login, R.id.edt_phone, "1234");
        click(login.findViewById(R.id.btn_login));
        assertEquals("手机号格式不正确", wrongText(login));
    }

    @Test
    public void logInWithSmsCodeAndWrongCodeIsRefused() {
        register("13900000003", "secret3");
        Activity activity = Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13900000003");
        click(activity.findViewById(R.id.btn_get_phone_code));
        String code = lastSmsCode();

        // Types a code certain to differ from the real one: 1111 if the real code is 0000, and
        // 0000 otherwise.
        type(activity, R.id.edt_phone_code, code.equals("0000") ? "1111" : "0000");
        click(activity.findViewById(R.id.btn_register));
        waitFor(() -> wrongText(activity).equals("你输入验证码不正确,请重新输入"));
        assertFalse(TApplication.loginUtil.ifLogin());

        // A new code is requested and typed; after that request the newest log entry holds the new
        // code.
        click(activity.findViewById(R.id.btn_get_phone_code));
        type(activity, R.id.edt_phone_code, lastSmsCode());
        click(activity.findViewById(R.id.btn_register));
        waitFor(activity::isFinishing);
        assertEquals("13900000003", TApplication.getLoginResponse().getPhone());
    }

    @Test
    public void registerHandsThePhoneAndPasswordBackToLogin() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        type(activity, R.id.edt_phone, "13900000004");
        click(activity.findViewById(R.id.btn_get_phone_code));
        type(activity, R.id.edt_phone_code, lastSmsCode());
        type(activity, R.id.edt_first_password, "pw4");
        type(activity, R.id.edt_second_password, "pw4");
        click(activity.findViewById(R.id.btn_register));
        // With matching passwords but cb_agree unticked, registering stops at the
        // please_agree_protocal message.
        assertEquals(activity.getString(R.string.please_agree_protocal), wrongText(activity));

        click(activity.findViewById(R.id.cb_agree));
        click(activity.findViewById(R.id.btn_register));
        waitFor(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultCode());
        RegisterResponse bean = (RegisterResponse) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("pw4", bean.getResponseData().getPwd());
        // the code button's countdown stops with the screen
        assertTrue(activity.handler.hasMessages(1));
        controller.destroy();
        assertFalse(activity.handler.hasMessages(1));

        // the login screen takes the result and logs in with it
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        // The register screen's result Intent is handed to login with code 200. Login then
        // succeeds with nothing typed, so it takes the phone and password from that Intent.
        shadowOf(login).receiveResult(started, 200, shadowOf(activity).getResultIntent());
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals("13900000004", TApplication.getLoginResponse().getPhone());
    }

    @Test
    public void findPasswordSetsANewPassword() {
        register("13900000005", "old5");
        ActivityController<FindPasswordActivity> controller = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        FindPasswordActivity activity = controller.get();
        type(activity, R.id.edt_phone, "13900000005");
        click(activity.findViewById(R.id.tv_get_phone_code));
        type(activity, R.id.edt_phone_code, lastSmsCode());
        type(activity, R.id.edt_first_password, "new5");
        type(activity, R.id.edt_second_password, "new5");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        // Find password finishes with code 400, unlike register's 200, and carries the new
        // password in the bean; its countdown handler is likewise cleared on destroy.
        assertEquals(400, shadowOf(activity).getResultCode());
        FindPasswordResponse bean = (FindPasswordResponse) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("new5", bean.getPassword());
        assertTrue(activity.handler.hasMessages(1));
        controller.destroy();
        assertFalse(activity.handler.hasMessages(1));

        Activity login = passwordLogin("13900000005", "new5");
        waitFor(login::isFinishing);
        assertTrue(TApplication.loginUtil.ifLogin());
    }

    @Test
    public void changePasswordOfTheLoggedInUser() {
        register("13900000006", "old6");
        waitFor(passwordLogin("13900000006", "old6")::isFinishing);
        Activity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(activity, R.id.edt_first_password, "new6");
        // Mismatched passwords are refused on the screen with register_two_password_not_same
        // before any request.
        type(activity, R.id.edt_second_password, "other");
        click(activity.findViewById(R.id.btn_register));
        assertEquals(activity.getString(R.string.register_two_password_not_same), wrongText(activity));

        type(activity, R.id.edt_second_password, "new6");
        click(activity.findViewById(R.id.btn_register));
        waitFor(activity::isFinishing);

        // Logs out and back in with the new password to show the server stored the change.
        TApplication.loginUtil.deletInfo();
        waitFor(passwordLogin("13900000006", "new6")::isFinishing);
        assertTrue(TApplication.loginUtil.ifLogin());
    }
}
