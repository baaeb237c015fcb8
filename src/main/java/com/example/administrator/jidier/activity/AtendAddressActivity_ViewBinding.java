/*
 * Binds AtendAddressActivity's eight view fields, including the MapView mpvContent, to its layout
 * and routes clicks on six of them to the activity's onViewClicked(View). Lookups run in order and
 * stop with IllegalStateException at the first missing id or wrong type. The six clickable views
 * are kept in private fields so that unbind can remove their listeners. unbind runs only once.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.amap.api.maps.MapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class AtendAddressActivity_ViewBinding<T extends AtendAddressActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Each private View field holds one of the six clickable views and is kept only so its listener
   * can be removed.
   */
  private View imgBackView;

  private View tvRightView;

  private View tvDeletLatView;

  private View tvCorrectLatView;

  private View imgLocationView;

  private View imgAtendAddressView;

  public AtendAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounce is shared: a click that arrives before the previous click's posted re-enable is
    // dropped, even when it lands on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call one handler, so the activity must branch on p0.getId(), for
        // example img_back versus tv_right.
        target.onViewClicked(p0);
      }
    });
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
    // The map view gets only a field; no click routing is set up for it here.
    target.mpvContent = Utils.findRequiredViewAsType(source, R.id.mpv_content, "field 'mpvContent'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_delet_lat, "field 'tvDeletLat' and method 'onViewClicked'");
    target.tvDeletLat = Utils.castView(view, R.id.tv_delet_lat, "field 'tvDeletLat'", TextView.class);
    tvDeletLatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correct_lat, "field 'tvCorrectLat' and method 'onViewClicked'");
    target.tvCorrectLat = Utils.castView(view, R.id.tv_correct_lat, "field 'tvCorrectLat'", TextView.class);
    tvCorrectLatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_atend_address, "field 'imgAtendAddress' and method 'onViewClicked'");
    target.imgAtendAddress = Utils.castView(view, R.id.img_atend_address, "field 'imgAtendAddress'", ImageView.class);
    imgAtendAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eight activity fields, detaches and drops the six listeners, then clears target.
   * Call it only once, after the activity is done with its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mpvContent = null;
    target.tvDeletLat = null;
    target.tvCorrectLat = null;
    target.imgLocation = null;
    target.imgAtendAddress = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvDeletLatView.setOnClickListener(null);
    tvDeletLatView = null;
    tvCorrectLatView.setOnClickListener(null);
    tvCorrectLatView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgAtendAddressView.setOnClickListener(null);
    imgAtendAddressView = null;

    this.target = null;
  }
}
