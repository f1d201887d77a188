/*
 * Signs the user in with phone number and password. onCreate pre-fills the fields and avatar from
 * the user held by MyApplacation, then asks for runtime permissions through PermissionUtils. login
 * posts the credentials, parses the JSON reply with Gson into a UserInfoBean and attaches the
 * typed phone and password. The bean is stored in the application singleton and in the xUtils
 * database, replacing any earlier row. The method then opens MainActivity, writes apisLogin=false
 * to the "aplogin" preferences that StartActivity reads, and finishes.
 */
package com.pelvenex.autoparts.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.RoundImageView;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.ev_phone)
    protected EditText ev_phone;
    @BindView(R.id.ev_password)
    protected EditText ev_password;
    @BindView(R.id.iv_login)
    protected RoundImageView iv_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Pre-fills from the user restored earlier, for example by StartActivity or a previous
        // login. The phone and password fields are filled only when the stored values are
        // non-null.
        if (MyApplacation.getIntence().getUserInfoBean() != null) {
            if (MyApplacation.getIntence().getUserInfoBean().getPhonenum() != null) {
                ev_phone.setText(MyApplacation.getIntence().getUserInfoBean().getPhonenum());
            }
            if (MyApplacation.getIntence().getUserInfoBean().getPassword() != null) {
                ev_password.setText(MyApplacation.getIntence().getUserInfoBean().getPassword());
            }
            // The avatar loads only when the stored image URL is non-empty. ImageLoader fetches it
            // asynchronously with the shared display options.
            if (MyApplacation.getIntence().getUserInfoBean().getHeadportrait().length() > 0) {
                ImageLoader.getInstance().displayImage(MyApplacation.getIntence().getUserInfoBean().getHeadportrait(), iv_login, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
            }
        }
        // Starts the permission requests. The results come back through
        // onRequestPermissionsResult.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
    }

    /**
     * Callback for granted permissions. Its body is empty, so granting changes nothing on this
     * screen.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on so PermissionUtils can match requestCode and notify
        // mPermissionGrant.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_findpassword})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Login needs exactly 11 characters, which is stricter than the "longer than 10"
                // check on the code buttons, plus a non-empty password.
                if (ev_phone.getText().toString().length() == 11) {
                    if (ev_password.getText().toString().length() > 0) {
                        login();
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "请输入密码");
                    }
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请输入正确的电话号码");
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_findpassword:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    /**
     * With no connection the method returns silently.
     */
    private void login() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "登录中");
            //发起网络请求
            HttpManager.httpManagerPostLogin(LoginActivity.this, URL.AP_LOGIN, HttpRequestBody.getInstance().login(ev_phone.getText().toString(), ev_password.getText().toString()), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // The reply is cast to String before parsing. A null reply gives a null bean,
                    // which leads to the error toast below.
                    UserInfoBean userInfobean = new Gson().fromJson((String) json, UserInfoBean.class);
                    if (userInfobean != null) {
                        // Phone and password come from the input fields, not from the reply, so
                        // onCreate can later pre-fill them from the stored bean.
                        userInfobean.setPhonenum(ev_phone.getText().toString());
                        userInfobean.setPassword(ev_password.getText().toString());
                        MyApplacation.getIntence().setUserInfoBean(userInfobean);
                        DbUtils dbUtils = DbUtils.create(getApplicationContext());
                        try {
                            // deleteAll before saveOrUpdate keeps at most one UserInfoBean row,
                            // which StartActivity reads back with findFirst.
                            dbUtils.deleteAll(UserInfoBean.class);
                            dbUtils.saveOrUpdate(userInfobean);
                            // Navigation and the preference write sit inside the try. A
                            // DbException therefore skips them and leaves the user on this screen
                            // with only a printed stack trace.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            SharedPreferences sp = getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                            SharedPreferences.Editor loginEditor = sp.edit();
                            // false tells StartActivity that a saved session exists, while its
                            // default of true sends a fresh install to this screen. commit writes
                            // synchronously before finish runs.
                            loginEditor.putBoolean("apisLogin", false);
                            loginEditor.commit();
                            finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "异常");
                    }

                }
            });
        }
    }
}
