/*
 * Fills nine view fields of a TwoProFragment from an inflated layout and clears them again on
 * unbind. No listeners are attached here, because the fragment sets its own in setUpData, which
 * reads these fields and so needs this binding done first.
 */
package com.dallavex.xzt.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.view.MyTextView;
import com.dallavex.xzt.R;

public class TwoProFragment_ViewBinding implements Unbinder {
  private TwoProFragment target;

  public TwoProFragment_ViewBinding(TwoProFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time instead of with a null field later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.btn_chakan = Utils.findRequiredViewAsType(source, R.id.btn_chakan, "field 'btn_chakan'", MyTextView.class);
    target.btn_weixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btn_weixin'", MyButton.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.btn_qq_list = Utils.findRequiredViewAsType(source, R.id.btn_qq_list, "field 'btn_qq_list'", MyButton.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoProFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; unlike the click-binding class, there are no listeners here to
    // detach.
    target.etPhone = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.btn_chakan = null;
    target.btn_weixin = null;
    target.mRlToolbar = null;
    target.btn_qq_list = null;
    target.tv_guize = null;
    target.ivBack = null;
  }
}
