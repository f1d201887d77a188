/*
 * Shows the paged list of purchase requests in a pull-to-refresh list, and lets garage accounts
 * open AddBuyActivity. A pull down or pull up starts a short thread that sends message 1 or 2 to
 * mHandler. mHandler then calls gata with page 1 or with pageindextt. gata posts the page number
 * and areaid; a reply longer than three characters is parsed into AskToBuyBean items that replace
 * list for page 1 or are appended to it otherwise, and pageindextt then moves past the loaded
 * page. Result code 40 from AddBuyActivity reloads page 1.
 */
package com.pelvenex.autoparts.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.buy.adapter.AskToBuyAdapter;
import com.pelvenex.autoparts.buy.bean.AskToBuyBean;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

public class BuyFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    @BindView(R.id.lv_back)
    protected LinearLayout lv_back;
    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;

    /**
     * Each pull direction has its own handler for posting the load work that mHandler schedules.
     */
    private Handler handlerDown = new Handler();
    private Handler handlerUp = new Handler();
    private MainActivity actvity;
    private AskToBuyAdapter adapter;
    /**
     * Area filter; it starts empty and is sent unchanged with every list request, and a change
     * through setAreaid takes effect on the next gata.
     */
    private String areaid = "";
    /**
     * Next page for a pull up; it starts at 1 and becomes pageIndex + 1 after each page that has
     * data, so loading page 2 sets it to 3.
     */
    private int pageindextt = 1;

    private ArrayList<AskToBuyBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_buy, null);
        ButterKnife.bind(this, view);

        // The cast requires this fragment to be hosted by MainActivity; the activity serves as
        // context for the adapter, the network check and the dialog.
        actvity = (MainActivity) getActivity();

        inintview();
        return view;
    }

    private void inintview() {
        tv_title_text.setText("求购消息");
        lv_back.setVisibility(View.INVISIBLE);

        list = new ArrayList<>();


        iv_title_right.setImageResource(R.mipmap.icon_add_buy_supply);

        // BOTH enables pull down and pull up, and both are reported to this fragment as the
        // listener.
        lv_listview.setMode(PullToRefreshBase.Mode.BOTH);
        lv_listview.setOnRefreshListener(this);
        adapter = new AskToBuyAdapter(actvity, R.layout.item_list_busiss_buy);
        lv_listview.setAdapter(adapter);
    }

    /**
     * Loads one page only while a network is connected, showing a loading dialog first; the reply
     * callback updates list and the adapter.
     */
    public void gata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
            DialogUtils.getInstance().showDialog(actvity, "数据加载中...");

            HttpManager.httpManagerPostFragment(actvity, URL.AP_INFO_ADDTOBUYLISTS,
                    HttpRequestBody.getInstance().buyList(pageIndex + "", areaid),
                    new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {

                            ArrayList<AskToBuyBean> arrayList = new ArrayList<>();

                            // A reply of three characters or fewer, such as "[]", is treated as
                            // having no items.
                            if (json.toString().length() > 3) {

                                arrayList = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<AskToBuyBean>>() {
                                }.getType());

                                pageindextt = pageIndex + 1;

                                adapter.setData(list);
                                // Page 1 replaces list with the parsed items; any later page is
                                // appended to what is already shown.
                                if (pageIndex == 1) {
                                    list = arrayList;
                                } else {
                                    list.addAll(arrayList);
                                }

                                adapter.setData(list);
                            } else if (pageIndex == 1) {
                                list = new ArrayList<>();
                                adapter.setData(list);
                            }
                        }
                    });
        }
    }


    @OnClick({R.id.iv_title_right})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_title_right:
                //判断是不是商家
                if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")) {
                    // Request code 10 is not checked on return; onActivityResult looks only at the
                    // result code.
                    startActivityForResult(new Intent(actvity, AddBuyActivity.class), 10);
                } else {
                    ToastShowUtils.show(getContext(), "对不起，你是商家不能发布求购信息");

                }
                break;
        }
    }


    /**
     * Receives the messages sent by the pull threads: 1 reloads page 1 and 2 loads pageindextt.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    handlerDown.post(new Runnable() {
                        @Override
                        public void run() {
                            gata(1);
                            // The refresh indicator is closed right after the request is started,
                            // not when its reply arrives.
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            gata(pageindextt);
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The thread only sends a message; the list work runs on mHandler's thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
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
     * Returns the live list object that the adapter also holds, not a copy.
     */
    public ArrayList<AskToBuyBean> getList() {
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 40 is the code AddBuyActivity sets after a successful post.
        if (resultCode == 40) {
            gata(1);
        }
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
