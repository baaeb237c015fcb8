/*
 * Stand-in for the PagerSlidingTabStrip tab bar (com.longsh.longshlibrary): one tab per page of the
 * ViewPager, titled by the adapter; a tap opens its page, the open page's tab is drawn in the
 * selected colour over an indicator line. Written from the app's callers.
 */
package com.longsh.longshlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.BLUE;
    private int indicatorColor = Color.BLUE;
    private float indicatorHeight = 6;
    private int textSize = 28;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private boolean shouldExpand;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator only jumps to the new tab when a page is selected, and the strip
                // never scrolls to that tab. The library slides the line along with the swipe
                // offset and scrolls the selected tab into view.
                updateTabs();
            }
        });
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(pager != null && i == pager.getCurrentItem() ? selectedTextColor : textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(typeface, typefaceStyle);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || tabs.getChildCount() == 0) {
            return;
        }
        View tab = tabs.getChildAt(pager.getCurrentItem());
        paint.setColor(indicatorColor);
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorColorResource(int colorRes) {
        indicatorColor = getResources().getColor(colorRes);
        invalidate();
    }

    /** The indicator spans the whole tab here. */
    public void setIndicatorinFollowerTv(boolean follow) {
    }

    /** Tabs carry no message badges here. */
    public void setMsgToastPager(boolean show) {
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setSelectedTextColorResource(int colorRes) {
        selectedTextColor = getResources().getColor(colorRes);
        updateTabs();
    }

    public void setTextSize(int sizePx) {
        textSize = sizePx;
        updateTabs();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
        updateTabs();
    }

    /** No underline under the whole strip here. */
    public void setUnderlineHeight(float height) {
    }

    /**
     * Only tabs that exist at this moment get the background. Tabs rebuilt later by setViewPager
     * or setShouldExpand come back without it, whereas the library keeps the resource and applies
     * it to every tab it styles.
     */
    public void setTabBackground(int resId) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundResource(resId);
        }
    }

    public void setShouldExpand(boolean expand) {
        shouldExpand = expand;
        if (pager != null) {
            setViewPager(pager);
        }
    }
}
