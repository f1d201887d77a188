/*
 * Connects ShopCertificationOneActivity's annotated fields to views in its layout and sends clicks
 * on the licence image, back and next views to its onClick. The one-argument constructor searches
 * the window's decor view. The two-argument one fills each field through a required lookup that
 * fails if the id is missing or has the wrong type. unbind reverses the work by clearing the
 * fields and removing the listeners, and it may run only once per binding.
 */
package com.pelvenex.autoparts.my.shop_certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;

public class ShopCertificationOneActivity_ViewBinding implements Unbinder {
  private ShopCertificationOneActivity target;

  /**
   * Kept only so unbind can remove the click listeners from the same views they were set on.
   */
  private View ivYingYeZhihaoView;
  private View lvBackView;
  private View btnNextView;

  @UiThread
  public ShopCertificationOneActivity_ViewBinding(ShopCertificationOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCertificationOneActivity_ViewBinding(final ShopCertificationOneActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks this id, so
    // layout and fields must change together.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
    target.ev_phone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'ev_phone'", EditText.class);
    target.ev_call = Utils.findRequiredViewAsType(source, R.id.ev_call, "field 'ev_call'", EditText.class);
    // One lookup serves both the field and the click listener, so the licence image field and its
    // click target are the same view.
    view = Utils.findRequiredView(source, R.id.iv_ying_ye_zhihao, "field 'iv_ying_ye_zhihao' and method 'onClick'");
    target.iv_ying_ye_zhihao = Utils.castView(view, R.id.iv_ying_ye_zhihao, "field 'iv_ying_ye_zhihao'", ImageView.class);
    ivYingYeZhihaoView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onClick is called, which limits
    // double starts from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ying_ye_zhihao = Utils.findRequiredViewAsType(source, R.id.tv_ying_ye_zhihao, "field 'tv_ying_ye_zhihao'", TextView.class);
    target.tv_call_t = Utils.findRequiredViewAsType(source, R.id.tv_call_t, "field 'tv_call_t'", TextView.class);
    // Back and next have no fields in the activity, so only their views are kept, for removing
    // listeners.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    lvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCertificationOneActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.ev_name = null;
    target.ev_phone = null;
    target.ev_call = null;
    target.iv_ying_ye_zhihao = null;
    target.tv_ying_ye_zhihao = null;
    target.tv_call_t = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener.
    ivYingYeZhihaoView.setOnClickListener(null);
    ivYingYeZhihaoView = null;
    lvBackView.setOnClickListener(null);
    lvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
