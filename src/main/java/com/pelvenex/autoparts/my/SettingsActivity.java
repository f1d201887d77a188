/*
 * Settings screen with three actions: switching push notifications, logging out, and checking for
 * a newer app build. The toggle only calls JPush. It resumes push when checked and stops it when
 * unchecked. Logout stops push, closes every activity and fragment activity the application
 * singleton tracks, and then writes a flag into the "aplogin" preferences. The update check posts
 * a version request and parses the reply into a VersionBean. It compares that bean's version
 * string with the installed version name. When they differ, it clears old update files and shows a
 * dialog whose confirmation starts DownloadService with the bean's URL.
 */
package com.pelvenex.autoparts.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.DownloadService;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.my.bean.VersionBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.AlearnDialogUploadApkUtils;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.FileUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.utils.VsionUtils;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity {


    @BindView(R.id.btn_massage)
    protected ToggleButton btn_massage;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout; before it, both fields are null.
        ButterKnife.bind(this);
        tv_title_text.setText("设置");

        // The listener reacts only to changes made after it is set, so the toggle's starting state
        // from the layout triggers no push call.
        btn_massage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });


    }

    /**
     * One handler serves all three clickable views, told apart by id.
     */
    @OnClick({R.id.tv_out,R.id.lv_jiance,R.id.lv_back })
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.tv_out:
                // Push is stopped before the screens close, so no notification is delivered once
                // the user has logged out.
                JPushInterface.stopPush(getApplicationContext());
                MyApplacation.getIntence().finishAllActivity();
                MyApplacation.getIntence().finishAllFragmentActivity();
                SharedPreferences sp = getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginEditor = sp.edit();
                loginEditor.putBoolean("apisLogin", true);
                // commit() writes synchronously, so the flag is on disk before the click handler
                // returns.
                loginEditor.commit();

                break;
            case R.id.lv_jiance:
                getNewVersion();
                break;

        }
    }

    private void getNewVersion() {
        // Without a network, nothing happens: no dialog, no request and no message.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "正在加载");
            HttpManager.httpManagerPost(this, URL.AP_USER_APK, HttpRequestBody.getInstance().getVersion(), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // An empty reply is ignored. A reply that Gson turns into null shows the
                    // no-new-version toast instead.
                    if (json.toString().length() > 0) {
                        VersionBean bean = new Gson().fromJson(json.toString(), VersionBean.class);
                        if (bean != null) {
                            setdata(bean);
                        } else {
                            ToastShowUtils.show(getApplicationContext(), "暂无新版本");
                        }
                    }
                }
            });
        }
    }

    protected void setdata(final VersionBean bean) {
        Log.e("666666666", VsionUtils.getAppVersionName(getApplicationContext()));
        Log.e("666666666", bean.getVersion());
        // Plain string equality decides. For example, server "1.0.3" against installed "1.0.2"
        // differ and open the dialog, while "1.0.2" against "1.0.2" shows the toast. Any
        // difference counts, whichever side is higher.
        if (!bean.getVersion().equals(VsionUtils.getAppVersionName(getApplicationContext()))) {
            // Earlier update files are removed before a new download can be offered.
            FileUtils.clearUpateFile(getApplicationContext());
            AlearnDialogUploadApkUtils.showDialog(this, new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Only a non-empty dialog result starts the download; anything else leaves the
                    // screen as it is.
                    if (json.toString().length() > 0) {
                        //下载apk
                        Intent intent = new Intent(SettingsActivity.this, DownloadService.class);
                        // The download address reaches the service only through this "apkUrl"
                        // extra.
                        intent.putExtra("apkUrl", bean.getUrl());
                        startService(intent);
                    }
                }
            });
        } else {
            ToastShowUtils.show(getApplicationContext(), "暂无新版本");
        }
    }


}
