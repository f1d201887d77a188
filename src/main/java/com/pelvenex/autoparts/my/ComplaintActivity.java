/*
 * Lists complaint records page by page for the current user's shop, using the same pull-up paging
 * as the comment list. intinview picks the endpoint once from the user's shop type, then loads
 * page 1. Later pages come from a pull-up that passes through a background thread, mHandler and
 * handlerUp before getData runs on the main thread. Non-empty pages are appended to list, which is
 * passed whole to ComplainAdapter, and pageIndextt moves one past the page just loaded.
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
import com.pelvenex.autoparts.my.adapter.ComplainAdapter;
import com.pelvenex.autoparts.my.bean.ComplaintBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

//投诉
public class ComplaintActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    private ComplainAdapter adapter;
    private Handler handlerUp=new Handler();
    private int pageIndextt=1;
    private ArrayList<ComplaintBean> list=new ArrayList<>();
    /**
     * Chosen once in intinview and reused for every page, so a change of shop type while this
     * screen is open is not picked up.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        intinview();
    }
    private void intinview(){
        tv_title_text.setText("投诉记录");
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        // The adapter reuses the comment row layout item_list_comment.
        adapter=new ComplainAdapter(this,R.layout.item_list_comment);
        lv_listview.setAdapter(adapter);
        // Shop type "S_PROVIDER" gets the shop-side list endpoint, and any other value gets the
        // general one. Both use the same request body of shop id and page number.
        if(MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_PROVIDER")){
            url=URL.AP_COMPLAINT_COMPLAINT_LIST_SHOP;
        }else{
            url=URL.AP_COMPLAINT_COMPLAINT_LIST;
        }
        getData(1);
    }
    private void getData(final int pageIndex){
        if(NetworkConnecteUtils.isNetworkConnected(this)){
            DialogUtils.getInstance().showDialog(this,"数据加载中...");
            // The page number is sent as a string, e.g. pageIndex 3 becomes "3".
            HttpManager.httpManagerPost(this,url, HttpRequestBody.getInstance().complainList(MyApplacation.getIntence().getUserInfoBean().getShopid(),""+pageIndex), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if(json.toString().length()>0){
                        ArrayList<ComplaintBean> newlist=new ArrayList<>();
                        newlist=new Gson().fromJson(json.toString(),new TypeToken<ArrayList<ComplaintBean>>(){}.getType());
                        // An empty page leaves list and pageIndextt as they were, so the next
                        // pull-up requests the same page again.
                        if(newlist.size()>0){
                            list.addAll(newlist);
                            pageIndextt=pageIndex+1;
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
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=2;
                // mHandler acts only on what=2; any other value falls through to the default
                // handling.
                mHandler.sendMessage(message);
            }
        });
        t.start();
    }
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                //上拉加载下一页
                case 2: handlerUp.post(new Runnable() {
                    @Override
                    public void run() {
                        getData(pageIndextt);
                        // Called as soon as the load starts, so the pull indicator hides before
                        // the new page has arrived.
                        lv_listview.onRefreshComplete();
                    }
                }); break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.lv_back})
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.lv_back: MyApplacation.getIntence().finishActivity(this); break;
        }
    }

}
