// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches MyFragment's text, image and layout fields to views under a given root and routes taps
 * on fifteen views into the fragment's one onClick, which has to switch on the view id. Some views
 * are only displayed, some only clicked, and four (iv_photo_shop, tv_immediate_authentication,
 * iv_title_right, lv_cellection) are both. Every lookup throws IllegalStateException on a missing
 * id or wrong class, so binding must follow inflation of the fragment's layout. unbind reverses
 * all of this exactly once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One field per clickable view, declared in the order listeners are attached; unbind walks the
   * same list to detach them.
   */
  private View view2131493325;

  private View view2131493327;

  private View view2131493178;

  private View view2131493341;

  private View view2131493332;

  private View view2131493328;

  private View view2131493330;

  private View view2131493335;

  private View view2131493337;

  private View view2131493338;

  private View view2131493340;

  private View view2131493345;

  private View view2131493346;

  private View view2131493343;

  private View view2131493324;

  /**
   * Only this two-argument form exists: a fragment has no window of its own, so the caller passes
   * the fragment's root view as source.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // These text views only display values; no click on them is handled.
    target.tv_liulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_yuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tv_yuer'", TextView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // iv_photo_shop is both a field and a click source, so the found View is cast once and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_photo_shop, "field 'iv_photo_shop' and method 'onClick'");
    target.iv_photo_shop = Utils.castView(view, R.id.iv_photo_shop, "field 'iv_photo_shop'", ImageView.class);
    view2131493325 = view;
    // Debounced so a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_busiss_name_t = Utils.findRequiredViewAsType(source, R.id.tv_busiss_name_t, "field 'tv_busiss_name_t'", TextView.class);
    // Same find-then-cast pattern: the fragment can change this text and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_immediate_authentication, "field 'tv_immediate_authentication' and method 'onClick'");
    target.tv_immediate_authentication = Utils.castView(view, R.id.tv_immediate_authentication, "field 'tv_immediate_authentication'", TextView.class);
    view2131493327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title-right icon likewise gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    view2131493178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts are bound only for the fragment to show, hide or fill; lv_back in particular
    // gets no click listener here.
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.lv_back = Utils.findRequiredViewAsType(source, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    target.lv_ji_lu = Utils.findRequiredViewAsType(source, R.id.lv_ji_lu, "field 'lv_ji_lu'", LinearLayout.class);
    target.llv_driver = Utils.findRequiredViewAsType(source, R.id.llv_driver, "field 'llv_driver'", LinearLayout.class);
    // findRequiredViewAsType checks the class, so if the view under this id is not a TextView
    // binding fails with IllegalStateException.
    target.iv_diver = Utils.findRequiredViewAsType(source, R.id.iv_diver, "field 'iv_diver'", TextView.class);
    // lv_cellection is the one LinearLayout here that is both a field and clickable.
    view = Utils.findRequiredView(source, R.id.lv_cellection, "field 'lv_cellection' and method 'onClick'");
    target.lv_cellection = Utils.castView(view, R.id.lv_cellection, "field 'lv_cellection'", LinearLayout.class);
    view2131493341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every row is bound for clicks only: the fragment holds none of these views, and
    // all feed the same onClick, which must switch on the view id.
    view = Utils.findRequiredView(source, R.id.lv_comment, "method 'onClick'");
    view2131493332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_liulan, "method 'onClick'");
    view2131493328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_dianzan, "method 'onClick'");
    view2131493330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_my_money, "method 'onClick'");
    view2131493335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_my_message, "method 'onClick'");
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_call_h, "method 'onClick'");
    view2131493338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_user_num, "method 'onClick'");
    view2131493340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_complaints, "method 'onClick'");
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_about_us, "method 'onClick'");
    view2131493346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_driver is a different id from llv_driver bound above; only lv_driver reacts to taps.
    view = Utils.findRequiredView(source, R.id.lv_driver, "method 'onClick'");
    view2131493343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wired last and also detached last, so the attach and detach lists stay in matching order.
    view = Utils.findRequiredView(source, R.id.lv_lin_shop_info, "method 'onClick'");
    view2131493324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sixteen fields are nulled and fifteen listeners removed; a view that is both field and click
   * source appears in both lists.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_liulan = null;
    target.tv_dianzan = null;
    target.tv_comment = null;
    target.tv_comment_num = null;
    target.tv_yuer = null;
    target.tv_title_text = null;
    target.iv_photo_shop = null;
    target.tv_busiss_name_t = null;
    target.tv_immediate_authentication = null;
    target.iv_title_right = null;
    target.ll_group = null;
    target.lv_back = null;
    target.lv_ji_lu = null;
    target.llv_driver = null;
    target.iv_diver = null;
    target.lv_cellection = null;

    // Each anonymous listener captures target, so leaving listeners in place would keep the
    // fragment reachable from its views.
    view2131493325.setOnClickListener(null);
    view2131493325 = null;
    view2131493327.setOnClickListener(null);
    view2131493327 = null;
    view2131493178.setOnClickListener(null);
    view2131493178 = null;
    view2131493341.setOnClickListener(null);
    view2131493341 = null;
    view2131493332.setOnClickListener(null);
    view2131493332 = null;
    view2131493328.setOnClickListener(null);
    view2131493328 = null;
    view2131493330.setOnClickListener(null);
    view2131493330 = null;
    view2131493335.setOnClickListener(null);
    view2131493335 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131493340.setOnClickListener(null);
    view2131493340 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493346.setOnClickListener(null);
    view2131493346 = null;
    view2131493343.setOnClickListener(null);
    view2131493343 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
  }
}
