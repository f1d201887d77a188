/*
 * A base AppCompat activity that registers each instance with MyApplacation on creation. On the
 * back key it calls finishActivity for itself, then lets the default key handling run as well.
 */
package com.pelvenex.autoparts.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.pelvenex.autoparts.applacation.MyApplacation;

/**
 * 用途：Activity 的基类
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplacation.getIntence().addActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplacation.getIntence().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
