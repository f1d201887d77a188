/*
 * Looks up MyBrowsingHistoryActivity's title text and pull-to-refresh list in a view tree, stores
 * them in its fields, and sends clicks on the back control to the activity's onClick through a
 * debouncing listener. Passing only the activity uses its window decor view as the tree. unbind
 * nulls the fields and detaches the back listener; it may run only once, because a second call
 * finds target already null and throws.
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

public class MyBrowsingHistoryActivity_ViewBinding implements Unbinder {
  private MyBrowsingHistoryActivity target;

  private View view2131493175;

  @UiThread
  public MyBrowsingHistoryActivity_ViewBinding(MyBrowsingHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowsingHistoryActivity_ViewBinding(final MyBrowsingHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
    // The back control has no field in the activity, so its view is kept in view2131493175 only so
    // that unbind can remove the listener.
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
    MyBrowsingHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.lv_listview = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
