/*
 * Connects the ChangePwdActivity layout to the activity's fields and click handlers. The
 * constructor looks up each view by id, casts it to the field's type and assigns it on the target.
 * It gives four views debouncing click listeners that call the matching onViewClicked overload. It
 * keeps those four views so unbind can later detach their listeners, clear the target's fields and
 * drop the target.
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

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View imgBackView;

  private View btnRegisterView;

  private View imgShowPasswordView;

  private View tvGetCodeView;

  /**
   * Every id looked up here is required, so the layout must contain all of them, tv_get_code
   * included, or binding fails; the description strings name the field or method in that error.
   */
  public ChangePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both stored as a field and wired to the view-taking onViewClicked, which
    // finishes the screen for this id.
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
    // The show-password image calls the no-argument onViewClicked, which toggles the first field's
    // visibility without needing the view.
    view = Utils.findRequiredView(source, R.id.img_show_password, "field 'imgShowPassword' and method 'onViewClicked'");
    target.imgShowPassword = Utils.castView(view, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    imgShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    target.tvShowWrong = Utils.findRequiredViewAsType(source, R.id.tv_show_wrong, "field 'tvShowWrong'", TextView.class);
    // tv_get_code gets a listener but no field, so the activity can receive its click without
    // holding the view.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    tvGetCodeView = view;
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
    // Unbinding is allowed only once; a second call throws because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.edtFirstPassword = null;
    target.edtSecondPassword = null;
    target.btnRegister = null;
    target.imgShowPassword = null;
    target.llEdt = null;
    target.tvShowWrong = null;

    // Detaching listeners before dropping the views stops later clicks from calling into an
    // activity whose fields are null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imgShowPasswordView.setOnClickListener(null);
    imgShowPasswordView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    // Clearing the target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
