/*
 * Hosts the app's four main tabs as fragments stacked in one container and switches between them
 * by showing one and hiding the other three, while recoloring the bottom bar labels and icons. A
 * local broadcast receiver, registered in onCreate and unregistered in onDestroy, reacts to four
 * push-related actions. It shows unread badges on the buy and supply tabs from counters kept in
 * BuySupplyUtils and refreshes parts of MyFragment. Tapping the buy or supply tab may reload its
 * first page and then clear that counter and badge. At startup the push alias and tag are set to
 * the user id, and permission results are routed to the home or "my" fragment by request code.
 */
package com.pelvenex.autoparts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.buy.BuyFragment;
import com.pelvenex.autoparts.common.BaseFragmentActivity;
import com.pelvenex.autoparts.homepage.HomePageFragment;
import com.pelvenex.autoparts.my.MyFragment;
import com.pelvenex.autoparts.supply.SupplyFragment;
import com.pelvenex.autoparts.utils.BuySupplyUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class MainActivity extends BaseFragmentActivity {
    public static final String BROADCAST_ACTION = "com.example.corn";
    @BindView(R.id.tv_home_page)
    protected TextView tv_home_page;
    @BindView(R.id.tv_buy_message)
    protected TextView tv_buy_message;
    @BindView(R.id.tv_supply_message)
    protected TextView tv_supply_message;
    @BindView(R.id.tv_my)
    protected TextView tv_my;
    @BindView(R.id.iv_home_page)
    protected ImageView iv_home_page;
    @BindView(R.id.iv_buy_message)
    protected ImageView iv_buy_message;
    @BindView(R.id.iv_supply_message)
    protected ImageView iv_supply_message;
    @BindView(R.id.iv_my)
    protected ImageView iv_my;

    /**
     * Badge on the buy tab; the receiver shows it with BuySupplyUtils.buyNum, and opening the buy
     * tab hides it only when the list already has items and the count is above zero.
     */
    @BindView(R.id.tv_buy_num)
    protected TextView tv_buy_num;
    @BindView(R.id.tv_supply_num)
    protected TextView tv_supply_num;
    private HomePageFragment homePageFragment;
    private BuyFragment buyFragment;
    private SupplyFragment supplyFragment;
    /**
     * Holds the last transaction begun; each tab switch begins a new one because a committed
     * transaction cannot be reused.
     */
    private FragmentTransaction transaction;
    /**
     * Read once from resources in intiview and reused by the four tab helpers.
     */
    private int checkedColor, unCheckedColor;
    private MyFragment myFragment;
    /**
     * Static so it can be reached without an instance of this class; it stays null until
     * registerMessageReceiver has run.
     */
    public static LocalBroadcastManager localBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle bun) {
        super.onCreate(bun);
        setContentView(R.layout.activity_main);
        // Paired with the unregister call in onDestroy.
        registerMessageReceiver();
        ButterKnife.bind(this);
        intiview();
        //设置标签
        setJpushTags();
    }

    //设置Jiush 标签
    private void setJpushTags() {
        // The user id serves as both the alias and the only tag. The result callback logs success
        // for code 0 and the failure code otherwise.
        Set<String> set = new LinkedHashSet<String>();
        // The user info must already be stored on the application object through setUserInfoBean,
        // or getUserid is called on null.
        set.add(MyApplacation.getIntence().getUserInfoBean().getUserid());
        JPushInterface.setAliasAndTags(this,
                MyApplacation.getIntence().getUserInfoBean().getUserid(),
                set,
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        System.out.println(responseCode == 0 ? "====标签设置成功==" : "====标签设置失败==" + responseCode);
                    }
                });
    }

    /**
     * All four fragments are added to the same container in one transaction and then toggled with
     * show and hide. Because of this, each fragment keeps its views and data across tab switches
     * instead of being recreated. The home page is the one left visible.
     */
    private void intiview() {
        checkedColor = getResources().getColor(R.color.main_buttom_checked_color);
        unCheckedColor = getResources().getColor(R.color.main_buttom_unchecked_color);
        homePageFragment = new HomePageFragment();
        buyFragment = new BuyFragment();
        supplyFragment = new SupplyFragment();
        myFragment = new MyFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, homePageFragment);
        transaction.add(R.id.frameLayout, buyFragment);
        transaction.add(R.id.frameLayout, supplyFragment);
        transaction.add(R.id.frameLayout, myFragment);
        transaction.show(homePageFragment);
        transaction.hide(buyFragment);
        transaction.hide(supplyFragment);
        transaction.hide(myFragment);
        transaction.commit();
    }

    @OnClick({R.id.ll_home_page, R.id.ll_buy_message, R.id.ll_supply_message,
            R.id.ll_my})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page:
                ll_home_page();
                break;
            case R.id.ll_buy_message:
                ll_buy_message();
                // Examples: list has 10 items and buyNum is 3, so page 1 is reloaded, the badge is
                // hidden and the count is reset to 0. List has 10 items and buyNum is 0, so
                // nothing is reloaded. List null or empty, so page 1 is always reloaded and the
                // badge and count are left as they are.
                if (buyFragment.getList() != null && buyFragment.getList().size() != 0) {
                    if (BuySupplyUtils.buyNum > 0) {
                        buyFragment.gata(1);
                        tv_buy_num.setVisibility(View.GONE);
                        BuySupplyUtils.buyNum = 0;
                    }
                } else {
                    buyFragment.gata(1);
                }

                break;
            case R.id.ll_supply_message:
                ll_supply_message();
                // Same rule as the buy tab, using supplyNum, tv_supply_num and the supply
                // fragment's getdata.
                if (supplyFragment.getList() != null && supplyFragment.getList().size() != 0) {
                    if (BuySupplyUtils.supplyNum > 0) {
                        supplyFragment.getdata(1);
                        tv_supply_num.setVisibility(View.GONE);
                        BuySupplyUtils.supplyNum = 0;
                    }
                } else {
                    supplyFragment.getdata(1);
                }
                break;
            case R.id.ll_my:
                // The about data is requested before the tab is shown.
                myFragment.getAboutData();
                ll_my();
                break;
        }
    }

    /**
     * Each of the four tab helpers gives one label the checked color and its "_s" icon. It gives
     * the other three the unchecked color and their plain icons, then commits a fresh transaction
     * showing exactly one fragment.
     */
    private void ll_home_page() {
        tv_home_page.setTextColor(checkedColor);
        tv_buy_message.setTextColor(unCheckedColor);
        tv_supply_message.setTextColor(unCheckedColor);
        tv_my.setTextColor(unCheckedColor);
        iv_home_page.setImageResource(R.mipmap.icon_homepage_s);
        iv_buy_message.setImageResource(R.mipmap.icon_buy);
        iv_supply_message.setImageResource(R.mipmap.icon_supply);
        iv_my.setImageResource(R.mipmap.icon_my);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(homePageFragment);
        transaction.hide(supplyFragment);
        transaction.hide(buyFragment);
        transaction.hide(myFragment);
        transaction.commit();
    }

    private void ll_buy_message() {
        tv_home_page.setTextColor(unCheckedColor);
        tv_buy_message.setTextColor(checkedColor);
        tv_supply_message.setTextColor(unCheckedColor);
        tv_my.setTextColor(unCheckedColor);
        iv_home_page.setImageResource(R.mipmap.icon_homepage);
        iv_buy_message.setImageResource(R.mipmap.icon_buy_s);
        iv_supply_message.setImageResource(R.mipmap.icon_supply);
        iv_my.setImageResource(R.mipmap.icon_my);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(buyFragment);
        transaction.hide(supplyFragment);
        transaction.hide(homePageFragment);
        transaction.hide(myFragment);
        transaction.commit();
    }

    private void ll_supply_message() {
        tv_home_page.setTextColor(unCheckedColor);
        tv_buy_message.setTextColor(unCheckedColor);
        tv_supply_message.setTextColor(checkedColor);
        tv_my.setTextColor(unCheckedColor);
        iv_home_page.setImageResource(R.mipmap.icon_homepage);
        iv_buy_message.setImageResource(R.mipmap.icon_buy);
        iv_supply_message.setImageResource(R.mipmap.icon_supply_s);
        iv_my.setImageResource(R.mipmap.icon_my);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(supplyFragment);
        transaction.hide(buyFragment);
        transaction.hide(homePageFragment);
        transaction.hide(myFragment);
        transaction.commit();
    }

    private void ll_my() {
        tv_home_page.setTextColor(unCheckedColor);
        tv_buy_message.setTextColor(unCheckedColor);
        tv_supply_message.setTextColor(unCheckedColor);
        tv_my.setTextColor(checkedColor);
        iv_home_page.setImageResource(R.mipmap.icon_homepage);
        iv_buy_message.setImageResource(R.mipmap.icon_buy);
        iv_supply_message.setImageResource(R.mipmap.icon_supply);
        iv_my.setImageResource(R.mipmap.icon_my_s);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(myFragment);
        transaction.hide(buyFragment);
        transaction.hide(homePageFragment);
        transaction.hide(supplyFragment);
        transaction.commit();
    }

    /**
     * 注册广播
     */
    public void registerMessageReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // The four actions below are the only ones onReceive tests for, one branch each.
        filter.addAction("JPUSH_NEW_ASK");
        filter.addAction("JPUSH_NEW_SUPPLY");
        filter.addAction("JPUSH_SHOP");
        filter.addAction("JPUSH_COMMENT");
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver only displays the counters held in BuySupplyUtils; it never changes
            // them. The tab click handlers are what reset buyNum and supplyNum to 0.
            System.out.print("收到推送" + intent.getAction());
            if (intent.getAction().equals("JPUSH_SHOP")) {
                // A shop push re-runs MyFragment's view setup.
                myFragment.inintview();
            } else if (intent.getAction().equals("JPUSH_NEW_ASK")) {  //买
                tv_buy_num.setVisibility(View.VISIBLE);
                tv_buy_num.setText(BuySupplyUtils.buyNum + "");
            } else if (intent.getAction().equals("JPUSH_NEW_SUPPLY")) {//供
                tv_supply_num.setVisibility(View.VISIBLE);
                tv_supply_num.setText(BuySupplyUtils.supplyNum + "");
            } else if (intent.getAction().equals("JPUSH_COMMENT")) {//我的评论
                // The comment badge lives inside MyFragment and is reached through its getter.
                myFragment.getTv_comment_num().setVisibility(View.VISIBLE);
                myFragment.getTv_comment_num().setText(BuySupplyUtils.commentNum+"");
            }
        }
    }

    /**
     * 权限请求以本 Activity 发出：启动时的多项权限结果转给首页（开始定位），其余（如相机）转给我的页面
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils.CODE_MULTI_PERMISSION goes to the home fragment; every other request
        // code goes to the "my" fragment.
        if (requestCode == PermissionUtils.CODE_MULTI_PERMISSION) {
            homePageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            myFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances registerMessageReceiver, so the receiver no longer touches this
        // activity's views after it is destroyed.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    public BuyFragment getBuyFragment() {
        return buyFragment;
    }

    /**
     * Only the field is replaced; the fragment added to the container in intiview stays there, and
     * tab switches will show and hide the new reference instead.
     */
    public void setBuyFragment(BuyFragment buyFragment) {
        this.buyFragment = buyFragment;
    }

    public SupplyFragment getSupplyFragment() {
        return supplyFragment;
    }

    public void setSupplyFragment(SupplyFragment supplyFragment) {
        this.supplyFragment = supplyFragment;
    }
}
