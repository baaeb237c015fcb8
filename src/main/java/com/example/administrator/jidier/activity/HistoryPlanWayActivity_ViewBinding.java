/*
 * Binds HistoryPlanWayActivity's back image, title, right-hand text and RecyclerView from the
 * source view for ButterKnife. The back image and right text get debouncing listeners that forward
 * to onViewClicked. unbind nulls the four fields, detaches the two listeners and clears the
 * target; a second call throws.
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

public class HistoryPlanWayActivity_ViewBinding<T extends HistoryPlanWayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are nulled.
   */
  private View imgBackClick;

  private View tvRightClick;

  public HistoryPlanWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rclContent has to be a RecyclerView, as the activity sets its layout manager and adapter
    // right after binding.
    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'rclContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rclContent = null;

    // Detaching drops the listeners that captured target, so the views no longer reach the
    // activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;

    this.target = null;
  }
}
