/*
 * Connects RegisterActivity's view fields to the views inside a source view and sends seven views'
 * clicks to the activity's onViewClicked. The constructor looks up each view by id, stores it in
 * the target's field, and keeps the clickable ones in its own fields. unbind empties all target
 * fields, removes the listeners, and marks the binding as cleared. The constructor runs once per
 * binding, and a second unbind throws.
 */
package com.example.administrator.jidier.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

/**
 * T is bound to RegisterActivity so the constructor and unbind can write that activity's
 * package-visible view fields.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call detects that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here because unbind needs them to remove listeners after the
   * target's own fields have been nulled.
   */
  private View imgBackView;

  private View tvRightView;

  private View imgShowPasswordView;

  private View btnRegisterView;

  private View tvProtocolView;

  private View tvHidePolicyView;

  private View btnGetPhoneCodeView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the source, so a
    // missing view shows up when binding rather than on first click.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click before passing the
    // view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and typed in one step, and no extra reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContryCode = Utils.findRequiredViewAsType(source, R.id.tv_contry_code, "field 'tvContryCode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    target.tvShowWrong = Utils.findRequiredViewAsType(source, R.id.tv_show_wrong, "field 'tvShowWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_show_password, "field 'imgShowPassword' and method 'onViewClicked'");
    target.imgShowPassword = Utils.castView(view, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    imgShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked() overload, so the show-password handler
        // gets no view.
        target.onViewClicked();
      }
    });
    target.edtFirstPassword = Utils.findRequiredViewAsType(source, R.id.edt_first_password, "field 'edtFirstPassword'", EditText.class);
    target.edtSecondPassword = Utils.findRequiredViewAsType(source, R.id.edt_second_password, "field 'edtSecondPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_protocol_title, "field 'tvProtocolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_policy, "field 'tvHidePolicy' and method 'onViewClicked'");
    target.tvHidePolicy = Utils.castView(view, R.id.tv_hide_policy, "field 'tvHidePolicy'", TextView.class);
    tvHidePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_phone_code, "field 'btnGetPhoneCode' and method 'onViewClicked'");
    // Cast as TextView, so the target's btnGetPhoneCode field is typed to accept a TextView.
    target.btnGetPhoneCode = Utils.castView(view, R.id.btn_get_phone_code, "field 'btnGetPhoneCode'", TextView.class);
    btnGetPhoneCodeView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the 19 fields the constructor set, so the activity holds no view references
    // after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvContryCode = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.llEdt = null;
    target.tvShowWrong = null;
    target.imgShowPassword = null;
    target.edtFirstPassword = null;
    target.edtSecondPassword = null;
    target.btnRegister = null;
    target.tvProtocolTitle = null;
    target.tvProtocol = null;
    target.cbAgree = null;
    target.tvHidePolicy = null;
    target.edtPhoneCode = null;
    target.btnGetPhoneCode = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgShowPasswordView.setOnClickListener(null);
    imgShowPasswordView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvHidePolicyView.setOnClickListener(null);
    tvHidePolicyView = null;
    btnGetPhoneCodeView.setOnClickListener(null);
    btnGetPhoneCodeView = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
