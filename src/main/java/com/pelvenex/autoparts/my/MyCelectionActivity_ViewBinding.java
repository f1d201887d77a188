/*
 * Connects MyCelectionActivity's title and list views to its fields and routes taps on the back
 * control to its onClick, then undoes all of that in unbind. Each required lookup fails if the
 * view is missing or has the wrong type.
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

public class MyCelectionActivity_ViewBinding implements Unbinder {
  private MyCelectionActivity target;

  private View lvBackView;

  @UiThread
  public MyCelectionActivity_ViewBinding(MyCelectionActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCelectionActivity_ViewBinding(final MyCelectionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    lvBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls onClick.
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
    MyCelectionActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.lv_listview = null;

    lvBackView.setOnClickListener(null);
    lvBackView = null;
  }
}
