/*
 * Splash screen that picks LoginActivity or MainActivity and opens it after 2 seconds. The
 * apisLogin flag in "aplogin" defaults to true and goes to login. LoginActivity writes false after
 * a successful sign-in, and then the first stored UserInfoBean is loaded into MyApplacation before
 * going to MainActivity. A missing row or a DbException falls back to login.
 */
package com.pelvenex.autoparts.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

public class StartActivity extends AppCompatActivity {
    private Handler handler = new Handler();
    /**
     * Target screen for the delayed launch. Every branch of onCreate assigns it before the
     * runnable can run.
     */
    private Class<? extends Activity> clz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        SharedPreferences sp = getSharedPreferences("aplogin", Context.MODE_PRIVATE);
        boolean isLogin=sp.getBoolean("apisLogin",true);
        if (isLogin) {
            clz = LoginActivity.class;
        } else {

            DbUtils dbUtils=DbUtils.create(getApplicationContext());
            try {
                UserInfoBean userInfoBean=dbUtils.findFirst(UserInfoBean.class);

                if (userInfoBean!=null){
                    MyApplacation.getIntence().setUserInfoBean(userInfoBean);
                    clz = MainActivity.class;
                }else {
                    clz = LoginActivity.class;
                }
                } catch (DbException e) {
                    e.printStackTrace();
                clz = LoginActivity.class;
                }
        }
        // Replaces the field's handler, so onDestroy clears the instance that actually holds the
        // delayed launch.
        handler=new Handler();
        int delayMillis = 2000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(StartActivity.this, clz);
                startActivity(intent);
                finish();
            }
        }, delayMillis);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message, so leaving within 2 seconds cancels the
        // launch.
        handler.removeCallbacksAndMessages(null);
    }
}
