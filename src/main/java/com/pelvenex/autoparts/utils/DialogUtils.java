/*
 * Keeps a single process-wide loading dialog, a spinner beside a message built in code. showDialog
 * replaces any dialog still showing, and dismiss closes it from any thread by posting to the main
 * looper when needed. The dialog field is only cleared through takeDialog under the instance lock,
 * so each dialog is handed to at most one caller for closing.
 */
package com.pelvenex.autoparts.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 用途：加载中对话框
 */
public class DialogUtils {
    private static DialogUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    private DialogUtils() {
    }

    /**
     * Lazily created under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /** Shows the loading dialog with the message on the given screen. */
    public void showDialog(Context context, String message) {
        // Taking the old dialog before building the new one means two quick calls leave only the
        // newer dialog tracked and shown.
        closeNow(takeDialog());
        // Creating and showing the dialog happen on the calling thread, so this must run on the
        // main thread.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(createContent(context, message));
        // Back still cancels it; only taps outside are ignored.
        d.setCanceledOnTouchOutside(false);
        d.show();
        synchronized (this) {
            dialog = d;
        }
    }

    /** Closes the loading dialog if one shows. */
    public void dismiss() {
        final Dialog d = takeDialog();
        if (d == null) {
            return;
        }
        // On the main thread it closes at once; elsewhere the close is posted, because dialog
        // windows must be touched from the thread that made them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            closeNow(d);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    closeNow(d);
                }
            });
        }
    }

    private synchronized Dialog takeDialog() {
        Dialog d = dialog;
        dialog = null;
        return d;
    }

    private static void closeNow(Dialog d) {
        if (d == null) {
            return;
        }
        try {
            if (d.isShowing()) {
                d.dismiss();
            }
        } catch (RuntimeException e) {
            // its screen is already gone
        }
    }

    private static LinearLayout createContent(Context context, String message) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: at density 3 the padding is 60 px, the spinner 108 px
        // square and the text margin 30 px.
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        layout.addView(bar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad / 2;
        layout.addView(text, lp);
        return layout;
    }
}
