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
 * A dialog showing one layout, without a title, on a transparent window whose width comes from
 * dialogWidth() (80% of the screen unless a subclass says otherwise). The content is set in
 * onCreate, so a subclass may look up its views right after super.onCreate.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private int layoutResId;
    private boolean created;

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        this.mContext = context;
        this.layoutResId = layoutResId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        created = true;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /** The window width in pixels. */
    protected int dialogWidth() {
        return (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    /** Uses another layout; applied at once if the dialog was already created. */
    public void resetContent(int layoutResId) {
        this.layoutResId = layoutResId;
        if (created) {
            setContentView(layoutResId);
        }
    }

    /** The window animation style. */
    public void setAnimation(int styleResId) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(styleResId);
        }
    }

    /** Where the window sits on the screen, e.g. Gravity.BOTTOM. */
    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
