/*
 * Binds a list of OrderBean into order cards inflated from ad_my_order. Each card's state label,
 * label background, button text and the visibility of its cancel and logistics links all come from
 * the OrderStateEnum that the bean's order kind maps to. OrderViewHolder looks up the text views
 * once and scales their text. onBindViewHolder fills those views and wires three click handlers.
 * The main button passes the row's state to btnClickEvent, which picks a dialog, a toast or a
 * phone call for that state.
 */
package com.example.administrator.jidier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.dialog.LogisticalInfoDialog;
import com.example.administrator.jidier.dialog.NoticeDialog;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.dialog.SelectPayWaysDialog;
import com.example.administrator.jidier.http.bean.OrderBean;
import com.example.administrator.jidier.http.bean.OrderStateEnum;
import com.example.administrator.jidier.util.SystemUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Held by reference and read on every bind and count, so it must not be null: getItemCount
     * calls size on it without a check, and the caller must notify the adapter after changing it.
     */
    private List<OrderBean> data ;

    public MyOrderAdapter(Context context, List<OrderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ad_my_order,parent,false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderHolder = (OrderViewHolder)holder;

        //拿到数据
        OrderBean bean = data.get(position);
        // Resolved once per bind and kept final so the button's listener acts on the state this
        // row was bound with, not on a state looked up at click time.
        final OrderStateEnum orderEnum = OrderStateEnum.getEnumFromState(bean.getOrderKind());
        //设置订单状态图标
        orderHolder.tvOrderState.setText(orderEnum.getStrState());
        // Text and background come from the same constant, so a state's label and its background
        // always change together.
        orderHolder.tvOrderState.setBackgroundResource(orderEnum.getIntBgTvstate());
        //设置下单时间
        orderHolder.tvOrderTime.setText(bean.getTime());
        //设置订单收地址
        orderHolder.tvOrderAddressName.setText(bean.getAddressName());
        //设置规则尺寸
        orderHolder.tvOrderRuleSize.setText(bean.getRuleSize());
        //设置订单规则信息
        orderHolder.tvOrderRuleInfo.setText(bean.getUnitNumber());
        //设置订单购买总数
        orderHolder.tvBuyCount.setText("数量"+"\t\t"+bean.getBuyCount()+"张");
        //设置按钮文字
        orderHolder.tvOrderBtn.setText(orderEnum.getStrBtnText());
        //设置是否可以取消订单和物流查询
        orderHolder.tvCancle.setVisibility(orderEnum.getIntCancel());
        // The enum supplies the visibility constant itself, and both links are set on every bind;
        // a recycled holder would otherwise keep the links of the order it showed before.
        orderHolder.tvLogisticalInfo.setVisibility(orderEnum.getIntLogistiCal());

        //取消订单的点击
        orderHolder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons of this confirmation only dismiss it, so choosing either leaves the
                // order and the list as they were.
                final NoticeTwoButtonDialog cancleOrderDialog = NoticeTwoButtonDialog.getInstance(context,false,"确定要取消此订单吗","放弃","确定");
                cancleOrderDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                    @Override
                    public void leftClick() {
                        //放弃则取消
                        cancleOrderDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        cancleOrderDialog.dismiss();
                    }
                });

                cancleOrderDialog.show();
            }
        });

        //物流查询:dialog中的数据
        orderHolder.tvLogisticalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two lines are built from literal strings rather than from the bean, so every
                // row's logistics dialog shows the same text.
                LogisticalInfoDialog.getInstance(context,true).showDialog("物流名称:"+"韵达快递","物流单号:"+"123456789");
            }
        });

        orderHolder.tvOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through btnClickEvent with the state captured at bind time.
                btnClickEvent(orderEnum);
            }
        });
    }

    /**
     * 按钮的点击事件：根据订单状态弹出支付方式/提示/确认收货/拨打电话/异常原因
     * @param orderEnum:
     */
    private void btnClickEvent(OrderStateEnum orderEnum) {
       // Only the six listed constants do anything; any other state matches no case, and with no
       // default the tap has no effect.
       switch (orderEnum){
           //待付款:弹出支付方式的选择
           case WAIT_PAY:
               final SelectPayWaysDialog payDalog = SelectPayWaysDialog.getInstance(context,false,"","取消","确认");
               payDalog.setButtonClickLisner(new SelectPayWaysDialog.ButtonClickEventLisener() {
                   @Override
                   public void leftClick() {
                       payDalog.dismiss();
                   }

                   @Override
                   public void rightClick(int type) {
                       payDalog.dismiss();
                   }
               });
               // The amount shown is the literal "5000", and rightClick ignores the chosen pay
               // type, so picking a method only closes the dialog.
               payDalog.showDialog("5000");
               break;
           //待商家确认:提醒商家
           case WAIT_SELLER_CONFIRM:
               // Only a toast is shown and nothing is recorded, so every tap on a row in this
               // state gives the same message.
               ToastUtil.showToast(context,"今天已提醒商家确认，请不要重复操作");
               break;
           //生产中:催单
           case PRODUCTING:
               ToastUtil.showToast(context,"今天已催单了,请不要重复操作");
               break;
           //点击确认收货
           case DELIVIERRY:
               // Confirm-receipt dialog; as with cancelling, both buttons just dismiss it and the
               // row keeps its bound state.
               final NoticeTwoButtonDialog noticTwoButtonDialog = NoticeTwoButtonDialog.getInstance(context,true,"你确定已收到货物了吗?","不确定","确定");
               noticTwoButtonDialog.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
                   @Override
                   public void leftClick() {
                       //放弃则取消
                       noticTwoButtonDialog.dismiss();
                   }

                   @Override
                   public void rightClick() {
                       noticTwoButtonDialog.dismiss();
                   }
               });

               noticTwoButtonDialog.show();
               break;
           //异常订单:显示异常原因
           case ABNORMAL_ORDER:
               // The reason title and text are literals, identical for every abnormal order.
               NoticeDialog instance = NoticeDialog.getInstance(context, true);
               instance.setReson("异常原因");
               instance.showDialog("由于商家无货取掉订单");
               break;
           //呼叫我们:拨打电话
           case FINISH:
               // Finished orders dial a fixed number through SystemUtil instead of opening a
               // dialog.
               SystemUtil.callPhone(context,"13000000000");
               break;
       }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //view的缓存设置
    class OrderViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderState ;
        TextView tvOrderTime ;
        TextView tvOrderAddressName;
        TextView tvOrderUnite ;
        TextView tvOrderRuleSize ;
        TextView tvOrderRuleInfo ;
        TextView tvBuyCount ;
        TextView tvCancle ;
        //物流查询
        TextView tvLogisticalInfo ;
        TextView tvOrderBtn ;

        public OrderViewHolder(View itemView) {
            super(itemView);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvOrderAddressName = itemView.findViewById(R.id.tv_order_address_name);
            tvOrderUnite = itemView.findViewById(R.id.tv_order_rule_title);
            tvOrderRuleSize = itemView.findViewById(R.id.tv_order_rule_size);
            tvOrderRuleInfo = itemView.findViewById(R.id.tv_order_rule_info);
            tvBuyCount = itemView.findViewById(R.id.tv_order_buy_count);
            tvCancle = itemView.findViewById(R.id.tv_order_cancle);
            tvLogisticalInfo = itemView.findViewById(R.id.tv_logistical_info);
            tvOrderBtn = itemView.findViewById(R.id.tv_state_btn);
            // Sizes are applied once at creation because binding never changes them.
            initTextSize();
        }

        private void initTextSize() {
            // The state label gets the 16 size; every other view gets the 14 size.
            TextScalUtil.textView16(tvOrderState);
            TextScalUtil.textView14(tvOrderTime);
            TextScalUtil.textView14(tvOrderAddressName);
            TextScalUtil.textView14(tvOrderUnite);
            TextScalUtil.textView14(tvOrderRuleSize);
            TextScalUtil.textView14(tvOrderRuleInfo);
            TextScalUtil.textView14(tvBuyCount);
            TextScalUtil.textView14(tvCancle);
            TextScalUtil.textView14(tvLogisticalInfo);
            TextScalUtil.textView14(tvOrderBtn);
        }
    }

}
