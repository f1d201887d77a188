// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.supply;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects an AddSupplyActivity to its layout: it fills the title text view, the ev_concent input
 * field and the grid, then sends clicks on lv_back and btn_comint to the activity's onClick. The
 * two clicked views are not activity fields, so they are kept in this binding only to detach their
 * listeners later. unbind reverses all of this and throws if called again.
 */
public class AddSupplyActivity_ViewBinding implements Unbinder {
  private AddSupplyActivity target;

  private View view2131493175;

  private View view2131492978;

  @UiThread
  public AddSupplyActivity_ViewBinding(AddSupplyActivity target) {
    // The decor view is the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplyActivity_ViewBinding(final AddSupplyActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or view of the wrong type throws here, so the three fields are non-null once
    // binding succeeds.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_concent = Utils.findRequiredViewAsType(source, R.id.ev_concent, "field 'ev_concent'", EditText.class);
    target.gv_gridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gv_gridview'", MyGridView.class);
    // Both clicks share one onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddSupplyActivity target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.ev_concent = null;
    target.gv_gridview = null;

    // Removing the listeners frees the anonymous classes that keep a reference to the activity.
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
  }
}
