/*
 * Runs the app's main screen: a two-page pager with the map page at index 0 and the address
 * classification page at index 1, a bottom tab bar, and a left drawer of account actions. On
 * launch it checks a stored first-open flag and builds the pages only once the agreement dialog is
 * accepted. A shake records the current place as an address, and a stored setting picks voice
 * prompts or toasts. QR scans and deep links both lead to server lookups that open either the
 * purchase screen or a copy-address dialog. The shared field `position` tracks the shown tab and
 * decides which fragment receives permission and activity results.
 */
package com.example.administrator.jidier;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.example.administrator.jidier.activity.BuyExceedActivity;
import com.example.administrator.jidier.activity.HistoryPlanWayActivity;
import com.example.administrator.jidier.activity.MessageActivity;
import com.example.administrator.jidier.activity.MyOrderActivity;
import com.example.administrator.jidier.activity.NavigationHistoryRecordActivity;
import com.example.administrator.jidier.activity.PayedActivity;
import com.example.administrator.jidier.activity.SettingActivity;
import com.example.administrator.jidier.activity.login.ChangePwdActivity;
import com.example.administrator.jidier.activity.login.LoginActivity;
import com.example.administrator.jidier.activity.pay.OrCodePayActivity;
import com.example.administrator.jidier.activity.pay.ShoppingActivity;
import com.example.administrator.jidier.adapter.LoadingVpAdapter;
import com.example.administrator.jidier.dialog.AddAddressStateDialog;
import com.example.administrator.jidier.dialog.NoticeDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.ShowProctolDialog;
import com.example.administrator.jidier.fragment.AddressClassifyFragement;
import com.example.administrator.jidier.fragment.AddressRecordFragment;
import com.example.administrator.jidier.fragment.BaseFragment;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.BuyAddressInfoRequest;
import com.example.administrator.jidier.http.request.CanBuyAddressRequest;
import com.example.administrator.jidier.http.request.GetMessageNumRequest;
import com.example.administrator.jidier.http.request.GetNowAddressRequest;
import com.example.administrator.jidier.http.request.GetWeekDataRequest;
import com.example.administrator.jidier.http.request.QrGetAddressRequest;
import com.example.administrator.jidier.http.response.AddAddressResponse;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.BuyAddressInfoResponse;
import com.example.administrator.jidier.http.response.CanBuyAddressResponse;
import com.example.administrator.jidier.http.response.GetMessageNumResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.http.response.GetWeakResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.QrGetAdressResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.Check;
import com.example.administrator.jidier.util.DateUtil;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.LogUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.SensorManagerHelper;
import com.example.administrator.jidier.util.ShakeSpUtil;
import com.example.administrator.jidier.util.SpiUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.example.administrator.jidier.view.MyViewPager;
import com.taobao.sophix.SophixManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in myOnCreate and released in onDestroy. Dialogs, pages and
 * receivers are all created from myOnCreate, so every later callback assumes that setup has
 * finished.
 */
