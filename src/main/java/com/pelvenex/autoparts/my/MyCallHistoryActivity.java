/*
 * Lists the current shop's phone call records one page at a time, loading page 1 on start and the
 * next page on each pull-up at the end of the list. The endpoint depends on the shop type, read
 * once during setup: S_PROVIDER shops use one call-records URL and every other type uses another.
 * Replies are parsed from JSON into CallHistoryBean items, appended to list and pushed to the
 * adapter, after which pageIndextt becomes the requested page plus one. Pull-ups pass from a
 * worker thread through mHandler and handlerUp, so loading runs on the main thread.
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
import com.pelvenex.autoparts.my.adapter.CallHistoryAdapter;
import com.pelvenex.autoparts.my.bean.CallHistoryBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;
import java.util.List;

//电话记录
public class MyCallHistoryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    private CallHistoryAdapter adapter;
    /**
     * Set in intinview before the first request; getdata relies on it, since it passes the value
     * straight to the post.
     */
    private String url;
    private Handler handlerDown = new Handler();
    private Handler handlerUp = new Handler();
    private int pageIndextt = 1;
    private List<CallHistoryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_call_history);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("电话记录");
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new CallHistoryAdapter(this, R.layout.item_list_call_history);
        lv_listview.setAdapter(adapter);
        // The comparison is exact and case-sensitive, so any other shop type string, a lowercase
        // variant included, takes the else branch's URL.
        if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_PROVIDER")) {
            url = URL.AP_DIAL_DIALTHE_PHONE_RECORDS;
        } else {
            url = URL.AP_DIAL_DIAL_THE_PHONE_RECORDS_REPAIR;
        }
        getdata(1);
    }

    private void getdata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "数据加载中...");
            HttpManager.httpManagerPost(this, url
                    , HttpRequestBody.getInstance().queryTheComments(MyApplacation.getIntence().getUserInfoBean().getShopid(), pageIndex + "")
                    , new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // Non-empty text is parsed; "[]" parses to an empty list, which the
                            // size check then skips, leaving list and the page counter alone.
                            if (json.toString().length() > 0) {
                                List<CallHistoryBean> comlist = new ArrayList<>();
                                Gson gson = new Gson();
                                comlist = gson.fromJson(json.toString(), new TypeToken<ArrayList<CallHistoryBean>>() {
                                }.getType());
                                if (comlist.size() > 0) {
                                    list.addAll(comlist);
                                    // A pull-up that asks for page 2 and gets rows sets the
                                    // counter to 3.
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
        // Only message code 2 is sent, matching the single case in mHandler.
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
                    // handlerUp was created on the main thread, so the load and onRefreshComplete
                    // run there, with pageIndextt read when the runnable runs.
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(pageIndextt);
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
