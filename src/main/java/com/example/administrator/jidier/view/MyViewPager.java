/*
 * A ViewPager in which one flag gates touch handling. When the flag is false, touches are neither
 * intercepted nor consumed, so they reach child views, while setCurrentItem still changes pages.
 */
package com.example.administrator.jidier.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setScanScroll(false)); pages still change in code.
 */
public class MyViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until told otherwise.
     */
    private boolean scanScroll = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScroll && super.onTouchEvent(event);
    }
}
