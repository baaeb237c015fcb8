/*
 * Opens the AddWayPlanttingDialog instance from getInstance(mContext, false) and shows it for the
 * given PlanttingWayBean.
 */
package com.example.administrator.jidier.util;

import android.content.Context;

import com.example.administrator.jidier.dialog.AddWayPlanttingDialog;
import com.example.administrator.jidier.http.bean.PlanttingWayBean;

public class DialogUtil {
    public static void ShowPlanntingDialog(Context mContext,PlanttingWayBean wayBean){
        AddWayPlanttingDialog.getInstance(mContext,false).showDialog(wayBean);
    }

}
