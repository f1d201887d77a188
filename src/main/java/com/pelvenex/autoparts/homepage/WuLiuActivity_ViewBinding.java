/*
 * Attaches WuLiuActivity's list and title fields and its back-button click to views found under a
 * root view, and detaches them again in unbind. The activity's fields stay null until the
 * constructor runs, and are null again after unbind.
 */
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;

public class WuLiuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private WuLiuActivity target;

  /**
   * Holds the back button so that unbind can take its click listener off again.
   */
  private View view2131493175;

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    // When no root is given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
    this.target = target;

    View view;
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, then calls target.onClick.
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
    WuLiuActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_listview = null;
    target.tv_title_text = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
