/*
 * ButterKnife binding: the constructor finds the view with id vp_content in the root, checks that
 * it is a ViewPager and stores it in the fragment's vpContent; unbind clears that field and the
 * target.
 */
package com.example.administrator.jidier.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class AddressClassifyFragement_ViewBinding<T extends AddressClassifyFragement> implements Unbinder {
  protected T target;

  public AddressClassifyFragement_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContent = null;

    this.target = null;
  }
}
