// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.weight.CircleFlowIndicator;
import com.pelvenex.autoparts.weight.MyListView;
import com.pelvenex.autoparts.weight.ViewFlow;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six of HomePageFragment's fields from the source view and routes taps on ten views to
 * target.onClick. There is only a constructor with an explicit root, because a fragment has no
 * window of its own to take a decor view from. unbind clears the fields and listeners and throws
 * when called a second time.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * These ten fields, one per clickable view, are kept only so unbind can remove the listeners.
   */
  private View view2131493073;

  private View view2131493155;

  private View view2131493156;

  private View view2131493157;

  private View view2131493158;

  private View view2131493159;

  private View view2131493160;

  private View view2131493161;

  private View view2131493162;

  private View view2131492986;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.s_scroll_view = Utils.findRequiredViewAsType(source, R.id.s_scroll_view, "field 's_scroll_view'", PullToRefreshScrollView.class);
    // tv_adress is both a field and a click target, so it is looked up once and the same view is
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tv_adress' and method 'onClick'");
    // Throws, naming the field, if the view is not a TextView.
    target.tv_adress = Utils.castView(view, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ViewFlow and CircleFlowIndicator come from the app's weight package; a layout with another
    // class under these ids fails here.
    target.viewflow = Utils.findRequiredViewAsType(source, R.id.viewflow, "field 'viewflow'", ViewFlow.class);
    target.viewflowindic = Utils.findRequiredViewAsType(source, R.id.viewflowindic, "field 'viewflowindic'", CircleFlowIndicator.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", MyListView.class);
    target.fv_notifiction = Utils.findRequiredViewAsType(source, R.id.fv_notifiction, "field 'fv_notifiction'", FrameLayout.class);
    // The eight lv_type_* views differ only in id; onClick gets the tapped view, from which the id
    // can be read.
    view = Utils.findRequiredView(source, R.id.lv_type_car, "method 'onClick'");
    view2131493155 = view;
    // Debouncing drops a tap that comes too soon after one already handled, so a quick double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_big_car, "method 'onClick'");
    view2131493156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_car_tools, "method 'onClick'");
    view2131493157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_car_object, "method 'onClick'");
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_lube, "method 'onClick'");
    view2131493159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_car_goods, "method 'onClick'");
    view2131493160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_car_one, "method 'onClick'");
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_logistics, "method 'onClick'");
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_search is bound last and is routed the same way as the others.
    view = Utils.findRequiredView(source, R.id.lv_search, "method 'onClick'");
    view2131492986 = view;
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
    // The local copy lets the fragment's fields be cleared after this.target is nulled.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds no views from the bound layout.
    target.s_scroll_view = null;
    target.tv_adress = null;
    target.viewflow = null;
    target.viewflowindic = null;
    target.lv_listview = null;
    target.fv_notifiction = null;

    // Each anonymous listener captures target, so leaving any of them on a view would keep the
    // fragment reachable from it.
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
    view2131493155.setOnClickListener(null);
    view2131493155 = null;
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131493157.setOnClickListener(null);
    view2131493157 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493159.setOnClickListener(null);
    view2131493159 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131492986.setOnClickListener(null);
    view2131492986 = null;
  }
}
