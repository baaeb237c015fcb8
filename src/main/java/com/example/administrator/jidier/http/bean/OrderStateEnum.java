/*
 * Maps a server order-state string to an enum constant and fills that constant's display settings
 * for an order row. Each constant's typeName matches its own name. getEnumFromState is the entry
 * point: it finds the constant, writes a vertical label, a button text, two view visibilities and
 * a background drawable, then returns it. Constants are singletons, so the values live in shared
 * global state. Read them only from a constant returned by getEnumFromState, because before that
 * call they are null or 0.
 */
package com.example.administrator.jidier.http.bean;

import android.view.View;

import com.example.administrator.jidier.R;

public enum OrderStateEnum {

    /**
     * Each constant passes its own name as typeName, and the lookup compares against that string.
     */
    WAIT_PAY("WAIT_PAY"), WAIT_SELLER_CONFIRM("WAIT_SELLER_CONFIRM"), PRODUCTING("PRODUCTING"), DELIVIERRY("DELIVIERRY"), FINISH("FINISH"), ABNORMAL_ORDER("ABNORMAL_ORDER");

    public int getIntBgTvstate() {
        return intBgTvstate;
    }

    public void setIntBgTvstate(int intBgTvstate) {
        this.intBgTvstate = intBgTvstate;
    }

    public String getTextColorState() {
        return textColorState;
    }

    public void setTextColorState(String textColorState) {
        this.textColorState = textColorState;
    }


    public int getIntCancel() {
        return intCancel;
    }

    public void setIntCancel(int intCancel) {
        this.intCancel = intCancel;
    }

    public int getIntLogistiCal() {
        return intLogistiCal;
    }

    public void setIntLogistiCal(int intLogistiCal) {
        this.intLogistiCal = intLogistiCal;
    }

    private String typeName;

    /**
     * strState holds one character per line, with \n between them, so the label reads top to
     * bottom.
     */
    private String strState;
    private String strBtnText;
    private String textColorState;
    /**
     * Holds an R.drawable id chosen per state, for example R.drawable.bg_order_state_red for
     * WAIT_PAY.
     */
    private int intBgTvstate;
    /**
     * intCancel and intLogistiCal hold View.VISIBLE or View.INVISIBLE. INVISIBLE keeps the view's
     * space in the layout, unlike GONE.
     */
    private int intCancel;
    private int intLogistiCal;


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    /**
     * Enum constructors are private, so the six constants above are the only instances.
     */
    OrderStateEnum(String typeName) {
        this.typeName = typeName;
    }

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public String getStrBtnText() {
        return strBtnText;
    }

    public void setStrBtnText(String strBtnText) {
        this.strBtnText = strBtnText;
    }

    /**
     * Matching ignores case, so "delivierry" finds DELIVIERRY. That constant is then set to label
     * 已\n发\n货 and button 确认收货, with the logistics view VISIBLE and the cancel view INVISIBLE.
     */
    public static OrderStateEnum getEnumFromState(String order_state) {


        for (OrderStateEnum ose : OrderStateEnum.values()
                ) {
            // equalsIgnoreCase returns false for a null argument, so a null order_state matches
            // nothing and reaches the null return.
            if (ose.getTypeName().equalsIgnoreCase(order_state)) {
                // All six constants have a case, so every match rewrites every display field.
                // Repeated calls just write the same values again.
                switch (ose) {
                    case ABNORMAL_ORDER:
                        ose.setStrState("异\n常\n订\n单");
                        ose.setStrBtnText("原因");
                        ose.setIntCancel(View.VISIBLE);
                        ose.setIntLogistiCal(View.INVISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_orange);
                        break;
                    case DELIVIERRY:
                        ose.setStrState("已\n发\n货");
                        ose.setStrBtnText("确认收货");
                        ose.setIntCancel(View.INVISIBLE);
                        ose.setIntLogistiCal(View.VISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_blue_more);
                        break;
                    case FINISH:
                        ose.setStrState("完\n成");
                        ose.setStrBtnText("联系售后");
                        ose.setIntCancel(View.INVISIBLE);
                        ose.setIntLogistiCal(View.INVISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_green);
                        break;
                    case PRODUCTING:
                        ose.setStrState("备\n货\n中");
                        ose.setStrBtnText("催一下");
                        ose.setIntCancel(View.INVISIBLE);
                        ose.setIntLogistiCal(View.INVISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_blue_more);
                        break;
                    case WAIT_PAY:
                        ose.setStrState("待\n付\n款");
                        ose.setStrBtnText("去支付");
                        ose.setIntCancel(View.VISIBLE);
                        ose.setIntLogistiCal(View.INVISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_red);
                        break;
                    case WAIT_SELLER_CONFIRM:
                        ose.setStrState("待\n商\n家\n确\n认");
                        ose.setStrBtnText("提醒确认");
                        ose.setIntCancel(View.VISIBLE);
                        ose.setIntLogistiCal(View.INVISIBLE);
                        ose.setIntBgTvstate(R.drawable.bg_order_state_red);
                        break;
                }
                // Returns the shared constant itself, so a caller that changes its fields changes
                // them for every later user.
                return ose;
            }
        }
        // An unknown state string gives null, so callers need a null check before reading display
        // fields.
        return null;
    }

}
