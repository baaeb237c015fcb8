/*
 * Connects SelectKindDialog's views to its fields and its click handler. The constructor looks up
 * the two text views and the LoopView in source, and throws if any of them is absent or of the
 * wrong type. It routes clicks on both text views to onViewClicked through debouncing listeners.
 * The two View fields keep those views so unbind can detach their listeners and clear the target's
 * fields; calling unbind a second time throws IllegalStateException.
 */
package com.example.administrator.jidier.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.weigan.loopview.LoopView;

public class SelectKindDialog_ViewBinding<T extends SelectKindDialog> implements Unbinder {
  protected T target;

  private View view2131296773;

  private View view2131296776;

  public SelectKindDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296773 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap on confirm does not call confirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", LoopView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvConfirm = null;
    target.lvContent = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;

    this.target = null;
  }
}
