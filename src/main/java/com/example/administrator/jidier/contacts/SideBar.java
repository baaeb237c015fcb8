/*
 * Draws the letters A–Z and then "#" in equal-height cells down the view. It turns each touch's Y
 * position into the index of the cell under the finger, and on press and drag reports that index
 * and letter to the callback set by setOnStrSelectCallBack.
 */
package com.example.administrator.jidier.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the contact list: touching a letter reports it.
 */
public class SideBar extends View {

    /**
     * index is the position in LETTERS, from 0 for "A" to 26 for "#".
     */
    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;

    /**
     * Takes an AttributeSet so the view can be inflated from layout XML.
     */
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#00afaf"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets height/27 pixels. For example, at 540 px each cell is 20 px, the text
        // is 16 px, and the baselines fall at 16, 36, 56 and so on.
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This uses the same cell mapping as onDraw. For example, y = 45 in a 540 px view gives 45
        // / 540 × 27 = 2.25, which becomes index 2, "C".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && callBack != null
                && (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE)) {
            callBack.onSelectStr(index, LETTERS[index]);
        }
        // Returning true keeps the view receiving the MOVE events that follow a DOWN.
        return true;
    }
}
