/*
 * Paged list of users, headed by a total count, that loads further pages when the user pulls up
 * from the bottom of the list. getdata posts a page number and parses the reply into a
 * UserQuantityBean. Each non-empty page is appended to list, the whole list is handed to the
 * adapter, and pageIndextt moves to the next page. A pull-up starts a thread whose only job is to
 * send message 2 to mHandler. On the main thread, mHandler posts a runnable to handlerUp that
 * requests page pageIndextt and ends the refresh indicator. Only the first page sets the total
 * count text.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.my.adapter.UserQuantityAdapter;
import com.pelvenex.autoparts.my.bean.UserQuantityBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

/**
 * 用户量
 */
public class UserQuantityActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_num)
    protected TextView tv_num;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    /**
     * Rows are built from the item layout given here; data arrives only through setData.
     */
    private UserQuantityAdapter adapter;
    private Handler handlerDown = new Handler();
    private Handler handlerUp = new Handler();
    /**
     * Next page to request, starting at 1. It advances only when a page brings items, so after an
     * empty page the next pull asks for the same page again.
     */
    private int pageIndextt = 1;
    /**
     * Holds every item loaded so far. The adapter is given this same list after each non-empty
     * page.
     */
    private ArrayList<UserQuantityBean> list = new ArrayList<>();


    /**
     * Created while the activity is built on the main thread, so handleMessage runs there. It acts
     * only on what == 2 and ignores other codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {// 此方法在ui线程运行
            switch (msg.what) {
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(pageIndextt);
                            // The indicator is closed right after the request is sent, not when
                            // the reply arrives.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_quantity);
        ButterKnife.bind(this);
        intinview();


    }

    private void intinview() {
        tv_title_text.setText("用户量");

        // Only pull-up is enabled, which is why onPullDownToRefresh never needs to do anything.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        // Replaces the list from the field initializer with a fresh empty one before the first
        // load.
        list = new ArrayList<>();
        adapter = new UserQuantityAdapter(UserQuantityActivity.this, R.layout.item_list_user_quantity);
        lv_listview.setAdapter(adapter);
        // First load uses page 1, which also fills the total count.
        getdata(pageIndextt);
    }

    private void getdata(final int pageIndext) {
        if (NetworkConnecteUtils.isNetworkConnected(UserQuantityActivity.this)) {
            DialogUtils.getInstance().showDialog(UserQuantityActivity.this, "数据加载中...");
            HttpManager.httpManagerPost(UserQuantityActivity.this, URL.AP_SHOP_USER_QUANTITY, HttpRequestBody.getInstance().userQuantity(pageIndext + ""), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Replies of five characters or fewer, such as "[]" or "{}", are skipped
                    // entirely, and pageIndextt stays unchanged.
                    if (json.toString().length() > 5) {
                        Gson gson = new Gson();
                        UserQuantityBean bean = gson.fromJson(json.toString(), UserQuantityBean.class);
                        // Both branches append in the same way; page 1 also fills the total. For
                        // example, page 1 with 20 items sets pageIndextt to 2 and list to 20. Page
                        // 2 with 20 items sets it to 3 and list to 40. An empty page 3 leaves it
                        // at 3.
                        if (pageIndext==1){
                            tv_num.setText(bean.getUserTotalNumber());
                            if (bean.getUserQuantity().size() > 0) {
                                pageIndextt = pageIndext + 1;
                                list.addAll(bean.getUserQuantity());
                                adapter.setData(list);
                            }
                        }else {
                            if (bean.getUserQuantity().size() > 0) {
                                pageIndextt = pageIndext + 1;
                                list.addAll(bean.getUserQuantity());
                                adapter.setData(list);
                            }
                        }



                    }

                }
            });
        }
    }


    /**
     * Left empty because the list mode allows pull-up only.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The thread does no loading itself; the request is made on the main thread through
        // mHandler.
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


    @OnClick(R.id.lv_back)
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
            MyApplacation.getIntence().finishActivity(this);
            break;
        }

    }
}
