/*
 * Binds OrCodeInfoActivity's ten view fields to its layout and routes clicks on three of them,
 * imgBack, rlOne and rlTwo, to the activity's onViewClicked(View). A lookup fails with
 * IllegalStateException at the first missing id or wrong type, leaving the earlier fields set.
 * unbind nulls the ten fields, detaches the three listeners and clears target; a second call
 * throws.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class OrCodeInfoActivity_ViewBinding<T extends OrCodeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields are kept only so that unbind can remove the listeners from the three
   * clickable views.
   */
  private View imgBackView;

  private View rlOneView;

  private View rlTwoView;

  public OrCodeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced: a click that arrives before the previous click's posted re-enable is dropped,
    // across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight is bound without a listener, so taps on it are not routed to onViewClicked by this
    // binder.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // rlLineOne and rlLineTwo have no listener. Only rlOne and rlTwo are click targets, and the
    // handler tells them apart by id.
    target.rlLineOne = Utils.findRequiredViewAsType(source, R.id.rl_line_one, "field 'rlLineOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.rlLineTwo = Utils.findRequiredViewAsType(source, R.id.rl_line_two, "field 'rlLineTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flContent is bound as a FrameLayout field only, with no click routing.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOne = null;
    target.rlLineOne = null;
    target.rlOne = null;
    target.tvTwo = null;
    target.rlLineTwo = null;
    target.rlTwo = null;
    target.flContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;

    this.target = null;
  }
}
