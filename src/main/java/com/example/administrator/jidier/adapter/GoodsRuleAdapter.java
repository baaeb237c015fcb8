/*
 * Lists goods size rules as tiles, each showing a rule, an info line and a highlighted look when
 * selected. A type-0 tile is a preset: tapping it selects it, deselects the rest and resets the
 * last tile's text to its default label. A type-1 tile opens the shared EditRuleDialog with its
 * position. The dialog's confirm callback then selects that position, writes the entered size into
 * its rule text and deselects the others. Taps on other types do nothing.
 */
package com.example.administrator.jidier.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.EditRuleDialog;
import com.example.administrator.jidier.http.bean.GoodsRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:货物大小规则
 */
public class GoodsRuleAdapter extends RecyclerView.Adapter {

    private List<GoodsRuleBean> data;
    private Activity activity;
    /**
     * Created once in the constructor and reused for every custom-rule tap. The tapped position is
     * passed in each time it is shown.
     */
    private EditRuleDialog editRuleDialog;

    public GoodsRuleAdapter(Activity activity, List<GoodsRuleBean> data) {
        this.activity = activity;
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        //自定义规格对话框
        editRuleDialog = EditRuleDialog.getInstance(activity, true);
        editRuleDialog.setListener(new EditRuleDialog.confirListener() {
            @Override
            public void clickConfim(final int postion, String weidth, String height) {
                // Loops over the list given to the constructor, which is the same object this
                // adapter holds when it was non-null.
                for (int i = 0; i < data.size(); i++) {
                    GoodsRuleBean bean = data.get(i);
                    if (i == postion) {
                        bean.setSelected(true);
                        // Example: entering "30" gives the rule text "30cm x 30cm". The info text
                        // is replaced with a prompt to tap again to edit.
                        bean.setRule(weidth + "cm x " + weidth + "cm");
                        bean.setInfo("未知(修改请点击");
                    } else {
                        bean.setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new myHolder(LayoutInflater.from(activity).inflate(R.layout.a_goods_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        myHolder myHolder = (myHolder) holder;
        GoodsRuleBean bean = data.get(position);
        myHolder.tvRule.setText(bean.getRule());
        myHolder.tvInfo.setText(bean.getInfo());
        // Both branches set the background and both text colours, so a recycled tile never keeps
        // the previous tile's highlight.
        if (bean.isSelected()) {
            myHolder.llContent.setBackgroundResource(R.drawable.bg_bluemore_rg);
            myHolder.tvRule.setTextColor(Color.parseColor("#ffffff"));
            myHolder.tvInfo.setTextColor(Color.parseColor("#ffffff"));
        } else {
            myHolder.llContent.setBackgroundResource(R.drawable.bg_blue_slide);
            myHolder.tvRule.setTextColor(Color.parseColor("#333333"));
            myHolder.tvInfo.setTextColor(Color.parseColor("#333333"));
        }
        myHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time to pick the tapped rule.
                clickSelectRule(position);
            }
        });
    }

    /**
     * 选中规则大小
     *
     * @param postion
     */
    private void clickSelectRule(int postion) {
        GoodsRuleBean bean = data.get(postion);
        if (bean.getType() == 0) {
            // Example: with four tiles, tapping tile 1 selects only tile 1. Tile 3, the last, gets
            // its default custom-rule label back.
            for (int i = 0; i < data.size(); i++) {
                if (i == postion) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
                // Relies on the custom-rule tile being last. Any size entered earlier is wiped
                // from its text once a preset is chosen.
                if (i == data.size() - 1) {
                    data.get(i).setRule("自定义规格");
                    data.get(i).setInfo("请点击");
                }
            }
            notifyDataSetChanged();
        } else if (bean.getType() == 1) {
            // A custom tile is not selected here. Selection happens only if the dialog's confirm
            // callback runs.
            editRuleDialog.showDialog(postion);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class myHolder extends RecyclerView.ViewHolder {
        private TextView tvRule, tvInfo;
        private LinearLayout llContent;

        public myHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            tvRule = itemView.findViewById(R.id.tv_rule);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
