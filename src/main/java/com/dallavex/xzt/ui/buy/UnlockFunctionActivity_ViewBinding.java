/*
 * Binds UnlockFunctionActivity's annotated fields to views from a root view and routes clicks on
 * five views to its onViewClicked, then undoes both in unbind. The view* fields keep every view
 * that received a listener so unbind can detach it. Binding must happen after the layout is set,
 * because each lookup requires the view to exist. After unbind, the activity's view fields are
 * null, and a second unbind throws.
 */
package com.dallavex.xzt.ui.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.xzt.R;

public class UnlockFunctionActivity_ViewBinding implements Unbinder {
  private UnlockFunctionActivity target;

  private View viewImg;

  private View viewBtnBuy;

  private View viewBtnXieyi;

  private View viewBtnZhengce;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public UnlockFunctionActivity_ViewBinding(UnlockFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlockFunctionActivity_ViewBinding(final UnlockFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // img is both a field and a click target, so it is looked up once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on buy
    // does not open the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_wechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'btn_wechat'", TextView.class);
    target.btn_alipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btn_alipay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'tvTcName'", TextView.class);
    target.picGif = Utils.findRequiredViewAsType(source, R.id.pic_gif, "field 'picGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    viewBtnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhengce, "method 'onViewClicked'");
    viewBtnZhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockFunctionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrice = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.img = null;
    target.btn_wechat = null;
    target.btn_alipay = null;
    target.tvPrice = null;
    target.tvTcName = null;
    target.picGif = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnZhengce.setOnClickListener(null);
    viewBtnZhengce = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
