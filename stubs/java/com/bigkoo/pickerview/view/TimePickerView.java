/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with Android's own DatePicker,
 * TimePicker or NumberPicker wheels and confirm/cancel; confirm hands the choice to the listener.
 * Written from the app's callers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Year-month-day (type[0..2]) on a DatePicker, or hour-minute (type[3..4]) on a TimePicker. */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, String cancelText,
                          String submitText, boolean outSideCancelable, Calendar start, Calendar end) {
        super(context, title, cancelText, submitText, outSideCancelable);
        this.listener = listener;
        // Only type[0] is read: a true year flag gives a date wheel with no hour or minute, and
        // anything else gives an hour-minute wheel. The library shows one wheel for each true
        // flag, so mixes such as date plus time, or year-month only, are not reproduced here.
        if (type[0]) {
            datePicker = new DatePicker(context);
            if (start != null) {
                datePicker.setMinDate(start.getTimeInMillis());
            }
            if (end != null) {
                datePicker.setMaxDate(end.getTimeInMillis());
            }
            timePicker = null;
            wheels.addView(datePicker);
        } else {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            datePicker = null;
            wheels.addView(timePicker);
        }
    }

    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        if (datePicker != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        } else {
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
        }
    }

    @Override
    void submit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        if (datePicker != null) {
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        } else {
            Calendar now = Calendar.getInstance();
            chosen.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                    timePicker.getHour(), timePicker.getMinute());
        }
        listener.onTimeSelect(chosen.getTime(), v);
    }
}
