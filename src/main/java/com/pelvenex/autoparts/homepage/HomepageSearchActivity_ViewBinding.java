// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomepageSearchActivity_ViewBinding implements Unbinder {
  private HomepageSearchActivity target;

  private View view2131493175;

  private View view2131493241;

  @UiThread
  public HomepageSearchActivity_ViewBinding(HomepageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageSearchActivity_ViewBinding(final HomepageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", PullToRefreshListView.class);
    target.ev_input_type = Utils.findRequiredViewAsType(source, R.id.ev_input_type, "field 'ev_input_type'", EditText.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131493241 = view;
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
    HomepageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_listview = null;
    target.ev_input_type = null;
    target.tv_title_text = null;

    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
  }
}
