/*
 * Wraps the pickerview library's TimePickerBuilder to show either a year-month-day picker or an
 * hour-minute picker over an Activity, and formats Dates as text. The caller supplies the allowed
 * range, the initially selected Calendar and an OnTimeSelectListener, which receives the chosen
 * Date; getDate or getTime can then turn that Date into text. Only the date picker takes its font
 * sizes from TextScalUtil; the time picker uses fixed sizes.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelect {

    /**
     * 选择日期参数配置
     *
     * @param activity
     * @param isCyclic
     * @param title
     * @param selectedCal
     * @param startCal
     * @param endCal
     * @param onTimeSelectListener
     */
    public static void showDateSelector(Activity activity,
                                        Boolean isCyclic, String title, Calendar selectedCal, Calendar startCal, Calendar endCal,
                                        OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(activity, onTimeSelectListener)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(TextScalUtil.setSize18())
                .setTitleSize(TextScalUtil.setSize18())
                .setOutSideCancelable(true)
                .isCyclic(isCyclic)// 是否循环滚动
                .setTextColorCenter(Color.parseColor("#009688"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#333333"))//设置没有被选中项的颜色
                .setTitleColor(Color.BLACK)
                .setTitleText(title)
                .setSubmitColor(Color.parseColor("#009688"))
                .setSubCalSize(TextScalUtil.setSize20())
                .setCancelColor(Color.parseColor("#009688"))
                .setSubCalSize(TextScalUtil.setSize20())//确定和取消文字大小
                .setRangDate(startCal, endCal)    //起始终止年月日设定
                .isCenterLabel(false)
                .build();
        // setDate runs after build so the picker opens on selectedCal; tapping outside dismisses
        // it without calling the listener's selection.
        pvTime.setDate(selectedCal);
        pvTime.show();
    }

    public static String getDate(Date d) {
        // A new SimpleDateFormat on each call, because instances are not thread-safe; it uses the
        // default locale and time zone, with a four-digit year and two-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    public static String getTime(Date d) {
        // 24-hour clock with zero padding, e.g. 9:05 pm -> "21:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(d);
    }

    public static String getTime1(Date d) {
        // Same output as getTime.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(d);
    }

    /**
     * @param activity
     * @param isCyclic
     * @param selectedDate
     * @param startTime
     * @param endTime
     * @param onTimeSelectListener
     */
    public static void showTimeSelector(Activity activity, Boolean isCyclic,
                                        Calendar selectedDate, Calendar startTime, Calendar endTime,
                                        OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(activity, onTimeSelectListener)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(isCyclic)// 是否循环滚动
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#07ca61"))
                .setCancelColor(Color.parseColor("#07ca61"))
                .setRangDate(startTime, endTime)    //起始终止年月日设定
                .isCenterLabel(false)
                .build();
        // Only the hour and minute wheels are shown, at a fixed size of 20 not scaled by
        // TextScalUtil; the picker opens on selectedDate.
        pvTime.setDate(selectedDate);

        pvTime.show();
    }


}
