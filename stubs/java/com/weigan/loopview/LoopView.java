/*
 * Stand-in for the LoopView wheel widget (com.weigan.loopview): a small working list of items in
 * which a tap selects one, the selected one drawn in the centre colour. Written from the app's callers.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends LinearLayout {

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private int centerTextColor = Color.BLACK;
    private int outerTextColor = Color.GRAY;
    private float textSize = 16;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            item.setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        select(Math.min(selected, Math.max(0, items.size() - 1)));
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects position without telling the listener. */
    public void setInitPosition(int position) {
        select(position);
    }

    /** The list has ends: it never wraps around, which is all this widget does. */
    public void setNotLoop() {
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        select(selected);
    }

    public void setOuterTextColor(int color) {
        outerTextColor = color;
        select(selected);
    }

    public void setTextSize(float size) {
        textSize = size;
        select(selected);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == index ? centerTextColor : outerTextColor);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }
}
