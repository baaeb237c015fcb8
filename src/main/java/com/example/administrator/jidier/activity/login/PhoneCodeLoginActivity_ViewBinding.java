/*
 * Connects a PhoneCodeLoginActivity to the views of its layout and detaches it again. The
 * constructor looks up each view by id inside source and stores it in the matching field of the
 * target. Three of those views (back image, register button, get-code button) also get a click
 * listener that passes the clicked view to target.onViewClicked. unbind must come after the
 * constructor. It clears the fields and listeners and can run only once.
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

public class PhoneCodeLoginActivity_ViewBinding<T extends PhoneCodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image view so that unbind can remove its click listener after target.imgBack
   * has been set to null. The other two *ClickedView fields do the same for their buttons.
   */
  private View imgBackClickedView;

  private View btnRegisterClickedView;

  private View btnGetPhoneCodeClickedView;

  public PhoneCodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method so the error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    // DebouncingOnClickListener drops quick repeated clicks. All three listeners call the one
    // onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_phone_code, "field 'btnGetPhoneCode' and method 'onViewClicked'");
    target.btnGetPhoneCode = Utils.castView(view, R.id.btn_get_phone_code, "field 'btnGetPhoneCode'", Button.class);
    btnGetPhoneCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowWrong = Utils.findRequiredViewAsType(source, R.id.tv_show_wrong, "field 'tvShowWrong'", TextView.class);
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, so a second unbind fails here instead of
    // dereferencing the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.edtPhone = null;
    target.btnRegister = null;
    target.edtPhoneCode = null;
    target.btnGetPhoneCode = null;
    target.tvShowWrong = null;
    target.llEdt = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    btnRegisterClickedView.setOnClickListener(null);
    btnRegisterClickedView = null;
    btnGetPhoneCodeClickedView.setOnClickListener(null);
    btnGetPhoneCodeClickedView = null;

    this.target = null;
  }
}
