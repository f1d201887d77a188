/*
 * Shows the route list of one logistics company, whose id and name come from the starting intent.
 * intinview titles the screen with the name, builds the adapter with it and, only when both extras
 * are present, calls getdata once. getdata posts the id and replaces list with the parsed reply;
 * there is no paging or refresh.
 */
package com.pelvenex.autoparts.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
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
import com.pelvenex.autoparts.homepage.adapter.WuLiuDailAdapter;
import com.pelvenex.autoparts.homepage.bean.WuLiuDailBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

/**
 * 物流商家线路列表
 */

public class WuLiuDailActivity extends BaseActivity {
    @BindView(R.id.lv_listview)
    protected ListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    private WuLiuDailAdapter adapter;
    /**
     * Id sent with the route request. getStringExtra gives null when the caller left the extra
     * out, and a null id stops the load in intinview.
     */
    private String logisticsid="";
    private String name="";
    private  ArrayList<WuLiuDailBean> list =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu_dail);
        ButterKnife.bind(this);
        logisticsid=getIntent().getStringExtra(WuLiuDailActivity.class.getName());
        name=getIntent().getStringExtra("name");
        intinview();
    }

    /**
     * 初始化
     */
    private void intinview(){
        tv_title_text.setText(""+name+"物流列表");
        // The company name goes to the adapter as well as into the title.
        adapter=new WuLiuDailAdapter(this,R.layout.item_list_wuliu_dail,name);
        lv_listview.setAdapter(adapter);
        if (logisticsid!=null&&name!=null){
            getdata();
        }
    }

    private void getdata(){
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            // With no network, neither the dialog nor the request happens, and the list stays
            // empty.
            DialogUtils.getInstance().showDialog(this,"加载中...");
            HttpManager.httpManagerPost(this, URL.AP_LINE_ALL,
                    HttpRequestBody.getInstance().wuliuDail(""+logisticsid), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // Replies of two characters or fewer, such as "[]", keep the previous
                            // rows. Longer replies replace list outright rather than adding to it.
                            if (json.toString().length() > 2){
                                list= new Gson().
                                        fromJson(json.toString(), new TypeToken<ArrayList<WuLiuDailBean>>() {}.getType());
                                adapter.setData(list);
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.lv_back})
    protected void onClick(View vies) {
        switch (vies.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
