/*
 * Applies one fixed look to a PagerSlidingTabStrip: a 2.5dp indicator and selected-text color from
 * R.color.blueMore, black bold tab text, no underline, no tab background, and tabs stretched to
 * equal width. The text size comes from TextScalUtil.setSize14(), so it follows
 * TApplication.textScal at the moment of the call.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.example.administrator.jidier.R;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

public class TabsUtil {
    public static void setTabsValue(Context context, PagerSlidingTabStrip viewPagerTab) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        viewPagerTab.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        viewPagerTab.setIndicatorColorResource(R.color.blueMore);
        viewPagerTab.setIndicatorinFollowerTv(true);
        viewPagerTab.setMsgToastPager(true);
        viewPagerTab.setTextColor(Color.BLACK);

        // setSize14 gives 14, 16 or 20 for textScal 0, 1 or 2 and 0 otherwise; applyDimension
        // turns that into pixels and the cast drops the fraction, e.g. 16dp at density 2.75 -> 44.
        viewPagerTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TextScalUtil.setSize14(), dm));
        viewPagerTab.setTypeface(null, Typeface.BOLD);
        viewPagerTab.setSelectedTextColorResource(R.color.blueMore);
        viewPagerTab.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm)); //不需要线
        viewPagerTab.setTabBackground(0);
        viewPagerTab.setShouldExpand(true); // item 间隔宽度一致
    }
}
