/*
 * Looks up the views of SearchRecordActivity's layout in the given root view, stores thirteen of
 * them in the activity's fields and routes clicks on six of them to the activity's single
 * onViewClicked method. The constructor does all binding at once. unbind reverses it by clearing
 * those fields, removing the six listeners and dropping its target, and it may run only once. The
 * six View fields exist so unbind can still reach the clickable views after the activity's own
 * fields are nulled.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;

public class SearchRecordActivity_ViewBinding<T extends SearchRecordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so a null target marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view, in binding order: llSearch, imgClear,
   * imgLocation, imgBtnRecord, imgBack and imgNowNavigation.
   */
  private View view2131296514;

  private View view2131296437;

  private View view2131296448;

  private View view2131296432;

  private View view2131296430;

  private View view2131296454;

  public SearchRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // A missing view, or one of another type, makes Utils throw, and the quoted text names the
    // field in that error, so a layout change fails at bind time rather than as a later null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // Clickable views are looked up once as a plain View and then cast for the field, so one
    // reference gets both the field and the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296514 = view;
    // Every listener forwards to the same onViewClicked, which must tell the six views apart by
    // id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The MapView is only looked up here; no listener is attached to it.
    target.mpvContent = Utils.findRequiredViewAsType(source, R.id.mpv_content, "field 'mpvContent'", MapView.class);
    target.imgAtendAddress = Utils.findRequiredViewAsType(source, R.id.img_atend_address, "field 'imgAtendAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_record, "field 'imgBtnRecord' and method 'onViewClicked'");
    target.imgBtnRecord = Utils.castView(view, R.id.img_btn_record, "field 'imgBtnRecord'", ImageView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.img_now_navigation, "field 'imgNowNavigation' and method 'onViewClicked'");
    target.imgNowNavigation = Utils.castView(view, R.id.img_now_navigation, "field 'imgNowNavigation'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShake = Utils.findRequiredViewAsType(source, R.id.tv_shake, "field 'tvShake'", TextView.class);
    target.imgShake = Utils.findRequiredViewAsType(source, R.id.img_shake, "field 'imgShake'", ImageView.class);
    target.llShake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets activity code test a view field for null once the layout is unbound.
    target.tvContent = null;
    target.llSearch = null;
    target.imgClear = null;
    target.mpvContent = null;
    target.imgAtendAddress = null;
    target.imgLocation = null;
    target.imgBtnRecord = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgNowNavigation = null;
    target.tvShake = null;
    target.imgShake = null;
    target.llShake = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target; each field is read for this before it is itself set to null.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    this.target = null;
  }
}
