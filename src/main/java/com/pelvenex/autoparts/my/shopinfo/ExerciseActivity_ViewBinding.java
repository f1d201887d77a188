// Generated code from Butter Knife. Do not modify!
package com.pelvenex.autoparts.my.shopinfo;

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
 * Connects an ExerciseActivity to its layout: it fills the title text view and the two amount
 * input fields, then sends clicks on lv_back and btn_comint to the activity's onClick. The two
 * buttons are held only in this binding so unbind can remove their listeners. unbind nulls the
 * three fields, detaches both listeners and throws if the bindings were already cleared.
 */
public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View view2131493175;

  private View view2131492978;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, which keeps the activity's fields from
    // ever being null after binding.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ev_initial_amount = Utils.findRequiredViewAsType(source, R.id.ev_initial_amount, "field 'ev_initial_amount'", EditText.class);
    target.ev_end_amount = Utils.findRequiredViewAsType(source, R.id.ev_end_amount, "field 'ev_end_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "method 'onClick'");
    view2131493175 = view;
    // The debouncing listener lets only one of several rapid taps reach onClick.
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
    ExerciseActivity target = this.target;
    // A second call throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.ev_initial_amount = null;
    target.ev_end_amount = null;

    // Clearing listeners drops the references the anonymous listeners hold to the activity.
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
  }
}
