/*
 * Connects BuyFragment's four view fields to the inflated view. It also routes iv_title_right
 * clicks through a debouncing listener to the fragment's onClick. unbind clears the fields and
 * that listener; a second call throws because target is already null.
 */
package com.pelvenex.autoparts.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  private View view2131493178;

  @UiThread
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_back = Utils.findRequiredViewAsType(source, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    // iv_title_right is both a field and the only click source here, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    view2131493178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.lv_back = null;
    target.iv_title_right = null;
    target.lv_listview = null;

    // Detaching the listener drops its reference to the fragment, along with the cleared fields.
    view2131493178.setOnClickListener(null);
    view2131493178 = null;
  }
}
