/*
 * Runs the message centre against the shared local server. Each test logs in a user through
 * TestServer, seeds addresses and alerts with posted JSON, then opens MessageActivity and works
 * its list by drags and clicks. Answers arrive on the main looper, so every check is a waitFor on
 * the adapter's item count, TApplication.messageNum or a toast. The login is kept app-wide in
 * TApplication.loginUtil, so the order of login calls decides which user the next request or
 * screen acts as. QrCodeTest also registers the Contacts provider.
 */
package com.example.administrator.jidier.activity;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.row;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.dialog.AddWayPlanttingDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.util.ContactsDataUtil;
import com.example.administrator.jidier.util.SpatchContastsUtil;
import com.example.administrator.jidier.view.MySmartRefrush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The message centre and the unread count, with the sender's name from the contacts. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /** The phone's contacts: one person. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query answers the same two rows whatever the uri or selection. MatrixCursor
            // takes its columns from projection, so a caller must ask for exactly two columns,
            // name then number, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // This number has a country code, spaces and dashes, yet senderIsNamedFromTheContacts
            // expects a lookup of 13900000030 to find this name.
            cursor.addRow(new Object[]{"张三", "+86 139-0000-0030"});
            cursor.addRow(new Object[]{"Li", "13900000031"});
            return cursor;
        }

        /**
         * The provider is read-only: type, insert, delete and update do nothing and report no
         * change.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Sends one gesture of down, move and up, all sharing downTime t and 10 ms apart. Going from
     * 500 to 100 swipes up, which the tests use to load the next page; going from 100 to 500 pulls
     * down to refresh.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Logs in the sender, registering it if new, and gives it one address. It returns that
     * address's id and leaves the sender logged in, and the caller relies on that for its token.
     */
    private static String addressOf(String senderPhone) {
        TestServer.login(senderPhone);
        String token = TApplication.getLoginResponse().getToken();
        TestServer.post("createAdr", "{\"describe\":\"人民广场\",\"kind\":\"公司\",\"longs\":\"116.397470\",\"lat\":\"39.908823\"}", token);
        String list = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token);
        // The greedy (?s).* skips to the last "id": in the answer, so for [{"id":5},{"id":9}] it
        // keeps 9. If there is no id, the whole answer comes back unchanged.
        return list.replaceAll("(?s).*\"id\":(\\d+).*", "$1");
    }

    @Test
    public void messagesPageReadDeleteCopyAndCount() {
        String addid = addressOf("13900000030");
        String token = TApplication.getLoginResponse().getToken();
        // Sends 21 alerts, one more than the first page of 20, so a second page holds exactly one
        // row.
        for (int i = 0; i < 21; i++) {
            TestServer.post("setAlert", "{\"addid\":\"" + addid + "\",\"phone\":\"13900000032\"}", token);
        }
        TestServer.login("13900000032");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcl_content);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        MySmartRefrush refresh = activity.findViewById(R.id.refreshLayout);
        String info = TApplication.loginUtil.getInfo();
        // Swaps the stored token for a bad one so the next load-more fails. The test waits only
        // for loading to end, because the item count should not grow.
        TApplication.loginUtil.saveInfo(info.replace(TApplication.getLoginResponse().getToken(), "expired"));
        drag(refresh, 500, 100);
        waitFor(() -> !loading(refresh));
        TApplication.loginUtil.saveInfo(info);
        drag(refresh, 500, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        drag(refresh, 500, 100);
        // A third load-more finds nothing, so the count stays at 21 and a no-more-data toast
        // shows.
        waitFor(() -> list.getAdapter().getItemCount() == 21 && TestServer.lastToast("没有更多数据"));
        drag(refresh, 100, 500);
        // Pulling down reloads only the first page of 20 rows, while the unread count covers all
        // 21.
        waitFor(() -> TApplication.messageNum == 21 && list.getAdapter().getItemCount() == 20);
        assertEquals("21", ((TextView) activity.findViewById(R.id.tv_red)).getText().toString());

        // Clicking delete already lowers the unread count by one before the dialog is answered.
        // The row leaves the list only when the deletion is confirmed.
        click(row(list, 0).findViewById(R.id.img_del));
        waitFor(() -> TApplication.messageNum == 20);
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        waitFor(() -> list.getAdapter().getItemCount() == 19);

        // Each of these three actions on a different row opens its dialog and counts that row as
        // read, so the unread count goes from 20 to 17.
        click(row(list, 0).findViewById(R.id.tvBtn_navigation_record));
        assertNotNull(shown(SelectMapsDialog.class));
        click(row(list, 1).findViewById(R.id.img_way_planting));
        assertNotNull(shown(AddWayPlanttingDialog.class));
        click(row(list, 2).findViewById(R.id.img_ji));
        RecordAddressDialog copy = (RecordAddressDialog) shown(RecordAddressDialog.class);
        click(copy.findViewById(R.id.tv_continue_fill));
        // Confirming the copy stores the place as an address of the recipient, so the recipient's
        // own address list shows it.
        waitFor(() -> TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", TApplication.getLoginResponse().getToken()).contains("人民广场"));
        copy.destroy();
        waitFor(() -> TApplication.messageNum == 17);

        // Once confirmed, the title's right button marks everything read: the count reaches 0, the
        // badge hides and the server agrees.
        click(activity.findViewById(R.id.tv_right));
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        waitFor(() -> TApplication.messageNum == 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_red).getVisibility());
        assertTrue(TestServer.post("getNoReadAlert", "{}", TApplication.getLoginResponse().getToken()).contains("\"countMessage\":0"));
    }

    /** True while the pull-to-refresh layout waits for its load-more answer. */
    private static boolean loading(View refresh) {
        try {
            // Reads SmartRefreshLayout's private loading flag by reflection. getBoolean needs
            // refresh to be an instance of that class.
            Field loading = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("loading");
            loading.setAccessible(true);
            return loading.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rowShowsNearbyOnlyWithItsPlaceAndReadsOnce() {
        TestServer.login("13900000033");
        String token = TApplication.getLoginResponse().getToken();
        TestServer.post("createAdr", "{\"describe\":\"书店\",\"kind\":\"商家\",\"address\":\"图书大厦\",\"addressLocation\":\"0\","
                + "\"longs\":\"116.39\",\"lat\":\"39.9\"}", token);
        String addid = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"1\"}", token).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        // The phone appears twice in the list, and the test expects two messages for that one
        // recipient.
        TestServer.post("setAlert", "{\"addid\":\"" + addid + "\",\"phone\":\"13900000034,13900000034\"}", token);
        TestServer.login("13900000034");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // This check runs right after setup, before the looper has delivered the list.
        assertEquals("数据加载中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress_msg)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rcl_content);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        drag(activity.findViewById(R.id.refreshLayout), 100, 500);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && TApplication.messageNum == 2);
        View first = row(list, 0);
        // With addressLocation "0" the row keeps its nearby section hidden.
        assertEquals(View.GONE, first.findViewById(R.id.ll_ambitus).getVisibility());

        // Two different actions on the same row, each let past Check.isFastClick, must mark the
        // row read only once.
        TestServer.resetFastClick();
        first.findViewById(R.id.tvBtn_navigation_record).performClick();
        TestServer.resetFastClick();
        first.findViewById(R.id.img_way_planting).performClick();
        waitFor(() -> TApplication.messageNum == 1);
        // Idles another half second so a late second read would show before the count is checked.
        TestServer.idleAWhile(500);
        assertEquals(1, TApplication.messageNum);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_red)).getText().toString());
    }

    @Test
    public void senderIsNamedFromTheContacts() {
        // Registers the fake provider under the contacts authority, so the app's contact queries
        // reach Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactsDataUtil.upadatContactsData(RuntimeEnvironment.getApplication());
        // The load finishes on the main looper, so the test waits until both rows are in the map.
        waitFor(() -> ContactsDataUtil.mapContacts.size() == 2);
        // A known number gives "name:phone", and an unknown one gives "未知:phone".
        assertEquals("张三:13900000030", SpatchContastsUtil.getContastsNameFromPhone("13900000030"));
        assertEquals("未知:13900000099", SpatchContastsUtil.getContastsNameFromPhone("13900000099"));
        // The list is ordered by initial, so Li (L) comes before 张三 (Z).
        assertEquals("Z", ContactsDataUtil.contactInfos.get(1).firstLetter);
        assertEquals("L", ContactsDataUtil.contactInfos.get(0).firstLetter);
    }
}
