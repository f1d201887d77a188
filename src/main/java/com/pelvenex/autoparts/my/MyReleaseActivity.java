/*
 * Shows the current shop's supply listings in a pull-to-refresh list that loads one page at a time
 * from the server through SupplyAdapter. Setup binds the views, allows only pull-up refreshes and
 * requests page 1. Each pull-up goes through a worker thread and two main-thread handlers before
 * getdata is called with the next page index. Responses are parsed with Gson. Page 1 replaces the
 * held list and later pages are appended before the adapter is refreshed, and the page counter
 * moves on only when a response holds data.
 */
package com.pelvenex.autoparts.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.supply.adapter.SupplyAdapter;
import com.pelvenex.autoparts.supply.bean.SupplyListBean;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    private SupplyAdapter adapter;

    private Handler handlerDown = new Handler();
    private Handler handlerUp = new Handler();
    /**
     * Rows given to the adapter; getdata replaces this list with page 1 and appends every later
     * page to it.
     */
    private List<SupplyListBean> list=new ArrayList<>();
    /**
     * Next page to request on pull-up. It starts at 1 and becomes pageIndex + 1 after each
     * non-empty response, so a reply with no data leaves it unchanged and the next pull asks for
     * the same page again.
     */
    private int pageIndextt = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_x);
        ButterKnife.bind(this);
        intinview();
    }

    /**
     * Requests one page of the shop's supply records and does nothing when there is no network
     * connection. The shop id comes from the application's user info, and the page number is sent
     * as a string.
     */
    public void getdata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(MyReleaseActivity.this, "数据加载中...");
            HttpManager.httpManagerPost(MyReleaseActivity.this, URL.AP_INFO_CHECK_MY_SUPPLY,
                    HttpRequestBody.getInstance().supplyMylist(pageIndex + "", MyApplacation.getIntence().getUserInfoBean().getShopid()),
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // This local list hides the field of the same name, which is why the
                            // field is reached through MyReleaseActivity.this below.
                            ArrayList<SupplyListBean> list = new ArrayList<>();
                            // Bodies of three characters or fewer are skipped, leaving the list
                            // and page counter as they were; an empty JSON array "[]" has length 2
                            // and falls here.
                            if (json.toString().length() > 3) {
                                list = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<SupplyListBean>>() {
                                }.getType());

                                pageIndextt = pageIndex + 1;
                                adapter.setData(MyReleaseActivity.this.list);
                                // Page 1 replaces the held rows instead of adding to them. For
                                // example, after pages 1 and 2 of 10 rows each the list holds 20,
                                // and a new page 1 brings it back to 10.
                                if(pageIndex==1){
                                    MyReleaseActivity.this.list=list;
                                }else{
                                    MyReleaseActivity.this.list.addAll(list);
                                }
                                adapter.setData(MyReleaseActivity.this.list);
                            }
                        }
                    });
        }
    }

    private void intinview() {
        tv_title_text.setText("供应记录");
        // Only pulling from the bottom starts a refresh, so onPullDownToRefresh never loads
        // anything.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new SupplyAdapter(this, R.layout.item_list_busiss_supply);
        lv_listview.setAdapter(adapter);

        // The first load has to follow adapter creation because the response callback calls
        // adapter.setData.
        getdata(1);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Sends message 2 from a short-lived thread, and mHandler then runs the load on the thread
     * that owns it.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        });
        t.start();

    }

    /**
     * A Handler made with no looper argument is tied to the looper of the thread that builds the
     * activity. For message 2 it posts a runnable to handlerUp that requests page pageIndextt and
     * ends the pull indicator; other codes only reach the default handling.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(pageIndextt);
                            // This runs right after the request is sent, not when its response
                            // arrives.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * The back button passes this activity to the application's finishActivity.
     */
    @OnClick(R.id.lv_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(MyReleaseActivity.this);
                break;
        }
    }
}
