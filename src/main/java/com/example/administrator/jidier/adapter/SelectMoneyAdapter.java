/*
 * Renders SelectMoneyBean amounts as d_select_money text chips. Checked amounts get the
 * blue-corner background and unchecked ones the gray. Tapping a chip makes it the only checked
 * entry in the shared list and passes its position and text to the OnItemClickListener. It then
 * refreshes all rows so the colors follow the new flags.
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
import com.example.administrator.jidier.http.bean.SelectMoneyBean;

import java.util.ArrayList;

public class SelectMoneyAdapter extends RecyclerView.Adapter {

    private Context myContext;
    private ArrayList<SelectMoneyBean> myData;
    /**
     * Called on every tap without a null check, so setListener has to run before the list can be
     * clicked.
     */
    private OnItemClickListener listener;


    public SelectMoneyAdapter(Context myContext, ArrayList<SelectMoneyBean> myData) {
        this.myContext = myContext;
        this.myData = myData;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myHolder(LayoutInflater.from(myContext).inflate(R.layout.d_select_money,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        myHolder viewHolder = (myHolder)holder;

        final SelectMoneyBean bean = myData.get(position);
        //设置文本显示图标
        viewHolder.tvScreenAddressKid.setText(bean.getStrContent());
        // Both branches restyle the chip, so a recycled holder never keeps the look of the amount
        // it showed before.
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
                // Fired after the flags are updated and before the redraw, so the listener already
                // sees the new selection.
                listener.itemClick(position,bean.getStrContent());
                // Rebinds all rows, since the formerly checked amount may be any position and must
                // turn gray.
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
            // This layout uses the same tv_address_kind id as the address-kind chip, so the lookup
            // matches it.
            tvScreenAddressKid = itemView.findViewById(R.id.tv_address_kind);
        }

    }


    public interface OnItemClickListener{

        void itemClick(int position, String itemText);

    }

}
