/*
 * Shows saved route plans, one row per plan. Each row holds its own horizontal list of that plan's
 * waypoints. The outer adapter passes each plan's waypoint list to the row's holder, and the
 * holder's inner adapter draws from that list. The first waypoint gets a start icon, the last an
 * end icon with no arrow, and the middle ones only an arrow. Tapping any waypoint opens
 * PlanWayActivity with the whole waypoint list of that plan under "resultData".
 */
package com.example.administrator.jidier.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.PlanWayActivity;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.http.bean.HistoryAddWayPlanningBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryPlanWayAdapter extends RecyclerView.Adapter {

    private Context myContext;
    private List<HistoryAddWayPlanningBean> data;


    public HistoryPlanWayAdapter(Context context, List<HistoryAddWayPlanningBean> data) {

        this.myContext = context;
        // A null list becomes empty so the plan count is zero rather than failing.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(myContext).inflate(R.layout.ad_history_play_way, parent, false);
        return new HistoryPlanWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryAddWayPlanningBean bean = data.get(position);
        HistoryPlanWayViewHolder viewHolder = (HistoryPlanWayViewHolder) holder;
        // Rebinding swaps the inner list, so a recycled row shows the new plan's waypoints instead
        // of the old ones.
        viewHolder.setData(bean.getData());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class HistoryPlanWayViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts empty so the inner list has zero items until the first setData call.
         */
        List<AddWayPlanningBean> itemData = new ArrayList<>();
        RecyclerView rclItem;
        itemAdapter adapter;

        /**
         * The layout manager and inner adapter are made once per row holder and reused across
         * every later bind.
         */
        public HistoryPlanWayViewHolder(@NonNull View itemView) {
            super(itemView);
            rclItem = itemView.findViewById(R.id.rcl_item);
            LinearLayoutManager manager = new LinearLayoutManager(myContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rclItem.setLayoutManager(manager);
            // itemAdapter is an inner class of the holder, so it always reads the holder's current
            // itemData field.
            adapter = new itemAdapter();
            rclItem.setAdapter(adapter);
        }

        /**
         * Keeps the reference rather than a copy and redraws the whole inner list. The list passed
         * in must be non-null, because the inner item count reads its size.
         */
        public void setData(List<AddWayPlanningBean> itemData) {
            this.itemData = itemData;
            adapter.notifyDataSetChanged();
        }

        class itemAdapter extends RecyclerView.Adapter {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(myContext).inflate(R.layout.ad_historyplay_item, parent, false);
                return new itemViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                final AddWayPlanningBean bean = itemData.get(position);
                itemViewHolder viewHolder = (itemViewHolder) holder;
                // Position 0 is checked first. Example: with 3 waypoints, 0 shows start plus
                // arrow, 1 shows only an arrow, and 2 shows end with no arrow. A one-waypoint plan
                // shows start with an arrow.
                if (position == 0) {
                    viewHolder.imgStart.setImageResource(R.drawable.ico_start);
                    viewHolder.imgStart.setVisibility(View.VISIBLE);
                    viewHolder.tvArrow.setVisibility(View.VISIBLE);
                } else if (position == itemData.size() - 1) {
                    viewHolder.imgStart.setImageResource(R.drawable.ico_end);
                    viewHolder.imgStart.setVisibility(View.VISIBLE);
                    viewHolder.tvArrow.setVisibility(View.GONE);
                } else {
                    viewHolder.imgStart.setVisibility(View.GONE);
                    viewHolder.tvArrow.setVisibility(View.VISIBLE);
                }
                viewHolder.tvAddressName.setText(bean.getTitle());
                viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //跳转到规划路线
                        Bundle bundle = new Bundle();
                        // Sends the whole plan, not just the tapped waypoint, so every waypoint in
                        // a row opens the same route. The list must be Serializable, or this cast
                        // fails.
                        bundle.putSerializable("resultData", (Serializable) itemData);
                        IntentUtil.gotoActivity(PlanWayActivity.class, myContext, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return itemData.size();
            }

            class itemViewHolder extends RecyclerView.ViewHolder {

                ImageView imgStart;
                TextView tvAddressName, tvArrow;
                LinearLayout llItem;

                public itemViewHolder(@NonNull View itemView) {
                    super(itemView);

                    imgStart = itemView.findViewById(R.id.img_ico);
                    tvAddressName = itemView.findViewById(R.id.tv_address_name);
                    // Text size is applied once, when the row view is created, not on each bind.
                    TextScalUtil.textView14(tvAddressName);
                    tvArrow = itemView.findViewById(R.id.tv_arrow);
                    llItem = itemView.findViewById(R.id.ll_item);

                }
            }
        }

    }

}
