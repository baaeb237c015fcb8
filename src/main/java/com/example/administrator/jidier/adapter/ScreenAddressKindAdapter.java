/*
 * Renders ScreenAdreesKidBean options as d_screen_address_kid text chips. Checked options get the
 * blue-corner background and the rest the gray one. A tap marks only that option as checked in the
 * shared list and reports its position and text to the OnItemClickListener. It then rebinds every
 * row so each chip's look matches the new flags.
 */
package com.example.administrator.jidier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.bean.ScreenAdreesKidBean;

import java.util.ArrayList;

public class ScreenAddressKindAdapter extends RecyclerView.Adapter {

    private Context myContext;
    private ArrayList<ScreenAdreesKidBean> myData;
    /**
     * Must be set through setListener before any chip is tapped, since onClick calls it without a
     * null check.
     */
    private OnItemClickListener listener;


    public ScreenAddressKindAdapter(Context myContext, ArrayList<ScreenAdreesKidBean> myData) {
        this.myContext = myContext;
        this.myData = myData;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myHolder(LayoutInflater.from(myContext).inflate(R.layout.d_screen_address_kid,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        myHolder viewHolder = (myHolder)holder;

        final ScreenAdreesKidBean bean = myData.get(position);
        //设置文本显示图标
        viewHolder.tvScreenAddressKid.setText(bean.getStrContent());
        // Color and background are set in both branches because holders are recycled with the
        // previous row's look.
        if (bean.isChecked()){
            viewHolder.tvScreenAddressKid.setTextColor(Color.parseColor("#00afaf"));
            viewHolder.tvScreenAddressKid.setBackgroundResource(R.drawable.screen_blue_corner20);
        }else{
            viewHolder.tvScreenAddressKid.setTextColor(Color.parseColor("#888888"));
            viewHolder.tvScreenAddressKid.setBackgroundResource(R.drawable.screen_gray_corner20);
        }

        //条目的点击
        viewHolder.tvScreenAddressKid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只选中被点击的条目
                for (int i = 0 ; i < myData.size();i++){
                    if (i == position){
                        myData.get(i).setChecked(true);
                    }else {
                        myData.get(i).setChecked(false);
                    }
                }
                // The listener runs after the flags change but before the refresh, so it sees the
                // new selection while the chips still show the old colors.
                listener.itemClick(position,bean.getStrContent());
                // A full refresh is needed because the previously checked chip can sit anywhere in
                // the list and must repaint too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return myData.size();
    }

    public class myHolder extends RecyclerView.ViewHolder{
        //显示的文本
        TextView tvScreenAddressKid;

        public myHolder(View itemView) {
            super(itemView);
            tvScreenAddressKid = itemView.findViewById(R.id.tv_address_kind);
        }

    }

    public interface OnItemClickListener{
        void itemClick(int position, String itemText);
    }

}
