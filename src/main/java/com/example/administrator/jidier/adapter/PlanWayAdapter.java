/*
 * Lists the points of a planned route as ad_plan_way rows. The first row shows a start icon and
 * hides its distance bar, the last shows an end icon, and rows in between show no icon. Every row
 * after the first shows its distance; tapping that bar opens LookMapsDialog with the previous
 * point and this one. Tapping the navigation icon opens SelectMapsDialog for this point's
 * coordinates.
 */
package com.example.administrator.jidier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.LookMapsDialog;
import com.example.administrator.jidier.dialog.SelectMapsDialog;
import com.example.administrator.jidier.http.bean.AddWayPlanningBean;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanWayAdapter extends RecyclerView.Adapter{

    private Context context ;
    private List<AddWayPlanningBean> data ;

    //传入到规划点数据List
    public PlanWayAdapter(Context context, List<AddWayPlanningBean> data) {
        this.context = context;
        // A null list is swapped for an empty ArrayList, so getItemCount returns 0 instead of
        // throwing.
        if (data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //找到view
        View view = LayoutInflater.from(context).inflate(R.layout.ad_plan_way,parent,false);
        return new PlanWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PlanWayViewHolder planHolder = (PlanWayViewHolder)holder;
        //拿到数据源
        final AddWayPlanningBean addPlannWayBean = data.get(position);
        //相距:第一个item不显示
        if (position == 0){
            // Hiding the bar on the first row also keeps its click, which reads position-1, from
            // ever reaching index -1.
            planHolder.llDistance.setVisibility(View.GONE);
        }else {
            planHolder.llDistance.setVisibility(View.VISIBLE);
        }

        //设置距离
        planHolder.tvDisTance.setText("相距"+addPlannWayBean.getDistance()+"千米");

        //设置图标：开始、结束、中途规划点
        if (position == 0 ){
            planHolder.imgIco.setImageResource(R.drawable.ico_start);
            planHolder.imgIco.setVisibility(View.VISIBLE);
        }else if (position == data.size()-1){
            planHolder.imgIco.setImageResource(R.drawable.ico_end);
            planHolder.imgIco.setVisibility(View.VISIBLE);
        }else {
            planHolder.imgIco.setVisibility(View.GONE);
        }

        //地区/名称
        planHolder.tvAddressName .setText(addPlannWayBean.getTitle());

        //设置图标：去导航的点击事件
        planHolder.imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Longitude is passed first here; goToNavigation reorders the two values for the
                // dialog.
                goToNavigation(Double.valueOf(addPlannWayBean.getLongs()),Double.valueOf(addPlannWayBean.getLat()),addPlannWayBean.getTitle());
            }
        });
        //条目的点击：看地图
        planHolder.llDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pairs the point before this one with this one; position was captured at bind
                // time and is at least 1 whenever the bar is visible.
                LookMapsDialog.getInstance(context,false).showLookMapDialog(data.get(position-1),addPlannWayBean);
            }
        });
    }

    /**
     * 去导航的点击事件处理
     */
    private void goToNavigation(double longitude,double latitude, String title) {
       // The dialog takes latitude before longitude, then the title and the flag true.
       SelectMapsDialog.getInstance(context,true).showSelectMapDialog(latitude,longitude,title,true);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a list that was null at construction, since it was replaced.
        return data.size();
    }

    //view的缓存设置
    class PlanWayViewHolder extends RecyclerView.ViewHolder{

        LinearLayout llDistance ;
        TextView tvDisTance ;
        ImageView imgIco ;
        TextView tvAddressName ;
        ImageView imgNavigation ;

        public PlanWayViewHolder(View itemView) {
            super(itemView);
            llDistance = itemView.findViewById(R.id.ll_distance);
            tvDisTance = itemView.findViewById(R.id.tv_distance);
            imgIco = itemView.findViewById(R.id.img_ico);
            tvAddressName = itemView.findViewById(R.id.tv_addressName);
            imgNavigation = itemView.findViewById(R.id.img_navigation);
            initTextSize();
        }

        private void initTextSize() {
            TextScalUtil.textView14(tvDisTance);
            TextScalUtil.textView14(tvAddressName);
        }
    }

}
