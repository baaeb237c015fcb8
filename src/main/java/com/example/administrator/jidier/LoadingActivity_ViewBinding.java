/*
 * Binds LoadingActivity's view fields to the views in its layout and sends clicks on sixteen of
 * those views to the activity's single onViewClicked(View) method. The constructor looks up each
 * id under source, casts the view to the field's type and stores it on target. A missing id or a
 * wrong view type throws IllegalStateException naming the quoted field. Each clickable view is
 * also kept in a private field here, because unbind needs it to detach the listener. unbind clears
 * all 37 target fields, the sixteen listeners and the target itself, and may run only once.
 */
package com.example.administrator.jidier;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.example.administrator.jidier.view.MyViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  /**
   * The activity whose package-visible fields are filled in. The constructor sets it and unbind
   * nulls it, and unbind uses that null as its already-cleared marker.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields holds one clickable view so that unbind can call
   * setOnClickListener(null) on it. Display-only views such as tvUserPhone get a field on target
   * but are not kept here.
   */
  private View tvLocationView;

  private View imgLocationView;

  private View imgAddressRecordView;

  private View tvAddressRecordView;

  private View rlChangePwdView;

  private View rlMyOrderView;

  private View rlHistoryRecordView;

  private View tvLoginOutView;

  private View rlSettingView;

  private View rlScanBuyView;

  private View rlShoppingView;

  private View rlPayedQrView;

  private View rlHistoryPlanView;

  private View rlMessageView;

  private View rlBindWxView;

  private View rlBuyExceedView;

  /**
   * source is the root searched for every id, so its layout must contain all the ids below.
   * Construction stops at the first missing or wrongly typed one, leaving the earlier fields set
   * and their listeners attached.
   */
  public LoadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One reusable local, used for each view that needs both a target field and a listener.
    View view;
    // findRequiredView fails first if the id is absent, and castView then checks the type
    // separately, so the two errors report different problems under the same quoted field text.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click. That state is shared across all such listeners, so a fast double tap, even
    // on two different rows, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the activity must tell
        // the sixteen views apart by getId(). For example, tvLocation and imgLocation arrive as
        // two separate ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address_record, "field 'imgAddressRecord' and method 'onViewClicked'");
    target.imgAddressRecord = Utils.castView(view, R.id.img_address_record, "field 'imgAddressRecord'", ImageView.class);
    imgAddressRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_record, "field 'tvAddressRecord' and method 'onViewClicked'");
    target.tvAddressRecord = Utils.castView(view, R.id.tv_address_record, "field 'tvAddressRecord'", TextView.class);
    tvAddressRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserPhone is display-only: findRequiredViewAsType does the lookup and the cast in one
    // call, and no listener or private field is kept for it.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onViewClicked'");
    target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For rows such as rlChangePwd, only the RelativeLayout container gets a listener. Its icon
    // and label are bound as plain fields and get no click routing here.
    target.imgChangePwd = Utils.findRequiredViewAsType(source, R.id.img_change_pwd, "field 'imgChangePwd'", ImageView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onViewClicked'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMyOrder = Utils.findRequiredViewAsType(source, R.id.img_my_order, "field 'imgMyOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_history_record, "field 'rlHistoryRecord' and method 'onViewClicked'");
    target.rlHistoryRecord = Utils.castView(view, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
    rlHistoryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHistoryRecord = Utils.findRequiredViewAsType(source, R.id.img_history_record, "field 'imgHistoryRecord'", ImageView.class);
    target.tvHistoryRecord = Utils.findRequiredViewAsType(source, R.id.tv_history_record, "field 'tvHistoryRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    // The drawer, its left panel and the MyViewPager content have no click handling. They are
    // still required ids, so a layout without them fails at this point.
    target.llLeftDrawer = Utils.findRequiredViewAsType(source, R.id.ll_left_drawer, "field 'llLeftDrawer'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MyViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_scan_buy, "field 'rlScanBuy' and method 'onViewClicked'");
    target.rlScanBuy = Utils.castView(view, R.id.rl_scan_buy, "field 'rlScanBuy'", RelativeLayout.class);
    rlScanBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgScanIco = Utils.findRequiredViewAsType(source, R.id.img_scan_ico, "field 'imgScanIco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping' and method 'onViewClicked'");
    target.rlShopping = Utils.castView(view, R.id.rl_shopping, "field 'rlShopping'", RelativeLayout.class);
    rlShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBuyIco = Utils.findRequiredViewAsType(source, R.id.img_buy_ico, "field 'imgBuyIco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payed_qr, "field 'rlPayedQr' and method 'onViewClicked'");
    target.rlPayedQr = Utils.castView(view, R.id.rl_payed_qr, "field 'rlPayedQr'", RelativeLayout.class);
    rlPayedQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTimeoutIco = Utils.findRequiredViewAsType(source, R.id.img_timeout_ico, "field 'imgTimeoutIco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_history_plan, "field 'rlHistoryPlan' and method 'onViewClicked'");
    target.rlHistoryPlan = Utils.castView(view, R.id.rl_history_plan, "field 'rlHistoryPlan'", RelativeLayout.class);
    rlHistoryPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHistoryPlan = Utils.findRequiredViewAsType(source, R.id.img_history_plan, "field 'imgHistoryPlan'", ImageView.class);
    target.tvHistoryPlan = Utils.findRequiredViewAsType(source, R.id.tv_history_plan, "field 'tvHistoryPlan'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    // Bindings run in this order, so a failure here leaves every earlier view bound and listening
    // while the later fields, including rlMessage, stay null.
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onViewClicked'");
    target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
    rlBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBindWx = Utils.findRequiredViewAsType(source, R.id.img_bind_wx, "field 'imgBindWx'", ImageView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_exceed, "field 'rlBuyExceed' and method 'onViewClicked'");
    target.rlBuyExceed = Utils.castView(view, R.id.rl_buy_exceed, "field 'rlBuyExceed'", RelativeLayout.class);
    rlBuyExceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views are no longer used. Afterwards the activity's bound
   * fields are null, and any code that still reads them gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first and the listeners second. The views stay in the
    // layout; only the references held by the activity and by this binder are dropped.
    target.tvLocation = null;
    target.imgLocation = null;
    target.imgAddressRecord = null;
    target.tvAddressRecord = null;
    target.tvUserPhone = null;
    target.rlChangePwd = null;
    target.imgChangePwd = null;
    target.tvChangePwd = null;
    target.rlMyOrder = null;
    target.imgMyOrder = null;
    target.tvMyOrder = null;
    target.rlHistoryRecord = null;
    target.imgHistoryRecord = null;
    target.tvHistoryRecord = null;
    target.tvLoginOut = null;
    target.rlSetting = null;
    target.imgSetting = null;
    target.tvSetting = null;
    target.llLeftDrawer = null;
    target.vpContent = null;
    target.drawerLayout = null;
    target.rlScanBuy = null;
    target.imgScanIco = null;
    target.rlShopping = null;
    target.imgBuyIco = null;
    target.rlPayedQr = null;
    target.imgTimeoutIco = null;
    target.rlHistoryPlan = null;
    target.imgHistoryPlan = null;
    target.tvHistoryPlan = null;
    target.tvMessageTitle = null;
    target.tvRed = null;
    target.rlMessage = null;
    target.rlBindWx = null;
    target.imgBindWx = null;
    target.tvBindWx = null;
    target.rlBuyExceed = null;

    // Each anonymous listener captures target. Removing the listener breaks the link from the view
    // back to the activity, and nulling the field then drops this binder's own reference to the
    // view.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgAddressRecordView.setOnClickListener(null);
    imgAddressRecordView = null;
    tvAddressRecordView.setOnClickListener(null);
    tvAddressRecordView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlHistoryRecordView.setOnClickListener(null);
    rlHistoryRecordView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlScanBuyView.setOnClickListener(null);
    rlScanBuyView = null;
    rlShoppingView.setOnClickListener(null);
    rlShoppingView = null;
    rlPayedQrView.setOnClickListener(null);
    rlPayedQrView = null;
    rlHistoryPlanView.setOnClickListener(null);
    rlHistoryPlanView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
    rlBuyExceedView.setOnClickListener(null);
    rlBuyExceedView = null;

    // Cleared last; this null is what the check at the top of unbind tests.
    this.target = null;
  }
}
