/*
 * Wires MyReleaseXActivity's tv_title_text and lv_listview fields to their views by id and sends
 * back-button clicks to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root to search. unbind nulls those fields and removes the click listener, and
 * calling it twice throws IllegalStateException because target is already cleared.
 */
package com.pelvenex.autoparts.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;

public class MyReleaseXActivity_ViewBinding implements Unbinder {
  private MyReleaseXActivity target;

  /**
   * Held so unbind can detach its listener.
   */
  private View lvBackView;

  @UiThread
  public MyReleaseXActivity_ViewBinding(MyReleaseXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseXActivity_ViewBinding(final MyReleaseXActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
    // findRequiredView throws when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    lvBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity.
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
    MyReleaseXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.lv_listview = null;

    lvBackView.setOnClickListener(null);
    lvBackView = null;
  }
}
