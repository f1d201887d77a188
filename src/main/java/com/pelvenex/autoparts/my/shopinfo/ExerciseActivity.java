/*
 * Lets a shop submit a "spend X, get Y off" discount made of two amounts. onCreate binds the views
 * and sets the title, and both onClick and comint depend on that binding. onClick checks that both
 * fields are filled, checking the threshold amount first, then calls comint. comint posts the
 * current user's shop id and both trimmed strings, and on a non-empty reply shows the server's
 * message and closes the screen.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

/**
 * 商铺优惠活动：满 initialAmount 减 endAmount
 */
public class ExerciseActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.ev_initial_amount)
    protected EditText ev_initial_amount;
    @BindView(R.id.ev_end_amount)
    protected EditText ev_end_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        tv_title_text.setText("优惠活动");
    }

    @OnClick({R.id.lv_back, R.id.btn_comint})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.btn_comint:
                // Only non-blank text is required; this code neither parses the amounts as numbers
                // nor compares them.
                if (ev_initial_amount.getText().toString().trim().length() > 0) {
                    if (ev_end_amount.getText().toString().trim().length() > 0) {
                        comint();
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "请填写优惠金额");
                    }
                } else {
                    // The threshold field is checked first, so with both fields empty only this
                    // message appears.
                    ToastShowUtils.show(getApplicationContext(), "请填写满减金额");
                }
                break;
        }
    }

    private void comint() {
        // Without a network connection nothing is sent and no message comes from this method.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "提交中...");
            // The shop id is read from the application's stored user info at the moment of
            // submitting.
            HttpManager.httpManagerPost(this, URL.AP_PERFERENTIAL_ADDTHE_DISCOUNT,
                    HttpRequestBody.getInstance().addShopExercise(MyApplacation.getIntence().getUserInfoBean().getShopid(),
                            ev_initial_amount.getText().toString().trim(), ev_end_amount.getText().toString().trim()),
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // A non-empty reply string counts as success; any other reply leaves
                            // the screen open.
                            if (json.toString().length() > 0) {
                                ToastShowUtils.show(getApplicationContext(), msg);
                                MyApplacation.getIntence().finishActivity(ExerciseActivity.this);
                            }
                        }
                    });
        }
    }
}
