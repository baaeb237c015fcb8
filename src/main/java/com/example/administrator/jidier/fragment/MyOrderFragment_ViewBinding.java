/*
 * Binds the order list's RecyclerView and refresh layout into a MyOrderFragment and clears both in
 * unbind(). A missing or mistyped view makes the constructor fail, and a second unbind() throws
 * because the target is cleared last.
 */
package com.example.administrator.jidier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.view.MySmartRefrush;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  public MyOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rclContent = Utils.findRequiredViewAsType(source, R.id.rcl_content, "field 'rclContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefrush.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rclContent = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
