/*
 * Connects the FindPasswordActivity layout to the activity. The constructor assigns sixteen view
 * fields by id and type. It gives five views, the back image, submit button, show-password image,
 * settings text and get-code text, debouncing click listeners that call the matching onViewClicked
 * overload. It keeps those five views so unbind can detach their listeners, clear all sixteen
 * fields and drop the target.
 */
package com.example.administrator.jidier.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View btnSubmitView;

  private View imgShowPasswordView;

  private View tvRightView;

  /**
   * Kept only so unbind can remove the listener set on the get-code text.
   */
  private View tvGetPhoneCodeView;

  /**
   * All ids are required lookups, so a layout missing any of them, including the ones the activity
   * never reads, fails at bind time with the given description.
   */
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Four of the five clickable views route to the view-taking onViewClicked, which tells them
    // apart with a switch on the view id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContryCode = Utils.findRequiredViewAsType(source, R.id.tv_contry_code, "field 'tvContryCode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // tv_get_code is bound here only as a field with no listener; the code request is driven by
    // tv_get_phone_code instead.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.edtFirstPassword = Utils.findRequiredViewAsType(source, R.id.edt_first_password, "field 'edtFirstPassword'", EditText.class);
    target.edtSecondPassword = Utils.findRequiredViewAsType(source, R.id.edt_second_password, "field 'edtSecondPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    // The show-password image is the only view wired to the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_show_password, "field 'imgShowPassword' and method 'onViewClicked'");
    target.imgShowPassword = Utils.castView(view, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    imgShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_number, "field 'edtIdNumber'", EditText.class);
    target.tvShowWrong = Utils.findRequiredViewAsType(source, R.id.tv_show_wrong, "field 'tvShowWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edtPhoneCode'", EditText.class);
    // This view is kept as a field as well as wired to a listener, because the activity's
    // countdown enables, disables and relabels it.
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", TextView.class);
    tvGetPhoneCodeView = view;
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
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvContryCode = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.edtFirstPassword = null;
    target.edtSecondPassword = null;
    target.btnSubmit = null;
    target.llEdt = null;
    target.imgShowPassword = null;
    target.edtIdNumber = null;
    target.tvShowWrong = null;
    target.tvRight = null;
    target.edtPhoneCode = null;
    target.tvGetPhoneCode = null;

    // Listeners are removed before the view references are dropped, so no click can reach the
    // activity after its fields have been set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgShowPasswordView.setOnClickListener(null);
    imgShowPasswordView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGetPhoneCodeView.setOnClickListener(null);
    tvGetPhoneCodeView = null;

    // Clearing the target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
