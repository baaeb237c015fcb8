/*
 * Binds SelectAddressDialog's layout. Cancel, confirm and go-here are required views whose
 * debounced clicks all go to the dialog's onViewClicked(View), which switches on the view id;
 * tvAddress and the LoopView lvContent are only assigned. The dialog constructor calls
 * ButterKnife.bind before setting text sizes, so these fields are filled by then. unbind() nulls
 * the five dialog fields, detaches the three listeners through references kept here, and throws if
 * called again.
 */
package com.example.administrator.jidier.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.weigan.loopview.LoopView;

public class SelectAddressDialog_ViewBinding<T extends SelectAddressDialog> implements Unbinder {
  protected T target;

  private View tvCancelClick;

  private View tvConfirmClick;

  private View tvGoHereClick;

  public SelectAddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddress and lvContent are filled by the dialog itself in mInitDataToView, so they get no
    // listener here.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_here, "field 'tvGoHere' and method 'onViewClicked'");
    target.tvGoHere = Utils.castView(view, R.id.tv_go_here, "field 'tvGoHere'", TextView.class);
    tvGoHereClick = view;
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
    // target is only null after a previous unbind(), so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvAddress = null;
    target.lvContent = null;
    target.tvGoHere = null;

    // Uses the kept views because the dialog's fields were nulled just above; each reference is
    // then dropped too.
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
    tvGoHereClick.setOnClickListener(null);
    tvGoHereClick = null;

    this.target = null;
  }
}
