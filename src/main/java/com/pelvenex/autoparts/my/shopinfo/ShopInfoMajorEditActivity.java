/*
 * Lets the user edit the shop's business-range text, prefilled from the user info held by
 * MyApplacation. Tapping the right title button checks the input. Empty text shows a toast,
 * unchanged text just closes the screen, and changed text is posted to URL.AP_SHOP_UPDATE. On a
 * non-empty JSON reply, the returned shoprange replaces the in-memory value, the user info is
 * saved, result 43 is set and the screen closes.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoMajorEditActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.tv_title_right)
    protected TextView tv_title_right;
    @BindView(R.id.ev_range)
    protected EditText ev_range;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_major_edit);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        ininview();
    }

    private void ininview() {
        tv_title_text.setText("主营");
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("完成");

        // The shared user bean supplies the prefill and is also the baseline onClick compares
        // against to spot an unchanged entry.
        ev_range.setText(MyApplacation.getIntence().getUserInfoBean().getShoprange());
    }

    @OnClick({R.id.lv_back,
            R.id.tv_title_right})
    protected void
    onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.tv_title_right:
                // The empty check comes first, so empty text never reaches the comparison or the
                // request. Example: with "brakes" stored, typing "brakes" closes without a
                // request, while typing "tyres" calls updata.
                if(ev_range.getText().toString().length()==0){
                    ToastShowUtils.show(this,"输入经营范围");
                }else if(ev_range.getText().toString().equals
                        (MyApplacation.getIntence().getUserInfoBean().getShoprange())){
                    MyApplacation.getIntence().finishActivity(this);
                }else{
                    updata();
                }
                break;
        }
    }

    private void updata() {
        // The request is sent only when isNetworkConnected returns true; otherwise nothing happens
        // and the screen stays open.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "修改中...");
            HttpManager.httpManagerPost(this, URL.AP_SHOP_UPDATE,
                    HttpRequestBody.getInstance().upDataInfoshoprange(ev_range.getText().toString())
                    , new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T result, String msg) {
                            // An empty reply is ignored and the screen stays open.
                            if (result.toString().length() > 0) {
                                try {
                                    JSONObject jo = new JSONObject(result.toString());
                                    // The server's value, not the typed text, becomes the stored
                                    // range. getString throws JSONException when the key is
                                    // absent, which skips every step below and leaves the screen
                                    // open.
                                    String shoprange = jo.getString("shoprange");
                                    MyApplacation.getIntence().getUserInfoBean().setShoprange(shoprange);
                                    SavaUserInfoUtils.savauserInfo(ShopInfoMajorEditActivity.this,
                                            MyApplacation.getIntence().getUserInfoBean());
                                    // Result code 43 is set before finishing so the launching
                                    // screen receives it.
                                    setResult(43);
                                    MyApplacation.getIntence().finishActivity(ShopInfoMajorEditActivity.this);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }
}
