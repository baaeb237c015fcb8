/*
 * Connects MyReciverAddressActivity's fields to views in the given root view and routes clicks to
 * its onViewClicked. The constructor looks up each id and casts it into the matching field. It
 * attaches debouncing click listeners to img_back and tv_right, and both call the same
 * onViewClicked, which switches on the view id. unbind reverses this: it nulls the fields,
 * detaches both listeners and drops the target. It may be called only once.
 */
package com.example.administrator.jidier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class MyReciverAddressActivity_ViewBinding<T extends MyReciverAddressActivity> implements Unbinder {
  /**
   * The target is held until unbind. A null value marks the bindings as cleared, which is what the
   * check in unbind tests.
   */
  protected T target;

  /**
   * The img_back view is kept here only so unbind can remove its click listener later. The field
   * below does the same for tv_right.
   */
  private View view2131296430;

  private View view2131296852;

  /**
   * findRequiredView and the find-and-cast helpers throw if an id is missing from the layout or
   * has the wrong type, naming the field from the description string. A layout change that drops
   * one of these ids fails at bind time, not later.
   */
  public MyReciverAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'rclContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rclContent = null;

    // Listeners are removed so the views no longer hold the anonymous listener, which in turn
    // holds the activity.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }
}
