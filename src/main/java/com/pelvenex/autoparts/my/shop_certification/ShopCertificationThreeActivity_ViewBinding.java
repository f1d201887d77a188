// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my.shop_certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopCertificationThreeActivity's title and range input and sends taps on the back area and
 * btn_comint to the activity's onClick. Each lookup throws IllegalStateException if its id is
 * missing or the view class differs, so the layout must be set before binding. unbind releases
 * both fields and both listeners and may run only once.
 */
public class ShopCertificationThreeActivity_ViewBinding implements Unbinder {
  private ShopCertificationThreeActivity target;

  private View view2131493175;

  private View view2131492978;

  @UiThread
  public ShopCertificationThreeActivity_ViewBinding(ShopCertificationThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCertificationThreeActivity_ViewBinding(final ShopCertificationThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // ev_range is only a field; the activity reads its text, with no listener attached.
    target.ev_range = Utils.findRequiredViewAsType(source, R.id.ev_range, "field 'ev_range'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_comint is bound for clicks only, so the activity keeps no reference to the button
    // itself.
    view = Utils.findRequiredView(source, R.id.btn_comint, "method 'onClick'");
    view2131492978 = view;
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
    ShopCertificationThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind throw instead of clearing views
    // twice.
    this.target = null;

    target.tv_title_text = null;
    target.ev_range = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
  }
}
