/*
 * Assigns the activity's view fields from its layout and sends back-button clicks to
 * onViewClicked. unbind undoes both, and it may run only once per instance.
 */
package com.example.administrator.jidier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;

public class PlanWayMapActivity_ViewBinding<T extends PlanWayMapActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  @UiThread
  public PlanWayMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout, so a layout without mpv_content or
    // ll_back fails at bind time.
    target.mpvContent = Utils.findRequiredViewAsType(source, R.id.mpv_content, "field 'mpvContent'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so that unbind can remove the click listener later.
    llBackView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mpvContent = null;
    target.llBack = null;


    // Clearing the listener stops the view from holding a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    this.target = null;
  }
}
