/*
 * Looks up MyCallHistoryActivity's title text and pull-to-refresh list in a view tree, stores them
 * in its fields, and routes back-control clicks to the activity's onClick through a debouncing
 * listener. The single-argument constructor binds against the activity's window decor view. unbind
 * nulls the bound fields and detaches the back listener; it must run at most once, and it throws
 * on a repeat call because target has already been cleared.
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

public class MyCallHistoryActivity_ViewBinding implements Unbinder {
  private MyCallHistoryActivity target;

  private View view2131493175;

  @UiThread
  public MyCallHistoryActivity_ViewBinding(MyCallHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallHistoryActivity_ViewBinding(final MyCallHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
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
    MyCallHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.tv_title_text = null;
    target.lv_listview = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
