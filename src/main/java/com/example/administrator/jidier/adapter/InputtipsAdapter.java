/*
 * Shows AMap input tips as a list. Each row shows the tip's name, its address prefixed by a
 * coloured district, and its distance from the current location when both points are known.
 * Tapping a tip that has coordinates packs its name, district, latitude and longitude into a
 * SearchBean and hides the keyboard. It then returns the bean to the calling Activity under "bean"
 * with result code 200 and finishes that Activity. The context must therefore be an Activity.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.http.bean.SearchBean;
import com.example.administrator.jidier.util.DiatanceUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.List;

public class InputtipsAdapter extends RecyclerView.Adapter {

    private Context myContext;
    /**
     * Used as given, with no null fallback. setData clears and refills this same object, so it
     * must be non-null and changeable.
     */
    private List<Tip> tips;

    public InputtipsAdapter(Context myContext,List<Tip> tips) {
        this.myContext = myContext;
        // The list is kept by reference, so later changes made through setData also appear in the
        // caller's list.
        this.tips = tips;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(myContext).inflate(R.layout.item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Text sizes are reapplied on every bind, not only when the holder is created.
        initTextView(myViewHolder);
        final Tip tip=tips.get(position);
        String myDistance = "";
        // Distance is worked out only when the tip has a point and a current location exists.
        // Otherwise the string stays empty.
        if (tip.getPoint() != null && Map2Fragment.Companion.getNowMyLocation()!=null) {
            // The number from DiatanceUtil gets a kilometre unit added to the end.
            myDistance = DiatanceUtil.getDistance(Map2Fragment.Companion.getNowMyLocation().getLongitude(),
                    Map2Fragment.Companion.getNowMyLocation().getLatitude(),
                    tip.getPoint().getLongitude(),
                    tip.getPoint().getLatitude()) + "千米";
        }
        if (!TextUtils.isEmpty(myDistance)) {
            // The distance is wrapped in bold red HTML markup. An empty distance clears the text
            // so a recycled row shows no old value.
            myViewHolder.tvDiatance.setText(Html.fromHtml("距离您:"+ StringUtil.makeBoldColorText(myDistance,"#ff0000")));
        } else {
            myViewHolder.tvDiatance.setText("");
        }


        myViewHolder.tvTile.setText(tip.getName());
        // The district and a dash come first in bold colour, followed by the plain address. Both
        // are parsed together as HTML.
        myViewHolder.tvContent.setText(Html.fromHtml(StringUtil.makeBoldColorText(tip.getDistrict()+"-","#009688")+tip.getAddress()));
        myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBean searchBean = new SearchBean();
                searchBean.setTitle(tip.getName());
                searchBean.setInfo(tip.getDistrict());
                // A tip with no coordinates only shows a toast. The screen stays open and nothing
                // is returned.
                if (tip.getPoint() == null) {
                    ToastUtil.showToast(myContext, "没有获得此地址的经纬度，请选择其它地址!");
                    return;
                }

                searchBean.setLat(tip.getPoint().getLatitude());
                searchBean.setLon(tip.getPoint().getLongitude());
                // Casts the context to Activity. Hiding the keyboard, setting the result and
                // finishing all need it to be one.
                SystemUtil.hideSoftKeyboard((Activity) myContext);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", searchBean);
                intent.putExtras(bundle);
                ((Activity)myContext).setResult(200, intent);
                ((Activity) myContext).finish();
            }
        });
    }

    private void initTextView(MyViewHolder myViewHolder) {
        TextScalUtil.textView14(myViewHolder.tvTile);
        TextScalUtil.textView14(myViewHolder.tvContent);
        TextScalUtil.textView14(myViewHolder.tvDiatance);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvTile,tvContent,tvDiatance;
        LinearLayout llContent;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTile = itemView.findViewById(R.id.poi_field_id);
            tvContent = itemView.findViewById(R.id.poi_value_id);
            tvDiatance = itemView.findViewById(R.id.tv_distance);
            llContent = itemView.findViewById(R.id.ll_content);
        }
    }

    public void setData(List<Tip> list) {
        // Refills the same list object rather than replacing it. The list passed in must be
        // non-null.
        tips.clear();
        tips.addAll(list);
        notifyDataSetChanged();
    }

}
