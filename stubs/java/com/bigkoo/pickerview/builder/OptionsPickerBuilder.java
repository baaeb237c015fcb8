/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with Android's own DatePicker,
 * TimePicker or NumberPicker wheels and confirm/cancel; confirm hands the choice to the listener.
 * Written from the app's callers.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the picker's settings; the colours and sizes are the wheels' own here. */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, "", "取消", "确定", true);
    }
}
