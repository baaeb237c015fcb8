/*
 * Exercises single screens with Robolectric: keyword tips, recording the current point, moving an
 * attend point on the map, the photo banner and speech to text. Screens that need the phone's
 * position read it from Map2Fragment's companion location. That location is static, so the tests
 * that set it put it back to null at the end. Results are read through shadowOf(activity): the
 * result code and the extras of the result intent.
 */
package com.example.administrator.jidier.activity;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.waitFor;
import static com.example.administrator.jidier.TestServer.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.login.PhotoImagesActivity;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.SearchBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

/** The place search, the attend point screen, photos, speech to text. */
@RunWith(RobolectricTestRunner.class)
public class PlaceScreensTest {

    @Test
    public void typedKeywordShowsTipsAndTheChosenOneIsReturned() {
        // Starts the server first, so the jidier.server property points at it before the screen
        // sends its first request.
        TestServer.start();
        Location here = new Location("gps");
        here.setLatitude(39.9088);
        here.setLongitude(116.3975);
        // Sets the static current position that the tips search is made around.
        Map2Fragment.Companion.setNowMyLocation(here);
        InputtipsActivity activity = Robolectric.buildActivity(InputtipsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_edittext)).setText("停车");
        RecyclerView list = activity.findViewById(R.id.inputlist);
        // Typing the keyword starts the search, and the answer arrives on the main looper with six
        // tips.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // More than one child view shows that the list has laid out rows, not just counted items.
        assertTrue(list.getChildCount() > 1);
        assertEquals("中心区-中心区人民大道1号地下", ((TextView) row(list, 0).findViewById(R.id.poi_value_id)).getText().toString());
        click(row(list, 0).findViewById(R.id.ll_content));
        // Picking a tip ends the screen with code 200 and puts the chosen SearchBean under "bean".
        assertEquals(200, shadowOf(activity).getResultCode());
        SearchBean bean = (SearchBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("人民广场地下停车场", bean.getTitle());
        assertEquals(39.9083, bean.getLat(), 1e-6);
        ((EditText) activity.findViewById(R.id.input_edittext)).setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        Map2Fragment.Companion.setNowMyLocation(null);
    }

    @Test
    public void searchRecordScreenRecordsTheMapCentre() {
        TestServer.login("13900000011");
        Location here = new Location("gps");
        here.setLatitude(39.908823);
        here.setLongitude(116.39747);
        Map2Fragment.Companion.setNowMyLocation(here);
        SearchRecordActivity activity = Robolectric.buildActivity(SearchRecordActivity.class).setup().get();
        // a press on the shake button that the system cancels disarms it like a release
        View shake = activity.findViewById(R.id.ll_shake);
        long t = SystemClock.uptimeMillis();
        // A press changes the prompt to 请摇晃手机, and a cancel restores the button's own text.
        shake.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("请摇晃手机", ((TextView) activity.findViewById(R.id.tv_shake)).getText().toString());
        shake.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertEquals("按下摇一摇-记地儿", ((TextView) activity.findViewById(R.id.tv_shake)).getText().toString());

        // The record button opens the address dialog once the screen's answer comes back, so the
        // test waits for it.
        click(activity.findViewById(R.id.img_btn_record));
        waitFor(() -> activity.dialogRecordAddress.isShowing());
        ((EditText) activity.dialogRecordAddress.findViewById(R.id.edt_address_describe)).setText("广场东侧");
        // Confirming saves the place and then shows the add-state dialog. Giving that up still
        // ends the screen with 200.
        click(activity.dialogRecordAddress.findViewById(R.id.tv_continue_fill));
        waitFor(() -> activity.dialogAddAddressState.isShowing());
        click(activity.dialogAddAddressState.findViewById(R.id.tv_give_up));
        assertEquals(200, shadowOf(activity).getResultCode());
        // The saved address should carry the typed description and the longitude of the position
        // set above.
        String list = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\",\"kind\":\"\"}",
                TApplication.getLoginResponse().getToken());
        assertTrue(list, list.contains("\"describe\":\"广场东侧\"") && list.contains("\"longs\":\"116.39747\""));
        Map2Fragment.Companion.setNowMyLocation(null);
    }

    @Test
    public void attendPointIsTheMapCentreAfterPanning() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendAddressActivity.class);
        // location is "longitude,latitude", the same order the result uses.
        intent.putExtra("location", "116.39747,39.908823");
        intent.putExtra("position", 3);
        intent.putExtra("atendLocation", "0");
        AtendAddressActivity activity = Robolectric.buildActivity(AtendAddressActivity.class, intent).setup().get();
        ((MapView) activity.findViewById(R.id.mpv_content)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.91, 116.4), 18));
        click(activity.findViewById(R.id.tv_correct_lat));
        // Confirming returns 700, echoes position 3 and gives the new map centre as "116.4,39.91",
        // longitude first.
        assertEquals(700, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getExtras();
        assertEquals(3, result.getInt("position"));
        assertEquals("116.4,39.91", result.getString("location"));
    }

    @Test
    public void photosOfAPlaceArePagedInTheBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoImagesActivity.class);
        intent.putExtra("path1", "/upload/a.jpg");
        // path2 "0" is skipped, so only the two real paths become banner pages.
        intent.putExtra("path2", "0");
        intent.putExtra("path3", "/upload/c.jpg");
        PhotoImagesActivity activity = Robolectric.buildActivity(PhotoImagesActivity.class, intent).setup().get();
        Banner banner = activity.findViewById(R.id.bne_ad);
        // The banner's first child is its ViewPager, and that adapter holds the pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void spokenWordsBecomeText() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen needs the microphone permission, and the package manager must list a
        // recognition service before SpeechRecognizer can use one.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "speech";
        service.serviceInfo.name = "speech.Recognizer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);

        SpeakerDemoActivity activity = Robolectric.buildActivity(SpeakerDemoActivity.class).setup().get();
        // The button starts listening, which creates the recognizer that the shadow hands back
        // next.
        click(activity.findViewById(R.id.btn_spteaker));
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("人民广场");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        // Delivers results as a recognizer would, and the screen shows the first text.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
    }
}
