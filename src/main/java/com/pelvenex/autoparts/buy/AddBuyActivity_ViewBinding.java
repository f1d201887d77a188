/*
 * Connects AddBuyActivity's annotated fields and its click handler to views. The constructor finds
 * each required view in source, fills the activity's fields, and attaches debouncing click
 * listeners to tv_type, btn_comint and lv_back that all call the activity's onClick. The three
 * clickable views are kept in fields so unbind can detach their listeners and drop every
 * reference.
 */
package com.pelvenex.autoparts.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.weight.MyGridView;

public class AddBuyActivity_ViewBinding implements Unbinder {
  private AddBuyActivity target;

  private View view2131492978;

  private View view2131493175;

  private View view2131492976;

  @UiThread
  public AddBuyActivity_ViewBinding(AddBuyActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set;
    // AddBuyActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuyActivity_ViewBinding(final AddBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_concent = Utils.findRequiredViewAsType(source, R.id.ev_concent, "field 'ev_concent'", EditText.class);
    target.ev_car = Utils.findRequiredViewAsType(source, R.id.ev_car, "field 'ev_car'", EditText.class);
    target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
    // tv_type is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131492976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_gridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gv_gridview'", MyGridView.class);
    // btn_comint and lv_back only take clicks and fill no field of the activity.
    view = Utils.findRequiredView(source, R.id.btn_comint, "method 'onClick'");
    view2131492978 = view;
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
    AddBuyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.ev_concent = null;
    target.ev_car = null;
    target.ev_name = null;
    target.tv_type = null;
    target.gv_gridview = null;

    // Removing the listeners drops their references to the activity, along with the cleared
    // fields.
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
  }
}
