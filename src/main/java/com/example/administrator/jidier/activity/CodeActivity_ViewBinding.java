/*
 * Wires CodeActivity's views to its fields and click handlers for ButterKnife. The constructor
 * looks up each required view under the given source, casts it and stores it on the target. For
 * seven clickable views it also keeps its own reference and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this: it nulls the target's thirteen view
 * fields, detaches those seven listeners and drops the target, so a second unbind throws.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the end of unbind, so
   * null here means the bindings are already gone.
   */
  protected T target;

  /**
   * Each ...Click field keeps the view that got a listener, so unbind can still detach it after
   * the target's own view fields are nulled.
   */
  private View imgBackClick;

  private View btnSaveClick;

  private View tvRightClick;

  private View imgCodeInfoClick;

  private View imgBuyCodeClick;

  private View llShareQrClick;

  private View llBuyStickerClick;

  /**
   * Every lookup here is required: if an id is not under source, ButterKnife's Utils throws, and
   * the quoted description names the field and method in that error.
   */
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, because the same View is needed afterwards
    // for both the ...Click field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by view id. The debouncing base class ignores further clicks until the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgShowCode = Utils.findRequiredViewAsType(source, R.id.img_show_code, "field 'imgShowCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field is imgOrCodeInfo, while the id and the listener slot use img_code_info and
    // imgCodeInfoClick, so a rename has to keep all three in step with the activity.
    view = Utils.findRequiredView(source, R.id.img_code_info, "field 'imgOrCodeInfo' and method 'onViewClicked'");
    target.imgOrCodeInfo = Utils.castView(view, R.id.img_code_info, "field 'imgOrCodeInfo'", ImageView.class);
    imgCodeInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShowCode = Utils.findRequiredViewAsType(source, R.id.ll_show_code, "field 'llShowCode'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_buy_code, "field 'imgBuyCode' and method 'onViewClicked'");
    target.imgBuyCode = Utils.castView(view, R.id.img_buy_code, "field 'imgBuyCode'", ImageView.class);
    imgBuyCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qr, "field 'llShareQr' and method 'onViewClicked'");
    target.llShareQr = Utils.castView(view, R.id.ll_share_qr, "field 'llShareQr'", LinearLayout.class);
    llShareQrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBuySticker = Utils.findRequiredViewAsType(source, R.id.tv_buy_sticker, "field 'tvBuySticker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_sticker, "field 'llBuySticker' and method 'onViewClicked'");
    target.llBuySticker = Utils.castView(view, R.id.ll_buy_sticker, "field 'llBuySticker'", LinearLayout.class);
    llBuyStickerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking target first makes a repeated unbind fail with a clear message instead of calling
    // setOnClickListener on the already nulled ...Click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.imgShowCode = null;
    target.btnSave = null;
    target.tvShare = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgOrCodeInfo = null;
    target.llShowCode = null;
    target.tvNotice = null;
    target.imgBuyCode = null;
    target.llShareQr = null;
    target.tvBuySticker = null;
    target.llBuySticker = null;

    // The listeners capture target, so detaching them removes the views' path back to the
    // activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    imgCodeInfoClick.setOnClickListener(null);
    imgCodeInfoClick = null;
    imgBuyCodeClick.setOnClickListener(null);
    imgBuyCodeClick = null;
    llShareQrClick.setOnClickListener(null);
    llShareQrClick = null;
    llBuyStickerClick.setOnClickListener(null);
    llBuyStickerClick = null;

    this.target = null;
  }
}
