/*
 * Shows the signed-in shop's goods in a grid and lets the user open a screen for adding goods. On
 * creation the views are bound, an empty adapter is attached to the grid, and getdata posts a
 * request keyed by the shop id from the application's user info. The JSON reply is parsed into a
 * GoodsBean list that replaces the adapter's data. The add button passes the current list size to
 * AddGoodsActivity, and a return with result code 21 runs the same fetch again.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.my.adapter.PrudacterGoodsAdapter;
import com.pelvenex.autoparts.my.bean.GoodsBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

public class PuroducteCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;


    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;

    private PrudacterGoodsAdapter adapter;

    @BindView(R.id.gv_gridview)
    protected GridView gv_gridview;
    /**
     * Holds the goods from the last parsed reply. It is replaced rather than appended to, and its
     * size is what the add screen receives.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // intinview then relies on those fields being non-null.
        setContentView(R.layout.activity_puroducte_center);
        ButterKnife.bind(this);
        this.intinview();
    }

    private void intinview() {
        tv_title_text.setText("产品中心");
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.icon_add_buy_supply);
        list = new ArrayList<>();
        // The adapter starts empty and is filled later by getdata's callback.
        adapter = new PrudacterGoodsAdapter(this, R.layout.item_gridview_goods_image);
        gv_gridview.setAdapter(adapter);
        this.getdata();
    }

    private void getdata() {
        // With no connection nothing is requested, no dialog is shown, and the grid keeps whatever
        // it already holds.
        if (NetworkConnecteUtils.isNetworkConnected(PuroducteCenterActivity.this)) {
            DialogUtils.getInstance().showDialog(PuroducteCenterActivity.this, "加载中...");
            HttpManager.httpManagerPost(PuroducteCenterActivity.this, URL.AP_SPRODUCT_PRODUCTLISTS,
                    HttpRequestBody.getInstance().priductGoodsList(MyApplacation.getIntence().getUserInfoBean().getShopid()), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            Log.e("TAG", "onResult: " + json.toString());
                            // A reply of two characters or fewer, such as "[]" (length 2), is
                            // skipped, so an empty result leaves the previous goods on screen.
                            if (json.toString().length() > 2) {
                                list = new ArrayList<>();
                                list = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<GoodsBean>>() {
                                }.getType());
                                // Gson yields null for a JSON null body; only a parsed list
                                // reaches the adapter.
                                if (list != null)
                                    adapter.setData(list);
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.lv_back, R.id.iv_title_right})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(PuroducteCenterActivity.this);
                break;
            case R.id.iv_title_right:
                Intent intent = new Intent(this, AddGoodsActivity.class);
                // The extra is keyed by AddGoodsActivity's class name and carries how many goods
                // are listed now, for example 0 before the first fetch has returned.
                intent.putExtra(AddGoodsActivity.class.getName(), list.size());
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on result code 21 whatever the request code was, so any child screen finishing
        // with 21 refreshes the grid.
        if (resultCode == 21) {
            this.getdata();
        }
    }
}
