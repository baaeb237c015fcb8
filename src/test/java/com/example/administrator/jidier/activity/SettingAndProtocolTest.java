/*
 * Checks the agreement and privacy-policy screens and the settings screen. ProtocolActivity takes
 * its title and bundled HTML asset from the Intent it is started with: the dialog's agreement link
 * sends state 0 and gets user_agreement.html, while the register screen's policy link gets the
 * privacy page. The settings test starts the test server first because the IP label is filled
 * later, and it reads the stored sound and font choices back through their util classes.
 */
package com.example.administrator.jidier.activity;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.login.ProtocolActivity;
import com.example.administrator.jidier.activity.login.RegisterActivity;
import com.example.administrator.jidier.dialog.ShowProctolDialog;
import com.example.administrator.jidier.util.ShakeSpUtil;
import com.example.administrator.jidier.util.SpiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The agreement and privacy policy, the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingAndProtocolTest {

    @Test
    public void agreementAndPolicyOpenFromDialogAndRegister() {
        Activity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ShowProctolDialog dialog = ShowProctolDialog.getInstance(host, false);
        dialog.show();
        click(dialog.findViewById(R.id.tv_user_protocal));
        Intent agreement = shadowOf(host).getNextStartedActivity();
        // -1 is only the fallback for a missing extra, so this check proves the link sets state to
        // 0.
        assertEquals(0, agreement.getIntExtra("state", -1));

        click(host.findViewById(R.id.tv_hide_policy));
        Intent policy = shadowOf(host).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), policy.getComponent().getClassName());
        ProtocolActivity shown = Robolectric.buildActivity(ProtocolActivity.class, policy).setup().get();
        assertEquals("隐私政策", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) shown.findViewById(R.id.wb_content)).getLastLoadedUrl());
        ProtocolActivity first = Robolectric.buildActivity(ProtocolActivity.class, agreement).setup().get();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((WebView) first.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    @Test
    public void settingsShowVersionAndIpAndStoreFontAndSound() {
        TestServer.start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_about_version)).getText().toString());
        // The IP label is filled asynchronously and is expected to show the local test server's
        // address.
        waitFor(() -> "127.0.0.1".equals(((TextView) activity.findViewById(R.id.tv_ip)).getText().toString()));

        // Sound starts checked with the label 关闭; one click must store 1 through ShakeSpUtil.
        CheckBox sound = activity.findViewById(R.id.cb_sound);
        assertTrue(sound.isChecked());
        assertEquals("关闭", sound.getText().toString());
        click(sound);
        assertEquals(1, ShakeSpUtil.getShoundData(TApplication.apContext));

        // Choosing rbu_for in the font dialog and confirming stores size 2 and then shows a second
        // dialog whose confirm button reads 重启. ShadowDialog.getLatestDialog is read again to
        // reach that newer dialog.
        click(activity.findViewById(R.id.rl_set_fontsize));
        Dialog fontDialog = ShadowDialog.getLatestDialog();
        click(fontDialog.findViewById(R.id.rbu_for));
        click(fontDialog.findViewById(R.id.tv_continue_fill));
        assertEquals(2, SpiUtil.getFontSize(TApplication.apContext));
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        assertEquals("重启", ((TextView) restart.findViewById(R.id.tv_continue_fill)).getText().toString());
    }
}
