/*
 * Shows a paged, pull-to-refresh list of supply entries and lets provider accounts open
 * AddSupplyActivity. Pulling down or up starts a thread that only sends message 1 or 2 to
 * mHandler. The handler then posts to handlerDown or handlerUp, which call getdata with page 1 or
 * with pageindextt. getdata sends the page number and areaid, parses the JSON reply into
 * SupplyListBean items, and either replaces list or appends to it before handing it to the
 * adapter. A result code of 41 from AddSupplyActivity reloads page 1.
 */
package com.pelvenex.autoparts.supply;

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
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.supply.adapter.SupplyAdapter;
import com.pelvenex.autoparts.supply.bean.SupplyListBean;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_back)
    protected LinearLayout lv_back;
    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    /**
     * Host activity, cast in onCreateView; the cast throws if the fragment is placed in any other
     * activity. It serves as the context for the adapter, the network check, the dialog and the
     * request.
     */
    private MainActivity actvity;
    /**
     * These handlers and mHandler use the no-argument constructor, so they run on the looper of
     * the thread that creates the fragment.
     */
    private Handler handlerDown = new Handler();
    private Handler handlerUp = new Handler();
    /**
     * Loaded entries. Page 1 replaces the list object and later pages append to it, so a reference
     * taken from getList can go stale after a reload.
     */
    private List<SupplyListBean> list = new ArrayList<>();
    private SupplyAdapter adapter;
    /**
     * Area filter sent with each list request; it is empty by default, and setAreaid only affects
     * later getdata calls.
     */
    private String areaid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_supply, null);
        ButterKnife.bind(this, view);
        actvity = (MainActivity) getActivity();
        inintview();
        return view;
    }

    private void inintview() {
        tv_title_text.setText("供应消息");
        lv_back.setVisibility(View.INVISIBLE);
        iv_title_right.setImageResource(R.mipmap.icon_add_buy_supply);
        // BOTH enables pull-down and pull-up, which arrive at onPullDownToRefresh and
        // onPullUpToRefresh.
        lv_listview.setMode(PullToRefreshListView.Mode.BOTH);
        lv_listview.setOnRefreshListener(this);
        adapter = new SupplyAdapter(actvity, R.layout.item_list_busiss_supply);
        lv_listview.setAdapter(adapter);
    }

    /**
     * Next page to request on pull-up; it starts at 1 and advances only when a page returns data.
     * For example, page 2 with data sets it to 3, and an empty page 3 leaves it at 3, so the next
     * pull-up asks for page 3 again.
     */
    private int pageindextt = 1;

    /**
     * When offline it returns without a dialog or a request.
     */
    public void getdata(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
            DialogUtils.getInstance().showDialog(actvity, "数据加载中...");
            HttpManager.httpManagerPostFragment(actvity, URL.AP_INFO_SUPPLYLISTS, HttpRequestBody.getInstance().supplylist(pageIndex + "", areaid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    ArrayList<SupplyListBean> arrayList = new ArrayList<>();
                    // A body of 3 characters or fewer, such as "[]", is treated as no data, so the
                    // page counter stays unchanged; on page 1 the list is emptied.
                    if (json.toString().length() > 3) {
                        arrayList = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<SupplyListBean>>() {
                        }.getType());
                        pageindextt = pageIndex + 1;
                        adapter.setData(list);
                        // Page 1 takes the parsed list as the new list; later pages are appended,
                        // so earlier items stay in the adapter.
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

    /**
     * Message 1 reloads page 1 and message 2 loads pageindextt. onRefreshComplete runs right after
     * getdata returns, because getdata only starts the request.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    handlerDown.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(1);
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;
                case 2:
                    handlerUp.post(new Runnable() {
                        @Override
                        public void run() {
                            getdata(pageindextt);
                            lv_listview.onRefreshComplete();
                        }
                    });
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.iv_title_right})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Only accounts whose shop type is S_PROVIDER may publish. The request code 10 is
                // not checked on return; only the result code 41 is.
                if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_PROVIDER")){
                    startActivityForResult(new Intent(actvity, AddSupplyActivity.class), 10);
                }else {
                    ToastShowUtils.show(getContext(),"对不起，你是修理厂不能发布供应消息");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The thread only sends message 1; the load itself runs on mHandler's looper.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same as pull-down, but message 2 makes mHandler load pageindextt instead of page 1.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        });
        thread.start();
    }


    /**
     * Returns the live list field itself, not a copy.
     */
    public List<SupplyListBean> getList() {
        return list;
    }

    public SupplyAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 41 is the result AddSupplyActivity sets after a successful post.
        if (resultCode == 41) {
            getdata(1);
        }
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
