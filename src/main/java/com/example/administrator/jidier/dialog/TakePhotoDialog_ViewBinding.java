/*
 * Connects TakePhotoDialog's three TextView fields to views found in a source view and routes taps
 * on each of them to onViewClicked, then undoes all of it on unbind. Each view is fetched with
 * findRequiredView, which throws if the ID is absent from the layout. Each one is also kept in a
 * field here so unbind can detach its listener later.
 */
package com.example.administrator.jidier.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class TakePhotoDialog_ViewBinding<T extends TakePhotoDialog> implements Unbinder {
  protected T target;

  private View view2131296873;

  private View view2131296861;

  private View view2131296773;

  @UiThread
  public TakePhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view2131296873 = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'tvSelectPhoto' and method 'onViewClicked'");
    target.tvSelectPhoto = Utils.castView(view, R.id.tv_select_photo, "field 'tvSelectPhoto'", TextView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: the last step nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTakePhoto = null;
    target.tvSelectPhoto = null;
    target.tvCancel = null;

    // Clearing the listeners releases the anonymous handlers, each of which holds a reference to
    // the target dialog.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;

    this.target = null;
  }
}
