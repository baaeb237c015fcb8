/*
 * Binds EditReciverAddressActivity's eleven view fields from the given source view for
 * ButterKnife. It attaches debouncing click listeners to the back image, the right-hand text and
 * the area row, and all three forward to onViewClicked. unbind nulls those fields, removes the
 * three listeners and clears the target, and throws if called again.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class EditReciverAddressActivity_ViewBinding<T extends EditReciverAddressActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; its null state is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Views holding a listener are kept here because unbind nulls the target's own fields before it
   * detaches listeners.
   */
  private View imgBackClick;

  private View tvRightClick;

  private View llAreaClick;

  public EditReciverAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight gets a listener too, so its clicks reach onViewClicked with the tv_right id, which
    // matches no case in the activity's switch.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any of these ids is missing from the layout, the lookup throws and names the field from
    // the description string.
    target.edtReciver = Utils.findRequiredViewAsType(source, R.id.edt_reciver, "field 'edtReciver'", EditText.class);
    target.tvPhoneContry = Utils.findRequiredViewAsType(source, R.id.tv_phone_contry, "field 'tvPhoneContry'", TextView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The llArea click is the one that opens the area picker in the activity.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtAddressInfo = Utils.findRequiredViewAsType(source, R.id.edt_address_info, "field 'edtAddressInfo'", EditText.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // cbChecked is cast to CheckBox, so a view with this id of another type fails at bind time
    // rather than when setChecked runs.
    target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtReciver = null;
    target.tvPhoneContry = null;
    target.edtPhoneNumber = null;
    target.tvArea = null;
    target.llArea = null;
    target.edtAddressInfo = null;
    target.tvDefault = null;
    target.cbChecked = null;

    // Removing the listeners releases the anonymous classes that captured target.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    llAreaClick.setOnClickListener(null);
    llAreaClick = null;

    this.target = null;
  }
}
