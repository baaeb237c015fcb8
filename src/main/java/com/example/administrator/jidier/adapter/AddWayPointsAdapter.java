/*
 * Shows the route waypoints as a list. Each row has start and end checkboxes, a title and a delete
 * icon. Ticking start or end flips that flag on the row's bean; when the flag turns on, the same
 * flag is cleared on every other bean. The whole list is then redrawn and the optional listener is
 * told. Deleting asks for confirmation in a two-button dialog, then removes the entry from the
 * list and from the saved store through SaveAddWayPlanttingUtil. The adapter keeps the caller's
 * list by reference, so flag changes and removals show up in that list too.
 */
package com.example.administrator.jidier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.util.SaveAddWayPlanttingUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;
import java.util.List;

public class AddWayPointsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller and never null after the constructor or setData. Beans are changed in
     * place by the click handlers.
     */
    private List<AddWayPlanningBean> data;
    /**
     * Optional. While it is null, clicks still update the beans and redraw the list, but nobody is
     * told.
     */
    private AddWayPointsItemListener itemListener;

    public AddWayPointsAdapter(Context context, List<AddWayPlanningBean> data) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never need a null check.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ad_add_way_points, parent, false);
        return new AddWayPointsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AddWayPointsViewHolder viewHolder = (AddWayPointsViewHolder) holder;
        // Held as final so the click handlers below change this exact object, not whatever the
        // position points to later.
        final AddWayPlanningBean bean = data.get(position);
        // Both checkboxes are set from the bean on every bind, because a recycled holder still
        // shows the previous row's ticks.
        viewHolder.cbStart.setChecked(bean.isStart());
        viewHolder.cbEnd.setChecked(bean.isEnd());
        viewHolder.tvContentView.setText(bean.getTitle());
        viewHolder.cbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is toggled before the loop so the loop sees the new value. If it was
                // just turned off, the loop clears nothing.
                bean.setStart(!bean.isStart());
                // Example: rows A, B, C with B as start. Tapping A's start sets A to true and
                // clears B, so A alone is start.
                for (AddWayPlanningBean planningBean : data) {
                    // Uses identity (!=) rather than equals, so the clicked bean keeps its flag
                    // even if another bean compares equal to it.
                    if (bean.isStart() && planningBean != bean) {
                        planningBean.setStart(false);
                    }
                }
                // A full refresh is needed because other rows' checkboxes may have changed, not
                // just this one.
                notifyDataSetChanged();
                if (itemListener != null) {
                    itemListener.cbStarClick(bean, position);
                }
            }
        });
        viewHolder.cbEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as start, but on the end flag. The two flags are handled separately,
                // so one row may be both start and end.
                bean.setEnd(!bean.isEnd());
                for (AddWayPlanningBean planningBean : data) {
                    if (bean.isEnd() && planningBean != bean) {
                        planningBean.setEnd(false);
                    }
                }
                notifyDataSetChanged();
                if (itemListener != null) {
                    itemListener.cbEndClick(bean, position);
                }
            }
        });

        viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here; removal waits for the dialog's confirm button.
                deletItem(bean, position);
            }
        });
    }

    public void setItemListener(AddWayPointsItemListener addWayPointsItemListener) {
        this.itemListener = addWayPointsItemListener;
    }

    /**
     * Called after the bean flags change and the list is redrawn, with the bean and its bind-time
     * position.
     */
    public interface AddWayPointsItemListener {
        void cbStarClick(AddWayPlanningBean bean, int position);

        void cbEndClick(AddWayPlanningBean bean, int position);
    }

    class AddWayPointsViewHolder extends RecyclerView.ViewHolder {

        TextView tvContentView;
        CheckBox cbStart;
        CheckBox cbEnd;
        ImageView imgDel;

        public AddWayPointsViewHolder(View itemView) {
            super(itemView);
            cbStart = itemView.findViewById(R.id.cb_start);
            cbEnd = itemView.findViewById(R.id.cb_end);
            tvContentView = itemView.findViewById(R.id.tv_address);
            imgDel = itemView.findViewById(R.id.img_del);

            // Runs after findViewById so the text view already exists when it is scaled.
            initTextSize();
        }

        /**
         * 初始化控件字体大小
         */
        private void initTextSize() {
            TextScalUtil.textView14(tvContentView);
        }
    }

    /**
     * Replaces the shown list and redraws it. Null becomes an empty list, as in the constructor.
     */
    public void setData(List<AddWayPlanningBean> data) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the position captured when the row was bound to find the entry to remove.
     */
    private void deletItem(final AddWayPlanningBean bean, final int position) {
        final NoticeTwoButtonDialog noticeTwoButtonDialog = NoticeTwoButtonDialog.getInstance(context, true, "确定要删除-" + bean.getTitle(), "取消", "确定");
        noticeTwoButtonDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                // Left button cancels: it only closes the dialog and leaves the data as it is.
                noticeTwoButtonDialog.dismiss();
            }

            @Override
            public void rightClick() {
                // Removes the entry from the list and from saved storage first. Only then does it
                // close the dialog and redraw everything.
                data.remove(position);
                SaveAddWayPlanttingUtil.clearItem(bean);
                noticeTwoButtonDialog.dismiss();
                notifyDataSetChanged();
            }
        });
        noticeTwoButtonDialog.show();
    }

    @Override
    public int getItemCount() {
        // The list is never null, so an empty list just gives zero rows.
        return data.size();
    }
}
