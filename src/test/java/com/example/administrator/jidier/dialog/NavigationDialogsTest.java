/*
 * Drives the navigation dialogs inside a Robolectric-built host activity and checks what comes out
 * of them: the route intent started for a map app, the distance label, the navigation history kept
 * by NavigationHistoryRecordUtil, and the parking list filled from TestServer. The first test
 * installs one map package in the shadow package manager, sets a current location on
 * Map2Fragment's companion, and clicks rows in the dialogs' lists. The second test writes to the
 * history util directly. The third starts TestServer and waits for the parking list's asynchronous
 * answer.
 */
package com.example.administrator.jidier.dialog;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.waitFor;
import static com.example.administrator.jidier.TestServer.row;
import static com.example.administrator.jidier.TestServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.SpeakerDemoActivity;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.NavigationHistoryRecordBean;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.util.NavigationUtil;
import com.example.administrator.jidier.util.NavigationHistoryRecordUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Navigating with an installed map app (and its history), parking near a place. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDialogsTest {

    @Test
    public void navigateWithTheInstalledMapAppAndRememberIt() {
        // Only this package is installed, so the test expects only row 0's app to launch. A click
        // on row 1 must start nothing and record nothing.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        Activity host = Robolectric.buildActivity(SpeakerDemoActivity.class).setup().get();
        shadowOf(host.getPackageManager()).installPackage(amap);
        Location here = new Location("gps");
        here.setLatitude(39.9);
        here.setLongitude(116.39);
        // The dialog measures distance from this location. It is static state on the companion
        // object and outlives the test, so it is set back to null at the end.
        Map2Fragment.Companion.setNowMyLocation(here);

        SelectMapsDialog dialog = SelectMapsDialog.getInstance(host, true);
        // The name holds '#' and '&', which would cut a URI query short unless encoded. The
        // getQueryParameter asserts below check that it comes back whole.
        dialog.showSelectMapDialog(39.908823, 116.39747, "人民广场#3&4", true);
        RecyclerView list = dialog.findViewById(R.id.rcl_content);
        assertEquals(4, list.getAdapter().getItemCount());
        click(row(list, 1).findViewById(R.id.tv_navigation));
        // The history must still be empty after the failed launch, so a record is expected only
        // once a route has actually been started.
        assertNull("baidu is not installed", shadowOf(host).getNextStartedActivity());
        assertTrue(NavigationHistoryRecordUtil.getNavigationList().isEmpty());

        click(row(list, 0).findViewById(R.id.tv_navigation));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertTrue(started.getDataString().startsWith("androidamap://route?"));
        assertTrue(started.getDataString().contains("dlat=39.908823&dlon=116.39747&dname="));
        assertEquals("人民广场#3&4", started.getData().getQueryParameter("dname"));
        assertEquals("0", started.getData().getQueryParameter("t"));
        assertEquals("人民广场#3&4", NavigationHistoryRecordUtil.getNavigationList().get(0).getTitle());
        // The destination lies about 0.98 km north (0.008823° of latitude) and 0.64 km east
        // (0.00747° of longitude at 39.9°N) of the set location. That is about 1.17 km, which
        // shows as 1.2 km.
        assertEquals("距离您1.2千米", ((TextView) dialog.findViewById(R.id.tv_distance)).getText().toString());

        // a leg of a planned route, between two named points
        AddWayPlanningBean from = new AddWayPlanningBean();
        from.setTitle("公司#1");
        from.setLat("39.9");
        from.setLongs("116.39");
        AddWayPlanningBean to = new AddWayPlanningBean();
        to.setTitle("家&园");
        to.setLat("39.908823");
        to.setLongs("116.39747");
        // Both ends of the leg carry names, so the started URI has a start name (sname) as well as
        // a destination name. Coordinates go in as strings, and dlon comes back exactly as given.
        LookMapsDialog leg = LookMapsDialog.getInstance(host, false);
        leg.showLookMapDialog(from, to);
        click(row(leg.findViewById(R.id.rcl_content), 0).findViewById(R.id.tv_navigation));
        Uri route = shadowOf(host).getNextStartedActivity().getData();
        assertEquals("公司#1", route.getQueryParameter("sname"));
        assertEquals("家&园", route.getQueryParameter("dname"));
        assertEquals("116.39747", route.getQueryParameter("dlon"));
        // Baidu's route takes BD-09 points: GCJ-02 (39.908823, 116.39747) is (39.915166, 116.403843)
        double[] baidu = NavigationUtil.gaoDeToBaidu(39.908823, 116.39747);
        assertEquals(39.915166, baidu[0], 1e-5);
        assertEquals(116.403843, baidu[1], 1e-5);
        // Clears the static location so that later tests do not measure from it.
        Map2Fragment.Companion.setNowMyLocation(null);
    }

    @Test
    public void historyKeepsFiftyNewestAndSkipsARepeat() {
        Robolectric.buildActivity(SpeakerDemoActivity.class).setup();
        // Saves 52 titles, each twice. The repeated save must not add a row, and only the newest
        // 50 remain, newest first: place 51 down to place 2, with place 0 and place 1 dropped.
        for (int i = 0; i < 52; i++) {
            NavigationHistoryRecordBean bean = new NavigationHistoryRecordBean();
            bean.setTitle("place " + i);
            NavigationHistoryRecordUtil.saveNavigationToPerference(bean);
            NavigationHistoryRecordUtil.saveNavigationToPerference(bean);
        }
        List<NavigationHistoryRecordBean> list = NavigationHistoryRecordUtil.getNavigationList();
        assertEquals(50, list.size());
        assertEquals("place 51", list.get(0).getTitle());
        assertEquals("place 2", list.get(49).getTitle());
    }

    @Test
    public void parkingNearThePlaceFromTheSearchService() {
        // Starts the local test server that answers the parking search.
        TestServer.start();
        Activity host = Robolectric.buildActivity(SpeakerDemoActivity.class).setup().get();
        SelectMapsDialog dialog = SelectMapsDialog.getInstance(host, true);
        dialog.showSelectMapDialog(39.908823, 116.39747, "人民广场", true);
        // The parking entry opens a separate PackingsDialog, which the test reaches through
        // shown().
        click(dialog.findViewById(R.id.ll_parking));
        PackingsDialog parking = (PackingsDialog) shown(PackingsDialog.class);
        RecyclerView list = parking.findViewById(R.id.rl_content);
        // Rows arrive asynchronously from the server, so waitFor polls until at least one is
        // present before the exact count of 3 is checked.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        View nearest = row(list, 0);
        assertEquals("人民广场地下停车场", ((TextView) nearest.findViewById(R.id.tv_packing_title)).getText().toString());
        // Distances in this list are measured from the searched place, and row 0 is expected to be
        // the nearest lot.
        assertEquals("距离此地点69米", ((TextView) nearest.findViewById(R.id.tv_distance)).getText().toString());
        // The heading wraps the place name as '( name )-'.
        assertEquals("( 人民广场 )-", ((TextView) parking.findViewById(R.id.tv_address_name)).getText().toString());

        // shown again for a place without a name: no name from before
        GetAddressListResponse.ResponseDataBean unnamed = new GetAddressListResponse.ResponseDataBean();
        unnamed.setDescribe("");
        unnamed.setLat("39.9153");
        unnamed.setLongs("116.3704");
        // Calls mShow again on the same dialog, this time with an empty description. The heading
        // must become empty rather than keep the earlier name.
        parking.mShow(unnamed);
        assertEquals("", ((TextView) parking.findViewById(R.id.tv_address_name)).getText().toString());
    }
}
