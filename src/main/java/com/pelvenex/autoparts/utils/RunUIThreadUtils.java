/*
 * Posts a short toast onto an activity's main thread so background work can show messages. One
 * overload takes an AppCompatActivity and the other a FragmentActivity; both do the same.
 */
package com.pelvenex.autoparts.utils;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

/**
 * Descrip: 在主线程弹出提示
 */
public class RunUIThreadUtils {
    /**
     * The activity and text are final so the Runnable can capture them and use them later on the
     * main thread.
     */
    public static void runUiThread(final AppCompatActivity acticity, final String content){
        acticity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastShowUtils.show(acticity,content);
            }
        });
    }
    public static void runUiThreadFragment(final FragmentActivity acticity, final String content){
        acticity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastShowUtils.show(acticity,content);
            }
        });
    }
}
