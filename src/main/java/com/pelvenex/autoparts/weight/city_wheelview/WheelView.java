package com.pelvenex.autoparts.weight.city_wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel type of the province/city picker, named by the "...1" callbacks of
 * weight.wheelview.OnWheelChangedListener and OnWheelScrollListener. No screen shows one yet,
 * so it is a plain view.
 */
public class WheelView extends View {

    /**
     * All three constructors only hand on to View, so this view measures and draws as a plain
     * View.
     */
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
