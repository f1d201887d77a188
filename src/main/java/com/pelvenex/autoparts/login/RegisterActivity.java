/*
 * Creates an account, with the same SMS-code request and 60-second countdown on btn_getcode as the
 * password reset screen. A radio group sets shoptype to S_PROVIDER or S_GARAGE and recolours its
 * two buttons to show the choice. register validates the inputs in order, then posts phone,
 * password, code and shoptype. On a non-null reply message it toasts the message and finishes.
 * onDestroy removes any pending countdown tick.
 */
package com.pelvenex.autoparts.login;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.ev_phone)
    protected EditText ev_phone;
    @BindView(R.id.btn_getcode)
    protected Button btn_getcode;
    @BindView(R.id.ev_code)
    protected EditText ev_code;
    @BindView(R.id.ev_password)
    protected EditText ev_password;
    @BindView(R.id.ev_password_two)
    protected EditText ev_password_two;
    @BindView(R.id.btn_car_shop)
    protected RadioButton btn_car_shop;
    @BindView(R.id.btn_repair_depot)
    protected RadioButton btn_repair_depot;
    @BindView(R.id.bgn_type)
    protected RadioGroup bgn_type;
    /**
     * Account type sent with the registration. It starts as S_PROVIDER, so a value is sent even if
     * the radio group is never touched.
     */
    private String shoptype="S_PROVIDER";
    /**
     * Seconds left on the code-button countdown: 60 after startClock, 0 after clearClock.
     */
    private int mRemainSec;

    /**
     * Fires once a second through the button's handler. After 60 ticks the count reaches 0 and
     * clearClock ends the chain instead of reposting.
     */
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mRemainSec--;
            if (mRemainSec <= 0) {
                clearClock();
            } else {
                btn_getcode.setText(mRemainSec + "秒重新获取");
                btn_getcode.postDelayed(mCountdownRunnable, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        this.tv_title_text.setText("注册");
        // Any checked id other than btn_car_shop counts as repair depot. The chosen button turns
        // theme blue and the other turns black, and shoptype changes with it.
        bgn_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId==R.id.btn_car_shop){
                    btn_car_shop.setTextColor(getApplicationContext().getResources().getColor(R.color.theme_blue));
                    btn_repair_depot.setTextColor(getApplicationContext().getResources().getColor(R.color.text_black));
                    shoptype="S_PROVIDER";
                }else {
                    btn_repair_depot.setTextColor(getApplicationContext().getResources().getColor(R.color.theme_blue));
                    btn_car_shop.setTextColor(getApplicationContext().getResources().getColor(R.color.text_black));
                    shoptype="S_GARAGE";
                }
            }
        });
    }

    @OnClick({R.id.btn_getcode, R.id.btn_register, R.id.lv_back, R.id.tv_login})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.btn_getcode:

                // Requesting a code accepts any text longer than 10 characters, but registering
                // needs exactly 11. A longer entry can therefore get a code and still be rejected
                // on submit.
                if (ev_phone.getText().toString().length() > 10) {
                    getCode();

                } else {
                    ToastShowUtils.show(this, "请输入正确的手机号");
                }
                break;
            case R.id.btn_register:
                // Checks run in order phone, code, password, then a match with the second password
                // field. Only the first failure is toasted, and the match is an exact,
                // case-sensitive equals.
                if (ev_phone.getText().toString().length() == 11) {
                    if (ev_code.getText().toString().length() != 0) {
                        if (ev_password.getText().toString().length() != 0) {
                            if (ev_password.getText().toString().equals(ev_password_two.getText().toString())) {
                                register();
                            } else {
                                ToastShowUtils.show(getApplicationContext(), "两次输入密码不一致");
                            }
                        } else {
                            ToastShowUtils.show(getApplicationContext(), "请输入密码");
                        }
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "请输入验证码");
                    }
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请输入正确的电话号码");
                }
                break;
        }
    }

    /**
     * Argument order to register is phone, password, code, shoptype. With no connection nothing
     * happens and no toast appears.
     */
    private void register() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "注册中");
            //发起网络请求
            HttpManager.httpManagerPostLogin(RegisterActivity.this, URL.AP_RESGISTER, HttpRequestBody.getInstance().register(ev_phone.getText().toString(), ev_password.getText().toString(), ev_code.getText().toString(),shoptype), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Only a non-null msg counts as a reply. It is toasted and the screen closes
                    // back to the caller.
                    if (msg != null) {
                        ToastShowUtils.show(getApplicationContext(), msg);
                        finish();
                    }
                }
            });
        }

    }



    /**
     * Asks for an SMS code for the typed number. On a non-null reply message it toasts the message
     * and starts the countdown.
     */
    private void getCode() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "正在获取");
            //发起网络请求
            HttpManager.httpManagerPostLogin(RegisterActivity.this, URL.AP_GET_CODE, HttpRequestBody.getInstance().getSmsCode(ev_phone.getText().toString()), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if (msg != null) {
                        ToastShowUtils.show(getApplicationContext(), msg);
                        startClock();
                    }
                }
            });
        }
    }

    /**
     * Re-enables the button with its theme colour and default label, and resets the counter to 0.
     */
    private void clearClock() {
        mRemainSec = 0;
        btn_getcode.setEnabled(true);
        btn_getcode.setTextColor(getApplicationContext().getResources().getColor(R.color.theme_blue));

        btn_getcode.setText("获取验证码");
    }

    /**
     * Disables and greys the button before the first tick, so it cannot be tapped again while
     * counting.
     */
    private void startClock() {
        mRemainSec = 60;
        btn_getcode.setEnabled(false);
        btn_getcode.setTextColor(getApplicationContext().getResources().getColor(R.color.text_hint));
        btn_getcode.postDelayed(mCountdownRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so no callback touches the button after destruction.
        btn_getcode.removeCallbacks(mCountdownRunnable);
    }
}
