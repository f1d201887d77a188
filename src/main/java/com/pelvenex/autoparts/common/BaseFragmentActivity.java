/*
 * A base FragmentActivity that registers each instance through addFragmentActivity on creation.
 * Unlike BaseActivity, it adds no back-key handling.
 */
package com.pelvenex.autoparts.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvenex.autoparts.applacation.MyApplacation;

/**
 * 用途：FragmentActivity 的基类
 */
public class BaseFragmentActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplacation.getIntence().addFragmentActivity(this);
    }

}
