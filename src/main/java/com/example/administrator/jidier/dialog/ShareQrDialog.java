/*
 * Shows a full-width sheet pinned to the bottom that lists share targets in a three-column grid,
 * and reports the tapped target to a listener passed to getInstance. The constructor fills the
 * data list with setData before inflating the layout. It then attaches a private adapter that
 * reads that same list through the enclosing instance, so the grid shows whatever setData left in
 * it. Each cell binds a ShareBean's title and icon and hands that bean to the listener on tap,
 * while the close icon dismisses the sheet.
 */
package com.example.administrator.jidier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.bean.ShareBean;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareQrDialog extends Dialog implements View.OnClickListener {
    private final RecyclerView rclContent;
    private final ShareQrAdapter adapter;

    /**
     * Field initializers, including the empty data list, run before this body, so setData can
     * already append to data here.
     */
    private ShareQrDialog(Context context, Boolean canceledOnTouchOutside, int themeResId,ItemClickListener listener) {
        super(context, themeResId);

        myContext = context;
        this.listener = listener;

        setData();
        setContentView(R.layout.dialog_share_qr);//布局文件

        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        rclContent = findViewById(R.id.rcl_content);
        // Three columns match the three entries setData produces, so the targets sit in a single
        // row.
        rclContent.setLayoutManager(new GridLayoutManager(myContext,3));
        adapter = new ShareQrAdapter();
        rclContent.setAdapter(adapter);

        setCancelable(true);//点击返回键消失
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * The loop runs for i = 0, 1 and 2, so each pass builds one bean whose id equals its index,
     * with the title and icon from the matching case. Calling this again appends three more beans
     * without clearing the list.
     */
    public void setData() {
        for (int i = 0; i <3; i++) {
            ShareBean bean = new ShareBean();
            switch (i){
                case 0:
                    bean.setId(i);
                    bean.setTitle("手机联系人");
                    bean.setIc(R.drawable.ico_contacts);

                    break;

                case 1:
                    bean.setId(i);
                    bean.setTitle("微信好友");
                    bean.setIc(R.drawable.ic_wei_chat);

                    break;
                case 2:
                    bean.setId(i);
                    bean.setTitle("支付宝好友");
                    bean.setIc(R.drawable.ic_zhifubao);

                    break;
                case 3:
                    bean.setId(i);
                    bean.setTitle("QQ好友");
                    bean.setIc(R.drawable.ic_qq);

                    break;
                default:
                    break;
            }
            data.add(bean);
        }
    }

    private  void initTextSize() {

    }

    public static ShareQrDialog getInstance(Context context, Boolean canceledOnTouchOutside,ItemClickListener listener) {
        return new ShareQrDialog(context, canceledOnTouchOutside, R.style.Dialog,listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    private Context myContext;
    private List<ShareBean> data = new ArrayList<ShareBean>();


    private ImageView imgClose;

    private ItemClickListener listener;
    public interface ItemClickListener{
        void itemClick(ShareBean bean);
    }


    /**
     * Raw Adapter type, so onBindViewHolder must cast each holder back to myViewHolder. As an
     * inner class it reads data, myContext and listener straight from the dialog.
     */
    private class ShareQrAdapter extends RecyclerView.Adapter
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            myViewHolder viewHolder = new myViewHolder(LayoutInflater.from(myContext).inflate(R.layout.ad_share_or, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            myViewHolder myViewHolder = (myViewHolder) holder;
            // Text scaling is applied on every bind rather than once when the holder is created.
            initTextSize(myViewHolder);
            // Final so the anonymous handler below captures this position's bean. Rebinding a
            // recycled holder installs a fresh handler that replaces the old one.
            final ShareBean shareQrBean = data.get(position);
            myViewHolder.tvContent.setText(shareQrBean.getTitle());
            myViewHolder.imgIco.setImageResource(shareQrBean.getIc());
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(shareQrBean);
                }
            });
        }

        private void initTextSize(myViewHolder holder) {
            TextScalUtil.textView14(holder.tvContent);

        }

        @Override
        public int getItemCount() {
            // The count comes from data, so entries added after setAdapter would also need a
            // notify call before they appear.
            return data.size();
        }

        private class myViewHolder extends RecyclerView.ViewHolder
        {
            TextView tvContent;
            ImageView imgIco;
            LinearLayout llContent;


            /**
             * Looks up the icon, label and container from the ad_share_or item layout. llContent
             * is the tap target, not the whole item view.
             */
            public myViewHolder(View itemView) {
                super(itemView);
                imgIco = itemView.findViewById(R.id.img_ico);
                tvContent = itemView.findViewById(R.id.tv_content);
                llContent = itemView.findViewById(R.id.ll_content);

            }
        }
    }
}
