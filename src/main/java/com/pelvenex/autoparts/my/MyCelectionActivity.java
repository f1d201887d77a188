/*
 * Shows the logged-in shop's collection as a paged list that grows each time the user pulls up
 * from the bottom. getData posts the shop id and a page number, parses the reply into
 * CellectionBean items, appends them to list, hands the whole list to the adapter and advances
 * pageIndextt. A pull-up goes from a worker thread through mHandler and handlerUp back to getData
 * on the main thread. Tapping a row opens ShopDailActivity with that item's shop id.
 */
package com.pelvenex.autoparts.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pelvenex.autoparts.homepage.ShopDailActivity;
import com.pelvenex.autoparts.my.adapter.CellectionAdapter;
import com.pelvenex.autoparts.my.bean.CellectionBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCelectionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    private CellectionAdapter adapter;
     private Handler handlerUp = new Handler();
    /**
     * Next page to request; starts at 1 and moves forward only after a page returns at least one
     * item.
     */
    private int pageIndextt = 1;
    /**
     * Every item loaded so far across pages; the adapter is given this whole list, and row clicks
     * index into it.
     */
    private List<CellectionBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_celection);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("我的收藏");
        // Only pulling from the bottom is enabled, so onPullUpToRefresh is the handler in use and
        // onPullDownToRefresh stays empty.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter = new CellectionAdapter(this, R.layout.item_list_cellection);
        lv_listview.setAdapter(adapter);
        getData(1);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCelectionActivity.this, ShopDailActivity.class);
                // Subtracts one from position so that row position 1 reads list index 0, because
                // the list view counts one row ahead of the data.
                intent.putExtra(ShopDailActivity.class.getName(), list.get(position - 1).getShopId());
                startActivity(intent);
            }
        });
    }

    private void getData(final int pageIndex) {
        // With no network, nothing is requested and no message is shown.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "数据加载中...");
            HttpManager.httpManagerPost(this, URL.AP_COLLENCTION_QUERY_collection_list, HttpRequestBody.getInstance().queryCellectionList(MyApplacation.getIntence().getUserInfoBean().getShopid(), "" + pageIndex), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    List<CellectionBean> comlist = new ArrayList<>();
                    // An empty reply leaves the list untouched; otherwise the reply is read as a
                    // JSON array of CellectionBean.
                    if (json.toString().length() > 0) {
                       comlist = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<CellectionBean>>() {
                        }.getType());
                        // Example: page 2 returning 10 items appends them after the earlier items
                        // and sets pageIndextt to 3; an empty page keeps pageIndextt, so the next
                        // pull-up asks for the same page again.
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

    @OnClick({R.id.lv_back})
    protected void onClick(View v) {
        switch (v.getId()) {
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
        // The worker thread only sends message 2 to mHandler, so the reload itself runs on the
        // thread that created mHandler, the main thread, where the list view may be touched.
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

    /**
     * Created with the activity on the main thread. On message 2 it posts the reload to handlerUp,
     * which requests page pageIndextt and ends the pull indicator; other message codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getData(pageIndextt);
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
