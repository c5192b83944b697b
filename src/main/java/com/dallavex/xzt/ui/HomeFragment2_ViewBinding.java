/*
 * Connects HomeFragment2's annotated fields and its click method to views in the inflated layout.
 * The constructor looks up each id under source, casts it to the field's type and stores it on the
 * fragment. Taps on four views are routed to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and detaching the listeners, and a second call throws.
 */
package com.dallavex.xzt.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyImageView;
import com.dallavex.xzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks bindings as cleared.
   */
  private HomeFragment2 target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View imgMsgView;
  private View btnAddView;
  private View btnJingbaoView;
  private View scvView;

  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the id is missing or has a different
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // img_msg is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onViewClicked'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", MyImageView.class);
    imgMsgView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so quick
    // double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_loa, "field 'tvAddress'", TextView.class);
    target.img_mine = Utils.findRequiredViewAsType(source, R.id.yv_hp, "field 'img_mine'", CircleImageView.class);
    target.tvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tvDian'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ll, "field 'radioGroup'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    // btn_add, btn_jingbao and scv only need clicks, so they are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jingbao, "method 'onViewClicked'");
    btnJingbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scv, "method 'onViewClicked'");
    scvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared, so a repeated unbind hits the null check
    // and throws.
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.img_msg = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.img_mine = null;
    target.tvDian = null;
    target.radioGroup = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Removing the listeners drops the views' references to the fragment.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnJingbaoView.setOnClickListener(null);
    btnJingbaoView = null;
    scvView.setOnClickListener(null);
    scvView = null;
  }
}
