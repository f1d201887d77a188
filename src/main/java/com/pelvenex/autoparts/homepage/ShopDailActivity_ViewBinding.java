// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.weight.MyGridView;
import com.pelvenex.autoparts.weight.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopDailActivity_ViewBinding implements Unbinder {
  private ShopDailActivity target;

  private View view2131493178;

  private View view2131493076;

  private View view2131493175;

  private View view2131493064;

  private View view2131493069;

  private View view2131493072;

  private View view2131493077;

  private View view2131493078;

  @UiThread
  public ShopDailActivity_ViewBinding(ShopDailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDailActivity_ViewBinding(final ShopDailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.gv_gridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gv_gridview'", MyGridView.class);
    target.iv_compay = Utils.findRequiredViewAsType(source, R.id.iv_compay, "field 'iv_compay'", ImageView.class);
    target.tv_busiss_name = Utils.findRequiredViewAsType(source, R.id.tv_busiss_name, "field 'tv_busiss_name'", TextView.class);
    target.tv_cashPledge = Utils.findRequiredViewAsType(source, R.id.tv_cashpledge, "field 'tv_cashPledge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    view2131493178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.tv_brower_num = Utils.findRequiredViewAsType(source, R.id.tv_brower_num, "field 'tv_brower_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dian, "field 'iv_dian' and method 'onClick'");
    target.iv_dian = Utils.castView(view, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_call_num = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'tv_call_num'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_zhu_ying = Utils.findRequiredViewAsType(source, R.id.tv_zhu_ying, "field 'tv_zhu_ying'", TextView.class);
    target.tv_exercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tv_exercise'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", MyListView.class);
    target.lv_get_red_envelope = Utils.findRequiredViewAsType(source, R.id.lv_get_red_envelope, "field 'lv_get_red_envelope'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = Utils.castView(view, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ev_comment = Utils.findRequiredViewAsType(source, R.id.ev_comment, "field 'ev_comment'", EditText.class);
    target.lv_pinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lv_pinglun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_call, "method 'onClick'");
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_phone, "method 'onClick'");
    view2131493069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_adress, "method 'onClick'");
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClick'");
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onClick'");
    view2131493078 = view;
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
    ShopDailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.gv_gridview = null;
    target.iv_compay = null;
    target.tv_busiss_name = null;
    target.tv_cashPledge = null;
    target.iv_title_right = null;
    target.ll_group = null;
    target.tv_brower_num = null;
    target.iv_dian = null;
    target.tv_call = null;
    target.tv_call_num = null;
    target.tv_phone = null;
    target.tv_phone_num = null;
    target.tv_adress = null;
    target.tv_zhu_ying = null;
    target.tv_exercise = null;
    target.lv_listview = null;
    target.lv_get_red_envelope = null;
    target.lv_back = null;
    target.ev_comment = null;
    target.lv_pinglun = null;

    view2131493178.setOnClickListener(null);
    view2131493178 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
  }
}
