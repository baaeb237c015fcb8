/*
 * Shows the settings screen: version text, a font size dialog, a shake sound on/off checkbox whose
 * state is saved through ShakeSpUtil, and the device's outward IP. Views are bound in myOnCreate,
 * then initView fills them and restores the sound state before attaching the listener that saves
 * changes. Each onStart starts a worker thread that fetches the IP and passes it to the Handler as
 * message 99, which writes it to tvIp only while the views are still bound. showText hands its
 * toast body to the InjectIsLogin aspect through SettingActivity$AjcClosure1 instead of running it
 * directly.
 */
package com.example.administrator.jidier.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.dialog.SelectFontSizeDialog;
import com.example.administrator.jidier.indect.Async;
import com.example.administrator.jidier.indect.InjectIsLogin;
import com.example.administrator.jidier.util.IpUtil;
import com.example.administrator.jidier.util.ShakeSpUtil;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingActivity extends BaseActivtity {

    /**
     * Built once by the static initializer and used by showText to make each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * These fields are filled by SettingActivity_ViewBinding and nulled by its unbind, so they are
     * null after onDestroy.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    ImageView imgSetFontsize;
    TextView tvSetFontsize;
    RelativeLayout rlSetFontsize;
    ImageView imgAboutVersion;
    TextView tvAboutVersionTitle;
    TextView tvAboutVersion;
    ImageView imgSound;
    TextView tvSoundTitle;
    CheckBox cbSound;
    TextView tvIp;
    private SelectFontSizeDialog selectFontSizeDialog;
    private Unbinder unBind;
    private Handler handle;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before any call to showText.
        ajc$preClinit();
    }

    // Static join point for the execution of showText, used by the @Async advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showText", "com.example.administrator.jidier.activity.SettingActivity",
                        "android.content.Context", "context", "", "void"), 182);
    }

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_setting);
        // unBind is kept so onDestroy can release these bindings.
        unBind = ButterKnife.bind(this);
        initView();
        initTextSize();
        // Handler() without a looper uses the current thread's looper, here the thread running
        // myOnCreate, so messages sent from the worker thread in onStart are handled there.
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // 99 is the only code handled. It is the code onStart's thread sends, with the IP
                // stored under "msg". After onDestroy the views are unbound and the IP is dropped.
                if (msg.what == 99 && tvIp != null) {
                    Bundle data = msg.getData();
                    String ip = data.getString("msg");
                    tvIp.setText(ip);
                }
            }
        };

    }


    private void initView() {
        tvTitle.setText(getResources().getString(R.string.setting_title));
        tvAboutVersion.setText(SystemUtil.getCurrentVersion(this));
        // The dialog is made once here and only shown later from onViewClicked.
        selectFontSizeDialog = SelectFontSizeDialog.getInstance(this, true);

        //声音开关
        switchSoundState();

        // The listener is attached after switchSoundState, so restoring the saved state does not
        // write it back; switchSoundState sets the label itself. Checked is stored as 0 and unchecked as 1, the
        // same mapping switchSoundState reads.
        cbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSound.setText("关闭");
                    //开的状态
                    ShakeSpUtil.savaShoundData(TApplication.apContext, 0);
                } else {
                    cbSound.setText("打开");
                    //关的状态
                    ShakeSpUtil.savaShoundData(TApplication.apContext, 1);
                }
            }
        });

    }

    //初始化摇一摇声音状态
    private void switchSoundState() {
        // Any stored value other than 0 or 1 matches no case, so the checkbox keeps its layout
        // state and label.
        int shoundData = ShakeSpUtil.getShoundData(TApplication.apContext);
        switch (shoundData) {
            case 0:
                cbSound.setChecked(true);
                cbSound.setText("关闭");
                break;
            case 1:
                cbSound.setChecked(false);
                cbSound.setText("打开");
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The lookup runs on a new thread on every start, off the main thread; a null or
                // empty result sends nothing, and tvIp keeps its previous text.
                String ip = IpUtil.getOutNetIP(SettingActivity.this, 0 );
                if (!TextUtils.isEmpty(ip)) {
                    Message msg = new Message();
                    msg.what = 99;
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", ip);
                    msg.setData(bundle);
                    handle.sendMessage(msg);
                }
            }
        }.start();
    }

    private void initTextSize() {
        // Each label and the sound checkbox are sized through TextScalUtil's 14 variants.
        TextScalUtil.textView14(tvAboutVersionTitle);
        TextScalUtil.textView14(tvAboutVersion);
        TextScalUtil.textView14(tvSetFontsize);
        TextScalUtil.textView14(tvSoundTitle);
        TextScalUtil.cb14(cbSound);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls the view fields, which the Handler tests before
        // writing; a second unbind on the same binder would throw.
        unBind.unbind();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Only img_back and rl_set_fontsize are handled; a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_set_fontsize:
                selectFontSizeDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // Runs the body through the @Async around advice of InjectIsLogin
    @Async
    private void showText(Context context) {
        try {
            // The join point records this as both the this and the target object, with context as
            // its one argument, matching the signature in ajc$tjp_0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context);
            InjectIsLogin login = InjectIsLogin.aspectOf();
            Object[] state = {this, context, joinPoint};
            // The closure carries the activity, context and join point; the aspect's around advice
            // decides whether and when its run calls showTextBody.
            login.arrounDoAsync(new SettingActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, leaves showText unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    static final void showTextBody(SettingActivity activity, Context context, JoinPoint joinPoint) {
       // Static and package-visible, so SettingActivity$AjcClosure1 can call it with the activity
       // passed in as an argument.
       ToastUtil.showToast(activity , "....");
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
