/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with Android's own DatePicker,
 * TimePicker or NumberPicker wheels and confirm/cancel; confirm hands the choice to the listener.
 * Written from the app's callers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** One to three linked wheels: the second lists the items under the first's choice, the third under the second's. */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<String> items1;
    private List<List<String>> items2;
    private List<List<List<String>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancelText,
                             String submitText, boolean outSideCancelable) {
        super(context, title, cancelText, submitText, outSideCancelable);
        this.listener = listener;
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setWrapSelectorWheel(false);
        }
        pickers[0].setOnValueChangedListener((p, old, now) -> fillLevel2());
        pickers[1].setOnValueChangedListener((p, old, now) -> fillLevel3());
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        fill(pickers[0], items1);
        wheels.addView(pickers[0]);
        if (items2 != null) {
            wheels.addView(pickers[1]);
            fillLevel2();
        }
        if (items3 != null) {
            wheels.addView(pickers[2]);
            fillLevel3();
        }
    }

    private void fillLevel2() {
        if (items2 != null) {
            fill(pickers[1], items2.get(pickers[0].getValue()));
            fillLevel3();
        }
    }

    private void fillLevel3() {
        if (items3 != null) {
            fill(pickers[2], items3.get(pickers[0].getValue()).get(pickers[1].getValue()));
        }
    }

    private static void fill(NumberPicker picker, List<String> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        picker.setValue(0);
        picker.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
    }

    @Override
    void submit(View v) {
        listener.onOptionsSelect(pickers[0].getValue(), items2 == null ? 0 : pickers[1].getValue(),
                items3 == null ? 0 : pickers[2].getValue(), v);
    }
}
