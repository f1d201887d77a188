// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects an AddDriverActivity's fields to the views in its layout and routes taps on the car
 * photo, the next button and the back area to the activity's single onClick, which must tell them
 * apart by view id. Each lookup throws IllegalStateException when a view is missing or has the
 * wrong type, so the layout must already be set. unbind may run only once; it nulls the activity's
 * five fields and detaches the three listeners.
 */
public class AddDriverActivity_ViewBinding implements Unbinder {
  private AddDriverActivity target;

  /**
   * Each view that gets a listener is kept in a field so unbind can remove that listener; views
   * bound only as fields need no copy here.
   */
  private View view2131493238;

  private View view2131493239;

  private View view2131493175;

  /**
   * Searches from the window's decor view, so an id is found anywhere in the activity's content.
   */
  @UiThread
  public AddDriverActivity_ViewBinding(AddDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDriverActivity_ViewBinding(final AddDriverActivity target, View source) {
    this.target = target;

    View view;
    target.ev_car_num = Utils.findRequiredViewAsType(source, R.id.ev_car_num, "field 'ev_car_num'", EditText.class);
    target.ev_car_jilu = Utils.findRequiredViewAsType(source, R.id.ev_car_jilu, "field 'ev_car_jilu'", EditText.class);
    target.ev_phone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'ev_phone'", EditText.class);
    // iv_car_photo is both a field and a click source, so it is found once as a plain View and
    // then cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_car_photo, "field 'iv_car_photo' and method 'onClick'");
    target.iv_car_photo = Utils.castView(view, R.id.iv_car_photo, "field 'iv_car_photo'", ImageView.class);
    view2131493238 = view;
    // DebouncingOnClickListener filters out a rapid second tap, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131493239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddDriverActivity target = this.target;
    // Clearing target first makes any second unbind throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ev_car_num = null;
    target.ev_car_jilu = null;
    target.ev_phone = null;
    target.iv_car_photo = null;
    target.tv_title_text = null;

    view2131493238.setOnClickListener(null);
    view2131493238 = null;
    view2131493239.setOnClickListener(null);
    view2131493239 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
