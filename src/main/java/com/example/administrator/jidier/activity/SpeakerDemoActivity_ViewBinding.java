/*
 * Connects SpeakerDemoActivity's text view and button fields to the layout and sends clicks on
 * both to onViewClicked. It keeps each clicked view so that unbind can remove its listener, and
 * unbind may run only once.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class SpeakerDemoActivity_ViewBinding<T extends SpeakerDemoActivity> implements Unbinder {
  protected T target;

  private View tvContentView;

  private View btnSpteakerView;

  public SpeakerDemoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both views have click handlers, so both are found, cast and kept rather than cast in one
    // step.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spteaker, "field 'btnSpteaker' and method 'onViewClicked'");
    target.btnSpteaker = Utils.castView(view, R.id.btn_spteaker, "field 'btnSpteaker'", Button.class);
    btnSpteakerView = view;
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
    // A second unbind throws instead of failing on views it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.btnSpteaker = null;

    // Clearing listeners keeps clicks from reaching the activity after unbinding.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnSpteakerView.setOnClickListener(null);
    btnSpteakerView = null;

    this.target = null;
  }
}
