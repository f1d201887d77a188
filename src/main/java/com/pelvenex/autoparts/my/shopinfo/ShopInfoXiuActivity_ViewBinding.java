/*
 * Wires ShopInfoXiuActivity's six view fields to views found by id under a source view, which by
 * default is the window's decor view. Clicks on the name, phone, image and back views go through
 * debouncing listeners to the activity's onClick, which switches on the view id. Each clickable
 * view is also kept in a field so unbind can remove its listener. unbind then clears the
 * activity's fields and may run only once.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;

public class ShopInfoXiuActivity_ViewBinding implements Unbinder {
  private ShopInfoXiuActivity target;

  /**
   * Holds the shop-name view; the next three fields hold the phone, image and back views in the
   * same role.
   */
  private View view2131493045;

  private View view2131493081;

  private View view2131493056;

  private View view2131493175;

  @UiThread
  public ShopInfoXiuActivity_ViewBinding(ShopInfoXiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoXiuActivity_ViewBinding(final ShopInfoXiuActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // findRequiredView throws, naming the field and method, when the layout lacks this id, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name' and method 'onClick'");
    target.tv_shop_name = Utils.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view2131493045 = view;
    // Debouncing lets only one of several quick taps through, so a double tap on the name cannot
    // open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone' and method 'onClick'");
    target.tv_shop_phone = Utils.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    view2131493081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_photo, "field 'iv_shop_photo' and method 'onClick'");
    target.iv_shop_photo = Utils.castView(view, R.id.iv_shop_photo, "field 'iv_shop_photo'", ImageView.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address views are only displayed, so they get no listener and no extra field here.
    target.tv_adress_dail = Utils.findRequiredViewAsType(source, R.id.tv_adress_dail, "field 'tv_adress_dail'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    // The back view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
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
    ShopInfoXiuActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.tv_shop_name = null;
    target.tv_shop_phone = null;
    target.iv_shop_photo = null;
    target.tv_adress_dail = null;
    target.tv_adress = null;

    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
