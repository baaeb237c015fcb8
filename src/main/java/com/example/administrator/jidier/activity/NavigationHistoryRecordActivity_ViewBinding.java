/*
 * Connects NavigationHistoryRecordActivity's four view fields to views in the given root view and
 * clears them again on unbind. Only img_back gets a debouncing click listener, which calls the
 * activity's onViewClicked. tv_right is looked up and stored but has no click handler. unbind
 * nulls the fields, removes the one listener, and throws if it is called a second time.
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

public class NavigationHistoryRecordActivity_ViewBinding<T extends NavigationHistoryRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach img_back's click listener.
   */
  private View view2131296430;

  /**
   * Each lookup throws if its id is missing from the layout or has the wrong view type, naming the
   * field from the description string.
   */
  public NavigationHistoryRecordActivity_ViewBinding(final T target, View source) {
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
    // tv_right gets no listener here, so tapping it never reaches onViewClicked.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlContent = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;

    this.target = null;
  }
}
