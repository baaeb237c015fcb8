/*
 * Connects a ProtocolActivity to its back image, title, right-hand text and web view. The
 * constructor looks up each id in source and writes it into the target's field. Clicks on the back
 * image and the right-hand text are both routed to target.onViewClicked, which must tell them
 * apart by id. unbind clears the fields and both listeners. It throws if the bindings were already
 * cleared.
 */
package com.example.administrator.jidier.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  private View imgBackClickedView;

  /**
   * Holds the right-hand text view so unbind can still reach it to remove its listener after
   * target.tvRight is nulled.
   */
  private View tvRightClickedView;

  public ProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand text view is clickable, so it goes through findRequiredView plus castView.
    // The title and web view only need findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.wbContent = null;

    // Listeners are cleared after the fields are nulled because these private copies still point
    // at the views.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    tvRightClickedView.setOnClickListener(null);
    tvRightClickedView = null;

    this.target = null;
  }
}
