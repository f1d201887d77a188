/*
 * Runs the last certification screen. It takes the ShopBean carried in from the earlier steps,
 * adds the business range typed here, and posts the bean to the shop-register URL. On a non-empty
 * response it shows the server message, marks the cached user's audit status S_WAIT, saves that
 * user info, sets result 101 and calls finishCertificatiionActivity.
 */
package com.pelvenex.autoparts.my.shop_certification;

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
import com.pelvenex.autoparts.homepage.bean.ShopBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

public class ShopCertificationThreeActivity extends BaseActivity {
    @BindView(R.id.tv_title_text) protected TextView tv_title_text;
    @BindView(R.id.ev_range) protected EditText ev_range;

    private ShopBean shopBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_certification_three);
        MyApplacation.getIntence().addActivityCertification(this);
        ButterKnife.bind(this);
        // The bean is read under ShopBean's class name, the same key ShopCertificationOneActivity
        // uses. If the extra is absent, shopBean is null and submitting with text filled throws at
        // setShoprange.
        shopBean = (ShopBean) getIntent().getSerializableExtra(ShopBean.class.getName());;
        intintview();
    }
    private void intintview(){
        tv_title_text.setText("商铺认证");
    }

    @OnClick({R.id.lv_back,R.id.btn_comint})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.lv_back:
                MyApplacation.getIntence().finishCerActivity(this);
                break;
            case R.id.btn_comint:
                // Only the length is checked and the text is not trimmed, so a range of spaces
                // passes.
                if(ev_range.getText().toString().length()>0){
                    shopBean.setShoprange(ev_range.getText().toString());
                    comint();
                }else {
                    ToastShowUtils.show(getApplicationContext(),"请填写经营范围");
                }
                break;
        }
    }

    private void comint(){
        // With no network connection, nothing happens: no dialog, no request and no message.
        if(NetworkConnecteUtils.isNetworkConnected(ShopCertificationThreeActivity.this)) {
            DialogUtils.getInstance().showDialog(ShopCertificationThreeActivity.this, "提交中...");
            HttpManager.httpManagerPost(ShopCertificationThreeActivity.this, URL.AP_SHOP_REGISTER, HttpRequestBody.getInstance().shopCertification(shopBean), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Success is judged only by the response's string form being non-empty. An
                    // empty one skips every step below, so the status and stored user info stay as
                    // they were.
                    if (json.toString().length() > 0) {
                        ToastShowUtils.show(getApplicationContext(), msg);
                        // The status is changed on the cached user before saving, so the stored
                        // copy matches what the rest of the app reads.
                        MyApplacation.getIntence().getUserInfoBean().setAuditstatus("S_WAIT");
                        SavaUserInfoUtils.savauserInfo(ShopCertificationThreeActivity.this,MyApplacation.getIntence().getUserInfoBean());
                        // Result 101 is set before finishCertificatiionActivity runs, so whoever
                        // started this screen sees 101.
                        ShopCertificationThreeActivity.this.setResult(101);
                        MyApplacation.getIntence().finishCertificatiionActivity();
                    }
                }
            });
        }
    }
}
