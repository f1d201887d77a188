/*
 * Edits one text field of the shop, chosen by the type extra: "name", "phone" or "call". The
 * starting text and the type come from intent extras set by ShopInfoActivity. On confirm, empty
 * input is refused and unchanged text simply closes the screen; otherwise the matching update body
 * is posted. The reply's field for that type is copied into the application's user info and
 * persisted, and the screen finishes with result 40, 41 or 42 so that the caller refreshes that
 * row.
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
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoEditActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    @BindView(R.id.tv_title_right)
    protected TextView tv_title_right;

    @BindView(R.id.ev_name)
    protected EditText ev_name;

    /**
     * The text the screen opened with, used to detect an unchanged edit.
     */
    private String data;
    /**
     * Selects the title, the request body to build and the reply key to read. A value other than
     * the three handled ones sets no title and sends nothing.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_edit);
        ButterKnife.bind(this);
        // Both keys match the ones ShopInfoActivity uses when it starts this screen.
        data = getIntent().getStringExtra(ShopInfoActivity.class.getName());
        type = getIntent().getStringExtra(ShopInfoEditActivity.class.getName());
        intinview();
    }

    private void intinview() {
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("完成");
        // The title is set only when both extras arrived; the input is filled either way.
        if (type != null && data != null)
            if (type.equals("name")) {
                tv_title_text.setText("商铺名称");
            } else if (type.equals("phone")) {
                tv_title_text.setText("商铺手机号");
            } else if (type.equals("call")) {
                tv_title_text.setText("商铺座机号");
            }
        ev_name.setText(data);
    }

    @OnClick({R.id.lv_back, R.id.tv_title_right})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(ShopInfoEditActivity.this);
                break;
            case R.id.tv_title_right:
                // Empty input shows a prompt and keeps the screen open.
                if (ev_name.getText().toString().length() == 0) {
                    ToastShowUtils.show(ShopInfoEditActivity.this, "填写修改内容");
                    return;
                }
                // Identical text closes the screen without setting a result, so the caller updates
                // nothing.
                if (ev_name.getText().toString().equals(data)) {
                    MyApplacation.getIntence().finishActivity(ShopInfoEditActivity.this);
                    return;
                }
                if (type.equals("name")) {
                    updata(HttpRequestBody.getInstance().upDataInfoName(ev_name.getText().toString()));
                } else if (type.equals("phone")) {
                    updata(HttpRequestBody.getInstance().upDataInfoPhone(ev_name.getText().toString()));
                } else if (type.equals("call")) {
                    updata(HttpRequestBody.getInstance().upDataInfotelephone(ev_name.getText().toString()));
                }

                break;

        }
    }

    /**
     * Posts the given body to the shop update endpoint and hands the JSON reply to the setter for
     * the current type. With no connection nothing is sent and the screen stays open.
     */
    private void updata(RequestBody body) {
        if (NetworkConnecteUtils.isNetworkConnected(ShopInfoEditActivity.this)) {
            DialogUtils.getInstance().showDialog(ShopInfoEditActivity.this, "修改中...");
            HttpManager.httpManagerPost(ShopInfoEditActivity.this, URL.AP_SHOP_UPDATE,
                    body,
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            if (json.toString().length() > 0) {
                                try {
                                    JSONObject jo = new JSONObject(json.toString());
                                    // type is checked again here because each kind of edit returns
                                    // its value under a different key.
                                    if (type.equals("name"))
                                        setDataName(jo);
                                    else if (type.equals("phone"))
                                        setDataPhone(jo);
                                    else if (type.equals("call"))
                                        setDataPhoneT(jo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reads phone from the reply; a missing key throws JSONException, which is logged and leaves
     * the screen open. The user info is updated and saved before finishing, so ShopInfoActivity
     * reads the new number when it gets code 41.
     */
    private void setDataPhone(JSONObject jo) {
        try {
            String phone = jo.getString("phone");
            if (phone != null && phone.length() > 0) {
                MyApplacation.getIntence().getUserInfoBean().setPhone(phone);
                SavaUserInfoUtils.savauserInfo(ShopInfoEditActivity.this, MyApplacation.getIntence().getUserInfoBean());
                setResult(41);
                MyApplacation.getIntence().finishActivity(ShopInfoEditActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for the landline, read from telephone and ending with result 42.
     */
    private void setDataPhoneT(JSONObject jo) {
        try {
            String telephone = jo.getString("telephone");
            if (telephone != null && telephone.length() > 0) {
                MyApplacation.getIntence().getUserInfoBean().setTelephone(telephone);
                SavaUserInfoUtils.savauserInfo(ShopInfoEditActivity.this, MyApplacation.getIntence().getUserInfoBean());
                setResult(42);
                MyApplacation.getIntence().finishActivity(ShopInfoEditActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for the shop name, read from shopname and ending with result 40.
     */
    private void setDataName(JSONObject jo) {
        try {
            String shopname = jo.getString("shopname");
            if (shopname != null && shopname.length() > 0) {
                MyApplacation.getIntence().getUserInfoBean().setShopname(shopname);
                SavaUserInfoUtils.savauserInfo(ShopInfoEditActivity.this, MyApplacation.getIntence().getUserInfoBean());
                setResult(40);
                MyApplacation.getIntence().finishActivity(ShopInfoEditActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
