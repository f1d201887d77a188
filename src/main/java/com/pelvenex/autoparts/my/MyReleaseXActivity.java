/*
 * Shows the current shop's purchase requests in a pull-to-refresh list, loaded page by page from
 * the server and shown through AskToBuyAdapter, using the same layout as MyReleaseActivity. Setup
 * requests page 1. Each pull-up sends a message from a worker thread to mHandler, which posts a
 * runnable to handlerUp that calls gata with the stored next page index. Gson parses each
 * response; page 1 replaces the list and later pages are appended before the adapter is updated.
 */
package com.pelvenex.autoparts.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.pelvenex.autoparts.buy.adapter.AskToBuyAdapter;
import com.pelvenex.autoparts.buy.bean.AskToBuyBean;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

public class MyReleaseXActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    private AskToBuyAdapter adapter;

    private Handler handlerUp = new Handler();
    /**
     * Next page for pull-up loads; it becomes pageIndex + 1 only after a non-empty reply, so an
     * empty reply makes the next pull repeat the same page.
     */
    private int pageIndextt = 1;
    /**
     * Rows handed to the adapter; replaced on page 1 and grown on later pages.
     */
    private ArrayList<AskToBuyBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_x);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("求购记录");
        // Only pull-up is enabled, so onPullDownToRefresh is never used for loading.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new AskToBuyAdapter(this, R.layout.item_list_busiss_buy);
        lv_listview.setAdapter(adapter);

        // Called after the adapter is set because the response callback writes to it.
        gata(1);
    }

    /**
     * Fetches one page of the shop's purchase requests, sending the page number as a string with
     * the shop id, and does nothing when offline.
     */
    public void gata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(MyReleaseXActivity.this, "数据加载中...");
            HttpManager.httpManagerPost(MyReleaseXActivity.this, URL.AP_INFO_CHECK_MY_REQUEST,
                    HttpRequestBody.getInstance().buyMyList(pageIndex + "", MyApplacation.getIntence().getUserInfoBean().getShopid()),
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            ArrayList<AskToBuyBean> newList = new ArrayList<>();
                            // Logs the raw response body at error level with an empty tag.
                            Log.e("", json.toString());
                            // Replies of three characters or fewer, for example "[]" with length
                            // 2, change nothing.
                            if (json.toString().length() > 3) {
                                newList = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<AskToBuyBean>>() {
                                }.getType());

                                pageIndextt = pageIndex + 1;
                                // For example, loading page 1 with 10 rows and then page 2 with 5
                                // leaves 15 rows; another page 1 resets the list to its 10 rows.
                                if (pageIndex == 1) {
                                    list = newList;
                                } else {
                                    list.addAll(newList);
                                }
                                adapter.setData(list);
                            }
                        }
                    });
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * Passes the load to mHandler through message 2 sent from a new thread.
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
     * Tied to the looper of the thread that creates the activity. Message 2 posts the next-page
     * request to handlerUp; any other code goes only to the default handling.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {

                            gata(pageIndextt);
                            // Called right after gata sends its request, before any response is
                            // handled.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * The back button hands this activity to the application's finishActivity.
     */
    @OnClick(R.id.lv_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(MyReleaseXActivity.this);
                break;
        }
    }
}
