/*
 * Binds ShopInfoEditActivity's title, confirm text and input field to their views, and sends
 * clicks on the confirm text and the back button to the activity's onClick. Every lookup is
 * required, so the constructor must run after the layout is set. unbind detaches the listeners and
 * clears the fields, and it may be called only once.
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

public class ShopInfoEditActivity_ViewBinding implements Unbinder {
  private ShopInfoEditActivity target;

  private View view2131493179;

  private View view2131493175;

  @UiThread
  public ShopInfoEditActivity_ViewBinding(ShopInfoEditActivity target) {
    // The decor view serves as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoEditActivity_ViewBinding(final ShopInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    // Kept so that unbind can remove this listener.
    view2131493179 = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    // The back button is only a click source and is not stored on the activity.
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
    ShopInfoEditActivity target = this.target;
    // Throws if called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.tv_title_right = null;
    target.ev_name = null;

    view2131493179.setOnClickListener(null);
    view2131493179 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
