// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts ten text and image views into MainActivity's fields and routes taps on four containers
 * (ll_home_page, ll_buy_message, ll_supply_message, ll_my) to target.onClick. unbind undoes both
 * and throws if called a second time.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four fields hold the clickable containers only so unbind can remove their listeners.
   */
  private View view2131493260;

  private View view2131493263;

  private View view2131493267;

  private View view2131493271;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root, so every id in the activity's window is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the id is missing or the view is not of the given class;
    // fields bound before the failure stay set.
    target.tv_home_page = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tv_home_page'", TextView.class);
    target.tv_buy_message = Utils.findRequiredViewAsType(source, R.id.tv_buy_message, "field 'tv_buy_message'", TextView.class);
    target.tv_supply_message = Utils.findRequiredViewAsType(source, R.id.tv_supply_message, "field 'tv_supply_message'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.iv_home_page = Utils.findRequiredViewAsType(source, R.id.iv_home_page, "field 'iv_home_page'", ImageView.class);
    target.iv_buy_message = Utils.findRequiredViewAsType(source, R.id.iv_buy_message, "field 'iv_buy_message'", ImageView.class);
    target.iv_supply_message = Utils.findRequiredViewAsType(source, R.id.iv_supply_message, "field 'iv_supply_message'", ImageView.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    target.tv_supply_num = Utils.findRequiredViewAsType(source, R.id.tv_supply_num, "field 'tv_supply_num'", TextView.class);
    // The containers are not stored on the activity; only their clicks matter, and all four share
    // target.onClick, which gets the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_home_page, "method 'onClick'");
    view2131493260 = view;
    // Debouncing drops taps that follow an already handled one too closely, so one quick double
    // tap switches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_message, "method 'onClick'");
    view2131493263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply_message, "method 'onClick'");
    view2131493267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onClick'");
    view2131493271 = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity holds no views from the bound layout.
    target.tv_home_page = null;
    target.tv_buy_message = null;
    target.tv_supply_message = null;
    target.tv_my = null;
    target.iv_home_page = null;
    target.iv_buy_message = null;
    target.iv_supply_message = null;
    target.iv_my = null;
    target.tv_buy_num = null;
    target.tv_supply_num = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable from that view.
    view2131493260.setOnClickListener(null);
    view2131493260 = null;
    view2131493263.setOnClickListener(null);
    view2131493263 = null;
    view2131493267.setOnClickListener(null);
    view2131493267 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
  }
}
