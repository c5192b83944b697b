/*
 * Binds an inflated layout into a TwoPlusFragment. It looks up each required view by id, stores
 * typed references in the fragment's fields, and sends clicks on five of the views to the
 * fragment's single onViewClicked method. The constructor must run before the fragment reads those
 * fields. unbind reverses the binding and can run only once.
 */
package com.dallavex.xzt.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.xzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TwoPlusFragment_ViewBinding implements Unbinder {
  private TwoPlusFragment target;

  /**
   * Raw views kept only so unbind can detach their listeners. tv_cwz, btn_add and iv_dw get no
   * field on the fragment, so these are the only references this class holds to them.
   */
  private View tvStartView;
  private View tvEndView;
  private View tvCwzView;
  private View btnAddView;
  private View ivDwView;

  public TwoPlusFragment_ViewBinding(final TwoPlusFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds both the typed field and the click
    // listener.
    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // A required lookup throws if the id is absent from the layout, so a layout that is missing a
    // view fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // All five listeners forward to the same method, so onViewClicked has to tell the views apart
    // itself, for example by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yvHp = Utils.findRequiredViewAsType(source, R.id.yv_hp, "field 'yvHp'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cwz, "method 'onViewClicked'");
    tvCwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onViewClicked'");
    ivDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoPlusFragment target = this.target;
    // The target is nulled on the first call, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.yvHp = null;
    target.tvName = null;
    target.tvTel = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the fragment and would keep it reachable through the view.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvCwzView.setOnClickListener(null);
    tvCwzView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivDwView.setOnClickListener(null);
    ivDwView = null;
  }
}
