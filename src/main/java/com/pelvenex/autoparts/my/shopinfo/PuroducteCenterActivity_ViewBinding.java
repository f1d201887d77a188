/*
 * Binds PuroducteCenterActivity's title text, right icon and grid to their views, and routes
 * clicks on the right icon and the back button to the activity's onClick. The constructor must run
 * after the content view is set, because each lookup is required and fails if the id is absent.
 * unbind undoes this work and may run only once.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;

public class PuroducteCenterActivity_ViewBinding implements Unbinder {
  private PuroducteCenterActivity target;

  private View view2131493178;

  private View view2131493175;

  @UiThread
  public PuroducteCenterActivity_ViewBinding(PuroducteCenterActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuroducteCenterActivity_ViewBinding(final PuroducteCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    // Views that received a listener are kept so that unbind can detach the listener later.
    view2131493178 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset posted by the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_gridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gv_gridview'", GridView.class);
    // The back button is not stored on the activity; it only forwards clicks.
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
    PuroducteCenterActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.iv_title_right = null;
    target.gv_gridview = null;

    view2131493178.setOnClickListener(null);
    view2131493178 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
