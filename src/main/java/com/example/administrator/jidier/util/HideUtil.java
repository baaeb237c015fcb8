/*
 * Hides the soft keyboard when the user touches outside the focused text field. The constructor
 * attaches one touch listener to a root view group, by default the activity's content view. It
 * then walks the view tree and attaches the same listener to each ScrollView, AbsListView and
 * RecyclerView it finds. Each listener checks only ACTION_DOWN and returns false, so touches still
 * reach the views' normal handling.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

public class HideUtil {
    //1、用法非常简单，在当前activty的onCreat（）中使用： HideUtil.init(this);
    //2、如果你当前activity的布局文件中有除了scrollview以外的listview、RecycleView等可滚动的布局，
    // 用这行代码不太合理，因为你滚动这些布局时，会导致输入法也隐藏了，这种情况下，
    // 最好在onCreate方法中，对应的Adapter返回的ViewHolder的构造方法里找到该滚动布局的id，然后设置单独的监听就合适一些。


    public static void init(Activity activity) {
        // The instance is not kept; the anonymous listeners it installs hold it.
        new HideUtil(activity, null);
    }


    public static void init(Activity activity, ViewGroup viewGroup) {
        new HideUtil(activity, viewGroup);
    }


    private HideUtil(final Activity activity, ViewGroup viewGroup) {
        if (viewGroup == null)
            viewGroup = activity.findViewById(android.R.id.content);
        getScrollView(viewGroup, activity);
        // A view group's own touch listener is called only when no child consumes the touch, which
        // is why scrolling children get their own listener.
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return dispatchTouchEvent(activity, motionEvent);
            }
        });
    }


    private void getScrollView(ViewGroup viewGroup, final Activity mActivity) {
        if (viewGroup == null)
            return;
        // Setting a listener replaces any touch listener the child already had, since a view holds
        // only one.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ScrollView) {
                viewGroup.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return dispatchTouchEvent(mActivity, motionEvent);
                    }
                });
            } else if (viewGroup.getChildAt(i) instanceof AbsListView) {
                viewGroup.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return dispatchTouchEvent(mActivity, motionEvent);
                    }
                });
            } else if (viewGroup.getChildAt(i) instanceof RecyclerView) {
                viewGroup.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return dispatchTouchEvent(mActivity, motionEvent);
                    }
                });
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup)
                getScrollView((ViewGroup) viewGroup.getChildAt(i), mActivity);
        }
    }

    public boolean dispatchTouchEvent(Activity activity, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (v != null && isShouldHideInput(v, ev)) {
                hideSoftInput(activity,v.getWindowToken());
            }
        }
        // Returning false leaves the event unconsumed, so scrolling and clicks work as usual.
        return false;
    }

    /**
     * If the focused view is not an EditText, the keyboard is always hidden. For an EditText, it
     * is hidden only when the touch falls outside its area on screen.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            Rect bounds = new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
            // getLocationOnScreen and getRawX/getRawY are both in screen coordinates, so the
            // view's bounds and the touch point are compared in the same space.
            return !bounds.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return true;
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     * @param token
     */
    private void hideSoftInput(Activity activity, IBinder token) {
        // A view not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
