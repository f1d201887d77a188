/*
 * Connects ShopInfoMajorEditActivity's three view fields to views found by id, and routes clicks
 * on the back and right title views to its onClick. Views are looked up under the given source
 * view, which by default is the window's decor view. unbind reverses each step and can run only
 * once.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;

public class ShopInfoMajorEditActivity_ViewBinding implements Unbinder {
  private ShopInfoMajorEditActivity target;

  /**
   * Kept so unbind can detach the click listener from the right title view; the field below does
   * the same for the back view.
   */
  private View view2131493179;

  private View view2131493175;

  @UiThread
  public ShopInfoMajorEditActivity_ViewBinding(ShopInfoMajorEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoMajorEditActivity_ViewBinding(final ShopInfoMajorEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // findRequiredView throws, naming the field and method, when the layout lacks this id, so a
    // layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131493179 = view;
    // The debouncing listener lets only one of several quick taps through, so a double tap on the
    // right title view does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ev_range = Utils.findRequiredViewAsType(source, R.id.ev_range, "field 'ev_range'", EditText.class);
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
    ShopInfoMajorEditActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.tv_title_right = null;
    target.ev_range = null;

    view2131493179.setOnClickListener(null);
    view2131493179 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
