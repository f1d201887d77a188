/*
 * Shows a short-duration toast; callers must be on the main thread.
 */
package com.pelvenex.autoparts.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Descrip:在Ui主线程调用弹出toast
 */
public class ToastShowUtils {
    public static void show(Context context,String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
