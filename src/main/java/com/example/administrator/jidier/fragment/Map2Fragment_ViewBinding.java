/*
 * Binds fifteen views of a Map2Fragment layout into the fragment's fields, among them a MapView,
 * two buttons and several text, image and layout views, and sets them back to null in unbind().
 * Each lookup fails at once when the id is absent or the view has another type. No click listeners
 * are attached in this class.
 */
package com.example.administrator.jidier.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;

/**
 * This binding is final and typed to Map2Fragment exactly, unlike a generic binding, so it cannot
 * be reused for a subclass.
 */
public final class Map2Fragment_ViewBinding implements Unbinder {

  private Map2Fragment target;

  public Map2Fragment_ViewBinding(final Map2Fragment target, View source) {
    this.target = target;

    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    // The MapView is only located here. Nothing in this class forwards lifecycle calls to it.
    target.mvContent = Utils.findRequiredViewAsType(source, R.id.mv_content, "field 'mvContent'", MapView.class);
    target.tvPackingNow = Utils.findRequiredViewAsType(source, R.id.tv_packing_now, "field 'tvPackingNow'", TextView.class);
    target.tvShake = Utils.findRequiredViewAsType(source, R.id.tv_shake, "field 'tvShake'", TextView.class);
    target.imgShake = Utils.findRequiredViewAsType(source, R.id.img_shake, "field 'imgShake'", ImageView.class);
    target.llShake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgBtnRecord = Utils.findRequiredViewAsType(source, R.id.img_btn_record, "field 'imgBtnRecord'", ImageView.class);
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
    target.llPackingNow = Utils.findRequiredViewAsType(source, R.id.ll_packing_now, "field 'llPackingNow'", LinearLayout.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.btnNavigation = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
  }

  @Override
  public void unbind() {
    Map2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, using the local copy, so even if a later step
    // throws, a repeat call is still rejected.
    this.target = null;

    target.btnScan = null;
    target.mvContent = null;
    target.tvPackingNow = null;
    target.tvShake = null;
    target.imgShake = null;
    target.llShake = null;
    target.imgLocation = null;
    target.imgBtnRecord = null;
    target.imgMyHead = null;
    target.llPackingNow = null;
    target.tvRed = null;
    target.tvContent = null;
    target.llSearch = null;
    target.imgClear = null;
    target.btnNavigation = null;
  }
}
