/*
 * Shows a map screen where the user picks a spot by panning, optionally jumps to a search result,
 * and saves that spot as a record through an HTTP add-address call. Camera moves update
 * `atendTarget`, the map centre, which every record path reads. Tapping record reverse-geocodes
 * that centre and opens `RecordAddressDialog`; confirming it posts the request, and success shows
 * `AddAddressStateDialog`. Holding the shake control sets `shakeState` to 0, so a shake then runs
 * the reverse-geocode and save steps without the dialog. Depending on the stored sound setting,
 * that path either plays audio prompts around the upload or only shows toasts.
 */
package com.example.administrator.jidier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.dialog.AddAddressStateDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.SearchBean;
import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.GetNowAddressRequest;
import com.example.administrator.jidier.http.response.AddAddressResponse;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.Check;
import com.example.administrator.jidier.util.DateUtil;
import com.example.administrator.jidier.util.LogUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.SensorManagerHelper;
import com.example.administrator.jidier.util.ShakeSpUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchRecordActivity extends BaseActivtity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.img_btn_record)
    ImageView imgBtnRecord;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_atend_address)
    ImageView imgAtendAddress;
    @BindView(R.id.img_now_navigation)
    ImageView imgNowNavigation;
    @BindView(R.id.mpv_content)
    MapView mpvContent;
    @BindView(R.id.tv_shake)
    TextView tvShake;
    @BindView(R.id.ll_shake)
    LinearLayout llShake;
    @BindView(R.id.img_shake)
    ImageView imgShake;
    private AMap aMap;
    private Location nowMyLocation;
    /**
     * Last finished camera centre, written only by the camera listener set in `mInitAMap`. It
     * stays null until the first camera move completes, and the record, shake and navigation paths
     * read it.
     */
    private LatLng atendTarget;
    /**
     * Zoom level used for every camera move on this screen.
     */
    private int MAP_ZOOM_17 = 17;

    /**
     * Search result returned by `InputtipsActivity`, or null when there is none or after clearing.
     * When set, its title names new records; otherwise a generated name is used.
     */
    private SearchBean beanSearch;
    private List<Address> resultList;
    //对话框
    RecordAddressDialog dialogRecordAddress;
    AddAddressStateDialog dialogAddAddressState;

    //摇一摇
    private SensorManagerHelper sensorHelper;
    /**
     * Shake gate: 0 means the shake control is held and shakes are handled; 1, the default, means
     * shakes are ignored.
     */
    private int shakeState = 1;// default no shake state

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_search_record);
        ButterKnife.bind(this);
        initTextSize();
        // `MapView` needs the host's `onCreate` before `getMap` is called in `initView`, so this
        // runs first.
        mpvContent.onCreate(savedInstanceState);
        dialogRecordAddress = new RecordAddressDialog(this, false, R.style.Dialog, "", "");
        // Both dialogs must exist before `initWidlisener`, which attaches listeners to them.
        dialogAddAddressState = AddAddressStateDialog.getInstance(this, false);
        initView();
        initWidlisener();

        // Shake handler: it does nothing unless `shakeState` is 0, which is set only while the
        // shake control is pressed.
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(() -> {
            // Reads a fresh location on every shake into this local, unlike the field, which
            // `initView` reads once. A latitude of exactly 0 is treated below as no fix yet.
            Location nowMyLocation = Map2Fragment.Companion.getNowMyLocation();
            switch (shakeState) {
                case 0:
                    // Work continues only when `Check.isFastClick` returns true, so shakes that do
                    // not pass it are dropped.
                    if (Check.isFastClick()) {
                        //摇一摇通过提示音的状态，判断流程
                        int shoundData = ShakeSpUtil.getShoundData(TApplication.apContext);
                        switch (shoundData) {
                            case 0:
                                // Sound setting 0 path: plays a login prompt when logged out, a
                                // no-location prompt when there is no fix, and otherwise plays the
                                // start prompt, whose completion begins the upload.
                                if (!TApplication.loginUtil.ifLogin()) {//没有登录
                                    firstLogin();
                                } else {//已经登录
                                    LogUtil.logE("==shake==", "我被摇了" + (nowMyLocation == null ? "null"
                                            : nowMyLocation.getLatitude() + "==" + nowMyLocation.getLongitude()));
                                    //摇一摇有提示音
                                    if (nowMyLocation == null || nowMyLocation.getLatitude() == 0) {
                                        noLocationVoice();
                                    } else {
                                        //语音+网络请求
                                        startVoice();
                                    }
                                }
                                break;
                            case 1:
                                // Sound setting 1 path: gives the same checks as toasts instead of
                                // audio, then uploads straight away with mode 1.
                                if (!TApplication.loginUtil.ifLogin()) {//没有登录
                                    ToastUtil.showShortToast(this, "请先登录");
                                } else {
                                    LogUtil.logE("==shake==", "我被摇了" + (nowMyLocation == null ? "null"
                                            : nowMyLocation.getLatitude() + "==" + nowMyLocation.getLongitude()));
                                    //摇一摇无提示音
                                    if (nowMyLocation == null || nowMyLocation.getLatitude() == 0) {
                                        ToastUtil.showShortToast(this, "暂未获取定位信息，请稍后再试");
                                    } else {
                                        //摇一摇无提示音无录音，进行网络请求
                                        getAmbituesNetTask(1);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Reverse-geocodes the map centre, then saves it. `shoundWithout` 0 uses the variant with
     * result audio, and any other value uses the toast variant. `atendTarget` must be non-null
     * here.
     */
    private void getAmbituesNetTask(int shoundWithout) {
        GetNowAddressRequest request = new GetNowAddressRequest();
        String latlon = "";
        if (beanSearch == null) {
            // The location string is longitude first, for example lon 116.4 and lat 39.9 give
            // "116.4,39.9". The save methods split it back in that order.
            latlon = atendTarget.longitude + "," + atendTarget.latitude;
        } else {
            latlon = atendTarget.longitude + "," + atendTarget.latitude;
        }
        request.setLocation(latlon);
        HttpTask.GetNowAdressInfoTask(this, "请稍后...", request, new MyHttpObserver<GetNowAddressResponse>(this) {
            @Override
            protected void onFail(int code, String message) {
                Toast.makeText(SearchRecordActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseResponse o) {
                GetNowAddressResponse response = (GetNowAddressResponse) o;
                String address = response.getRegeocode().getFormatted_address();
                // The record name is the search title when a search result is set. Otherwise it is
                // the resource prefix followed by the current epoch milliseconds, so each
                // unsearched record gets a distinct name.
                switch (shoundWithout) {
                    case 0:
                        if (beanSearch == null) {
                            Date d = Calendar.getInstance().getTime();
                            long now = d.getTime();
                            String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                            shakeRecordAddressNetTask(RUtil.getStringFromR(SearchRecordActivity.this, R.string.mapfragment_new_add_address) + now, address, latlon);
                        } else {
                            String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                            shakeRecordAddressNetTask(beanSearch.getTitle(), address, latlon);
                        }
                        break;
                    default:
                        if (beanSearch == null) {
                            Date d = Calendar.getInstance().getTime();
                            long now = d.getTime();
                            String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                            shakeRecordAddressNoSoundNetTask(RUtil.getStringFromR(SearchRecordActivity.this, R.string.mapfragment_new_add_address) + now, address, latlon);
                        } else {
                            String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                            shakeRecordAddressNoSoundNetTask(beanSearch.getTitle(), address, latlon);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds an add-address request from the reverse-geocoded address and the "longitude,latitude"
     * string, then posts it. It plays the success or failure clip, with no dialog shown.
     */
    private void shakeRecordAddressNetTask(String strDescribe, String address, String locationS) {
        String[] split = locationS.split(",");
        // The uid comes from the stored login info parsed into `LoginResponse`. The callers check
        // the login state first, so this info should be present.
        LoginResponse beanLogin = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(),
                LoginResponse.class);
        DateUtil.mGetDate(Calendar.getInstance().getTime());

        AddAddressRequest request = new AddAddressRequest();
        request.setUid(beanLogin.getId());
        request.setDescribe(strDescribe);
        // Remark, attend location and paths all pass an empty string through
        // `StringUtil.ifParamsEmpateyReturn0`, so they get whatever that helper returns for empty
        // input.
        request.setRemark(StringUtil.ifParamsEmpateyReturn0(""));
        request.setKind("摇摇记");
        request.setAddress(address);
        request.setAddressLocation(locationS);
        request.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath1(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath2(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath3(StringUtil.ifParamsEmpateyReturn0(""));
        // `split[0]` is longitude and `split[1]` is latitude, matching how the callers build the
        // string. Input without a comma would throw at `split[1]`.
        request.setLongs(split[0]);
        request.setLat(split[1]);


        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        mGetDate(date);
        // The time is sent as epoch milliseconds in text form. The remaining fields below are
        // fixed constants.
        request.setTime(date.getTime() + "");

        calendar.add(Calendar.DATE, 1);
        request.setEndtime("1");
        request.setState("0");
        request.setMonths("0");
        request.setBuydate("0");

        // The progress text comes from a string resource. Only the callback result decides which
        // audio clip plays.
        HttpTask.addNewAdress(this,
                RUtil.getStringFromR(this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        successfull();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        failfull();
                    }
                });
    }

    /**
     * Same request as `shakeRecordAddressNetTask`, field for field. The only difference is that
     * the outcome is reported by a short toast instead of an audio clip.
     */
    private void shakeRecordAddressNoSoundNetTask(String strDescribe, String address, String locationS) {
        String[] split = locationS.split(",");
        LoginResponse beanLogin = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(),
                LoginResponse.class);
        DateUtil.mGetDate(Calendar.getInstance().getTime());

        AddAddressRequest request = new AddAddressRequest();
        request.setUid(beanLogin.getId());
        request.setDescribe(strDescribe);
        request.setRemark(StringUtil.ifParamsEmpateyReturn0(""));
        request.setKind("摇摇记");
        request.setAddress(address);
        request.setAddressLocation(locationS);
        request.setAtendLocation(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath1(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath2(StringUtil.ifParamsEmpateyReturn0(""));
        request.setPath3(StringUtil.ifParamsEmpateyReturn0(""));
        request.setLongs(split[0]);
        request.setLat(split[1]);


        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        mGetDate(date);
        request.setTime(date.getTime() + "");

        calendar.add(Calendar.DATE, 1);
        request.setEndtime("1");
        request.setState("0");
        request.setMonths("0");
        request.setBuydate("0");

        HttpTask.addNewAdress(this,
                RUtil.getStringFromR(this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        ToastUtil.showShortToast(getBaseContext(), "记地儿 成功");
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtil.showShortToast(getBaseContext(), "记地儿 失败");
                    }
                });
    }

    /**
     * Plays the login-required clip. `MediaPlayer.create` returns null when it cannot create a
     * player, so `start` would then throw, and that is caught and logged here.
     */
    private void firstLogin() {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.firstlogin);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion frees the native player. Each call creates its own
                    // player, so overlapping prompts do not share one.
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void noLocationVoice() {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.nolocation);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Plays the start clip, and the shake upload begins only when the clip finishes. If the clip
     * cannot be created, the catch logs the error and no upload starts.
     */
    private void startVoice() {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.start);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Mode 0 selects the save variant that plays the success or failure clip
                    // afterwards.
                    getAmbituesNetTask(0);
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the clip for a successful shake save, using the same create, start and
     * release-on-completion pattern as the other prompts.
     */
    private void successfull() {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.successful);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Plays the clip for a failed shake save. Failure details from the server are not shown on
     * this path.
     */
    private void failfull() {
        try {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.faild);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTextSize() {
        TextScalUtil.textView14(tvContent);
        TextScalUtil.textView14(tvShake);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mpvContent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mpvContent.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpvContent.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpvContent.onDestroy();
    }

    /**
     * nowMyLocation is read once here, and mInitAMap dereferences it. A location must already
     * exist when this screen opens, or the later calls throw NullPointerException.
     */
    private void initView() {
        tvTitle.setText("搜索记录");
        nowMyLocation = Map2Fragment.Companion.getNowMyLocation();
        // Keeps the existing map object if one is already set, so repeated calls reuse it.
        if (aMap == null) {
            aMap = mpvContent.getMap();
        }
        mInitAMap();
    }

    /**
     * Wires up three things: the record dialog's confirm button to the add-address request, the
     * result dialog's two choices, and the press-and-hold behaviour of the shake control.
     */
    private void initWidlisener() {
        dialogRecordAddress.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialogRecordAddress.dismiss();
            }

            @Override
            public void rightClick(RecordAddressDialog.BeanResult result) {
                // Confirm builds the request from the dialog's fields. Optional text goes through
                // `StringUtil.ifParamsEmpatey`, and kind and describe are sent as given.
                LoginResponse beanLogin = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
                AddAddressRequest request = new AddAddressRequest();
                request.setUid(beanLogin.getId());
                request.setDescribe(result.getStrDescribe());
                request.setRemark(StringUtil.ifParamsEmpatey(result.getStrRemark()));
                request.setKind(result.getStrkind());
                request.setAddress(StringUtil.ifParamsEmpatey(result.getStrInfo()));
                request.setAddressLocation(StringUtil.ifParamsEmpatey(result.getStrNearbyLocation()));
                request.setAtendLocation(StringUtil.ifParamsEmpatey(result.getAtentLocation()));
                request.setPath1(StringUtil.ifParamsEmpatey(result.getPath1()));
                request.setPath2(StringUtil.ifParamsEmpatey(result.getPath2()));
                request.setPath3(StringUtil.ifParamsEmpatey(result.getPath3()));
                // Expects `getStrLocation` in "longitude,latitude" form; a value without a comma
                // throws at `split[1]`.
                String[] split = result.getStrLocation().split(",");
                request.setLongs(split[0]);
                request.setLat(split[1]);


                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                mGetDate(date);
                request.setTime(date.getTime() + "");

                calendar.add(Calendar.DATE, 1);
                request.setEndtime("1");
                request.setState("0");
                request.setMonths("0");
                request.setBuydate("0");
                // The record dialog is passed along so it closes only after the server accepts the
                // request.
                mTaskAddAddress(request, dialogRecordAddress);
            }
        });
        dialogAddAddressState.setButtonClickLisner(new AddAddressStateDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialogAddAddressState.dismiss();
                // Result code 200 tells the calling screen a record was added before this screen
                // closes. The other button just dismisses the dialog so the user can record again.
                setResult(200);
                finish();
            }

            @Override
            public void rightClick() {
                dialogAddAddressState.dismiss();
            }
        });

        // Press-and-hold control: ACTION_DOWN arms shaking and ACTION_UP or ACTION_CANCEL disarms
        // it. Returning true consumes ACTION_DOWN, which is needed for the later ACTION_UP to reach
        // this listener.
        llShake.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        shakeStateChange(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        shakeStateChange(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * @param b true : pressed, shaking is accepted
     *          false : released, shaking is ignored
     */
    private void shakeStateChange(boolean ifClose) {
        // `ifClose` true is the pressed state: grey icon, prompt text and `shakeState` 0. False
        // restores the red idle look and `shakeState` 1.
        if (ifClose) {
            imgShake.setImageResource(R.drawable.ic_shake_gry);
            tvShake.setTextColor(Color.parseColor("#333333"));
            tvShake.setText("请摇晃手机");
            shakeState = 0;
        } else {
            imgShake.setImageResource(R.drawable.ic_shake_red);
            tvShake.setTextColor(Color.parseColor("#ff0000"));
            tvShake.setText("按下摇一摇-记地儿");
            shakeState = 1;
        }
    }

    /**
     * 获取格式化时间 年月日 时分秒
     */
    private String mGetDate(Date date) {
        // A new formatter is built on every call, so no `SimpleDateFormat` instance is shared
        // between calls.
        SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfOne.format(date);
    }

    /**
     * Posts an add-address request. On success it shows the result dialog and then closes the
     * given dialog. On failure it toasts the server message and leaves the dialog open so the
     * input can be resent.
     */
    private void mTaskAddAddress(AddAddressRequest request, Dialog dialog) {
        HttpTask.addNewAdress(this,
                RUtil.getStringFromR(this, R.string.mapfragment_add_address_please_wait),
                request, new MyHttpObserver<AddAddressResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        dialogAddAddressState.show();
                        dialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtil.showToast(SearchRecordActivity.this, message);
                    }
                });
    }

    /**
     * Sets traffic, normal map type and hidden zoom buttons. It then centres on `nowMyLocation` at
     * zoom 17, marks that point, and installs the listener that keeps `atendTarget` equal to the
     * camera centre.
     */
    private void mInitAMap() {
        aMap.setTrafficEnabled(true);// 显示实时交通状况
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 标准地图模式
        // The next call moves the camera to the location at the same zoom, so the final view is
        // centred there at zoom 17.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_17));
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowMyLocation.getLatitude(),
                nowMyLocation.getLongitude()), MAP_ZOOM_17));
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = new LatLng(nowMyLocation.getLatitude(), nowMyLocation.getLongitude());
        markerOptions.title("记录地点").position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_end_marker));
        aMap.addMarker(markerOptions);
        // Only the finished callback does work. Intermediate camera frames are ignored, so the
        // marker is redrawn once per completed pan or animation.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The record, shake and navigation actions use this value, so they act on whatever
                // point sits under the map centre.
                atendTarget = cameraPosition.target;
                mChangeMarkes(atendTarget);
            }
        });
    }

    private void mChangeMarkes(LatLng latLngChanage) {
        // clear() removes every marker, including the one added in mInitAMap, so only the
        // corrected point stays marked.
        aMap.clear();
        MarkerOptions startAtendMarker = new MarkerOptions();
        // Same icon as the initial marker but a different title, marking the point the user moved
        // the map to.
        startAtendMarker.title("纠正地点").position(latLngChanage)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico_end_marker));
        aMap.addMarker(startAtendMarker);
    }

    /**
     * Dispatches taps by view id. Back, search, re-centre, navigate, clear and record each map to
     * one branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent();
                intent.setClass(this, InputtipsActivity.class);
                // Request code 500 is the one `onActivityResult` checks for the returned search
                // result.
                startActivityForResult(intent, 500);
                break;
            case R.id.img_location: //显示定位点
                // Re-centres on the search result if there is one, otherwise on the location read
                // when the screen opened.
                if (beanSearch == null){
                    LatLng latLng = new LatLng(nowMyLocation.getLatitude(), nowMyLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_17));
                }else {
                    LatLng latLng = new LatLng(beanSearch.getLat(), beanSearch.getLon());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_17));
                }

                break;
            case R.id.img_now_navigation: //导航
                nowNavigation();
                break;
            case R.id.img_clear://清空
                tvContent.setText("");
                // Clearing the result makes later records fall back to the generated name, and the
                // camera returns to the screen's initial location.
                beanSearch = null;
                LatLng latLng = new LatLng(nowMyLocation.getLatitude(), nowMyLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_17));
                break;
            case R.id.img_btn_record: //记地儿
                // The name depends on `beanSearch`, but the coordinates always come from
                // `atendTarget`, the map centre. After a search the centre follows the result once
                // the camera move finishes.
                if (beanSearch == null) {
                    Date d = Calendar.getInstance().getTime();
                    long now = d.getTime();
                    String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                    recordAddressNetTask(RUtil.getStringFromR(this, R.string.mapfragment_new_add_address) + now, latlon);
                } else {
                    String latlon = atendTarget.longitude + "," + atendTarget.latitude;
                    recordAddressNetTask(beanSearch.getTitle(), latlon);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reverse-geocodes the given "longitude,latitude" string and opens the record dialog,
     * pre-filled with the title, that string and the formatted address. On failure it shows only
     * the server message.
     */
    private void recordAddressNetTask(String recordTitle, String latlon) {
        GetNowAddressRequest request = new GetNowAddressRequest();
        request.setLocation(latlon);
        HttpTask.GetNowAdressInfoTask(this, "请稍后....", request,
                new MyHttpObserver<GetNowAddressResponse>(this) {
                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtil.showShortToast(SearchRecordActivity.this,message);
                    }

                    @Override
                    public void onSuccess(BaseResponse o) {
                        GetNowAddressResponse response = (GetNowAddressResponse) o;
                        String address = response.getRegeocode().getFormatted_address();
                        dialogRecordAddress.showDialog(recordTitle, latlon, address);
                    }
                });
    }

    /**
     * Opens the map-choice dialog for navigation. The label is the search text or, when empty, a
     * fixed centre-point label; the target is the map centre, falling back to the initial location
     * when no camera move has finished.
     */
    private void nowNavigation() {
        String targetName = tvContent.getText().toString();
        if (TextUtils.isEmpty(targetName)) {
            targetName = "地图中心点位置";
        }
        double lat;
        double lon;
        if (atendTarget == null) {
            lat = nowMyLocation.getLatitude();
            lon = nowMyLocation.getLongitude();
        } else {
            lat = atendTarget.latitude;
            lon = atendTarget.longitude;
        }
        SelectMapsDialog.getInstance(this, true).showSelectMapDialog(lat,lon,targetName,true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search launched with code 500 and returning 200 is handled. The result must carry
        // a `SearchBean` under "bean".
        if (requestCode == 500&&resultCode == 200) {
            Bundle bundle = data.getExtras();
            beanSearch = (SearchBean) bundle.getSerializable("bean");
            tvContent.setText(beanSearch.getTitle());
            LatLng latLng = new LatLng(beanSearch.getLat(), beanSearch.getLon());
            // The camera move ends in `onCameraChangeFinish`, which updates `atendTarget` to this
            // point and redraws the marker.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_17));
        }
    }

    /**
     * Extracts a city from `location.toString()`. It splits on '#' and keeps the last piece
     * containing "city=", with that prefix removed. For example, "a#city=X#b" gives "X"; without
     * any such piece it returns "".
     */
    private String getCity(Location location) {
        String address = location.toString();
        String citys = "";
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split("#");
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("city=")) {
                    citys = split[i].replace("city=", "");
                }
            }
        }
        return citys;
    }

    /**
     * Binds the annotated view fields after `super.onCreate` returns. The layout that holds those
     * ids is set in `myOnCreate`, which binds again after `setContentView`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
