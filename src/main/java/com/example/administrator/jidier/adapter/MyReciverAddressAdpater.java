/*
 * Shows receiving addresses as ad_reciver_address cards, one per ReciverAddressBean. Each card has
 * a default badge, the name's first character, the full name, the phone, and the area joined to
 * the address. The edit link starts EditReciverAddressActivity through IntentUtil, passing the
 * bound bean in a Bundle. The adapter keeps an Activity and uses it both for inflating and for
 * starting that screen.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.EditReciverAddressActivity;
import com.example.administrator.jidier.http.bean.ReciverAddressBean;
import com.example.administrator.jidier.util.IntentUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.List;

public class MyReciverAddressAdpater extends RecyclerView.Adapter {

    private Activity activity ;
    /**
     * Read directly on every bind and count; a null list makes getItemCount throw.
     */
    private List<ReciverAddressBean> data ;

    public MyReciverAddressAdpater(Activity activity, List<ReciverAddressBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReciverAddressMyHolder(LayoutInflater.from(activity).inflate(R.layout.ad_reciver_address,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取设置架子
        ReciverAddressMyHolder addressHolder = (ReciverAddressMyHolder)holder;
        //获取数据源
        final ReciverAddressBean bean = data.get(position);
        //设置默认，若是不需要则隐藏
        if (bean.isIfDefault()){
            addressHolder.tvDefault.setVisibility(View.VISIBLE);
        }else {
            // Set in both branches because holders are reused; GONE also gives the badge's space
            // back to the row.
            addressHolder.tvDefault.setVisibility(View.GONE);
        }
        //设置名字
        String surname = bean.getName().substring(0,1);
        addressHolder.tvSurName.setText(surname);
        addressHolder.tvName.setText(bean.getName());
        addressHolder.tvPhone.setText(bean.getPhone());
        // Area and address are concatenated with no separator between them.
        addressHolder.tvAddress.setText(bean.getArea()+bean.getAddress());

        //按钮的编辑跳转
        addressHolder.tvBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle() ;
                // The edit screen receives state 1 and the bean under "bean"; putSerializable
                // needs ReciverAddressBean to be Serializable.
                bundle.putInt("state",1);
                bundle.putSerializable("bean",bean);
                // The bean is final and captured at bind time, so the edit screen opens with the
                // bean this row last showed.
                IntentUtil.gotoActivity(EditReciverAddressActivity.class,activity,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ReciverAddressMyHolder extends RecyclerView.ViewHolder{
        TextView tvSurName;
        TextView tvName ;
        TextView tvPhone ;
        TextView tvDefault ;
        TextView tvAddress ;
        TextView tvBtnEdit ;

        public ReciverAddressMyHolder(View itemView) {
            super(itemView);

            tvSurName = itemView.findViewById(R.id.tv_surname);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvBtnEdit = itemView.findViewById(R.id.tv_btn_edit);
            initTextSize();
        }

        private void initTextSize() {
            TextScalUtil.textView14(tvSurName);
            TextScalUtil.textView14(tvName);
            TextScalUtil.textView14(tvPhone);
            TextScalUtil.textView14(tvDefault);
            TextScalUtil.textView14(tvAddress);
            TextScalUtil.textView14(tvBtnEdit);
        }
    }

}
