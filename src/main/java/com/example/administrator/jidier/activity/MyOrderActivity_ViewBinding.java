/*
 * Connects MyOrderActivity's view fields to its layout and sends clicks on the back and
 * right-title views to onViewClicked. unbind, which the activity calls in onDestroy, clears the
 * fields, detaches both listeners and throws if it runs a second time.
 */
package com.example.administrator.jidier.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  private View view2131296430;

  private View view2131296852;

  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both clickable views must exist in the layout; findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296430 = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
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
    // pstTaps and vpContent are looked up and cast to their declared types in one step.
    target.pstTaps = Utils.findRequiredViewAsType(source, R.id.pst_taps, "field 'pstTaps'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.pstTaps = null;
    target.vpContent = null;

    // Detaching the listeners means the views no longer call into the destroyed activity.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    this.target = null;
  }
}
