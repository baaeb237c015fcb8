/*
 * Binds GoodsImageActivity's four view fields from the source view for ButterKnife. It gives the
 * back image and the right-hand text debouncing listeners that call onViewClicked. unbind nulls
 * the fields, detaches both listeners and clears the target, and throws if the bindings were
 * already cleared.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.view.ZoomImageView;

public class GoodsImageActivity_ViewBinding<T extends GoodsImageActivity> implements Unbinder {
  protected T target;

  private View imgBackClick;

  private View tvRightClick;

  /**
   * Each required lookup throws if its id is absent from source, so the layout must contain all
   * four ids.
   */
  public GoodsImageActivity_ViewBinding(final T target, View source) {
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
    // zimgContent must be a ZoomImageView in the layout, or the cast fails during binding.
    target.zimgContent = Utils.findRequiredViewAsType(source, R.id.zimg_content, "field 'zimgContent'", ZoomImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here instead of touching the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.zimgContent = null;

    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;

    this.target = null;
  }
}