public class LoadingActivity extends BaseActivtity {
    /**
     * The fields below are null until ButterKnife.bind runs in myOnCreate, and unbind in onDestroy
     * clears them again, so no callback that can outlive the activity should touch them.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_address_record)
    ImageView imgAddressRecord;
    @BindView(R.id.tv_address_record)
    TextView tvAddressRecord;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.img_change_pwd)
    ImageView imgChangePwd;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.img_my_order)
    ImageView imgMyOrder;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.rl_history_record)
    RelativeLayout rlHistoryRecord;
    @BindView(R.id.img_history_record)
    ImageView imgHistoryRecord;
    @BindView(R.id.tv_history_record)
    TextView tvHistoryRecord;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.ll_left_drawer)
    RelativeLayout llLeftDrawer;
    /**
     * The pager that holds both pages. mInitFragment calls setScanScroll(false) on it, and code
     * elsewhere changes the page through setCurrentItem in mSwitchFragment.
     */
    @BindView(R.id.vp_content)
    MyViewPager vpContent;
    /**
     * mInitFragment sets this drawer to LOCK_MODE_LOCKED_CLOSED, so the user cannot swipe it open;
     * only showLeftMenu opens it, through openDrawer.
     */
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_scan_buy)
    RelativeLayout rlScanBuy;
    @BindView(R.id.img_scan_ico)
    ImageView imgScanIco;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @BindView(R.id.img_buy_ico)
    ImageView imgBuyIco;
    @BindView(R.id.rl_payed_qr)
    RelativeLayout rlPayedQr;
    @BindView(R.id.img_timeout_ico)
    ImageView imgTimeoutIco;
    @BindView(R.id.rl_history_plan)
    RelativeLayout rlHistoryPlan;
    @BindView(R.id.img_history_plan)
    ImageView imgHistoryPlan;
    @BindView(R.id.tv_history_plan)
    TextView tvHistoryPlan;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    /**
     * Badge for the unread message count. setMessageNum hides it when the count is 0.
     */
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.img_bind_wx)
    ImageView imgBindWx;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.rl_buy_exceed)
    RelativeLayout rlBuyExceed;

    /**
     * Index of the shown tab: 0 is the map and 1 is the address list. Only mSwitchFragment and
     * mSwitchChangeBottomColor change it. onRequestPermissionsResult and onActivityResult read it
     * to route results to one fragment.
     */
    private int position = 0;
    /**
     * Filled by mInitFragment in the order map, then classification. jumpAddressList reads entry 1
     * and may replace it, so the order must stay fixed.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Null until mInitFragment runs, and that happens only after the agreement is accepted.
     * changeMessageNum and the result routing dereference it.
     */
    public Map2Fragment mapFragment;
    public AddressClassifyFragement addressClassifyFragment;
    private LoadingVpAdapter vpAdapter;
    private RecordAddressDialog dialogCopyAddress;
    private AddAddressStateDialog dialogAddressState;
    private ShowProctolDialog showProctolDialog;
    private NoticeDialog noticeDialog;
    /**
     * Log-out confirmation dialog. Its right button deletes the stored login info.
     */
    private NoticeTwoButtonDialog loginDialog;

    private Handler handle;
    private SensorManagerHelper sensorHelper;
    /**
     * The shake listener returns at once for any value other than 0, so with the initial 1 shakes
     * do nothing until the field is set to 0.
     */
    public int shakeState = 1;//摇动开关
    private Unbinder unbind;

    /**
     * Order matters here. The layout must be inflated before ButterKnife binds views. Binding must
     * come before initConfig, because the page-building path uses vpContent. The receiver
     * registered here is unregistered in onDestroy.
     */
    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Only what 99 is handled. It reads the "msg" string from the bundle and
                // normalizes the device model by removing spaces and lowercasing, so "Model X 1"
                // becomes "modelx1".
                switch (msg.what) {
                    case 99:
                        Bundle data = msg.getData();
                        String info = data.getString("msg");
                        String model = SystemUtil.getSystemModel().replace(" ", "").toLowerCase();
                        break;
                    default:
                        break;
                }
            }
        };
        // setContentView has to come before ButterKnife.bind, because binding looks up each
        // @BindView id in the inflated layout.
        setContentView(R.layout.a_loading);
        getWindow().setBackgroundDrawableResource(R.color.white);
        unbind = ButterKnife.bind(this);
        initConfig();
        initTextSize();
        // The receiver instance is kept in a field because onDestroy must unregister the same
        // object that is registered here.
        messageBrodReceviver = new MessageBrodReceviver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("come.jidier.message_num");
        registerReceiver(messageBrodReceviver, filter);
        // onResume calls start and onPause calls stop on this helper, so shakes are handled only
        // while the screen is in the foreground.
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(() -> {
            // The location is read before the shakeState check. It may be null when no fix exists
            // yet, and both branches below test for that.
            Location nowMyLocation = Map2Fragment.Companion.getNowMyLocation();
            if (shakeState != 0) return;
            // Work continues only when Check.isFastClick() returns true; otherwise the shake is
            // dropped without feedback.
            if (Check.isFastClick()) {
                // The stored sound setting picks the feedback style: 0 uses voice prompts and 1
                // uses toasts. Any other value makes the shake do nothing.
                int shoundData = ShakeSpUtil.getShoundData(TApplication.apContext);
                switch (shoundData) {
                    // Voice mode: a logged-out user hears the firstlogin sound. A missing fix, or
                    // a latitude of exactly 0, plays the nolocation sound. Otherwise startVoice
                    // plays a prompt and then starts the lookup with mode 0.
                    case 0:
                        if (!TApplication.loginUtil.ifLogin()) {
                            firstLogin();
                        } else {
                            if (nowMyLocation != null) {
                                LogUtil.logE("==shake==", "我被摇了" + nowMyLocation.getLatitude() + "==" + nowMyLocation.getLongitude());
                            }
                            // A latitude of exactly 0.0 counts as no fix, the same as a null
                            // location.
                            if (nowMyLocation == null || nowMyLocation.getLatitude() == 0) {
                                noLocationVoice();
                            } else {
                                startVoice();
                            }
                        }
                        break;
                    // Toast mode: it runs the same login and location checks as case 0, but shows
                    // toasts, and the lookup starts at once with mode 1, so no sounds play.
                    case 1:
                        if (!TApplication.loginUtil.ifLogin()) {
                            ToastUtil.showShortToast(this, "请先登录");
                        } else {
                            if (nowMyLocation != null) {
                                LogUtil.logE("==shake==", "我被摇了" + nowMyLocation.getLatitude() + "==" + nowMyLocation.getLongitude());
                            }
                            if (nowMyLocation == null || nowMyLocation.getLatitude() == 0) {
                                ToastUtil.showShortToast(this, "暂未获取定位信息，请稍后再试");
                            } else {
                                getAmbituesNetTask(1);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Plays the firstlogin sound and releases the player when playback ends. MediaPlayer.create
     * returns null if the resource cannot be prepared; the resulting exception is caught and
     * printed, and nothing plays.
     */
    private void firstLogin() {
        try {
            MediaPlayer ring = MediaPlayer.create(this, R.raw.firstlogin);
            ring.start();
            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void noLocationVoice() {
        try {
            MediaPlayer ring = MediaPlayer.create(this, R.raw.nolocation);
            ring.start();
            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The address lookup starts only from the completion callback, so the request follows the
     * spoken prompt. The player is released right after the lookup is started.
     */
    private void startVoice() {
        try {
            MediaPlayer ring = MediaPlayer.create(this, R.raw.start);
            ring.start();
            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    getAmbituesNetTask(0);
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success feedback for a voice-mode shake. The switch to the address list tab waits until the
     * sound has finished.
     */
    private void successfull() {
        try {
            MediaPlayer ring = MediaPlayer.create(this, R.raw.successful);
            ring.start();
            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mSwitchFragment(1);
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure feedback for a voice-mode shake. It only plays the sound and leaves the current tab
     * as it is.
     */
    private void failfull() {
        try {
            MediaPlayer ring = MediaPlayer.create(this, R.raw.faild);
            ring.start();
            ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume. It restarts shake detection and asks SophixManager to query for and
     * load a new patch.
     */
    @Override
    protected void onResume() {//注册监听器
        super.onResume();
        sensorHelper.start();
        // The patch query repeats each time the activity comes back to the foreground, not only on
        // the first launch.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    @Override
    protected void onPause() {//取消注册监听器
        super.onPause();
        sensorHelper.stop();
    }

    /**
     * Thin wrappers over SpiUtil's first-open flag. The flag that saveFirstOpen stores is what
     * getFirstOpen later reports to initConfig.
     */
    public void saveFirstOpen() {
        SpiUtil.saveFirstOpen();
    }

    public void getFirstOpen(SpiUtil.FistOpenListener listener) {
        SpiUtil.getFirstOpen(listener);
    }

    /**
     * Every dialog must be created before initWidlister attaches listeners to it, because
     * initWidlister dereferences each one. The text scale is read into TApplication.textScal
     * before either page can be built.
     */
    private void initConfig() {
        // Created with empty text. mTaskQrGetAddress fills it later through ShowCopyAddress.
        dialogCopyAddress = RecordAddressDialog.getInstance(this, false, "", "");
        loginDialog = NoticeTwoButtonDialog.getInstance(this, true, "确定要退出登录吗?", "取消", "确定");
        dialogAddressState = AddAddressStateDialog.getInstance(this, false);
        showProctolDialog = ShowProctolDialog.getInstance(this, false);
        showProctolDialog.setCallBackListener(new ShowProctolDialog.ShowProtolDialogListener() {
            @Override
            public void confirmCallBack() {
                saveFirstOpen();
                mInitFragment();
                initPhotoError();
            }

            @Override
            public void refuseCallBack() {
                finish();
            }
        });
        // Used by canBuyAddressNet to show refusal and server-failure messages.
        noticeDialog = NoticeDialog.getInstance(this, true);
        initWidlister();
        TApplication.textScal = SpiUtil.getFontSize(TApplication.apContext);
        // A result of 0 means the agreement has not been accepted. Accepting it remembers that and
        // builds the pages, and refusing closes the activity.
        SpiUtil.getFirstOpen(new SpiUtil.FistOpenListener() {
            @Override
            public void getFirstOpenResult(int result) {
                if (result == 0) {
                    // runOnUiThread makes sure the dialog is shown on the UI thread, whatever
                    // thread delivers the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProctolDialog.show();
                        }
                    });
                }
            }
        });

        // When the agreement was accepted earlier, the pages are built at once on the UI thread.
        // Across the two getFirstOpen calls, exactly one path runs mInitFragment, so the pages are
        // not added twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getFirstOpen(new SpiUtil.FistOpenListener() {
                    @Override
                    public void getFirstOpenResult(int result) {
                        if (result != 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mInitFragment();
                                    initPhotoError();
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Called from onStart, so the listener is registered again each time the screen starts; the
     * launch Uri is routed once and then taken off the intent. onDestroy clears the listener by
     * registering null.
     */
    private void jmlinkRegister() {
        // The link's "id" parameter is turned into JSON text by StringUtil.urlToMyJson and then
        // strReducedJson. The "id" and "codeId" values from that JSON go to mTaskQrGetAddress, the
        // same lookup used by netTaskGetWeakData.
        JMLinkAPI.getInstance().register(new JMLinkResponse() {
            @Override
            public void response(JMLinkResponseObj jmLinkResponseObj) {
                //获取短链参数
                String id = jmLinkResponseObj.paramMap.get("id");
                String decode = StringUtil.urlToMyJson(id);
                String myJson = StringUtil.strReducedJson(decode);
                LogUtil.logE("==", "==jj" + myJson);
                // fastjson parses the text into a Map. The two values are cast to String, so both
                // keys must hold string values in the link.
                Map map = JSON.parseObject(myJson, Map.class);
                String addressId = (String) map.get("id");
                String codeId = (String) map.get("codeId");
                mTaskQrGetAddress("" + addressId, codeId);
            }
        });
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            LogUtil.logE("==jmlink==0", data.toString());
            JMLinkAPI.getInstance().routerV2(data);
            intent.setData(null);
        }
    }

    /**
     * Applies TextScalUtil's textView16 helper to the phone label in the drawer and textView14 to
     * the other drawer and tab labels, using the scale set up in initConfig.
     */
    private void initTextSize() {
        TextScalUtil.textView16(tvUserPhone);
        TextScalUtil.textView14(tvLocation);
        TextScalUtil.textView14(tvAddressRecord);
        TextScalUtil.textView14(tvChangePwd);
        TextScalUtil.textView14(tvMyOrder);
        TextScalUtil.textView14(tvBindWx);
        TextScalUtil.textView14(tvHistoryRecord);
        TextScalUtil.textView14(tvLoginOut);
        TextScalUtil.textView14(tvSetting);
        TextScalUtil.textView14(tvHistoryPlan);
        TextScalUtil.textView14(tvMessageTitle);
    }

    /**
     * Wires the buttons of the copy-address, address-state and log-out dialogs. It must run after
     * initConfig has created all three.
     */
    private void initWidlister() {
        dialogCopyAddress.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialogCopyAddress.dismiss();
            }

            @Override
            public void rightClick(RecordAddressDialog.BeanResult result) {
                if (!TApplication.loginUtil.ifLoginJumpToLogin(LoadingActivity.this)) {
                    return;
                }
                LoginResponse loginResponse = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
                AddAddressRequest request = new AddAddressRequest();
                request.setUid(loginResponse.getId());
                request.setDescribe(StringUtil.ifParamsEmpateyReturn0(result.getStrDescribe()));
                request.setRemark(StringUtil.ifParamsEmpateyReturn0(result.getStrRemark()));
                request.setKind(result.getStrkind());
                request.setAddress(StringUtil.ifParamsEmpateyReturn0(result.getStrInfo()));
                request.setAddressLocation(StringUtil.ifParamsEmpateyReturn0(result.getStrNearbyLocation()));
                request.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(result.getAtentLocation()));
                request.setPath1(StringUtil.ifParamsEmpateyReturn0(result.getPath1()));
                request.setPath2(StringUtil.ifParamsEmpateyReturn0(result.getPath2()));
                request.setPath3(StringUtil.ifParamsEmpateyReturn0(result.getPath3()));
                // strLocation must hold "longitude,latitude" with a comma, or split[1] throws. For
                // example, "114.325592,30.550945" gives longs "114.325592" and lat "30.550945".
                // This is the same order in which mTaskQrGetAddress builds the string.
                String strLocation = result.getStrLocation();
                String[] split = strLocation.split(",");
                request.setLongs("" + split[0]);
                request.setLat("" + split[1]);
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                mGetDate(date);
                // The time field is epoch milliseconds. The endtime, state, months and buydate
                // values below are the same fixed strings that the shake requests send.
                request.setTime("" + date.getTime());
                calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
                request.setEndtime("1");
                request.setState("0");
                request.setMonths("0");
                request.setBuydate("0");
                // Passing the dialog lets the success path dismiss it. On failure it stays open,
                // so the user can try again.
                mTaskAddAddress(request, dialogCopyAddress);
            }
        });

        // Left button: close the dialog and open the address list. Right button: close it only.
        dialogAddressState.setButtonClickLisner(new AddAddressStateDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialogAddressState.dismiss();
                jumpAddressList();
            }

            @Override
            public void rightClick() {
                dialogAddressState.dismiss();
            }
        });

        loginDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                loginDialog.dismiss();
            }

            // The stored login info is deleted first, so the ifLoginJumpToLogin check that follows
            // sees a logged-out state. Then the drawer and the dialog are closed.
            @Override
            public void rightClick() {
                TApplication.loginUtil.deletInfo();
                TApplication.loginUtil.ifLoginJumpToLogin(LoadingActivity.this);
                hideLeftMenu();
                loginDialog.dismiss();
            }
        });
    }

    /**
     * Must run only once. initConfig makes sure that exactly one first-open path calls it, because
     * a second call would append two more fragments to mFragments. The adapter uses the platform
     * FragmentManager from getFragmentManager.
     */
    private void mInitFragment() {
        mapFragment = new Map2Fragment();
        addressClassifyFragment = new AddressClassifyFragement();
        mFragments.add(mapFragment);
        mFragments.add(addressClassifyFragment);
        vpAdapter = new LoadingVpAdapter(getFragmentManager(), this, mFragments);
        vpContent.setAdapter(vpAdapter);
        vpContent.setCurrentItem(0);
        vpContent.setScanScroll(false);
        // Selecting any page other than 0 needs a login. When ifLoginJumpToLogin fails, the pager
        // snaps back to page 0. This listener uses mSwitchChangeBottomColor, not mSwitchFragment,
        // because the pager has already changed page and only the tab bar and position need
        // updating.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    if (TApplication.loginUtil.ifLoginJumpToLogin(LoadingActivity.this)) {
                        mSwitchChangeBottomColor(position);
                        addressClassifyFragment.setOnePosition();
                    } else {
                        vpContent.setCurrentItem(0);
                    }
                } else {
                    mSwitchChangeBottomColor(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Locked closed, so only showLeftMenu's openDrawer call can show the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Tears down, in order, what myOnCreate and onStart set up: the view bindings, the JMLink
     * listener, the message receiver, the shake sensor and the copy-address dialog.
     */
    @Override
    protected void onDestroy() {
        unbind.unbind();
        JMLinkAPI.getInstance().register(null);
        unregisterReceiver(messageBrodReceviver);
        sensorHelper.stop();
        dialogCopyAddress.destroy();
        super.onDestroy();
    }

    /**
     * Permission results are routed by request code and by the current tab. Codes 10 and 111 go to
     * whichever page is shown, and 30 goes to the map only while it is shown. In any other
     * combination, those results are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == 10 || requestCode == 111) && position == 0) {
            mapFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 30 && position == 0) {
            mapFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if ((requestCode == 10 || requestCode == 111) && position == 1) {
            addressClassifyFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Code 20 is the scanner permission request made in requestPermission. The scanner opens
        // only if every permission is granted. An empty grantResults array (an interrupted
        // request) grants nothing.
        if (requestCode == 20) {
            // For example, a grantResults of {PERMISSION_GRANTED, PERMISSION_DENIED} sets result
            // to false at the second entry. Later granted entries cannot restore it, because
            // result &= true keeps false.
            boolean result = grantResults.length > 0;
            for (int permission : grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                } else {
                    result &= true;
                }

            }
            if (result) {
                // Same launch as in requestPermission: a 200 by 180 scan frame, with SET_RESULT so
                // the scanner reports back to onActivityResult under code 20.
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra(QRCodeIntent.FRAME_WIDTH, 200);
                intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 180);
                intent.putExtra(QRCodeIntent.SET_RESULT, true);
                startActivityForResult(intent, 20);
            } else {
                Toast.makeText(this, RUtil.getStringFromR(this, R.string.mapfragment_prohibit_power_need_open_agin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks run in order. Code 900 with result 200 comes back from the history record screen
     * started in onViewClicked; it opens the address list and stops. The map page receives every
     * other result while it is shown, and result 700 always goes to the classification page. Scan
     * results are handled before the RESULT_OK filter, so the custom result 300 reaches
     * scanResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900 && resultCode == 200) {
            jumpAddressList();
            return;
        }
        if (position == 0) {
            mapFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == 700) {
            addressClassifyFragment.onResult(requestCode, resultCode, data);
        }
        if (requestCode == 20) {
            scanResult(data, resultCode);
        }

        // Photo results are passed on only when the result is RESULT_OK, and only to the page that
        // is currently shown.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (position == 0) {
            if (mapFragment != null) {
                mapFragment.mOnPhotoResult(requestCode, resultCode, data);
            }
        }

        if (position == 1) {
            if (addressClassifyFragment != null) {
                addressClassifyFragment.mOnPhotoResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Each tab is bound twice, through its icon and its label, and both lead to the same action.
     * Opening the address list needs a login. History records start with request code 900, which
     * onActivityResult matches.
     */
    @OnClick({R.id.img_location, R.id.tv_location, R.id.img_address_record, R.id.tv_address_record, R.id.rl_change_pwd, R.id.rl_my_order, R.id.rl_history_record, R.id.rl_setting, R.id.tv_login_out, R.id.rl_scan_buy, R.id.rl_shopping, R.id.rl_payed_qr, R.id.rl_history_plan, R.id.rl_bind_wx, R.id.rl_message, R.id.rl_buy_exceed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                mSwitchFragment(0);
                break;
            case R.id.tv_location:
                mSwitchFragment(0);
                break;
            case R.id.img_address_record:
                if (TApplication.loginUtil.ifLoginJumpToLogin(LoadingActivity.this)) jumpAddressList();
                break;
            case R.id.tv_address_record:
                if (TApplication.loginUtil.ifLoginJumpToLogin(LoadingActivity.this)) jumpAddressList();
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.rl_my_order:
                IntentUtil.gotoActivity(MyOrderActivity.class, LoadingActivity.this, new Bundle());
                break;
            case R.id.rl_history_record:
                IntentUtil.gotoActivityForResult(NavigationHistoryRecordActivity.class, LoadingActivity.this, new Bundle(), 900);
                break;
            case R.id.tv_login_out:
                loginDialog.show();
                break;
            case R.id.rl_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.rl_scan_buy:
                qrCodeScan();
                break;
            case R.id.rl_shopping:
                startActivity(new Intent(TApplication.apContext, ShoppingActivity.class));
                break;
            case R.id.rl_payed_qr:
                startActivity(new Intent(this, PayedActivity.class));
                break;
            case R.id.rl_history_plan:
                IntentUtil.gotoActivity(HistoryPlanWayActivity.class, LoadingActivity.this, new Bundle());
                break;
            case R.id.rl_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.rl_bind_wx:
                // The WeChat bind row shows only a toast and starts nothing.
                ToastUtil.showToast(this, "此功能还在开发中，敬请期待!");
                break;
            case R.id.rl_buy_exceed:
                startActivity(new Intent(this, BuyExceedActivity.class));
                break;
        }
    }

    /**
     * Any existing valid WeChat authorization is removed first, so that showUser asks again. On
     * completion, the exported platform data is stored in weChatData, and message 1 is posted to
     * handler, which calls QQWeChatBind on handler's thread.
     */
    private void weChatLogin() {
        Platform weixin = ShareSDK.getPlatform("Wechat");
        if (weixin.isAuthValid()) {
            weixin.removeAccount(true);
            Toast.makeText(LoadingActivity.this, "微信登陆", Toast.LENGTH_SHORT).show();
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Log.e("=====", "onComplete: ");
                weChatData = platform.getDb().exportData();
                if (weChatData != null) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // 操作失败的处理代码
                Log.e("=====", "onError: ");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 操作取消的处理代码
                Log.e("=====", "onCancel: ");
            }
        });

        weixin.SSOSetting(false);  //设置false表示使用SSO授权方式
        weixin.showUser(null);//授权并获取用户信息
        // 执行登录，登录后在回调里面获取用户资料
    }

    /**
     * Written in onComplete before message 1 is sent, so the handler reads the value that was just
     * exported.
     */
    private String weChatData = "";
    /**
     * The Handler is created during field initialization with no Looper argument, so it is tied to
     * the Looper of the thread that builds the activity, which is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    QQWeChatBind("weixin", weChatData);
                    break;
            }
        }
    };

    /**
     * Only logs the received data under the given type.
     */
    private void QQWeChatBind(String type, String data) {
        Log.e("====data", data);
    }

    private void mLogin() {
    	Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing when the tab is already shown; values other than 0 and 1 are ignored. For
     * example, going from 0 to 1 colors the record tab "#5bbad3", sets the location tab to
     * "#333333", swaps both icons, shows page 1 and stores position 1. The pager's page listener
     * also receives this change.
     */
    private void mSwitchFragment(int tabIndex) {
        if (position == tabIndex) {
            return;
        }
        switch (tabIndex) {
            case 0:
                imgLocation.setImageResource(R.mipmap.location2);
                tvLocation.setTextColor(Color.parseColor("#5bbad3"));
                imgAddressRecord.setImageResource(R.mipmap.address_record2);
                tvAddressRecord.setTextColor(Color.parseColor("#333333"));
                vpContent.setCurrentItem(0);
                position = 0;
                break;
            case 1:
                imgLocation.setImageResource(R.mipmap.location1);
                tvLocation.setTextColor(Color.parseColor("#333333"));
                imgAddressRecord.setImageResource(R.mipmap.address_record1);
                tvAddressRecord.setTextColor(Color.parseColor("#5bbad3"));
                vpContent.setCurrentItem(1);
                position = 1;
                break;
        }
    }

    /**
     * 只切换底部标签颜色，不切换页面
     *
     * @param tabIndex
     */
    private void mSwitchChangeBottomColor(int tabIndex) {
        // Shares mSwitchFragment's early return and color rules. It also updates position, so
        // position keeps matching the shown page even when the user reaches it through the pager
        // listener.
        if (position == tabIndex) {
            return;
        }
        switch (tabIndex) {
            case 0:
                imgLocation.setImageResource(R.mipmap.location2);
                tvLocation.setTextColor(Color.parseColor("#5bbad3"));
                imgAddressRecord.setImageResource(R.mipmap.address_record2);
                tvAddressRecord.setTextColor(Color.parseColor("#333333"));
                position = 0;
                break;
            case 1:
                imgLocation.setImageResource(R.mipmap.location1);
                tvLocation.setTextColor(Color.parseColor("#333333"));
                imgAddressRecord.setImageResource(R.mipmap.address_record1);
                tvAddressRecord.setTextColor(Color.parseColor("#5bbad3"));
                position = 1;
                break;
        }

    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Opens the drawer only when a login exists. The stored login JSON is parsed to fill the
     * masked phone label, using hideUserPhone's rule.
     */
    public void showLeftMenu() {
        if (TApplication.loginUtil.ifLoginJumpToLogin(this)) {
            drawerLayout.openDrawer(Gravity.LEFT);
            LoginResponse loginResponse = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
            tvUserPhone.setText(hideUserPhone(loginResponse.getPhone()));
        }
    }

    public void hideLeftMenu() {
        drawerLayout.closeDrawers();
    }

    /**
     * The phone must have at least 7 characters, or substring throws. For example, "13812345678"
     * becomes "138****5678": the digits at index 3 to 6 are masked by position.
     */
    private String hideUserPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Public entry for scanning. It goes through the permission check, which launches
     * CaptureActivity at once or after the user grants access.
     */
    public void qrCodeScan() {
        requestPermission(CaptureActivity.class);
    }

    /**
     * All four permissions must already be granted for an immediate launch. Otherwise it requests
     * them under code 20, and onRequestPermissionsResult launches the scanner, always
     * CaptureActivity rather than clazz.
     */
    private void requestPermission(Class<?> clazz) {
        boolean result = true;
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.CAMERA
        };
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[3]) == PackageManager.PERMISSION_GRANTED) {
            //有权限
            result = true;
        } else {
            //没有被授权，需要动态申请。
            ActivityCompat.requestPermissions(this, permissions, 20);
            result = false;
        }

        if (result) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra(QRCodeIntent.FRAME_WIDTH, 200);
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 180);
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Accepts two sources: the scanner's SCAN_RESULT extra, and a result code of 300 carrying a
     * "result" extra. Both branches can run for a single return. The text must parse as JSON with
     * a "jidier" key to reach canBuyAddressNet; missing keys and parse errors both show the
     * unusable-code toast.
     */
    private void scanResult(Intent data, int resultCode) {
        if (data != null && !TextUtils.isEmpty(data.getStringExtra(QRCodeIntent.SCAN_RESULT))) {
            String strJson = StringUtil.strReducedJson(data.getStringExtra(QRCodeIntent.SCAN_RESULT));
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                if (jsonObject.has("jidier")) {//jidier app限定二维码
                    LogUtil.logE("==erwei==", strJson);
                    canBuyAddressNet(jsonObject);
                } else {
                    Toast.makeText(this, RUtil.getStringFromR(this, R.string.mapfragment_unuse_orcode), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, RUtil.getStringFromR(this, R.string.mapfragment_unuse_orcode), Toast.LENGTH_SHORT).show();
            }
        }
        if (resultCode == 300) {
            String strJson = StringUtil.strReducedJson(data.getStringExtra("result"));
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                if (jsonObject.has("jidier")) {//jidier app限定二维码
                    LogUtil.logE("==erwei==", strJson);
                    canBuyAddressNet(jsonObject);
                } else {
                    Toast.makeText(this, RUtil.getStringFromR(this, R.string.mapfragment_unuse_orcode), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, RUtil.getStringFromR(this, R.string.mapfragment_unuse_orcode), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The bean is passed as a Serializable under "bean", so OrCodePayActivity must read it with
     * that key.
     */
    private void goToCodeOrBuyActicity(CodeBean codeBean) {
    	Intent intent = new Intent();
        intent.setClass(this, OrCodePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", codeBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        jmlinkRegister();
    }

    /**
     * Sends the ipFilter and, on success, passes the returned id (converted to a String) and
     * codeId to mTaskQrGetAddress, the same lookup that deep links use. Failures are ignored
     * without any message.
     */
    private void netTaskGetWeakData(String ipFilter) {
        GetWeekDataRequest request = new GetWeekDataRequest();
        request.setIpFilter(ipFilter);
        HttpTask.getWeakData(LoadingActivity.this, "",
                request, new MyHttpObserver<GetWeakResponse>(LoadingActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        GetWeakResponse weakResponse = (GetWeakResponse) response;

                        GetWeakResponse.ResponseDataBean responseData = weakResponse.getResponseData();
                        String id = "" + responseData.getId();
                        String codeId = responseData.getCodeId();
                        mTaskQrGetAddress(id, codeId);
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Renewal is allowed only for QR codes owned by the logged-in user. The "uid" must be present
     * and equal the login id, ignoring case. Keys are read in the order uid, id, codeId; if one is
     * missing, the read stops there and the later fields stay "". The server check then returns
     * the id that getAddressBuyInfo uses.
     */
    private void canBuyAddressNet(JSONObject data) {
        String uid = "";
        String id = "";
        String codeId = "";
        LoginResponse loginResponse = TApplication.getLoginResponse();
        try {
            uid = data.getString("uid");
            id = data.getString("id");
            codeId = data.getString("codeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty and a mismatched uid get the same refusal message, so the user cannot tell
        // these two cases apart.
        if (TextUtils.isEmpty(uid)) {
            noticeDialog.showDialog("此二维码地址不在你账号下,不能进行续费!");
            return;
        }
        if (!uid.equalsIgnoreCase(loginResponse.getId())) {
            noticeDialog.showDialog("此二维码地址不在你账号下,不能进行续费!");
            return;
        }
        CanBuyAddressRequest request = new CanBuyAddressRequest();
        request.setCodeId(codeId);
        request.setId(id);
        HttpTask.canBuyScanAddress(LoadingActivity.this, "結果获取中...", request, new MyHttpObserver<CanBuyAddressResponse>(LoadingActivity.this) {
            @Override
            public void onSuccess(BaseResponse response) {
                CanBuyAddressResponse canBuyAddressResponse = (CanBuyAddressResponse) response;
                String id = canBuyAddressResponse.getResponseData().getId();

                getAddressBuyInfo(id);
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                noticeDialog.showDialog(msg);
            }
        });
    }

    /**
     * Copies the server's purchase details into a CodeBean together with the id passed in. Days
     * becomes a String, as in 30 to "30". Then it opens the pay screen. Failures show only a
     * toast.
     */
    private void getAddressBuyInfo(String id) {
        BuyAddressInfoRequest request = new BuyAddressInfoRequest();
        request.setId(id);
        HttpTask.getBuyAdddressInfo(LoadingActivity.this, "加载购买页面中", request,
                new MyHttpObserver<BuyAddressInfoResponse>(LoadingActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        BuyAddressInfoResponse infoResponse = (BuyAddressInfoResponse) response;
                        CodeBean codeBean = new CodeBean();
                        codeBean.setId(id);
                        codeBean.setKind(infoResponse.getResponseData().getKind());
                        codeBean.setCodeId(infoResponse.getResponseData().getCodeId());
                        codeBean.setAddressName(infoResponse.getResponseData().getAddressName());
                        codeBean.setBuyState(infoResponse.getResponseData().getBuystate());
                        codeBean.setDays("" + infoResponse.getResponseData().getDays());
                        codeBean.setDue(infoResponse.getResponseData().getDue());

                        goToCodeOrBuyActicity(codeBean);
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(LoadingActivity.this, msg);
                    }
                });
    }

    /**
     * A codeId of exactly "no" leaves codeId off the request, so only the id is sent. On success,
     * the first element of the response list fills the copy-address dialog. Each field goes
     * through ifZeroRetrnEmpty first, and the location is joined as "longs,lat" to match the split
     * in rightClick.
     */
    private void mTaskQrGetAddress(String id, String codeId) {
        QrGetAddressRequest request = new QrGetAddressRequest();
        if (!codeId.equals("no")) {
            request.setCodeId(codeId);
        }

        request.setId(id);
        HttpTask.qrGetAdress(this, "二维码结果获取中......", request, new MyHttpObserver<QrGetAdressResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // TApplication.mcJson is cleared on both success and failure, so no lookup result
                // leaves it set.
                TApplication.mcJson = "";
                QrGetAdressResponse responseData = (QrGetAdressResponse) response;
                QrGetAdressResponse.ResponseDataBean bean = responseData.getResponseData().get(0);
                String llongs = bean.getLongs();
                String llat = bean.getLat();
                String location = llongs + "," + llat;
                dialogCopyAddress.ShowCopyAddress(null, StringUtil.ifZeroRetrnEmpty(bean.getDescribe()), StringUtil.ifZeroRetrnEmpty(bean.getRemark())
                        , StringUtil.ifZeroRetrnEmpty(bean.getAddress()), StringUtil.ifZeroRetrnEmpty(bean.getAddressLocation()), bean.getKind(),
                        StringUtil.ifZeroRetrnEmpty(location), StringUtil.ifZeroRetrnEmpty(bean.getPath1()), StringUtil.ifZeroRetrnEmpty(bean.getPath2()),
                        StringUtil.ifZeroRetrnEmpty(bean.getPath3()), StringUtil.ifZeroRetrnEmpty(bean.getAtendLocation()), 1);
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                TApplication.mcJson = "";
                ToastUtil.showToast(LoadingActivity.this, msg);
            }
        });
    }

    /**
     * Formats with the pattern "yyyy-MM-dd HH:mm:ss": a four-digit year, two-digit month and day,
     * and a 24-hour clock.
     */
    private String mGetDate(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * On success, the state dialog is shown and then the given dialog is dismissed. On failure,
     * only a toast appears and the dialog stays open.
     */
    private void mTaskAddAddress(AddAddressRequest request, final Dialog dialog) {
        HttpTask.addNewAdress(this, RUtil
                        .getStringFromR(this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dialogAddressState.show();
                        dialog.dismiss();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(LoadingActivity.this, msg);
                    }
                });
    }

    /**
     * The map center is preferred over the device fix, and the string is built longitude first, as
     * in the sample in the comment. The fallback needs getNowMyLocation to be non-null; the shake
     * listener checks this before calling. Mode 0 leads to sound feedback, and any other value
     * leads to toasts.
     */
    private void getAmbituesNetTask(final int hasShound) {
        GetNowAddressRequest request = new GetNowAddressRequest();
        String location; //经纬度（ 一般传入当前定位的经纬度） ：114.325592,30.550945

        if (Map2Fragment.Companion.getCenterLatLng() != null) {
            location = Map2Fragment.Companion.getCenterLatLng().longitude + "," + Map2Fragment.Companion.getCenterLatLng().latitude;
        } else {
            location = Map2Fragment.Companion.getNowMyLocation().getLongitude() + "," + Map2Fragment.Companion.getNowMyLocation().getLatitude();
        }
        request.setLocation(location);
        // Copied into a final local so that the anonymous observer can pass the exact queried
        // location on to the recording request.
        final String nowStrLocation = location;
        String loadingMsg = "请稍后...";
        HttpTask.GetNowAdressInfoTask(this, loadingMsg, request, new MyHttpObserver<GetNowAddressResponse>(this) {
            @Override
            protected void onFail(int errType, String errMessage) {
                Toast.makeText(LoadingActivity.this, errMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                GetNowAddressResponse nowAddressResponse = (GetNowAddressResponse) response;
                String address = nowAddressResponse.getRegeocode().getFormatted_address();
                if (hasShound == 0) {
                    shakeRecordAddressNetTask(address, nowStrLocation);
                } else {
                    shakeRecordAddressNoSoundNetTask(address, nowStrLocation);
                }
            }
        });
    }

    /**
     * Builds the address from the reverse-geocoded text. The description is the map search title
     * when one exists, or the new-address prefix plus the formatted current time. addressLocation
     * is the queried string, which may be the map center, while longs and lat always come from the
     * device fix. The result is reported by sound.
     */
    private void shakeRecordAddressNetTask(String address, String nowStrLocation) {
        LoginResponse loginResponse = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        String date = DateUtil.mGetDate(Calendar.getInstance().getTime());
        AddAddressRequest request = new AddAddressRequest();
        request.setUid(loginResponse.getId());
        if (Map2Fragment.Companion.getBeanSearch() != null) {
            request.setDescribe(StringUtil.ifParamsEmpateyReturn0(Map2Fragment.Companion.getBeanSearch().getTitle()));
        } else {
            request.setDescribe(StringUtil.ifParamsEmpateyReturn0("新建地址" + date));
        }
        request.setRemark(StringUtil.ifParamsEmpateyReturn0(""));
        request.setKind("摇摇记");
        request.setAddress(address);
        request.setAddressLocation(nowStrLocation);
        request.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath1(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath2(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath3(StringUtil.ifParamsEmpateyReturn0(""));
        request.setLongs("" + Map2Fragment.Companion.getNowMyLocation().getLongitude());
        request.setLat("" + Map2Fragment.Companion.getNowMyLocation().getLatitude());
        Calendar calendar = Calendar.getInstance();
        Date date2 = calendar.getTime();
        mGetDate(date2);
        request.setTime("" + date2.getTime());
        // The calendar is moved forward one day after the time was taken, so the time field holds
        // the moment the request was built.
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        request.setEndtime("1");
        request.setState("0");
        request.setMonths("0");
        request.setBuydate("0");
        HttpTask.addNewAdress(LoadingActivity.this, RUtil
                        .getStringFromR(LoadingActivity.this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(LoadingActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        successfull();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        failfull();
                    }
                });
    }

    /**
     * Builds the same request as shakeRecordAddressNetTask, field for field; only the feedback
     * differs. Here toasts report the result, and success switches to the address list at once
     * instead of after a sound.
     */
    private void shakeRecordAddressNoSoundNetTask(String address, String nowStrLocation) {
        LoginResponse loginResponse = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        String date = DateUtil.mGetDate(Calendar.getInstance().getTime());
        AddAddressRequest request = new AddAddressRequest();
        request.setUid(loginResponse.getId());

        if (Map2Fragment.Companion.getBeanSearch() != null) {
            request.setDescribe(StringUtil.ifParamsEmpateyReturn0(Map2Fragment.Companion.getBeanSearch().getTitle()));
        } else {
            request.setDescribe(StringUtil.ifParamsEmpateyReturn0("新建地址" + date));
        }

        request.setRemark(StringUtil.ifParamsEmpateyReturn0(""));
        request.setKind("摇摇记");
        request.setAddress(address);
        request.setAddressLocation(nowStrLocation);
        request.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath1(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath2(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath3(StringUtil.ifParamsEmpateyReturn0(""));
        request.setLongs("" + Map2Fragment.Companion.getNowMyLocation().getLongitude());
        request.setLat("" + Map2Fragment.Companion.getNowMyLocation().getLatitude());
        Calendar calendar = Calendar.getInstance();
        Date date2 = calendar.getTime();
        mGetDate(date2);
        request.setTime("" + date2.getTime());
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        request.setEndtime("1");
        request.setState("0");
        request.setMonths("0");
        request.setBuydate("0");
        // Effectively final locals, so the anonymous observer below can capture them.
        String sadd = "记地儿 成功";
        String sfail = "记地儿 失败";
        HttpTask.addNewAdress(LoadingActivity.this, RUtil
                        .getStringFromR(LoadingActivity.this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(LoadingActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(LoadingActivity.this.getBaseContext(), sadd);
                        mSwitchFragment(1);
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        ToastUtil.showShortToast(LoadingActivity.this.getBaseContext(), sfail);
                    }
                });
    }

    /**
     * mInitFragment must have run, or mFragments.get(1) throws. If the classification page has no
     * child fragments yet, entry 1 of mFragments is replaced by a new instance. Then tab 1 is
     * shown, and the page's first child list is reset to page 1 and scrolled to the top.
     */
    public void jumpAddressList() {
        if (drawerLayout.isShown()) {
            drawerLayout.closeDrawers();
        }
        AddressClassifyFragement addressClassifyFragement = (AddressClassifyFragement) mFragments.get(1);
        if (addressClassifyFragement.mFragments.size() == 0) {
            mFragments.remove(1);
            AddressClassifyFragement classifyFragment = new AddressClassifyFragement();
            mFragments.add(classifyFragment);
        }
        mSwitchFragment(1);
        if (mFragments.size() > 0) {
            try {
                AddressRecordFragment fragment = (AddressRecordFragment) addressClassifyFragement.mFragments.get(0);
                fragment.page = 1;
                fragment.setRecycleToTop();
            } catch (Exception e) {
            }
        }
    }

    private MessageBrodReceviver messageBrodReceviver;

    /**
     * On the message-count action, compared ignoring case, it refreshes the count from the server,
     * but only while a login exists.
     */
    class MessageBrodReceviver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("come.jidier.message_num")) {
                if (TApplication.loginUtil.ifLogin())
                    getMessageNumNetTask();
            }
        }
    }

    /**
     * For example, a messageNum of 3 shows the badge with "3". A count of 0 makes it INVISIBLE, so
     * it keeps its space in the layout.
     */
    private void setMessageNum() {
        if (TApplication.messageNum == 0) {
            tvRed.setVisibility(View.INVISIBLE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText("" + TApplication.messageNum);
        }
    }

    /**
     * Updates both the drawer badge and the map page's badge, so mapFragment must already exist.
     */
    private void changeMessageNum() {
        setMessageNum();
        mapFragment.setMessageNum();
    }

    /**
     * Looks up the count by the stored login phone and stores it in TApplication.messageNum before
     * refreshing the badges. A failure leaves the previous count and badges unchanged.
     */
    public void getMessageNumNetTask() {
        LoginResponse loginResponse = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        GetMessageNumRequest request = new GetMessageNumRequest();
        request.setPhone(loginResponse.getPhone());
        HttpTask.getMessageNum(this, "", request, new MyHttpObserver<GetMessageNumResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                GetMessageNumResponse responseData = (GetMessageNumResponse) response;
                TApplication.messageNum = responseData.getResponseData().getCountMessage();
                changeMessageNum();
            }

            @Override
            protected void onFail(int errorCode, String msg) {
            }
        });
    }

}
