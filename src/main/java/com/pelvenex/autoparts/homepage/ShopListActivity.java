/*
 * Shows a paged list of shops, filtered by a query passed in the starting intent, and opens a
 * shop's detail screen on click. intinview sets up the pull-to-refresh list and loads page 1
 * through getRecommendedShop. That method parses the JSON reply into RecommendedShopBean rows,
 * stores them in list and hands list to the adapter. Pulling up at the end goes through a worker
 * thread, mHandler and handlerUp, then calls getRecommendedShop with pageIndextt, the next page to
 * fetch. list and pageIndextt are shared by the loading, paging and click code.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

/**
 * 商铺列表
 */

public class ShopListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    /**
     * Receives the runnable from mHandler; a no-argument Handler binds to the looper of the thread
     * that creates the activity, so its work runs there.
     */
    private Handler handlerUp=new Handler();
    private RecommendedShopAdapter adapter;

    /**
     * Rows in display order, replaced or extended only inside getRecommendedShop's reply handler.
     */
    private ArrayList<RecommendedShopBean> list =new ArrayList<>();
    /**
     * Filter sent with every page request. It is set in onCreate from the intent extra keyed by
     * this class's name, and is null when the caller sets none.
     */
    private String queryCriteria="";
    /**
     * Next page to load on pull-up, starting at 1; only a non-empty reply in getRecommendedShop
     * advances it.
     */
    private int pageIndextt=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        queryCriteria=getIntent().getStringExtra(ShopListActivity.class.getName());
        intinview();
    }

    /**
     * 初始化
     */
    private void intinview(){
        tv_title_text.setText("商铺列表");
        // PULL_FROM_END lets the user pull only from the bottom, so paging always goes through
        // onPullUpToRefresh.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter=new RecommendedShopAdapter(this,R.layout.item_list_busiss_groom);
        lv_listview.setAdapter(adapter);
        // Page 1 is fetched once during setup; every later page comes from a pull-up.
        getRecommendedShop(1);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only users whose audit status is S_PASS may open a shop; everyone else gets a
                // toast asking them to get verified first.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")){
                    /**
                     * 商铺类型是维修厂
                     */
                    if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")){
                        // For S_GARAGE users, a visit record pairing their own shop id with the
                        // clicked shop's id is posted on a new thread. The detail screen opens
                        // right away without waiting for that request.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnecteUtils.isNetworkConnected(ShopListActivity.this)) {
                                    HttpManager.httpManagerPostFragment(ShopListActivity.this, URL.AP_BROWER_ADDTOBROWER,
                                            HttpRequestBody.getInstance().addToBrower(MyApplacation.getIntence().
                                                    getUserInfoBean().getShopid(),list.get(position-1).getShopId()), new BaseListener.OnResponseListener() {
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
                    Intent intent=new Intent(ShopListActivity.this,ShopDailActivity.class);
                    // The detail screen reads the shop id from the extra keyed by its own class
                    // name. position-1 maps the click onto list, e.g. position 1 opens
                    // list.get(0).
                    intent.putExtra(ShopDailActivity.class.getName(),list.get(position-1).getShopId());
                    startActivity(intent);
                }else {
                    ToastShowUtils.show(getApplicationContext(),"认证后查看");
                }
            }
        });
    }

    /**
     * 获取商铺列表
     */
    private void getRecommendedShop(int pageIndext){
        // With no network nothing is requested, and the list keeps its current rows.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            HttpManager.httpManagerPostFragment(this, URL.AP_SHOP_DYNAMICALLY_QUERY_SHOPLIST,
                    HttpRequestBody.getInstance().queryShopsList(""+pageIndext,queryCriteria), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            Log.e("",""+json.toString());
                            ArrayList<RecommendedShopBean> arraylist=new ArrayList<>();
                            // Replies of three characters or fewer are ignored, so an empty JSON
                            // array "[]" (two characters) changes neither list nor pageIndextt.
                            if (json.toString().length() > 3){
                                arraylist= new Gson().
                                        fromJson(json.toString(), new TypeToken<ArrayList<RecommendedShopBean>>() {}.getType());
                                // Gson returns null for a JSON null body; both that case and an
                                // empty array skip the update.
                                if (arraylist!=null&&arraylist.size()>0){
                                    // Page 1 replaces the list with a fresh one and later pages
                                    // append, so a reload from page 1 drops old rows; a later page
                                    // that was already added is dropped. Either way the next page
                                    // becomes pageIndext+1, e.g. loading page 2 sets it to 3.
                                    if (pageIndext==1){
                                        list=new ArrayList<RecommendedShopBean>();
                                        pageIndextt=pageIndext+1;
                                        list.addAll(arraylist);
                                    }else if (pageIndext==pageIndextt) {
                                        pageIndextt=pageIndext+1;
                                        list.addAll(arraylist);
                                    }
                                    // The adapter is given list after every non-empty reply,
                                    // including a repeated page that added no rows.
                                    adapter.setData(list);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The thread only sends message 2; the page load itself runs when mHandler handles that
        // message.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=2;
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Case 2 reposts the work to handlerUp, which calls getRecommendedShop with pageIndextt and
     * then clears the pull indicator. Any other message code is only passed to the superclass.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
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

    @OnClick({R.id.lv_back})
    protected void onClick(View vies) {
        switch (vies.getId()) {
            case R.id.lv_back:
                // Closes this screen through the application object's finishActivity rather than
                // calling finish here.
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
