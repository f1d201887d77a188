// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the lv_close and iv_cancel views to target.onClick, which receives the tapped view; unbind
 * detaches both and may run only once.
 */
public class FloatActivity_ViewBinding implements Unbinder {
  private FloatActivity target;

  /**
   * Held only so unbind can take the listener off this view.
   */
  private View view2131493248;

  private View view2131493247;

  @UiThread
  public FloatActivity_ViewBinding(FloatActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloatActivity_ViewBinding(final FloatActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted description, when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.lv_close, "method 'onClick'");
    view2131493248 = view;
    // Drops a tap that arrives too soon after one already handled, so a quick double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view2131493247 = view;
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
    // Clearing target is what lets a second unbind call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
  }
}
