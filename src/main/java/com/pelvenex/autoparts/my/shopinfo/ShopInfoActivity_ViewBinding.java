// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ShopInfoActivity to its layout by filling nine view fields and attaching click
 * listeners to eight views, all of which call the activity's single onClick. Five views,
 * tv_shop_name, iv_shop_photo, tv_shop_call, tv_shop_phone and tv_shop_activitys, are both fields
 * and click targets. Three, lv_back, tv_shop_goods and tv_shop_shuying, only get listeners.
 * tv_hangye, tv_adress and tv_adress_dail are display-only fields. Every clicked view is kept here
 * so unbind can detach it, and unbind may run only once.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View view2131493045;

  private View view2131493056;

  private View view2131493306;

  private View view2131493081;

  private View view2131493309;

  private View view2131493175;

  private View view2131493308;

  private View view2131493307;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Binding from the decor view needs the content view to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // Looked up once and used both for the field and the listener; if the id is missing, the error
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name' and method 'onClick'");
    target.tv_shop_name = Utils.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view2131493045 = view;
    // Debouncing means a quick second tap on any bound view is dropped rather than calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_photo, "field 'iv_shop_photo' and method 'onClick'");
    target.iv_shop_photo = Utils.castView(view, R.id.iv_shop_photo, "field 'iv_shop_photo'", ImageView.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound without listeners, so taps on them never reach onClick.
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_adress_dail = Utils.findRequiredViewAsType(source, R.id.tv_adress_dail, "field 'tv_adress_dail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_call, "field 'tv_shop_call' and method 'onClick'");
    target.tv_shop_call = Utils.castView(view, R.id.tv_shop_call, "field 'tv_shop_call'", TextView.class);
    view2131493306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone' and method 'onClick'");
    target.tv_shop_phone = Utils.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    view2131493081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_activitys, "field 'tv_shop_activitys' and method 'onClick'");
    target.tv_shop_activitys = Utils.castView(view, R.id.tv_shop_activitys, "field 'tv_shop_activitys'", TextView.class);
    view2131493309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views have no activity field, so this binding's reference is the only one unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_goods, "method 'onClick'");
    view2131493308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_shuying, "method 'onClick'");
    view2131493307 = view;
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
    ShopInfoActivity target = this.target;
    // Throws if already unbound, so a second call cannot run the field clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the activity must not touch these fields, or it gets a NullPointerException.
    target.tv_title_text = null;
    target.tv_shop_name = null;
    target.iv_shop_photo = null;
    target.tv_hangye = null;
    target.tv_adress = null;
    target.tv_adress_dail = null;
    target.tv_shop_call = null;
    target.tv_shop_phone = null;
    target.tv_shop_activitys = null;

    // Each listener is removed from the same view it was set on, which releases the captured
    // activity.
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493306.setOnClickListener(null);
    view2131493306 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493309.setOnClickListener(null);
    view2131493309 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493308.setOnClickListener(null);
    view2131493308 = null;
    view2131493307.setOnClickListener(null);
    view2131493307 = null;
  }
}
