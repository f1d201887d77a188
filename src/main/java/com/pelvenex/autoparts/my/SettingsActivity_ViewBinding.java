// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SettingsActivity's toggle button and title and sends taps on tv_out, lv_jiance and the
 * back area to the activity's onClick, which distinguishes them by id. Every lookup throws
 * IllegalStateException if the id is absent or the view class does not match, so binding must
 * follow setContentView. unbind clears the two fields and the three listeners and may be called
 * only once.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131493281;

  private View view2131493280;

  private View view2131493175;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // btn_massage is a ToggleButton bound as a field only; no listener for its checked state is
    // attached here.
    target.btn_massage = Utils.findRequiredViewAsType(source, R.id.btn_massage, "field 'btn_massage'", ToggleButton.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // tv_out and lv_jiance get no fields, only click listeners, so the activity reacts to them
    // without holding the views.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    view2131493281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_jiance, "method 'onClick'");
    view2131493280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    // The back view reference exists solely so unbind can detach its listener.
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
    SettingsActivity target = this.target;
    // A cleared target marks the bindings as already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_massage = null;
    target.tv_title_text = null;

    view2131493281.setOnClickListener(null);
    view2131493281 = null;
    view2131493280.setOnClickListener(null);
    view2131493280 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
