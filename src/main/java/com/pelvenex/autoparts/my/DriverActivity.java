/*
 * Shows the current shop's repair records as a list that grows one page at a time when the user
 * pulls up. Tapping a row opens that record's detail screen, and the title-right icon opens the
 * add screen. onCreate binds the views, sets up the list, then asks for page 1. Each reply is
 * parsed from JSON into DriverBean items, appended to the shared list field and handed to the
 * adapter, and pageIndextt then moves on by one. A pull-up passes from a worker thread through
 * mHandler and handlerUp back to the main thread, which requests page pageIndextt. Returning from
 * the add screen with result code 50 discards the list and starts again at page 1.
 */
package com.pelvenex.autoparts.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.pelvenex.autoparts.my.adapter.DriverAdapter;
import com.pelvenex.autoparts.my.bean.DriverBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

//修车记录
public class DriverActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Both Handler fields are built while the activity is constructed on the main thread, so
     * anything posted to them runs there.
     */
    private Handler handlerUp = new Handler();
    private DriverAdapter adapter;
    /**
     * Holds every record loaded so far across all pages; the item click listener indexes into this
     * field, so it must stay in step with what the adapter shows.
     */
    private ArrayList<DriverBean> list = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and rises only when a reply brings at least one record,
     * so an empty page leaves it unchanged and the next pull asks for the same page again.
     */
    private int pageIndextt = 1;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        ButterKnife.bind(this);
        // Views must be set up before the first request, because the reply listener writes into
        // adapter, which intinview creates.
        intinview();
        getData(1);

    }

    /**
     * Sends a request only when a network connection is present; with no network nothing is sent
     * and no dialog is shown. The page number goes into the request body as a string, so 3 becomes
     * "3".
     */
    private void getData(final int indext) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "加载中...");
            HttpManager.httpManagerPost(this, URL.AP_REPAIR_LIST, HttpRequestBody.getInstance().driverList(MyApplacation.getIntence().getUserInfoBean().getShopid(), indext + "")
                    , new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            ArrayList<DriverBean> arrayList = new ArrayList<>();
                            // A reply whose text is two characters or fewer, such as "[]", is
                            // never parsed.
                            if (json.toString().length() > 2) {
                                Gson gson = new Gson();
                                arrayList = gson.fromJson(json.toString(), new TypeToken<ArrayList<DriverBean>>() {
                                }.getType());
                                if (arrayList.size() > 0) {
                                    list.addAll(arrayList);
                                    adapter.setData(list);
                                    // The counter advances from its own value, not from indext, so
                                    // after a first reply with rows it goes from 1 to 2 whatever
                                    // page was asked for.
                                    pageIndextt = pageIndextt + 1;
                                }
                            }
                        }
                    });
        }
    }

    private void intinview() {
        tv_title_text.setText("修理记录");
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.icon_add_buy_supply);
        adapter = new DriverAdapter(this, R.layout.item_list_driver);
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DriverActivity.this, DriverDailActivity.class);
                // The row position runs one ahead of the list index, so tapping position 1 sends
                // list.get(0); the record goes in the extra keyed by DriverDailActivity's class
                // name, which that screen reads back.
                intent.putExtra(DriverDailActivity.class.getName(), list.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.lv_back, R.id.iv_title_right})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.iv_title_right:
                Intent intent = new Intent(this, AddDriverActivity.class);
                // Request code 20 is never checked in onActivityResult; only the result code
                // decides whether the list reloads.
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The worker thread only sends message 2; the actual load happens back on the main thread
        // through mHandler and then handlerUp.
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
                    // Posting again onto handlerUp adds one more pass through the main queue;
                    // getData reads pageIndextt at the moment this runnable runs.
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getData(pageIndextt);
                            // The pull indicator is released once getData returns, not from inside
                            // the reply listener.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 50 restarts paging from page 1 with a new empty list, which the adapter
        // shows until the first page replies.
        if (resultCode == 50) {
            // A fresh list object replaces the old one rather than being cleared, and the click
            // listener picks it up because it reads the field on every tap.
            list = new ArrayList<>();
            adapter.setData(list);
            pageIndextt = 1;
            getData(pageIndextt);
        }
    }
}
