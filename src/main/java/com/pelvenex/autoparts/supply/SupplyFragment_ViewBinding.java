/*
 * Assigns SupplyFragment's bound fields from views found in the inflated layout, routes clicks on
 * iv_title_right to the fragment's onClick, and unbind clears all of it again.
 */
package com.pelvenex.autoparts.supply;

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

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  private View ivTitleRightView;

  @UiThread
  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lv_back = Utils.findRequiredViewAsType(source, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    ivTitleRightView = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so one tap opens
    // AddSupplyActivity only once.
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
    SupplyFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.lv_back = null;
    target.iv_title_right = null;
    target.lv_listview = null;

    // Clearing the listener stops the view from holding the fragment.
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
  }
}
