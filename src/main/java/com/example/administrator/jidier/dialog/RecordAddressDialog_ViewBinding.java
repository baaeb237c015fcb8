/*
 * Connects a RecordAddressDialog to its inflated layout. The constructor looks up each view by id
 * under the given root and stores it in the dialog's matching field. For twelve of those views it
 * also keeps its own reference and attaches a debounced click listener that forwards to the
 * dialog. Those clicks reach the dialog through mSelectKind(View), onViewClicked(View) or a
 * no-argument onViewClicked(). unbind() reverses this once, nulling the dialog's fields and
 * detaching every listener; a second call is rejected.
 */
package com.example.administrator.jidier.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class RecordAddressDialog_ViewBinding<T extends RecordAddressDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind() clears it, and from then on its null value marks
   * that unbinding has already happened.
   */
  protected T target;

  /**
   * Each …Click field holds the same view that was stored in the dialog. It is kept separately so
   * that unbind() can still detach the listener after the dialog's own field has been nulled or
   * reassigned.
   */
  private View tvKindClick;

  private View llGetAmbitusAddressClick;

  private View imgOneClick;

  private View imgTwoClick;

  private View imgThreeClick;

  private View imgAmplifyClick;

  private View tvGoHereClick;

  private View imgDescribleNavigationClick;

  private View tvSelectEditRemarkClick;

  private View tvSelectLookRemarkClick;

  private View imgCloseClick;

  private View imgSpeakerClick;

  /**
   * Must run once the dialog's layout exists under source. Every id looked up here is required: a
   * missing view, or one of the wrong class, ends construction with an exception whose message
   * carries the quoted field description.
   */
  public RecordAddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step and are not remembered here.
    // For them, unbind() only has to null the dialog field.
    target.tvKindTitle = Utils.findRequiredViewAsType(source, R.id.tv_kind_title, "field 'tvKindTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvKind' and method 'mSelectKind'");
    target.tvKind = Utils.castView(view, R.id.tv_kind, "field 'tvKind'", TextView.class);
    tvKindClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled on the main thread. A rapid double tap on tvKind therefore calls
    // mSelectKind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    target.tvShowAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_address_title, "field 'tvShowAddressTitle'", TextView.class);
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_ambitus_address, "field 'llGetAmbitusAddress' and method 'onViewClicked'");
    target.llGetAmbitusAddress = Utils.castView(view, R.id.ll_get_ambitus_address, "field 'llGetAmbitusAddress'", LinearLayout.class);
    llGetAmbitusAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this one calls the dialog's onViewClicked() without the
        // clicked view. The dialog needs a no-argument overload for it, and that handler is not
        // told which view fired.
        target.onViewClicked();
      }
    });
    // imgOne, imgTwo, imgThree and imgAmplify all go to onViewClicked(View) with the tapped view,
    // so that handler must branch on p0.getId() to know which image was tapped.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClicked'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    imgTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onViewClicked'");
    target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", ImageView.class);
    imgThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_amplify, "field 'imgAmplify' and method 'onViewClicked'");
    target.imgAmplify = Utils.castView(view, R.id.img_amplify, "field 'imgAmplify'", ImageView.class);
    imgAmplifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, every listener routes to mSelectKind(View), as tvKind's does. Seven
    // views share that handler and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_go_here, "field 'tvGoHere' and method 'mSelectKind'");
    target.tvGoHere = Utils.castView(view, R.id.tv_go_here, "field 'tvGoHere'", TextView.class);
    tvGoHereClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_describle_navigation, "field 'imgDescribleNavigation' and method 'mSelectKind'");
    target.imgDescribleNavigation = Utils.castView(view, R.id.img_describle_navigation, "field 'imgDescribleNavigation'", ImageView.class);
    imgDescribleNavigationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    // edtAddressRemark, tvContinueFill and tvGiveUp get no listener here, so any reaction to them
    // is left to the dialog itself.
    target.edtAddressRemark = Utils.findRequiredViewAsType(source, R.id.edt_address_remark, "field 'edtAddressRemark'", EditText.class);
    target.tvContinueFill = Utils.findRequiredViewAsType(source, R.id.tv_continue_fill, "field 'tvContinueFill'", TextView.class);
    target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_edit_remark, "field 'tvSelectEditRemark' and method 'mSelectKind'");
    target.tvSelectEditRemark = Utils.castView(view, R.id.tv_select_edit_remark, "field 'tvSelectEditRemark'", TextView.class);
    tvSelectEditRemarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_look_remark, "field 'tvSelectLookRemark' and method 'mSelectKind'");
    target.tvSelectLookRemark = Utils.castView(view, R.id.tv_select_look_remark, "field 'tvSelectLookRemark'", TextView.class);
    tvSelectLookRemarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'mSelectKind'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_speaker, "field 'imgSpeaker' and method 'mSelectKind'");
    target.imgSpeaker = Utils.castView(view, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    imgSpeakerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSelectKind(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind(), so a second call throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen dialog fields set in the constructor are nulled, including the seven without
    // listeners, so the dialog holds no views afterwards.
    target.tvKindTitle = null;
    target.tvKind = null;
    target.tvShowAddressTitle = null;
    target.tvShowAddress = null;
    target.llGetAmbitusAddress = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgAmplify = null;
    target.tvGoHere = null;
    target.imgDescribleNavigation = null;
    target.edtAddressRemark = null;
    target.tvContinueFill = null;
    target.tvGiveUp = null;
    target.tvSelectEditRemark = null;
    target.tvSelectLookRemark = null;
    target.tvRemark = null;
    target.imgClose = null;
    target.imgSpeaker = null;

    // Listeners are detached through this object's own references, which is why those fields
    // exist. Each reference is cleared right after, so the binding also lets go of the view.
    tvKindClick.setOnClickListener(null);
    tvKindClick = null;
    llGetAmbitusAddressClick.setOnClickListener(null);
    llGetAmbitusAddressClick = null;
    imgOneClick.setOnClickListener(null);
    imgOneClick = null;
    imgTwoClick.setOnClickListener(null);
    imgTwoClick = null;
    imgThreeClick.setOnClickListener(null);
    imgThreeClick = null;
    imgAmplifyClick.setOnClickListener(null);
    imgAmplifyClick = null;
    tvGoHereClick.setOnClickListener(null);
    tvGoHereClick = null;
    imgDescribleNavigationClick.setOnClickListener(null);
    imgDescribleNavigationClick = null;
    tvSelectEditRemarkClick.setOnClickListener(null);
    tvSelectEditRemarkClick = null;
    tvSelectLookRemarkClick.setOnClickListener(null);
    tvSelectLookRemarkClick = null;
    imgCloseClick.setOnClickListener(null);
    imgCloseClick = null;
    imgSpeakerClick.setOnClickListener(null);
    imgSpeakerClick = null;

    // Clearing target last arms the double-call check above.
    this.target = null;
  }
}
