/*
 * Lists logistics companies page by page and opens a company's route list on click. intinview
 * configures the pull-up list and loads page 1 through getdata. That method parses each JSON reply
 * into WuLiuBean rows, appends them to list and passes list to the adapter. Pulling up at the end
 * hops from a worker thread to mHandler and then to handlerUp, which call getdata with
 * pageIndextt. A click hands the company's id and name to WuLiuDailActivity.
 */
package com.pelvenex.autoparts.homepage;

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
import com.pelvenex.autoparts.homepage.adapter.WuLiuAdapter;
import com.pelvenex.autoparts.homepage.bean.WuLiuBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

/**
 * 物流商家展示
 */

public class WuLiuActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    private Handler handlerUp=new Handler();
    private WuLiuAdapter adapter;

    /**
     * Next page requested on pull-up. It starts at 1 and goes up by one after each non-empty
     * reply, whatever page that reply answered.
     */
    private int pageIndextt=1;
    /**
     * Every loaded row, in arrival order; rows are only ever appended, never replaced.
     */
    private ArrayList<WuLiuBean> list =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        ButterKnife.bind(this);
        intinview();
    }

    /**
     * 初始化
     */
    private void intinview(){
        tv_title_text.setText("物流商家列表");
        // Only pulling from the bottom is allowed, and that pull reaches onPullUpToRefresh.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        adapter=new WuLiuAdapter(this,R.layout.item_list_wuliu);
        lv_listview.setAdapter(adapter);
        getdata(1);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(WuLiuActivity.this,WuLiuDailActivity.class);
                // WuLiuDailActivity reads the id under its own class name and the company name
                // under "name". position-1 maps the click onto list, e.g. position 3 opens
                // list.get(2).
                intent.putExtra(WuLiuDailActivity.class.getName(),list.get(position-1).getLogisticsid());
                intent.putExtra("name",list.get(position-1).getLogisticsname());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getdata(int page){
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            // With no network, neither the loading dialog nor the request happens.
            DialogUtils.getInstance().showDialog(this,"加载中...");
            HttpManager.httpManagerPost(this, URL.AP_LOGISTICS_ALL,
                    HttpRequestBody.getInstance().wuliu(""+page), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            ArrayList<WuLiuBean> arraylist=new ArrayList<>();
                            // Replies of two characters or fewer, such as "[]", leave list and
                            // pageIndextt unchanged.
                            if (json.toString().length() > 2){
                                arraylist= new Gson().
                                        fromJson(json.toString(), new TypeToken<ArrayList<WuLiuBean>>() {}.getType());
                                if (arraylist.size()>0){
                                    // The page argument is not compared with pageIndextt here. For
                                    // example, page 1 fills list and sets pageIndextt to 2; a
                                    // pull-up then fetches page 2 and sets it to 3.
                                    pageIndextt=pageIndextt+1;
                                    list.addAll(arraylist);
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
        // The thread does nothing but post message 2 to mHandler.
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
     * Message 2 moves the load onto handlerUp, which fetches page pageIndextt and then ends the
     * pull animation. Any other message code goes straight to the superclass.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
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

    @OnClick({R.id.lv_back})
    protected void onClick(View vies) {
        switch (vies.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
