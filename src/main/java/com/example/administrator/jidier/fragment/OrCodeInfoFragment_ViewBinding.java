/*
 * Wires OrCodeInfoFragment's view fields to the views in its layout by id and installs its click
 * handlers. Each lookup throws when the id is missing or the view has another type. The code image
 * and the buy button both call onViewClicked(View), which tells them apart by id, while the
 * location icon calls the overload with no arguments. The three clicked views are kept so unbind
 * can detach their listeners after nulling every field. unbind works once, and the fragment calls
 * it from onDestroy.
 */
package com.example.administrator.jidier.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.administrator.jidier.R;

public class OrCodeInfoFragment_ViewBinding<T extends OrCodeInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View imgOrCodeClick;

  private View btnBuyClick;

  private View imgLocationClick;

  public OrCodeInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_or_code, "field 'imgOrCode' and method 'onViewClicked'");
    target.imgOrCode = Utils.castView(view, R.id.img_or_code, "field 'imgOrCode'", ImageView.class);
    imgOrCodeClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBuyState = Utils.findRequiredViewAsType(source, R.id.tv_buy_state, "field 'tvBuyState'", TextView.class);
    target.llBuyState = Utils.findRequiredViewAsType(source, R.id.ll_buy_state, "field 'llBuyState'", LinearLayout.class);
    target.rlBuyState = Utils.findRequiredViewAsType(source, R.id.rl_buy_state, "field 'rlBuyState'", RelativeLayout.class);
    target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'tvBuyDate'", TextView.class);
    target.llBuyDate = Utils.findRequiredViewAsType(source, R.id.ll_buy_date, "field 'llBuyDate'", LinearLayout.class);
    target.rlBuyDate = Utils.findRequiredViewAsType(source, R.id.rl_buy_date, "field 'rlBuyDate'", RelativeLayout.class);
    target.tvBuyMonths = Utils.findRequiredViewAsType(source, R.id.tv_buy_months, "field 'tvBuyMonths'", TextView.class);
    target.llBuyMonths = Utils.findRequiredViewAsType(source, R.id.ll_buy_months, "field 'llBuyMonths'", LinearLayout.class);
    target.rlBuyMonths = Utils.findRequiredViewAsType(source, R.id.rl_buy_months, "field 'rlBuyMonths'", RelativeLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.rlEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view gets no click handler; the fragment drives it only through its lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one calls the overload with no arguments, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgOrCode = null;
    target.tvName = null;
    target.tvBuyState = null;
    target.llBuyState = null;
    target.rlBuyState = null;
    target.tvBuyDate = null;
    target.llBuyDate = null;
    target.rlBuyDate = null;
    target.tvBuyMonths = null;
    target.llBuyMonths = null;
    target.rlBuyMonths = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.rlEndDate = null;
    target.btnBuy = null;
    target.mapView = null;
    target.imgLocation = null;

    // The listeners are detached so the views keep no reference back to the fragment.
    imgOrCodeClick.setOnClickListener(null);
    imgOrCodeClick = null;
    btnBuyClick.setOnClickListener(null);
    btnBuyClick = null;
    imgLocationClick.setOnClickListener(null);
    imgLocationClick = null;

    this.target = null;
  }
}
