/*
 * Shop search screen: the user types criteria and taps search, and the activity posts a paged
 * shop-list query, parses the JSON reply into RecommendedShopBean items and shows them in a
 * pull-to-refresh list. Pulling up from the end sends a message through mHandler, which then
 * requests the page stored in pageIndextt; each non-empty reply advances that counter. Tapping a
 * row opens ShopDailActivity for that shop only when the user's audit status is "S_PASS", and
 * garage-type users also record a browse entry on a background thread. The list field is written
 * by the response callback and read by the click handler.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.adapter.RecommendedShopAdapter;
import com.pelvenex.autoparts.homepage.bean.RecommendedShopBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

public class HomepageSearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.ev_input_type)
    protected EditText ev_input_type;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    private RecommendedShopAdapter adapter;
    private Handler handlerUp = new Handler();
    /**
     * Next page to request on pull-up; starts at 1 and becomes the just-loaded page plus one after
     * each non-empty reply, so an empty later page leaves it unchanged and the same page is asked
     * for again on the next pull.
     */
    private int pageIndextt = 1;
    private ArrayList<RecommendedShopBean> list = new ArrayList<>();
    /**
     * Last submitted search text; stays empty until search is pressed with non-empty input, and is
     * reused by every later page request.
     */
    private String queryCriteria = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_search);
        ButterKnife.bind(this);
        intinview();
    }
    private void intinview() {
        tv_title_text.setText("搜索");
        // Only pull-from-end is enabled, so onPullDownToRefresh is never triggered; reloading from
        // page 1 happens only through the search button.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new RecommendedShopAdapter(this,R.layout.item_list_busiss_groom);
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Users whose audit status is anything other than "S_PASS" get a toast instead of
                // the detail screen.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")){
                    // For garage shops the browse record, pairing the user's shop id with the
                    // tapped shop id, is posted on its own thread; the detail screen opens without
                    // waiting for it.
                    if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnecteUtils.isNetworkConnected(HomepageSearchActivity.this)) {
                                    HttpManager.httpManagerPostFragment(HomepageSearchActivity.this, URL.AP_BROWER_ADDTOBROWER,
                                            HttpRequestBody.getInstance().addToBrower(MyApplacation.getIntence().getUserInfoBean().getShopid(), (list.get(position - 1).getShopId())), new BaseListener.OnResponseListener() {
                                                @Override
                                                public <T> void onResult(T json, String msg) {
                                                    if (json.toString().length() > 0) {
                                                    }
                                                }
                                            });
                                }
                            }
                        }).start();
                    }
                    Intent intent = new Intent(HomepageSearchActivity.this, ShopDailActivity.class);
                    // The shop id is passed under the key of ShopDailActivity's class name.
                    intent.putExtra(ShopDailActivity.class.getName(), list.get(position - 1).getShopId());
                    HomepageSearchActivity.this.startActivity(intent);
                }else {
                    ToastShowUtils.show(getApplicationContext(), "认证后查看");
                }
            }
        });
    }
    /**
     * Posts the query for the given page with queryCriteria, and does nothing when there is no
     * network. Page 1 replaces the list, while later pages append to it.
     */
    private void getRecommendedShop(final int pageIndext) {
        if (NetworkConnecteUtils.isNetworkConnected(this)){
            DialogUtils.getInstance().showDialog(this, "搜索中...");
            HttpManager.httpManagerPost(this, URL.AP_SHOP_DYNAMICALLY_QUERY_SHOPLIST,
                    HttpRequestBody.getInstance().queryShopsList("" + pageIndext, queryCriteria), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            Log.e("", json.toString());
                            ArrayList<RecommendedShopBean> arraylist = new ArrayList<>();
                            // Replies of three characters or fewer count as no results, e.g. "[]"
                            // has length 2.
                            if (json.toString().length() > 3) {
                                arraylist = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<RecommendedShopBean>>() {
                                }.getType());
                                if (arraylist!=null && arraylist.size()>0){
                                    // A fresh list for page 1 makes a new search drop the previous
                                    // results.
                                    if (pageIndext==1){
                                        list = new ArrayList<>();
                                        pageIndextt = pageIndext+1;
                                        list.addAll(arraylist);
                                    }else {
                                        pageIndextt = pageIndext+1;
                                        list.addAll(arraylist);
                                    }
                                    adapter.setData(list);
                                }
                            } else if (pageIndext == 1) {
                                list = new ArrayList<>();
                                adapter.setData(list);
                            }
                        }
                    });
        }
    }
    @OnClick({R.id.lv_back, R.id.tv_search})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Empty input is ignored, keeping the previous criteria and results.
                if (ev_input_type.getText().toString().length() > 0) {
                    queryCriteria = ev_input_type.getText().toString();
                    // Each new search restarts from page 1.
                    getRecommendedShop(1);
                }
                break;
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The worker thread only sends message 2 to mHandler, so the actual load runs on the
        // handler's thread.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }
    // what == 2: load the next page after a pull-up
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // onRefreshComplete runs right after the request is started, not after its
                    // reply arrives, so the pull indicator closes while results are still loading.
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getRecommendedShop(pageIndextt);
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
