/*
 * A SmartRefreshLayout with no added behaviour; its only constructor is the one layout inflation
 * calls.
 */
package com.example.administrator.jidier.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh list holder.
 */
public class MySmartRefrush extends SmartRefreshLayout {

    public MySmartRefrush(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
