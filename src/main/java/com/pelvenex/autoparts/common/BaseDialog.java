/*
 * Base dialog that shows one layout without a title bar, on a transparent window, 80% of the
 * screen wide and as tall as its content. Subclasses change the width by overriding dialogWidth,
 * and the layout id is read only in onCreate.
 */
package com.pelvenex.autoparts.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.app.Dialog;

/**
 * 用途：Dialog 的基类
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private int layoutResId;

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        this.mContext = context;
        this.layoutResId = layoutResId;
        // Must be requested before content is set, so it runs in the constructor, ahead of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        Window window = getWindow();
        // Transparent so only the layout's own background shows, not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** The window width in pixels. */
    protected int dialogWidth() {
        // e.g. a 1080-pixel-wide screen gives (int)(1080 × 0.8) = 864.
        return (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    /** Uses another layout; called before the dialog shows. */
    public void resetContent(int layoutResId) {
        // Has effect only if onCreate has not run yet.
        this.layoutResId = layoutResId;
    }

    /** The window animation style. */
    public void setAnimation(int styleResId) {
        getWindow().setWindowAnimations(styleResId);
    }

    /** Where the window sits on the screen, e.g. Gravity.BOTTOM. */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}
