/*
 * Binds the views of an AddressRecordFragment layout into the fragment's fields and sends clicks
 * on eight of them to the fragment's single onViewClicked(View) method. The constructor looks up
 * each view in the given root and fails at once if an id is missing or the view has the wrong
 * type. It keeps every clickable view in its own field. unbind() reverses this: it clears the
 * fragment's view fields, detaches each stored click listener and then drops the target, so each
 * binding can be unbound only once.
 */
package com.example.administrator.jidier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.view.MySmartRefrush;

/**
 * T lets the same binding serve AddressRecordFragment or a subclass of it. The target stays set
 * until unbind() and also marks whether the binding is still live.
 */
public class AddressRecordFragment_ViewBinding<T extends AddressRecordFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the seven below hold the clickable views found in the constructor. They are
   * kept only so that unbind() can remove those views' click listeners.
   */
  private View view2131296639;

  private View view2131296638;

  private View view2131296762;

  private View view2131296637;

  private View view2131296459;

  private View view2131296513;

  private View view2131296438;

  private View view2131296467;

  /**
   * source is the inflated root to search. The target must declare every field assigned here with
   * a compatible type, and each of its 17 view fields is required, so a layout without any one of
   * these ids throws before the fragment can use it.
   */
  public AddressRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'rclContent'", RecyclerView.class);
    target.tvScreenStartTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_start_time, "field 'tvScreenStartTime'", TextView.class);
    // The view is found as a plain View first so that the same instance can be cast into the
    // field, remembered for unbind() and given the click listener, all from one lookup.
    view = Utils.findRequiredView(source, R.id.rl_screen_start_time, "field 'rlScreenStartTime' and method 'onViewClicked'");
    target.rlScreenStartTime = Utils.castView(view, R.id.rl_screen_start_time, "field 'rlScreenStartTime'", RelativeLayout.class);
    view2131296639 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onViewClicked only once. Every handler passes the
    // clicked view, and the fragment can tell the eight sources apart only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreenEndTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_end_time, "field 'tvScreenEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_end_time, "field 'rlScreenEndTime' and method 'onViewClicked'");
    target.rlScreenEndTime = Utils.castView(view, R.id.rl_screen_end_time, "field 'rlScreenEndTime'", RelativeLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreenClear = Utils.findRequiredViewAsType(source, R.id.tv_screen_clear, "field 'tvScreenClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_clear, "field 'rlScreenClear' and method 'onViewClicked'");
    target.rlScreenClear = Utils.castView(view, R.id.rl_screen_clear, "field 'rlScreenClear'", RelativeLayout.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_search, "field 'tvAsSearch' and method 'onViewClicked'");
    target.tvAsSearch = Utils.castView(view, R.id.tv_as_search, "field 'tvAsSearch'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefrush.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onViewClicked'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_speaker, "field 'imgSpeaker' and method 'onViewClicked'");
    target.imgSpeaker = Utils.castView(view, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been unbound, so a second call throws instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.rclContent = null;
    target.tvScreenStartTime = null;
    target.rlScreenStartTime = null;
    target.tvScreenEndTime = null;
    target.rlScreenEndTime = null;
    target.tvScreenClear = null;
    target.rlScreenClear = null;
    target.tvAsSearch = null;
    target.refreshLayout = null;
    target.imgSearch = null;
    target.llContent = null;
    target.rlNodate = null;
    target.llReload = null;
    target.tvNoData = null;
    target.imgClose = null;
    target.imgSpeaker = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment through the
    // captured target, so the views stop referencing it.
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    // This is cleared last, after the fields and listeners, so the guard above only trips once all
    // cleanup has run.
    this.target = null;
  }
}
