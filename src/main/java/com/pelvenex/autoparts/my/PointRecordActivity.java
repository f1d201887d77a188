/*
 * Shows a paged list of records from the appreciation-list endpoint for the current shop,
 * displayed through PointHistoryAdapter in a pull-to-refresh list. Setup requests page 1. Each
 * pull-up sends message 2 from a worker thread to mHandler, which posts a runnable to handlerUp
 * that calls getdata with the stored next page. Unlike the release screens, every non-empty page,
 * page 1 included, is appended to the list, and the page counter advances only when the parsed
 * page has rows.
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
import com.pelvenex.autoparts.my.adapter.PointHistoryAdapter;
import com.pelvenex.autoparts.my.bean.PointHistoryBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;
import java.util.List;

public class PointRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    private Handler handlerUp = new Handler();
    /**
     * Next page to request; moves to pageIndex + 1 only when a page returns at least one row.
     */
    private int pageIndextt = 1;
    private PointHistoryAdapter adapter;
    /**
     * Starts empty and is only ever appended to, never cleared, in the code shown here.
     */
    private List<PointHistoryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_record);
        ButterKnife.bind(this);
        ininview();


    }

    private void ininview() {
        tv_title_text.setText("点赞记录");
        // Only pull-up is enabled, so onPullDownToRefresh never loads anything.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new PointHistoryAdapter(this, R.layout.item_list_point_record);
        lv_listview.setAdapter(adapter);

        getdata(1);
    }

    /**
     * Fetches one page for the shop and does nothing when offline. The request body takes the shop
     * id first and the page number, as a string, second.
     */
    private void getdata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(PointRecordActivity.this, "数据加载中...");
            HttpManager.httpManagerPost(PointRecordActivity.this, URL.AP_ADMIRE_QUERY_APPRECIATIONLIST,
                    HttpRequestBody.getInstance().queryTheComments(MyApplacation.getIntence().getUserInfoBean().getShopid(), pageIndex + ""),
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // Only an empty body is excluded here; "[]" passes, parses to a list
                            // of size 0, and is then ignored by the size check.
                            if (json.toString().length() > 0) {
                                ArrayList<PointHistoryBean> comlist = new ArrayList<>();
                                comlist = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<PointHistoryBean>>() {
                                }.getType());
                                // For example, page 1 with 8 rows sets pageIndextt to 2 and shows
                                // 8 rows; if page 2 returns none, pageIndextt stays 2 and the next
                                // pull asks for page 2 again.
                                if (comlist.size() > 0) {
                                    list.addAll(comlist);
                                    pageIndextt = pageIndex + 1;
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

    /**
     * Sends message 2 from a new thread so mHandler starts the next-page load on its own thread.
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
     * Bound to the looper of the thread that builds the activity. Message 2 posts a request for
     * page pageIndextt and then ends the pull indicator; other codes reach only the default
     * handling.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(pageIndextt);
                            // Runs as soon as the request is sent, before its response arrives.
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
                MyApplacation.getIntence().finishActivity(PointRecordActivity.this);
                break;
        }
    }
}
