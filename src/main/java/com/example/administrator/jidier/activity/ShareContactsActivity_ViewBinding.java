/*
 * Connects ShareContactsActivity's annotated fields to the views in its layout and routes clicks
 * on the back, clear-all, share and typed-number views to its onViewClicked. The constructor looks
 * up each required view by id, casts it to the field's type and keeps the clickable ones so unbind
 * can detach their listeners. Clicks pass through DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. unbind nulls the fields and listeners and may run only once.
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
import com.example.administrator.jidier.contacts.SideBar;

public class ShareContactsActivity_ViewBinding<T extends ShareContactsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  protected T target;

  private View imgBackView;

  private View tvRightView;

  private View tvShareView;

  private View tvEnterPhoneShareView;

  public ShareContactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'rclContent'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterPhone_share, "field 'tvEnterPhoneShare' and method 'onViewClicked'");
    target.tvEnterPhoneShare = Utils.castView(view, R.id.tv_enterPhone_share, "field 'tvEnterPhoneShare'", TextView.class);
    tvEnterPhoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on the views it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rclContent = null;
    target.sideBar = null;
    target.tvShare = null;
    target.tvEnterPhoneShare = null;

    // Removing listeners stops a click on a still-attached view from reaching the activity after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvEnterPhoneShareView.setOnClickListener(null);
    tvEnterPhoneShareView = null;

    this.target = null;
  }
}
