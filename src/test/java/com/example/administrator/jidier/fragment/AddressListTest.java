/*
 * Runs the address-record screens against TestServer, with records seeded through its createAdr
 * call. AddressClassifyFragement is added to a bare activity, and its pager pages
 * (AddressRecordFragment) are read through mFragments. The first test covers paging, the kind tab,
 * search by remark and by name, a date range set through the date-picker dialog and then cleared,
 * and an answer that arrives while a page's view is detached. The second calls delectData directly
 * on three adapters with hand-made rows. The third works through one row's actions, checking
 * started intents, shown dialogs and the server's stored copy fetched with findAdr.
 */
package com.example.administrator.jidier.fragment;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.row;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.AtendAddressActivity;
import com.example.administrator.jidier.activity.CodeActivity;
import com.example.administrator.jidier.activity.login.PhotoImagesActivity;
import com.example.administrator.jidier.adapter.AddressRecordAdapter;
import com.example.administrator.jidier.adapter.BuyExceedAdapter;
import com.example.administrator.jidier.adapter.PayedAdapter;
import com.example.administrator.jidier.dialog.AddWayPlanttingDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.util.LocationManager;
import com.example.administrator.jidier.view.MySmartRefrush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The address list (kinds, search, time range, paging) and its row actions. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    /**
     * Both fields are set by open(). The tests read started activities from host and pages from
     * list.
     */
    private Activity host;
    private AddressClassifyFragement list;

    /**
     * Reads the stored login response, so TestServer.login must have run first.
     */
    private static String token() {
        return TApplication.getLoginResponse().getToken();
    }

    /**
     * Values are concatenated into the JSON without escaping, so name, kind and remark must not
     * contain quotes or backslashes. Time is in epoch milliseconds, and the list is expected to
     * show the newest first.
     */
    private static void add(String name, String kind, String remark, long time) {
        TestServer.post("createAdr", "{\"describe\":\"" + name + "\",\"kind\":\"" + kind + "\",\"remark\":\"" + remark
                + "\",\"address\":\"中心区\",\"addressLocation\":\"116.3979,39.9083\",\"atendLocation\":\"0\",\"longs\":\"116.39747\",\"lat\":\"39.908823\",\"time\":\""
                + time + "\",\"path1\":\"0\",\"path2\":\"0\",\"path3\":\"0\"}", token());
    }

    private void open() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        list = new AddressClassifyFragement();
        // commitNow adds the fragment synchronously, so its view exists before setOnePosition is
        // called.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setOnePosition();
    }

    /** The list of tab index, once the pager has made it. */
    private RecyclerView page(int index) {
        // A page may not have a view yet when it is asked for, so waitFor polls until the view
        // exists.
        waitFor(() -> list.mFragments.get(index).getView() != null);
        return list.mFragments.get(index).getView().findViewById(R.id.rcl_content);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Sends a down, a move and an up at x=10, 10 ms apart. The shared downTime t ties the
        // three events into one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Opens the date dialog from field, sets the wheel, then presses a button found purely by
     * position. The picker's grandparent's third child is taken as the button row, and its second
     * button is clicked, so any change to that layout breaks this helper.
     */
    private static void pickDate(View field, Calendar date) {
        click(field);
        Dialog picker = shown(Dialog.class);
        DatePicker wheel = findDatePicker((ViewGroup) picker.getWindow().getDecorView());
        wheel.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        ViewGroup buttons = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(2);
        click((Button) buttons.getChildAt(1));
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker found, or null when
     * there is none.
     */
    private static DatePicker findDatePicker(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof DatePicker) {
                return (DatePicker) child;
            }
            if (child instanceof ViewGroup && findDatePicker((ViewGroup) child) != null) {
                return findDatePicker((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void kindsSearchTimeRangeAndPaging() {
        TestServer.login("13900000050");
        // One day in milliseconds. The long literal keeps the multiplication out of int overflow.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        // Seeds 24 records that are 2 to 25 days old: even i as 停车点 (12 records) and odd i as 商家.
        // One more record dated now makes 25 in total.
        for (int i = 0; i < 24; i++) {
            add("地点" + i, i % 2 == 0 ? "停车点" : "商家", "备注" + i, now - (i + 2) * day);
        }
        add("今天的", "商家", "门口", now);
        open();
        RecyclerView all = page(0);
        // The first page holds 20 rows, newest first, so today's record is row 0.
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        assertEquals("今天的", ((TextView) row(all, 0).findViewById(R.id.tv_title)).getText().toString());
        MySmartRefrush refresh = ((AddressRecordFragment) list.mFragments.get(0)).getView().findViewById(R.id.refreshLayout);
        // An upward drag of 400 px is expected to load the next page, the remaining 5 rows. A
        // second drag finds nothing more and shows the no-more-data toast.
        drag(refresh, 500, 100);
        waitFor(() -> all.getAdapter().getItemCount() == 25);
        drag(refresh, 500, 100);
        waitFor(() -> TestServer.lastToast("没有更多数据了......"));

        // the second tab holds one kind
        ((ViewPager) list.getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        // The page at index 2 is expected to list only 停车点 records, the 12 seeded with even i.
        RecyclerView parking = page(2);
        waitFor(() -> parking.getAdapter().getItemCount() == 12);
        assertEquals("停车点", ((TextView) row(parking, 0).findViewById(R.id.tv_kind)).getText().toString());

        // search by remark, then by name
        View first = ((AddressRecordFragment) list.mFragments.get(0)).getView();
        ((ViewPager) list.getView().findViewById(R.id.vp_content)).setCurrentItem(0);
        click(first.findViewById(R.id.tv_as_search));
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(modes.getContentView().findViewById(R.id.tv_as_remark));
        ((EditText) first.findViewById(R.id.edt_search)).setText("门口");
        // Only today's record has the remark 门口, so one row is left.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        click(first.findViewById(R.id.tv_as_search));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_as_name));
        ((EditText) first.findViewById(R.id.edt_search)).setText("地点1");
        // Searching by name for 地点1 matches 地点1 and 地点10 to 地点19, which is eleven rows.
        waitFor(() -> all.getAdapter().getItemCount() == 11);

        // the time range: records from 13 to 5 days ago (from the start of the first day to the end of the last)
        ((EditText) first.findViewById(R.id.edt_search)).setText("");
        // Record i is i+2 days old, so a range from 13 to 5 days ago covers i = 3 to 11, nine
        // records. The search text is emptied first, and today's record falls outside the range.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -13);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DATE, -5);
        pickDate(first.findViewById(R.id.rl_screen_start_time), from);
        pickDate(first.findViewById(R.id.rl_screen_end_time), to);
        waitFor(() -> all.getAdapter().getItemCount() == 9);

        // Clearing the range asks for confirmation. Confirming brings the list back to its first
        // page of 20.
        click(first.findViewById(R.id.rl_screen_clear));
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        waitFor(() -> all.getAdapter().getItemCount() == 20);

        // a page whose view is gone when its answer comes shows the rows once its view is back
        AddressRecordFragment firstPage = (AddressRecordFragment) list.mFragments.get(0);
        // Starts a list request, then detaches the page so that its view is gone before the answer
        // arrives. After the wait there must be no network-failure toast, and once reattached the
        // view shows 20 rows.
        firstPage.mTaskGetAddressList(host, false);
        list.getChildFragmentManager().beginTransaction().detach(firstPage).commitNow();
        TestServer.idleAWhile(500);
        assertFalse(TestServer.lastToast("网络连接失败，请稍后再试"));
        list.getChildFragmentManager().beginTransaction().attach(firstPage).commitNow();
        assertEquals(20, ((RecyclerView) firstPage.getView().findViewById(R.id.rcl_content)).getAdapter().getItemCount());
        // the tabs' view made again keeps one page a tab
        int tabs = list.mFragments.size();
        // Calling onCreateView a second time must not add pages, so mFragments keeps one page per
        // tab.
        list.onCreateView(LayoutInflater.from(host), null, null);
        assertEquals(tabs, list.mFragments.size());
    }

    @Test
    public void deletingByTimeRemovesEveryMatchingRow() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> photos = new HashMap<>();
        // The map gives the time to delete as a string, together with empty photo paths.
        photos.put("time", "5");
        photos.put("path1", "");
        photos.put("path2", "");
        photos.put("path3", "");
        List<List<GetAddressListResponse.ResponseDataBean>> lists = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<GetAddressListResponse.ResponseDataBean> rows = new ArrayList<>();
            // Each list holds rows with times 5, 5 and 6. Deleting time 5 must remove both
            // matching rows, not just the first, leaving one row with time 6.
            for (long time : new long[]{5, 5, 6}) {
                GetAddressListResponse.ResponseDataBean row = new GetAddressListResponse.ResponseDataBean();
                row.setTimes(time);
                rows.add(row);
            }
            lists.add(rows);
        }
        new AddressRecordAdapter(context, lists.get(0)).delectData(photos);
        new PayedAdapter(context, lists.get(1)).delectData(photos);
        new BuyExceedAdapter(context, lists.get(2)).delectData(photos);
        for (List<GetAddressListResponse.ResponseDataBean> rows : lists) {
            assertEquals(1, rows.size());
            assertEquals(6, rows.get(0).getTimes());
        }
    }

    @Test
    public void rowActionsEditDeleteAttendMergeAndOpen() {
        TestServer.login("13900000051");
        // Two records one second apart: the newer one, 新店, is row 0 and 老店 is row 1.
        add("老店", "商家", "", 1577836800000L);
        add("新店", "商家", "", 1577836801000L);
        open();
        RecyclerView all = page(0);
        waitFor(() -> all.getAdapter().getItemCount() == 2);

        // Each of row 0's buttons opens something: the maps dialog, the route-planning dialog, the
        // photo viewer or the code screen.
        click(row(all, 0).findViewById(R.id.tv_navigation));
        assertTrue(shown(SelectMapsDialog.class) != null);
        click(row(all, 0).findViewById(R.id.img_packing));
        assertTrue(shown(AddWayPlanttingDialog.class) != null);
        click(row(all, 0).findViewById(R.id.img_one));
        assertEquals(PhotoImagesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(row(all, 0).findViewById(R.id.tv_create_code));
        assertEquals(CodeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // edit: the record takes the time of the edit, in the row and on the server
        click(row(all, 1).findViewById(R.id.tv_change_content));
        RecordAddressDialog edit = (RecordAddressDialog) shown(RecordAddressDialog.class);
        ((EditText) edit.findViewById(R.id.edt_address_describe)).setText("老店二号");
        click(edit.findViewById(R.id.tv_continue_fill));
        // The pattern only accepts a year later than the seeded time's year, so the row must show
        // the time of the edit. The server copy must hold the new name and no longer contain a
        // times value beginning with the old one.
        waitFor(() -> ((TextView) row(all, 1).findViewById(R.id.tv_time)).getText().toString().matches("20(2[1-9]|[3-9]\\d)-.*"));
        String saved = TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token());
        assertTrue(saved, saved.contains("老店二号") && !saved.contains("\"times\":1577836800"));
        edit.destroy();

        // attend point: the corrected point comes back as result 700
        click(row(all, 1).findViewById(R.id.tv_amend_address));
        // Row 1's amend button starts AtendAddressActivity for a result. The reply built next
        // echoes the position back with the corrected point as 'lon,lat'.
        Intent attend = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AtendAddressActivity.class.getName(), attend.getComponent().getClassName());
        Intent corrected = new Intent().putExtra("position", attend.getIntExtra("position", -1)).putExtra("location", "116.4,39.91");
        // one the server does not take leaves the row as it was
        String info = TApplication.loginUtil.getInfo();
        // Putting a different token into the saved login info makes the server refuse the update,
        // and the row must keep its '没有纠正地点' label.
        TApplication.loginUtil.saveInfo(info.replace(token(), "expired"));
        ((AddressRecordFragment) list.mFragments.get(0)).onResult(700, 700, corrected);
        waitFor(() -> TestServer.lastToast("请先登录"));
        assertEquals("没有纠正地点", ((TextView) row(all, 1).findViewById(R.id.tv_navigation2)).getText().toString());
        // With the real token restored, the same result is applied again. The label changes and
        // the server stores atendLocation.
        TApplication.loginUtil.saveInfo(info);
        ((AddressRecordFragment) list.mFragments.get(0)).onResult(700, 700, corrected);
        waitFor(() -> "导航纠正地点".equals(((TextView) row(all, 1).findViewById(R.id.tv_navigation2)).getText().toString()));
        assertTrue(TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token()).contains("\"atendLocation\":\"116.4,39.91\""));
        // the correcting screen, opened with no recorded point while the phone has no fix yet, closes
        LocationManager.Companion.setCurrentLocation(null);
        assertTrue(Robolectric.buildActivity(AtendAddressActivity.class, new Intent().putExtra("location", "")).create().get().isFinishing());

        // merge the attend point into the location
        click(row(all, 1).findViewById(R.id.img_merge_location));
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        waitFor(() -> TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token()).contains("\"longs\":\"116.4\""));

        // delete
        click(row(all, 0).findViewById(R.id.tv_delete));
        click(shown(NoticeTwoButtonDialog.class).findViewById(R.id.tv_continue_fill));
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertFalse(TestServer.post("findAdr", "{\"page\":\"1\",\"pageSize\":\"20\"}", token()).contains("\"describe\":\"新店\""));
    }
}
