/*
 * Drives LoadingActivity from its launcher against the test server through TestServer helpers.
 * Each test seeds server data and a login, starts the activity with Robolectric and polls with
 * waitFor for pages, dialogs or toasts. It then checks which screens were started, what dialogs
 * show and what the server stored. The app keeps state in statics, the Map2Fragment companion and
 * the RecordAddressDialog, so tearDown clears them after every test.
 */
package com.example.administrator.jidier;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.activity.BuyExceedActivity;
import com.example.administrator.jidier.activity.HistoryPlanWayActivity;
import com.example.administrator.jidier.activity.InputtipsActivity;
import com.example.administrator.jidier.activity.MessageActivity;
import com.example.administrator.jidier.activity.MyOrderActivity;
import com.example.administrator.jidier.activity.PayedActivity;
import com.example.administrator.jidier.activity.SettingActivity;
import com.example.administrator.jidier.activity.login.ChangePwdActivity;
import com.example.administrator.jidier.activity.login.LoginActivity;
import com.example.administrator.jidier.activity.pay.OrCodePayActivity;
import com.example.administrator.jidier.activity.pay.ShoppingActivity;
import com.example.administrator.jidier.dialog.AddAddressStateDialog;
import com.example.administrator.jidier.dialog.NoticeDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.ShowProctolDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.http.bean.SearchBean;
import com.example.administrator.jidier.util.ShakeSpUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.bj.qrcodelibrary.QRCodeIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The app from its launcher: agreement, map page, shake, scan, link, badge, the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * The last activity started, kept so tearDown can reach the dialog bound to it.
     */
    private LoadingActivity activity;

    @After
    public void tearDown() {
        if (activity != null) {
            // Ends the RecordAddressDialog obtained for this activity; together with the
            // Map2Fragment resets below, this keeps one test's state out of the next.
            RecordAddressDialog.getInstance(activity, false, "", "").destroy();
        }
        // The location, centre and search result are static and outlive the activity, so they are
        // cleared by hand.
        Map2Fragment.Companion.setNowMyLocation(null);
        Map2Fragment.Companion.setCenterLatLng(null);
        Map2Fragment.Companion.setBeanSearch(null);
    }

    private static void agreementAccepted() {
        // firstOpen=1 in the "address" preferences is the value the first test waits for after
        // acceptance, so setting it here skips the agreement dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("address", Context.MODE_PRIVATE).edit().putInt("firstOpen", 1).commit();
    }

    private LoadingActivity start(Intent intent) {
        // setup() runs create, start and resume; only the sharedLink test keeps a controller to
        // take its activity further through the lifecycle.
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private void pagesBuilt() {
        // The map page counts as built once the fragment exists and has a view.
        waitFor(() -> activity.mapFragment != null && activity.mapFragment.getView() != null);
    }

    private static String token() {
        return TApplication.getLoginResponse().getToken();
    }

    private static void grant() {
        // Location, storage, vibration and camera are granted up front, so only the microphone
        // request appears during a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE, Manifest.permission.CAMERA);
    }

    /** A GPS fix from the phone. */
    private static void fix(double lat, double lng) {
        // The location carries the current time, and simulateLocation hands it to the listeners
        // the app registered with the shadow LocationManager.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void firstStartAsksForTheAgreementOnce() {
        // A plain intent with no action or data, like a launcher start without a link.
        start(new Intent());
        waitFor(() -> shown(ShowProctolDialog.class) != null);
        // Refusing the agreement must finish the activity.
        click(shown(ShowProctolDialog.class).findViewById(R.id.tv_refuse));
        assertTrue(activity.isFinishing());

        start(new Intent());
        waitFor(() -> shown(ShowProctolDialog.class) != null);
        // Accepting leads on to a pager with two pages.
        click(shown(ShowProctolDialog.class).findViewById(R.id.tv_continue_fill));
        pagesBuilt();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getAdapter().getCount());
        // Acceptance shows up as firstOpen=1 in the "address" preferences; the third start below
        // then must not ask again.
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("address", Context.MODE_PRIVATE).getInt("firstOpen", 0) == 1);

        // Dialogs shown so far are counted, so that only those shown by the third start are
        // checked.
        int asked = ShadowDialog.getShownDialogs().size();
        start(new Intent());
        pagesBuilt();
        assertTrue(ShadowDialog.getShownDialogs().subList(asked, ShadowDialog.getShownDialogs().size()).stream()
                .noneMatch(d -> d instanceof ShowProctolDialog));
    }

    @Test
    public void mapPageRecordsTheCentreSearchesAndShowsTheList() {
        agreementAccepted();
        grant();
        TestServer.login("13900000060");
        start(new Intent());
        pagesBuilt();
        // Before any location arrives, the title text is empty.
        assertEquals("", ((TextView) activity.mapFragment.getView().findViewById(R.id.tv_content)).getText().toString());
        fix(39.9153, 116.3704);
        // The first location becomes the map centre once the app has handled it.
        waitFor(() -> Map2Fragment.Companion.getCenterLatLng() != null);
        assertEquals(39.9153, Map2Fragment.Companion.getCenterLatLng().latitude, 1e-6);

        // search a place: the result of the search screen becomes the title and the centre
        click(activity.mapFragment.getView().findViewById(R.id.ll_search));
        // The search screen is started for a result, which receiveResult answers below with code
        // 200 and the chosen place under "bean".
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(InputtipsActivity.class.getName(), search.getComponent().getClassName());
        SearchBean place = new SearchBean();
        place.setTitle("火车站");
        place.setLat(39.9028);
        place.setLon(116.4201);
        shadowOf(activity).receiveResult(search, 200, new Intent().putExtra("bean", place));
        // The centre moves to the chosen place, compared within 1e-6 of its latitude.
        waitFor(() -> Math.abs(Map2Fragment.Companion.getCenterLatLng().latitude - 39.9028) < 1e-6);
        assertEquals("火车站", ((TextView) activity.mapFragment.getView().findViewById(R.id.tv_content)).getText().toString());

        click(activity.mapFragment.getView().findViewById(R.id.img_btn_record));
        waitFor(() -> shown(RecordAddressDialog.class) != null);
        RecordAddressDialog record = (RecordAddressDialog) shown(RecordAddressDialog.class);
        // The record dialog's description starts out as the current title.
        assertEquals("火车站", ((EditText) record.findViewById(R.id.edt_address_describe)).getText().toString());
        // the mic: once allowed, the request goes on to speech recognition (none on this phone)
        click(record.findViewById(R.id.img_speaker));
        // The permission is granted only after the click, so the click made the request; once the
        // granted answer is passed back, recognition is tried and, with no service here, the toast
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(TestServer.lastToast("本机没有语音识别服务"));
        // Confirming opens the follow-up state dialog; after giving up there, the pager is
        // expected on its second page.
        click(record.findViewById(R.id.tv_continue_fill));
        waitFor(() -> shown(AddAddressStateDialog.class) != null);
        click(shown(AddAddressStateDialog.class).findViewById(R.id.tv_give_up));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        // The saved record is read back from the server: its description must be the title, and
        // its kind the one for records made from this button.
        String saved = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token());
        assertTrue(saved, saved.contains("\"describe\":\"火车站\"") && saved.contains("\"kind\":\"随心记\""));
    }

    @Test
    public void shakeWhileHoldingTheButtonRecordsThePlace() throws InterruptedException {
        agreementAccepted();
        grant();
        TestServer.login("13900000061");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the app has a sensor to register its shake listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every media source reports a 100 ms duration and no preparation delay, so the tones end
        // quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Keeps every player's shadow so the test can check later that each one was released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start(new Intent());
        pagesBuilt();
        fix(39.9028, 116.4201);
        waitFor(() -> Map2Fragment.Companion.getNowMyLocation() != null);

        long t = SystemClock.uptimeMillis();
        activity.mapFragment.getView().findViewById(R.id.ll_shake)
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0, activity.shakeState);
        // With the stored sound setting at 1, the shake makes no players; the second shake below
        // sets it to 0 and expects two.
        ShakeSpUtil.savaShoundData(TApplication.apContext, 1);
        shake(sensors);
        // The toast marks a successful record, and the server then holds a record of the shake
        // kind.
        waitFor(() -> TestServer.lastToast("记地儿 成功"));
        assertTrue(TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\",\"kind\":\"摇摇记\"}", token()).contains("摇摇记"));

        // with sounds: the start tone, then the record, then the success tone
        ShakeSpUtil.savaShoundData(TApplication.apContext, 0);
        shake(sensors);
        // Splitting on the kind text yields three parts once it occurs twice, which means the
        // second shake's record exists.
        waitFor(() -> TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\",\"kind\":\"摇摇记\"}", token()).split("摇摇记").length == 3);
        // each tone's player is let go once it has played
        waitFor(() -> players.size() == 2 && players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END));

        activity.mapFragment.getView().findViewById(R.id.ll_shake)
                .dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, activity.shakeState);
    }

    private static void shake(SensorManager sensors) throws InterruptedException {
        TestServer.resetFastClick();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Two readings, first 0 on every axis and then 30 on every axis, 60 ms apart, make the
        // jump the app reacts to.
        for (float g : new float[]{0, 30}) {
            SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[]{g, g, g}).build();
            shadowOf(sensors).sendSensorEventToListeners(event);
            Thread.sleep(60);
        }
    }

    @Test
    public void scannedOwnCodeOpensRenewalAndForeignCodeIsRefused() {
        agreementAccepted();
        grant();
        TestServer.login("13813813800");
        TestServer.post("createAdr", "{\"describe\":\"停车位\",\"kind\":\"停车点\",\"longs\":\"116.4\",\"lat\":\"39.9\"}", token());
        // The greedy leading .* keeps the last "id": number in the reply; with pageSize 1, that is
        // the single record's id.
        String id = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"1\"}", token()).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        start(new Intent());
        pagesBuilt();
        // Opens the drawer, where the phone number shows with its middle four digits masked.
        activity.showLeftMenu();
        assertEquals("138****3800", ((TextView) activity.findViewById(R.id.tv_user_phone)).getText().toString());
        // The scanner is started for a result, which is answered by hand below with a link
        // carrying this account's uid and the record id.
        click(activity.findViewById(R.id.rl_scan_buy));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        String link = StringUtil.jsonReducedStr("{\"jidier\":\"jidier\",\"uid\":\"" + TApplication.getLoginResponse().getId()
                + "\",\"id\":\"" + id + "\",\"codeId\":\"R" + id + "\"}");
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRCodeIntent.SCAN_RESULT, link));
        // The renewal screen is polled for with peek, which leaves it queued for
        // getNextStartedActivity below.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && OrCodePayActivity.class.getName().equals(next.getComponent().getClassName());
        });
        CodeBean renew = (CodeBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("bean");
        // The CodeBean carries the stored description and a buy state of 0.
        assertEquals("停车位", renew.getAddressName());
        assertEquals(0, renew.getBuyState());

        // A code whose uid belongs to another account is refused with a notice instead.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QRCodeIntent.SCAN_RESULT,
                StringUtil.jsonReducedStr("{\"jidier\":\"jidier\",\"uid\":\"999\",\"id\":\"1\",\"codeId\":\"x\"}")));
        assertEquals("此二维码地址不在你账号下,不能进行续费!",
                ((TextView) shown(NoticeDialog.class).findViewById(R.id.tv_notice_content)).getText().toString());

        // the scanner's permission request, interrupted: no answers, no scanner
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        // Empty permission and result arrays must not be taken as a grant.
        activity.onRequestPermissionsResult(20, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void sharedLinkOpensTheCopyDialogAndSavesTheAddress() {
        agreementAccepted();
        TestServer.login("13900000063");
        TestServer.post("createAdr", "{\"describe\":\"滨江公园\",\"kind\":\"免费景点\",\"remark\":\"南门\",\"longs\":\"116.388\",\"lat\":\"39.8987\"}", token());
        String record = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"1\"}", token());
        String id = record.replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        // The record's randomId serves as the codeId in the link.
        String codeId = record.replaceAll("(?s).*\"randomId\":\"(\\w+)\".*", "$1");
        String link = StringUtil.jsonReducedStr("{\"jidier\":\"jidier\",\"id\":\"" + id + "\",\"codeId\":\"" + codeId + "\"}");
        // The link is opened under a second account, which receives the copy.
        TestServer.login("13900000064");
        // A launch without a link is built and destroyed first, so the linked launch below runs on
        // an app that has already started once.
        Robolectric.buildActivity(LoadingActivity.class).setup().destroy();
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link.replace(",", "%2C")))).setup();
        activity = controller.get();
        waitFor(() -> shown(RecordAddressDialog.class) != null);
        RecordAddressDialog copy = (RecordAddressDialog) shown(RecordAddressDialog.class);
        assertEquals("滨江公园", ((EditText) copy.findViewById(R.id.edt_address_describe)).getText().toString());
        // The dialog's context must wrap the new activity itself, not an earlier one.
        assertSame(activity, ((ContextWrapper) copy.getContext()).getBaseContext());
        click(copy.findViewById(R.id.tv_continue_fill));
        // The copy, remark included, must reach the logged-in account's records.
        waitFor(() -> TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token()).contains("\"remark\":\"南门\""));

        // back from another screen: the link is not looked up again
        controller.pause().stop().restart().start().resume();
        TestServer.idleAWhile(300);
        assertNull(shown(RecordAddressDialog.class));
    }

    @Test
    public void badgeShowsUnreadCountAndDrawerEntriesOpenTheirScreens() {
        agreementAccepted();
        TestServer.login("13900000065");
        TestServer.post("createAdr", "{\"describe\":\"书店\",\"kind\":\"商家\",\"longs\":\"116.39\",\"lat\":\"39.9\"}", token());
        String id = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"1\"}", token()).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        // The alert lists the second account's number twice; that account's badge is then expected
        // to read 2.
        TestServer.post("setAlert", "{\"addid\":\"" + id + "\",\"phone\":\"13900000066,13900000066\"}", token());
        TestServer.login("13900000066");
        start(new Intent());
        pagesBuilt();
        // The map page badge is polled until it reads 2, and the drawer's badge must match it.
        waitFor(() -> "2".equals(((TextView) activity.mapFragment.getView().findViewById(R.id.tv_red)).getText().toString()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_red)).getText().toString());

        // Entries and screens are paired by index: clicking entries[i] must start screens[i].
        int[] entries = {R.id.rl_message, R.id.rl_setting, R.id.rl_change_pwd, R.id.rl_my_order, R.id.rl_shopping,
                R.id.rl_payed_qr, R.id.rl_history_plan, R.id.rl_buy_exceed};
        Class<?>[] screens = {MessageActivity.class, SettingActivity.class, ChangePwdActivity.class, MyOrderActivity.class,
                ShoppingActivity.class, PayedActivity.class, HistoryPlanWayActivity.class, BuyExceedActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity.findViewById(R.id.rl_history_record));
        // The history record entry must start something for a result; its class is not checked.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        click(activity.findViewById(R.id.tv_login_out));
        // Confirming the logout must clear the login state and start the login screen.
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        assertFalse(TApplication.loginUtil.ifLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the address tab needs a login: it sends to the login screen and the map stays
        click(activity.findViewById(R.id.tv_address_record));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
    }
}
