/*
 * Connects ThreeFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, assigns the twelve annotated fields, and gives
 * each of the fourteen clickable views a debouncing listener that calls target.onViewClicked. It
 * keeps its own reference to every clickable view so that unbind can remove the listeners after it
 * has cleared the fragment's fields. unbind works only once per binding.
 */
package com.dallavex.xzt.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.xzt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is set to null by unbind, and that null also serves as the guard against a
   * second unbind.
   */
  private ThreeFragment target;

  /**
   * Clickable views are held here, apart from the fragment fields, because unbind must detach
   * their listeners after those fields are nulled.
   */
  private View tvNameView;
  private View mineHeadView;
  private View btnHkjView;
  private View btnRenewView;
  private View btnChangeView;
  private View btnFaqView;
  private View clWdlView;
  private View btnLoginOutView;
  private View btnAboutWeView;
  private View btnSetView;
  private View btnMyTrackView;
  private View btnUseCourseView;
  private View btnShareView;
  private View btnLocationJurisdictionView;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // Views with a field but no click handler are found and cast in one step; the quoted text
    // names the field in the error raised if the id is missing.
    target.tvHkjTitle = Utils.findRequiredViewAsType(source, R.id.tv_hkj_title, "field 'tvHkjTitle'", TextView.class);
    target.tvHkjHint = Utils.findRequiredViewAsType(source, R.id.tv_hkj_hint, "field 'tvHkjHint'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // locally so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Every listener sends the clicked view to the single onViewClicked, which tells them apart by
    // view id; the debouncing base class handles repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mineHead' and method 'onViewClicked'");
    target.mineHead = Utils.castView(view, R.id.img_head, "field 'mineHead'", CircleImageView.class);
    mineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hkj, "field 'btn_hkj' and method 'onViewClicked'");
    target.btn_hkj = Utils.castView(view, R.id.btn_hkj, "field 'btn_hkj'", MyButton.class);
    btnHkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btn_renew' and method 'onViewClicked'");
    target.btn_renew = Utils.castView(view, R.id.btn_renew, "field 'btn_renew'", MyButton.class);
    btnRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClicked'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", MyButton.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq' and method 'onViewClicked'");
    target.btn_faq = Utils.castView(view, R.id.btn_faq, "field 'btn_faq'", LinearLayout.class);
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wdl, "field 'clWdl' and method 'onViewClicked'");
    target.clWdl = Utils.castView(view, R.id.cl_wdl, "field 'clWdl'", ConstraintLayout.class);
    clWdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only need field assignment because they have no click binding.
    target.clYdl = Utils.findRequiredViewAsType(source, R.id.cl_ydl, "field 'clYdl'", ConstraintLayout.class);
    target.ivVipPic = Utils.findRequiredViewAsType(source, R.id.iv_vip_pic, "field 'ivVipPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", MyButton.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have a click handler but no field are kept only in this class, so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_about_we, "method 'onViewClicked'");
    btnAboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onViewClicked'");
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_track, "method 'onViewClicked'");
    btnMyTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_course, "method 'onViewClicked'");
    btnUseCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_jurisdiction, "method 'onViewClicked'");
    btnLocationJurisdictionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of target and clears the field before any other work, so a repeated call
    // hits the null check.
    ThreeFragment target = this.target;
    // A second unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every annotated field so the fragment stops holding views from the destroyed layout.
    target.tvHkjTitle = null;
    target.tvHkjHint = null;
    target.tvName = null;
    target.mineHead = null;
    target.btn_hkj = null;
    target.btn_renew = null;
    target.btn_change = null;
    target.btn_faq = null;
    target.clWdl = null;
    target.clYdl = null;
    target.ivVipPic = null;
    target.btnLoginOut = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    btnHkjView.setOnClickListener(null);
    btnHkjView = null;
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    clWdlView.setOnClickListener(null);
    clWdlView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    btnAboutWeView.setOnClickListener(null);
    btnAboutWeView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    btnMyTrackView.setOnClickListener(null);
    btnMyTrackView = null;
    btnUseCourseView.setOnClickListener(null);
    btnUseCourseView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnLocationJurisdictionView.setOnClickListener(null);
    btnLocationJurisdictionView = null;
  }
}
