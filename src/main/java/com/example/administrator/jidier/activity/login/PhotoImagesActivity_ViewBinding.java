/*
 * Connects a PhotoImagesActivity to its back image and banner views. The constructor assigns both
 * fields and routes back-image clicks to target.onViewClicked. unbind undoes this once and throws
 * if called again.
 */
package com.example.administrator.jidier.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.youth.banner.Banner;

public class PhotoImagesActivity_ViewBinding<T extends PhotoImagesActivity> implements Unbinder {
  protected T target;

  private View imgBackClickedView;

  public PhotoImagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can clear the click listener after target.imgBack is set to null.
    imgBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is located and type-checked but given no listener, because only the back image
    // reacts to clicks.
    target.bneAd = Utils.findRequiredViewAsType(source, R.id.bne_ad, "field 'bneAd'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.bneAd = null;

    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;

    this.target = null;
  }
}
