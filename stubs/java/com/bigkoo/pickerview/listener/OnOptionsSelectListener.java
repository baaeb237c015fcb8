/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with Android's own DatePicker,
 * TimePicker or NumberPicker wheels and confirm/cancel; confirm hands the choice to the listener.
 * Written from the app's callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
