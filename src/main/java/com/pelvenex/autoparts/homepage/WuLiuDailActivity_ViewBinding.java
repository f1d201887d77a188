/*
 * Attaches WuLiuDailActivity's plain list and title fields and its back-button click to views
 * found under a root view, and detaches them in unbind. The activity's fields are null until the
 * constructor runs, and null again after unbind.
 */
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;

public class WuLiuDailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is caught.
   */
  private WuLiuDailActivity target;

  /**
   * Kept so that unbind can clear the back button's click listener.
   */
  private View view2131493175;

  @UiThread
  public WuLiuDailActivity_ViewBinding(WuLiuDailActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuDailActivity_ViewBinding(final WuLiuDailActivity target, View source) {
    this.target = target;

    View view;
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    // The debouncing listener skips a click that arrives before the previous one is handled, then
    // forwards to target.onClick.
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
    WuLiuDailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_listview = null;
    target.tv_title_text = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
