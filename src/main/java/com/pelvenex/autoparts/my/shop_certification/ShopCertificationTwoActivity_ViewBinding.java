// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my.shop_certification;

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
 * Wires a ShopCertificationTwoActivity to its layout: the constructor finds each required view
 * under a root view, stores six of them in the activity's fields, and sends clicks on four views
 * to the activity's single onClick. Two clickable views (iv_shop_image, tv_hangye) are both fields
 * and click targets, while lv_back and btn_next only get listeners. Every clicked view is also
 * kept in this binding so unbind can detach its listener. unbind clears the fields and listeners
 * and may run only once.
 */
public class ShopCertificationTwoActivity_ViewBinding implements Unbinder {
  private ShopCertificationTwoActivity target;

  private View view2131493290;

  private View view2131493289;

  private View view2131493175;

  private View view2131493239;

  @UiThread
  public ShopCertificationTwoActivity_ViewBinding(ShopCertificationTwoActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCertificationTwoActivity_ViewBinding(final ShopCertificationTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here at bind time rather than later as a null field.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_area = Utils.findRequiredViewAsType(source, R.id.ev_area, "field 'ev_area'", EditText.class);
    target.ev_adress = Utils.findRequiredViewAsType(source, R.id.ev_adress, "field 'ev_adress'", EditText.class);
    // The view is looked up once and then used both as the field value and as the click target;
    // the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.iv_shop_image, "field 'iv_shop_image' and method 'onClick'");
    target.iv_shop_image = Utils.castView(view, R.id.iv_shop_image, "field 'iv_shop_image'", ImageView.class);
    // Holding the same view lets unbind remove exactly the listener set below.
    view2131493290 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tv_hangye' and method 'onClick'");
    target.tv_hangye = Utils.castView(view, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    view2131493289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hangye_t = Utils.findRequiredViewAsType(source, R.id.tv_hangye_t, "field 'tv_hangye_t'", TextView.class);
    // lv_back has no field in the activity, so this binding's reference is the only one used for
    // its listener.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131493239 = view;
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
    ShopCertificationTwoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them in the activity
    // throws NullPointerException.
    target.tv_title_text = null;
    target.ev_area = null;
    target.ev_adress = null;
    target.iv_shop_image = null;
    target.tv_hangye = null;
    target.tv_hangye_t = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    view2131493290.setOnClickListener(null);
    view2131493290 = null;
    view2131493289.setOnClickListener(null);
    view2131493289 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493239.setOnClickListener(null);
    view2131493239 = null;
  }
}
