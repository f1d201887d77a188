/*
 * Lists the current shop's browsing history one page at a time, loading page 1 on start and the
 * next page whenever the user pulls up at the end of the list. Each reply is parsed from JSON into
 * BrowsingHistoryBean items and appended to list, and the whole list is handed back to the
 * adapter; pageIndextt then becomes the requested page plus one. A pull-up goes from a worker
 * thread through mHandler to handlerUp, so the request is made on the main thread. The screen
 * reuses the call history layout.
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
import com.pelvenex.autoparts.my.adapter.BrowsingHistoryAdapter;
import com.pelvenex.autoparts.my.bean.BrowsingHistoryBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;
import java.util.List;

//浏览记录
public class MyBrowsingHistoryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    private BrowsingHistoryAdapter adapter;
    private Handler handlerUp = new Handler();
    /**
     * Changes only when a page brings rows, so if page 2 returns nothing the next pull asks for
     * page 2 again.
     */
    private int pageIndextt = 1;
    private List<BrowsingHistoryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_call_history);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("浏览记录");
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new BrowsingHistoryAdapter(this, R.layout.item_list_look_history);
        lv_listview.setAdapter(adapter);
        // The first load starts here, after the adapter exists, because the reply writes into it.
        getData(1);
    }

    private void getData(final int pageIndex) {
        // With no connection the request is skipped entirely: no dialog appears and paging does
        // not change.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "数据加载中...");
            HttpManager.httpManagerPost(this, URL.AP_BROWER_QUERYBROWSINGHISTORY, HttpRequestBody.getInstance().queryBrowsingHistory(MyApplacation.getIntence().getUserInfoBean().getShopid(), pageIndex + ""), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Any non-empty reply is parsed; "[]" yields an empty list, which the size
                    // check below then ignores.
                    if (json.toString().length() > 0) {
                        List<BrowsingHistoryBean> comlist = new ArrayList<>();
                        Gson gson = new Gson();
                        comlist = gson.fromJson(json.toString(), new TypeToken<ArrayList<BrowsingHistoryBean>>() {
                        }.getType());
                        if (comlist.size() > 0) {
                            list.addAll(comlist);
                            // The counter is set from the page asked for, not from its old value:
                            // asking for page 3 and getting rows sets it to 4.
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

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Message code 2 is the only value the handler below acts on; the thread does nothing
        // else.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // The load runs on the main thread through handlerUp, and pageIndextt is read
                    // when the runnable runs.
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getData(pageIndextt);
                            // The pull indicator is reset when getData returns rather than inside
                            // the reply listener.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick(R.id.lv_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
