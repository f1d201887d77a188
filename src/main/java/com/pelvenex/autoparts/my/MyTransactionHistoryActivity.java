/*
 * Shows a transaction-history screen whose pull-to-refresh list is bound through Butter Knife and
 * given an empty adapter. Either pull direction ends at once through finishRefresh, and the back
 * area hands the activity to the application object's finishActivity.
 */
package com.pelvenex.autoparts.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;

import java.util.ArrayList;

/**
 * 交易记录。服务端没有交易记录接口，列表为空。
 */
public class MyTransactionHistoryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.lv_listview)
    protected PullToRefreshListView lv_listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction_history);
        // Binding must follow setContentView so the views exist, and precede intinview, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("交易记录");
        // PULL_FROM_END allows pulling up from the bottom only; onPullDownToRefresh still has to
        // exist because OnRefreshListener2 declares it.
        lv_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_listview.setOnRefreshListener(this);
        // Nothing ever adds to this list, so the screen always shows no rows.
        lv_listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        finishRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        finishRefresh();
    }

    /**
     * Posting to the list's queue runs onRefreshComplete after the refresh callback has returned
     * rather than inside it.
     */
    private void finishRefresh() {
        // 没有数据可加载，直接结束刷新
        lv_listview.post(new Runnable() {
            @Override
            public void run() {
                lv_listview.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.lv_back)
    protected void onClick(View view) {
        // Only lv_back is registered in @OnClick, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
