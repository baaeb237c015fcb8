/*
 * Drives the route-planning screens end to end under Robolectric: a points dialog fills a saved
 * point list, the points screen picks a start, the plan screen orders and labels the stops, and
 * the map screen marks them. Each step reads the Intent the previous screen started through its
 * shadow and builds the next activity from that Intent, so the tests follow the same hand-offs as
 * the app. The point list and the plan history are reached through static util methods and outlive
 * a single screen, and the size assertions depend on that. The last test also sets the current
 * location through the map fragment's companion and clears it afterwards.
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

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.dialog.AddAddressStateDialog;
import com.example.administrator.jidier.dialog.AddWayPlanttingDialog;
import com.example.administrator.jidier.dialog.RecordAddressDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.HistoryAddWayPlanningBean;
import com.example.administrator.jidier.http.bean.NavigationHistoryRecordBean;
import com.example.administrator.jidier.http.bean.PlanttingWayBean;
import com.example.administrator.jidier.util.NavigationHistoryRecordUtil;
import com.example.administrator.jidier.util.PlanWayHistoryUtil;
import com.example.administrator.jidier.util.SaveAddWayPlanttingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plan a route, route history, navigation history. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {

    /**
     * Builds a point with only a title and coordinates; longitude and latitude are passed as
     * strings because the bean's setters take strings.
     */
    private static AddWayPlanningBean point(String title, String lng, String lat) {
        AddWayPlanningBean bean = new AddWayPlanningBean();
        bean.setTitle(title);
        bean.setLongs(lng);
        bean.setLat(lat);
        return bean;
    }

    /**
     * Adds the record, attend and ambitus points from one PlanttingWayBean, then adds the record
     * point a second time; the list must still hold three entries, so a repeated add is not
     * appended.
     */
    @Test
    public void collectPointsPlanTheRouteAndSeeItsMap() {
        Activity host = Robolectric.buildActivity(SpeakerDemoActivity.class).setup().get();
        PlanttingWayBean place = new PlanttingWayBean();
        place.setRecordAdress("火车站");
        place.setRecordLngLat("116.420100,39.902800");
        place.setAttendAddress("图书馆");
        place.setAttendLngLat("116.394100,39.906900");
        place.setAmbituesAdress("东门菜市场");
        place.setAmbituesLngLat("116.405300,39.909900");
        AddWayPlanttingDialog dialog = AddWayPlanttingDialog.getInstance(host, false);
        dialog.showDialog(place);
        click(dialog.findViewById(R.id.tv_record_add));
        click(dialog.findViewById(R.id.tv_attent_add));
        click(dialog.findViewById(R.id.tv_ambitus_add));
        click(dialog.findViewById(R.id.tv_record_add));
        assertEquals("no duplicate", 3, SaveAddWayPlanttingUtil.getAddPlanningList().size());

        click(dialog.findViewById(R.id.ll_look_add_point));
        Intent points = shadowOf(host).getNextStartedActivity();
        AddWayPointsActivity pointsScreen = Robolectric.buildActivity(AddWayPointsActivity.class, points).setup().get();
        RecyclerView list = pointsScreen.findViewById(R.id.rlv_content);
        // Planning before any start point is chosen must start no activity; only after the third
        // row's cb_start is ticked does the button open PlanWayActivity.
        click(pointsScreen.findViewById(R.id.btn_planning_way));
        assertTrue(shadowOf(pointsScreen).getNextStartedActivity() == null);
        click(row(list, 2).findViewById(R.id.cb_start));
        click(pointsScreen.findViewById(R.id.btn_planning_way));

        // The planned route keeps all three points, begins with 火车站, places 东门菜市场 second with a
        // distance label in kilometres, and planning stores exactly one entry in the plan history.
        Intent planned = shadowOf(pointsScreen).getNextStartedActivity();
        PlanWayActivity plan = Robolectric.buildActivity(PlanWayActivity.class, planned).setup().get();
        RecyclerView route = plan.findViewById(R.id.rcl_content);
        assertEquals(3, route.getAdapter().getItemCount());
        assertEquals("火车站", ((TextView) row(route, 0).findViewById(R.id.tv_addressName)).getText().toString());
        assertEquals("东门菜市场", ((TextView) row(route, 1).findViewById(R.id.tv_addressName)).getText().toString());
        assertEquals("相距1.5千米", ((TextView) row(route, 1).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(1, PlanWayHistoryUtil.getNavigationList().size());

        // tv_right opens the map screen, which must show one marker per route point, three here.
        click(plan.findViewById(R.id.tv_right));
        PlanWayMapActivity map = Robolectric.buildActivity(PlanWayMapActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        assertEquals(3, ((MapView) map.findViewById(R.id.mpv_content)).getMap().getMapScreenMarkers().size());
    }

    /**
     * orderRoute keeps the start first and the end last, and the test expects the nearer middle
     * point (近 at 39.01) before the farther one (远 at 39.5). Each distance is in kilometres from
     * the previous stop, to one decimal: 0.01° of latitude is about 1.1 km, and the 0.4° from 远 to
     * 终点 is about 44.5 km.
     */
    @Test
    public void routeOrderIsNearestNextThenTheEnd() {
        List<AddWayPlanningBean> startEnd = Arrays.asList(point("起点", "116.0", "39.0"), point("终点", "116.0", "39.1"));
        List<AddWayPlanningBean> between = new ArrayList<>(Arrays.asList(point("远", "116.0", "39.5"), point("近", "116.0", "39.01")));
        List<AddWayPlanningBean> route = PlanWayActivity.orderRoute(startEnd, between);
        assertEquals("起点", route.get(0).getTitle());
        assertEquals("近", route.get(1).getTitle());
        assertEquals("远", route.get(2).getTitle());
        assertEquals("终点", route.get(3).getTitle());
        assertEquals(1.1, route.get(1).getDistance(), 0);
        assertEquals(44.5, route.get(3).getDistance(), 0);
    }

    /**
     * Saving 51 two-point routes leaves 50 in the history, newest first, so the first row holds
     * A50/B50. Clicking that route's second point replays the whole route from its start.
     * Replaying must neither add an entry nor change which route is on top.
     */
    @Test
    public void aSavedRouteIsReplayedAndTheHistoryKeepsFifty() {
        for (int i = 0; i < 51; i++) {
            HistoryAddWayPlanningBean saved = new HistoryAddWayPlanningBean();
            saved.setData(new ArrayList<>(Arrays.asList(point("A" + i, "116.0", "39.0"), point("B" + i, "116.0", "39.1"))));
            PlanWayHistoryUtil.saveHisPlayWayToPerference(saved);
        }
        assertEquals(50, PlanWayHistoryUtil.getNavigationList().size());

        HistoryPlanWayActivity history = Robolectric.buildActivity(HistoryPlanWayActivity.class).setup().get();
        RecyclerView routes = history.findViewById(R.id.rcl_content);
        assertEquals(50, routes.getAdapter().getItemCount());
        RecyclerView newest = row(routes, 0).findViewById(R.id.rcl_item);
        click(row(newest, 1).findViewById(R.id.ll_item));
        PlanWayActivity plan = Robolectric.buildActivity(PlanWayActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        RecyclerView route = plan.findViewById(R.id.rcl_content);
        assertEquals("A50", ((TextView) row(route, 0).findViewById(R.id.tv_addressName)).getText().toString());
        assertEquals("B50", ((TextView) row(route, 1).findViewById(R.id.tv_addressName)).getText().toString());
        assertEquals("A50", PlanWayHistoryUtil.getNavigationList().get(0).getData().get(0).getTitle());
        assertEquals(50, PlanWayHistoryUtil.getNavigationList().size());
    }

    @Test
    public void navigationHistoryNavigatesRecordsAndPlans() {
        TestServer.login("13900000020");
        Location here = new Location("gps");
        here.setLatitude(39.90);
        here.setLongitude(116.39);
        // The current location is set through the map fragment's companion, a value shared across
        // screens, and is reset to null at the end so later tests do not see it.
        Map2Fragment.Companion.setNowMyLocation(here);
        NavigationHistoryRecordBean visited = new NavigationHistoryRecordBean();
        visited.setTitle("滨江公园");
        visited.setLongs("116.388000");
        visited.setLat("39.898700");
        NavigationHistoryRecordUtil.saveNavigationToPerference(visited);

        NavigationHistoryRecordActivity activity = Robolectric.buildActivity(NavigationHistoryRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_content);
        assertEquals("滨江公园", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // The navigate icon must bring up SelectMapsDialog, and the add-way icon the points
        // dialog.
        click(row(list, 0).findViewById(R.id.img_navigation));
        assertNotNull(shown(SelectMapsDialog.class));
        click(row(list, 0).findViewById(R.id.img_add_way));
        assertNotNull(shown(AddWayPlanttingDialog.class));

        // The record icon brings up RecordAddressDialog, which is awaited rather than asserted at
        // once and is prefilled with the record's title. Continuing leads to
        // AddAddressStateDialog, and giving up there finishes the history screen with result code
        // 200.
        click(row(list, 0).findViewById(R.id.img_ji));
        waitFor(() -> shown(RecordAddressDialog.class) != null);
        RecordAddressDialog record = (RecordAddressDialog) shown(RecordAddressDialog.class);
        assertEquals("滨江公园", ((EditText) record.findViewById(R.id.edt_address_describe)).getText().toString());
        click(record.findViewById(R.id.tv_continue_fill));
        waitFor(() -> shown(AddAddressStateDialog.class) != null);
        click(shown(AddAddressStateDialog.class).findViewById(R.id.tv_give_up));
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        record.destroy();
        Map2Fragment.Companion.setNowMyLocation(null);
    }
}
