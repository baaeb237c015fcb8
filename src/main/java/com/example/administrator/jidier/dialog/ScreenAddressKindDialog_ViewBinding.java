/*
 * Binds ScreenAddressKindDialog's cancel and confirm buttons and its grid. Both buttons are
 * required views whose debounced clicks go to the dialog's onViewClicked(View), which tells them
 * apart by id; lvContent is only assigned. The dialog's constructor relies on lvContent being set
 * here before it attaches the adapter. unbind() nulls the three dialog fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.example.administrator.jidier.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class ScreenAddressKindDialog_ViewBinding<T extends ScreenAddressKindDialog> implements Unbinder {
  protected T target;

  private View tvCancelClick;

  private View tvConfirmClick;

  public ScreenAddressKindDialog_ViewBinding(final T target, View source) {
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
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvConfirm = null;
    target.lvContent = null;

    // The kept button references let the listeners be removed even though the dialog fields were
    // just nulled.
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;

    this.target = null;
  }
}
