/*
 * Shows a planned route as a list and opens it on a map. The route comes either ready-made from
 * the route history or is built here by orderRoute from the start/end points and the stops. A
 * route built here is handed to PlanWayHistoryUtil for saving before it is shown. The route field
 * is shared: the list adapter shows it, and the map button passes the same list to
 * PlanWayMapActivity.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.PlanWayAdapter;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.HistoryAddWayPlanningBean;
import com.example.administrator.jidier.util.DiatanceUtil;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.PlanWayHistoryUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The planned route: from the start, each next point is the nearest one not yet visited, then the
 * end; every point shows its distance from the one before. A new route ("startEnd" + "data") is
 * kept in the route history; a route from the history ("resultData") is shown as it was saved.
 */
public class PlanWayActivity extends BaseActivtity implements View.OnClickListener {

    /**
     * The list the adapter shows and the map screen receives. A new route replaces this object
     * rather than filling it, so the adapter has to be created after that assignment, as it is in
     * myOnCreate.
     */
    private ArrayList<AddWayPlanningBean> route = new ArrayList<>();

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_plan_way);
        ((TextView) findViewById(R.id.tv_title)).setText("规划路线");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("地图");
        tvRight.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // "resultData" wins when it is present. A route from the history is shown as it was and is
        // not saved again.
        if (extras != null && extras.getSerializable("resultData") != null) {
            route.addAll((List<AddWayPlanningBean>) extras.getSerializable("resultData"));
        } else if (extras != null) {
            route = orderRoute((List<AddWayPlanningBean>) extras.getSerializable("startEnd"),
                    (List<AddWayPlanningBean>) extras.getSerializable("data"));
            HistoryAddWayPlanningBean history = new HistoryAddWayPlanningBean();
            history.setData(route);
            // This runs each time this screen builds a route, so each build is handed to the
            // history store once.
            PlanWayHistoryUtil.saveHisPlayWayToPerference(history);
        }
        RecyclerView rclContent = findViewById(R.id.rcl_content);
        rclContent.setLayoutManager(new LinearLayoutManager(this));
        rclContent.setAdapter(new PlanWayAdapter(this, route));
    }

    /** startEnd holds the start and, when chosen, the end; points are visited nearest first. */
    static ArrayList<AddWayPlanningBean> orderRoute(List<AddWayPlanningBean> startEnd, List<AddWayPlanningBean> points) {
        ArrayList<AddWayPlanningBean> route = new ArrayList<>();
        // Works on a copy, so removing visited points leaves the caller's list unchanged.
        List<AddWayPlanningBean> left = new ArrayList<>(points);
        // startEnd must hold at least one point. An empty list throws here.
        AddWayPlanningBean last = startEnd.get(0);
        // The start has no point before it, so its distance is 0.
        last.setDistance(0);
        route.add(last);
        // Each pass picks the remaining point closest to the last one placed. Example along a
        // line: start at 0 with points at 5, 2 and 9 gives 2 (distance 2), then 5 (distance 3),
        // then 9 (distance 4).
        while (!left.isEmpty()) {
            AddWayPlanningBean nearest = left.get(0);
            for (AddWayPlanningBean point : left) {
                // The comparison is strictly less, so among points at equal distance the one
                // earlier in the list wins.
                if (DiatanceUtil.calculateDistance(last, point) < DiatanceUtil.calculateDistance(last, nearest)) {
                    nearest = point;
                }
            }
            left.remove(nearest);
            // Each distance is the leg from the previous point, not a running total.
            nearest.setDistance(DiatanceUtil.calculateDistance(last, nearest));
            route.add(nearest);
            last = nearest;
        }
        if (startEnd.size() > 1) {
            AddWayPlanningBean end = startEnd.get(1);
            // The end's leg is measured from the last stop. With no stops, it is measured from the
            // start.
            end.setDistance(DiatanceUtil.calculateDistance(last, end));
            route.add(end);
        }
        return route;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) route);
            IntentUtil.gotoActivity(PlanWayMapActivity.class, this, bundle);
        }
    }
}
