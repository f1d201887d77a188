// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the title text, the ev_input_type input and the list view into CarTypeActivity's fields and
 * routes taps on lv_back and tv_search to target.onClick with the tapped view. unbind reverses
 * this and throws when called a second time.
 */
public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View view2131493175;

  private View view2131493241;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    // The window's decor view is the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(final CarTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_input_type = Utils.findRequiredViewAsType(source, R.id.ev_input_type, "field 'ev_input_type'", EditText.class);
    // Throws, naming the field, if lv_listview is missing or is not a ListView.
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing keeps a quick double tap on search from running onClick twice.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    CarTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.ev_input_type = null;
    target.lv_listview = null;

    // Each listener captures target, so removing it stops these views from keeping the activity
    // reachable.
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
  }
}
