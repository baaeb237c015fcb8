/*
 * Exercises RecordAddressDialog end to end against TestServer. A logged-in user fills in a
 * description and remark, picks a kind through SelectKindDialog, and picks a nearby place through
 * SelectAddressDialog from a reverse-geocode answer. The user then attaches a photo file and
 * saves. The saved values arrive only through the right-button listener, so the test captures them
 * and polls until the photo's upload path is present. The dialog is first loaded with an older
 * record to check that its id does not carry over into the new one.
 */
package com.example.administrator.jidier.dialog;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.SpeakerDemoActivity;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.util.StringUtil;
import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The record dialog: kind, description, remark, a nearby place from regeo, a photo uploaded, saved. */
@RunWith(RobolectricTestRunner.class)
public class RecordAddressDialogTest {

    /**
     * Kept in a field so that tearDown destroys it after every test, including one whose assertion
     * failed part way through.
     */
    private RecordAddressDialog dialog;

    @After
    public void tearDown() {
        if (dialog != null) {
            dialog.destroy();
        }
    }

    @Test
    public void recordFillsAndSavesAPlace() throws IOException {
        TestServer.start();
        TestServer.login("13900000010");
        Activity host = Robolectric.buildActivity(SpeakerDemoActivity.class).setup().get();
        // A one-slot array lets the anonymous listener hand its result back, because a captured
        // local must be effectively final.
        final RecordAddressDialog.BeanResult[] saved = new RecordAddressDialog.BeanResult[1];
        dialog = RecordAddressDialog.getInstance(host, true, "取消", "保存");
        dialog.setButtonClickLisner(new RecordAddressDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick(RecordAddressDialog.BeanResult result) {
                saved[0] = result;
            }
        });
        // an entry was shown for editing before: the new one does not carry its id
        dialog.ShowCopyAddress("42", "旧店", "", "", "", "商家", "116.3,39.9", "", "", "", "", 0);
        // The location is 'longitude,latitude' with six decimals, and it is expected back
        // unchanged from getStrLocation.
        dialog.showDialog("新建地址", "116.397470,39.908823", "");
        ((EditText) dialog.findViewById(R.id.edt_address_describe)).setText("公司楼下");
        ((EditText) dialog.findViewById(R.id.edt_address_remark)).setText("东门");

        click(dialog.findViewById(R.id.tv_kind));
        // Confirming without choosing a kind is expected to set the first kind from
        // StringUtil.getAddressKind.
        click(shown(SelectKindDialog.class).findViewById(R.id.tv_confirm));
        assertEquals(StringUtil.getAddressKind(host)[0], ((TextView) dialog.findViewById(R.id.tv_kind)).getText().toString());
        click(dialog.findViewById(R.id.tv_kind));
        Dialog kinds = shown(SelectKindDialog.class);
        click(((ViewGroup) kinds.findViewById(R.id.lv_content)).getChildAt(1));
        click(kinds.findViewById(R.id.tv_confirm));
        assertEquals("停车点", ((TextView) dialog.findViewById(R.id.tv_kind)).getText().toString());

        click(dialog.findViewById(R.id.ll_get_ambitus_address));
        // The nearby dialog opens only after the regeo answer comes back from TestServer, so the
        // test waits for it to appear.
        waitFor(() -> shown(SelectAddressDialog.class) != null);
        Dialog nearby = shown(SelectAddressDialog.class);
        assertEquals("中心区人民大道1号附近", ((TextView) nearby.findViewById(R.id.tv_address)).getText().toString());
        // Choosing row 1 sets the place name shown in the record. According to the result checked
        // below, it also sets the nearby location to 116.397900,39.908300.
        click(((ViewGroup) nearby.findViewById(R.id.lv_content)).getChildAt(1));
        click(nearby.findViewById(R.id.tv_confirm));
        assertEquals("人民广场地下停车场", ((TextView) dialog.findViewById(R.id.tv_show_address)).getText().toString());
        // the nearby list shown again with fewer places, then with none
        ((SelectAddressDialog) nearby).myShowDialog(JSON.parseObject(
                "{\"regeocode\":{\"formatted_address\":\"北区\",\"pois\":[{\"name\":\"站前广场\",\"location\":\"116.4196,39.9033\"}]}}",
                GetNowAddressResponse.class));
        // Row 1 was chosen earlier, but only one place is now listed, and go-here is expected to
        // navigate to that one place, whose name appears in the maps dialog's title.
        click(nearby.findViewById(R.id.tv_go_here));
        assertEquals("导航至:站前广场", ((TextView) shown(SelectMapsDialog.class).findViewById(R.id.tv_address_title)).getText().toString());
        shown(SelectMapsDialog.class).dismiss();
        ((SelectAddressDialog) nearby).myShowDialog(JSON.parseObject(
                "{\"regeocode\":{\"formatted_address\":\"北区\",\"pois\":[]}}", GetNowAddressResponse.class));
        // With an empty place list, confirm has no coordinates to take and must show the
        // no-coordinates toast.
        click(nearby.findViewById(R.id.tv_confirm));
        assertTrue(TestServer.lastToast("沒有获得此地址的经纬度!"));
        nearby.dismiss();

        // A five-byte file beginning with the JPEG start-of-image marker is passed to
        // mGetReturImge as the returned photo path.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        dialog.mGetReturImge(photo.getPath());

        click(dialog.findViewById(R.id.tv_continue_fill));
        // Each poll clicks save again. The loop ends only when a delivered result has path1 under
        // /upload/, that is, after the photo has gone to the server.
        waitFor(() -> {
            click(dialog.findViewById(R.id.tv_continue_fill));
            return saved[0] != null && saved[0].getPath1() != null && saved[0].getPath1().startsWith("/upload/");
        });
        RecordAddressDialog.BeanResult result = saved[0];
        assertEquals("公司楼下", result.getStrDescribe());
        assertEquals("东门", result.getStrRemark());
        assertEquals("停车点", result.getStrkind());
        assertEquals("人民广场地下停车场", result.getStrInfo());
        assertEquals("116.397900,39.908300", result.getStrNearbyLocation());
        assertEquals("116.397470,39.908823", result.getStrLocation());
        // Only one photo was given, so the second path is unset or empty.
        assertTrue(result.getPath2() == null || result.getPath2().isEmpty());
        assertNull(result.getId());
    }
}
