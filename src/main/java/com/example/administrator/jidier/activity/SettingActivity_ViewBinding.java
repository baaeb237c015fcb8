/*
 * Looks up SettingActivity's views in the given root, stores thirteen of them in the activity's
 * fields and routes clicks on img_back and rl_set_fontsize to onViewClicked. unbind may run once;
 * it nulls those fields, removes both listeners and drops the target. The nulled tvIp field is
 * what SettingActivity's Handler checks before showing the IP.
 */
package com.example.administrator.jidier.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Null after unbind; that null is how unbind detects a second call.
   */
  protected T target;

  /**
   * These two fields keep the clickable views so their listeners can be removed after the
   * activity's fields are nulled.
   */
  private View view2131296430;

  private View view2131296640;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Utils throws if the view is missing or is not an ImageView, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296430 = view;
    // Both listeners call the same onViewClicked, which tells them apart by id; the debouncing
    // base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgSetFontsize = Utils.findRequiredViewAsType(source, R.id.img_set_fontsize, "field 'imgSetFontsize'", ImageView.class);
    target.tvSetFontsize = Utils.findRequiredViewAsType(source, R.id.tv_set_fontsize, "field 'tvSetFontsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_fontsize, "field 'rlSetFontsize' and method 'onViewClicked'");
    target.rlSetFontsize = Utils.castView(view, R.id.rl_set_fontsize, "field 'rlSetFontsize'", RelativeLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAboutVersion = Utils.findRequiredViewAsType(source, R.id.img_about_version, "field 'imgAboutVersion'", ImageView.class);
    target.tvAboutVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_version_title, "field 'tvAboutVersionTitle'", TextView.class);
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
    target.imgSound = Utils.findRequiredViewAsType(source, R.id.img_sound, "field 'imgSound'", ImageView.class);
    target.tvSoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundTitle'", TextView.class);
    // cbSound gets no listener here; SettingActivity attaches its own checked-change listener in
    // initView.
    target.cbSound = Utils.findRequiredViewAsType(source, R.id.cb_sound, "field 'cbSound'", CheckBox.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgSetFontsize = null;
    target.tvSetFontsize = null;
    target.rlSetFontsize = null;
    target.imgAboutVersion = null;
    target.tvAboutVersionTitle = null;
    target.tvAboutVersion = null;
    target.imgSound = null;
    target.tvSoundTitle = null;
    target.cbSound = null;
    target.tvIp = null;

    // Detaching the listeners drops the views' references to target held by the anonymous
    // listeners.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;

    // Cleared last, after every field and listener, so a later call sees null and throws.
    this.target = null;
  }
}
