/*
 * Covers the code screens: building, saving and sharing a code, paying for it, the paid and
 * expired lists, and the details page. All tests share one LocalServer whose payment switch and
 * clock offset they change. tearDown puts both back, so a later test starts with payments refused
 * and the real clock. Each test logs in its own phone first. newAddress then creates a place for
 * that user, and codeOf wraps the place's id in a CodeBean that the screens take as an intent
 * extra.
 */
package com.example.administrator.jidier.activity;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.row;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.pay.OrCodePayActivity;
import com.example.administrator.jidier.dialog.NoticeDialog;
import com.example.administrator.jidier.dialog.SelectPayWaysDialog;
import com.example.administrator.jidier.dialog.ShareQrDialog;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.util.StringUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import localserver.LocalServer;

/** Make/save/share a code, share with contacts, paid and expired lists, paying, details. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @After
    public void tearDown() {
        // start() returns the running server, so this resets the one server every test shares.
        LocalServer server = TestServer.start();
        server.setPaymentAccepted(false);
        server.setClockOffset(0);
    }

    private static String token() {
        // This is the token of whoever logged in last, so it changes with each TestServer.login.
        return TApplication.getLoginResponse().getToken();
    }

    /** A new address of the logged-in user; its id. */
    private static String newAddress(String name) {
        TestServer.post("createAdr", "{\"describe\":\"" + name + "\",\"kind\":\"公司\",\"longs\":\"116.39747\",\"lat\":\"39.908823\"}", token());
        // Asks for one address per page and keeps the last "id" number in the answer, the same way
        // MessageCentreTest does.
        return TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"1\"}", token()).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
    }

    /**
     * Only id, name and buyState vary. codeId is "R" plus the id, and days, due date, kind and
     * coordinates are fixed values used throughout.
     */
    private static CodeBean codeOf(String id, String name, int buyState) {
        CodeBean bean = new CodeBean();
        bean.setId(id);
        bean.setCodeId("R" + id);
        bean.setAddressName(name);
        bean.setBuyState(buyState);
        bean.setDays("29");
        bean.setDue("2027-01-15 10:00:00");
        bean.setKind("公司");
        bean.setLat("39.908823");
        bean.setLon("116.39747");
        return bean;
    }

    @Test
    public void codeCarriesWhatTheScanReadsBackAndIsSavedAndShared() throws Exception {
        TestServer.login("13900000040");
        String id = newAddress("仓库");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class).putExtra("result", codeOf(id, "仓库", 0));
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
        // With buyState 0 the screen shows the notice for an ordinary code that has not been
        // bought.
        assertEquals("普通二维码，购买后可享包月服务", ((TextView) activity.findViewById(R.id.tv_notice)).getText().toString());

        // Encodes the code's JSON, decodes it again and checks that the jidier key, the user's id
        // and the code's ids survive the round trip.
        JSONObject read = new JSONObject(StringUtil.strReducedJson(StringUtil.jsonReducedStr(CodeActivity.codeJson(codeOf(id, "仓库", 0)))));
        assertTrue(read.has("jidier"));
        assertEquals(TApplication.getLoginResponse().getId(), read.getString("uid"));
        assertEquals(id, read.getString("id"));
        assertEquals("R" + id, read.getString("codeId"));

        click(activity.findViewById(R.id.btn_save));
        // The save toast ends with the file's path after a fixed prefix, which is stripped off to
        // find the file.
        File saved = new File(TestServer.lastToastText().replace("二维码已保存到", ""));
        assertTrue(saved.isFile());
        // a save that cannot be written says so
        assertTrue(saved.delete() && saved.mkdir());
        // A directory now sits at that path, so the image cannot be written and the toast reports
        // failure.
        click(activity.findViewById(R.id.btn_save));
        assertTrue(TestServer.lastToast("二维码保存失败"));

        // share with the phone's contacts: the ticked one receives the address as a message
        TestServer.login("13900000030");
        TestServer.login("13900000040");
        Robolectric.setupContentProvider(MessageCentreTest.Contacts.class, ContactsContract.AUTHORITY);
        click(activity.findViewById(R.id.ll_share_qr));
        // Row 0 of the share dialog opens the contacts screen, which is built from the activity's
        // next started intent.
        RecyclerView apps = shown(ShareQrDialog.class).findViewById(R.id.rcl_content);
        click(row(apps, 0).findViewById(R.id.ll_content));
        ShareContactsActivity share = Robolectric.buildActivity(ShareContactsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // first time: the screen asks for the contacts, and they load once the user allows it
        assertEquals(100, shadowOf(share).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Only the read permission is granted and the write permission is denied, yet the contacts
        // still load.
        share.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        RecyclerView contacts = share.findViewById(R.id.rcl_content);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        // Row 1 is 张三, the contact with 13900000030, because the list is ordered Li and then 张三.
        click(row(contacts, 1).findViewById(R.id.img_check));
        click(share.findViewById(R.id.tv_share));
        // The recipient logs in and should find the shared address among its alerts.
        TestServer.login("13900000030");
        waitFor(() -> TestServer.post("getAlertList", "{\"page\":1,\"pageSize\":20}", token()).contains("\"describe\":\"仓库\""));
    }

    @Test
    public void payingIsRefusedUnlessTheBillingServicePays() {
        TestServer.login("13900000041");
        String id = newAddress("店铺");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrCodePayActivity.class).putExtra("bean", codeOf(id, "店铺", 0));
        OrCodePayActivity pay = Robolectric.buildActivity(OrCodePayActivity.class, intent).setup().get();
        RecyclerView terms = pay.findViewById(R.id.rcl_money);
        // Choosing the second term row makes the pay-way dialog show a total of ¥28.
        click(row(terms, 1).findViewById(R.id.tv_address_kind));
        click(pay.findViewById(R.id.btn_pay));
        SelectPayWaysDialog ways = (SelectPayWaysDialog) shown(SelectPayWaysDialog.class);
        assertEquals("合计：¥28", ((TextView) ways.findViewById(R.id.tv_count_price)).getText().toString());
        // By default the server refuses payment, so the screen reports the code unpaid and the
        // server keeps buystate 0.
        click(ways.findViewById(R.id.tv_continue_fill));
        waitFor(() -> shown(NoticeDialog.class) != null);
        assertEquals("未支付，二维码没有续费", ((TextView) shown(NoticeDialog.class).findViewById(R.id.tv_notice_content)).getText().toString());
        assertTrue(TestServer.post("getBuyAddrDate", "{\"id\":\"" + id + "\"}", token()).contains("\"buystate\":0"));

        // Now the server accepts, so paying again ends the screen and leaves the address bought,
        // with 89 days.
        TestServer.start().setPaymentAccepted(true);
        click(pay.findViewById(R.id.btn_pay));
        click(((SelectPayWaysDialog) shown(SelectPayWaysDialog.class)).findViewById(R.id.tv_continue_fill));
        waitFor(pay::isFinishing);
        String info = TestServer.post("getBuyAddrDate", "{\"id\":\"" + id + "\"}", token());
        assertTrue(info, info.contains("\"buystate\":2") && info.contains("\"Days\":89"));
    }

    @Test
    public void paidAndExpiredListsShowTheirCodes() {
        TestServer.login("13900000042");
        LocalServer server = TestServer.start();
        // From here on, purchases go through at once.
        server.setPaymentAccepted(true);
        String running = newAddress("在用");
        TestServer.post("buyCodeId", "{\"id\":\"" + running + "\",\"months\":\"1\"}", token());
        String old = newAddress("过期");
        // Shifts the server clock back 100 days: 100 × 24 × 3600 × 1000 = 8,640,000,000 ms. That
        // exceeds the int range, so 100L keeps the product in long arithmetic. A month bought 100
        // days ago has run out, so this address lands in the expired list.
        server.setClockOffset(-100L * 24 * 3600 * 1000);
        TestServer.post("buyCodeId", "{\"id\":\"" + old + "\",\"months\":\"1\"}", token());
        // Back to real time. The third address is never bought, so it appears in neither list.
        server.setClockOffset(0);
        newAddress("没买");

        PayedActivity payed = Robolectric.buildActivity(PayedActivity.class).setup().get();
        RecyclerView paidList = payed.findViewById(R.id.rcl_content);
        // The paid screen shows only the running code.
        waitFor(() -> paidList.getAdapter().getItemCount() == 1);
        assertEquals("在用", ((TextView) row(paidList, 0).findViewById(R.id.tv_title)).getText().toString());
        click(row(paidList, 0).findViewById(R.id.tv_create_code));
        // Opening that code passes a CodeBean with buyState 2 and a due date that starts with 20.
        CodeBean code = (CodeBean) shadowOf(payed).getNextStartedActivity().getSerializableExtra("result");
        assertEquals(2, code.getBuyState());
        assertTrue(code.getDue(), code.getDue().matches("20\\d\\d-.*"));

        BuyExceedActivity exceed = Robolectric.buildActivity(BuyExceedActivity.class).setup().get();
        RecyclerView expiredList = exceed.findViewById(R.id.rcl_content);
        // The expired screen shows only the old code, and its bean has buyState 1.
        waitFor(() -> expiredList.getAdapter().getItemCount() == 1);
        assertEquals("过期", ((TextView) row(expiredList, 0).findViewById(R.id.tv_title)).getText().toString());
        click(row(expiredList, 0).findViewById(R.id.tv_create_code));
        CodeBean expired = (CodeBean) shadowOf(exceed).getNextStartedActivity().getSerializableExtra("result");
        assertEquals(1, expired.getBuyState());
        assertTrue(expired.getDue(), expired.getDue().matches("20\\d\\d-.*"));
    }

    @Test
    public void detailsShowNameStateDaysDueAndThePoint() {
        TestServer.login("13900000043");
        // The details screen follows the phone's location, so fine location is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrCodeInfoActivity.class).putExtra("bean", codeOf("7", "码头", 2));
        ActivityController<OrCodeInfoActivity> controller = Robolectric.buildActivity(OrCodeInfoActivity.class, intent).setup();
        OrCodeInfoActivity info = controller.get();
        assertEquals("二维码详情--码头", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        // buyState 2 gives the state text 购买中 and the button text 购买延期.
        assertEquals("购买中", ((TextView) info.findViewById(R.id.tv_buy_state)).getText().toString());
        assertEquals("29", ((TextView) info.findViewById(R.id.tv_buy_months)).getText().toString());
        assertEquals("2027-01-15 10:00:00", ((TextView) info.findViewById(R.id.tv_end_date)).getText().toString());
        assertEquals("购买延期", ((TextView) info.findViewById(R.id.btn_buy)).getText().toString());
        MapView map = info.findViewById(R.id.map_view);
        // The first marker on the map is titled with the address name.
        assertEquals("码头", map.getMap().getMapScreenMarkers().get(0).getTitle());
        click(info.findViewById(R.id.btn_buy));
        // The buy button opens the pay screen.
        assertEquals(OrCodePayActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // the map follows the phone's location while the screen lives, not after
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // After pause, stop and destroy, no location listener is left registered.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
