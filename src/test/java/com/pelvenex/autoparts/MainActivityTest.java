/*
 * Drives the main screen's tab bar under Robolectric against the in-JVM terminal server. Each test
 * logs in, posts data with post, builds MainActivity and taps tab rows, then runs the main looper
 * through waitFor until the server's answers show. The tests check which tab fragment is shown and
 * highlighted. They also check when the Buy and Supply tabs fetch their lists again, judged by
 * whether a new loading dialog appears, and that the My tab asks for its counters on every tap.
 */
package com.pelvenex.autoparts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.HomeTest;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.BuySupplyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab host: tabs switch fragments and highlight; Buy, Supply and My load their data on a tap. */
public class MainActivityTest extends HomeTest {

    /**
     * setup() creates, starts and resumes the activity; each test calls this only after loginAs,
     * so the app already holds a user.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Compares icons by the resource id their drawable was created from, as Robolectric records
     * it, rather than by pixels.
     */
    private static int icon(MainActivity main, int id) {
        Drawable d = ((ImageView) main.findViewById(id)).getDrawable();
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchFragmentsAndHighlight() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        MainActivity main = main();
        int[] rows = {R.id.ll_home_page, R.id.ll_buy_message, R.id.ll_supply_message, R.id.ll_my};
        int[] labels = {R.id.tv_home_page, R.id.tv_buy_message, R.id.tv_supply_message, R.id.tv_my};
        int[] icons = {R.id.iv_home_page, R.id.iv_buy_message, R.id.iv_supply_message, R.id.iv_my};
        int[] on = {R.mipmap.icon_homepage_s, R.mipmap.icon_buy_s, R.mipmap.icon_supply_s, R.mipmap.icon_my_s};
        int[] off = {R.mipmap.icon_homepage, R.mipmap.icon_buy, R.mipmap.icon_supply, R.mipmap.icon_my};
        int checked = main.getResources().getColor(R.color.main_buttom_checked_color);
        int unchecked = main.getResources().getColor(R.color.main_buttom_unchecked_color);
        // Each tab is tapped while another one is selected, ending on the home tab so its
        // highlight is also checked after a switch. The checks rely on getFragments listing the
        // four tab fragments in the same order as rows.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(main, rows[tab]);
            List<Fragment> shown = main.getSupportFragmentManager().getFragments();
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, !shown.get(i).isHidden());
                assertEquals(i == tab ? checked : unchecked, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
                assertEquals(i == tab ? on[i] : off[i], icon(main, icons[i]));
            }
        }
    }

    private static ListView list(Fragment tab) {
        // The rows sit in the ListView inside the pull-to-refresh wrapper.
        return ((PullToRefreshListView) tab.getView().findViewById(R.id.lv_listview)).getRefreshableView();
    }

    @Test
    public void buyTabLoadsPageOneThenReloadsOnlyForPendingRequests() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        post(garage, URL.AP_INFO_ADDTOBUY, HttpRequestBody.getInstance().addbuy("BRANDS", "急需前刹车片", "刹车片", "解放J6", null));
        MainActivity main = main();
        ListView list = list(main.getBuyFragment());
        click(main, R.id.ll_buy_message);
        // The first tap loads page one, which holds the request posted before the screen was
        // built.
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("急需前刹车片"));

        post(garage, URL.AP_INFO_ADDTOBUY, HttpRequestBody.getInstance().addbuy("BRANDS", "求购机油", "机油", "解放J6", null));
        // The newest dialog is kept, so the assertSame below proves that the second tap opened no
        // new loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        click(main, R.id.ll_home_page);
        click(main, R.id.ll_buy_message);
        assertSame(loading, ShadowDialog.getLatestDialog());
        // The counter is set and the push broadcast is sent by hand; the next tap must then reload
        // the list and show both requests.
        BuySupplyUtils.buyNum = 1;
        MainActivity.localBroadcastManager.sendBroadcast(new Intent("JPUSH_NEW_ASK"));
        idle();
        // The badge must be hidden once the reload has cleared the counter.
        TextView badge = main.findViewById(R.id.tv_buy_num);
        click(main, R.id.ll_home_page);
        click(main, R.id.ll_buy_message);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, BuySupplyUtils.buyNum);
    }

    @Test
    public void supplyTabReloadsWhileEmptyThenOnlyForPendingOffers() throws Exception {
        UserInfoBean supplier = loginAs(SUPPLIER, SUPPLIER_PW);
        // The offer body is built while the supplier is the app's user. It is posted later with
        // the supplier's token, after the garage has become the app's user.
        RequestBody offer = HttpRequestBody.getInstance().addSupply("原厂刹车片到货", null);
        loginAs(GARAGE, GARAGE_PW);
        MainActivity main = main();
        click(main, R.id.ll_supply_message);
        // Waiting for the first load's dialog to close ensures the list is still empty when the
        // offer is posted.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        post(supplier, URL.AP_INFO_ADDTHESUPPLY, offer);
        click(main, R.id.ll_home_page);
        // Tapping the still empty tab again reloads it, so the offer posted after the first load
        // appears.
        click(main, R.id.ll_supply_message);
        ListView list = list(main.getSupplyFragment());
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("原厂刹车片到货"));
        assertTrue(rows(list).get(0).contains("恒通汽配"));

        post(supplier, URL.AP_INFO_ADDTHESUPPLY, HttpRequestBody.getInstance().addSupply("机油到货", null));
        Dialog loading = ShadowDialog.getLatestDialog();
        click(main, R.id.ll_home_page);
        click(main, R.id.ll_supply_message);
        assertSame(loading, ShadowDialog.getLatestDialog());
        BuySupplyUtils.supplyNum = 1;
        MainActivity.localBroadcastManager.sendBroadcast(new Intent("JPUSH_NEW_SUPPLY"));
        idle();
        click(main, R.id.ll_home_page);
        click(main, R.id.ll_supply_message);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.tv_supply_num).getVisibility());
        assertEquals(0, BuySupplyUtils.supplyNum);
    }

    @Test
    public void myTabAsksForTheCountersOnEveryTap() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        post(garage, URL.AP_BROWER_ADDTOBROWER, HttpRequestBody.getInstance().addToBrower("1", "2"));
        loginAs(SUPPLIER, SUPPLIER_PW);
        MainActivity main = main();
        click(main, R.id.ll_my);
        TextView browses = main.findViewById(R.id.tv_liulan);
        // waitFor runs the looper until the browse counter shows the one record posted before the
        // screen was built.
        waitFor(() -> "1".equals(browses.getText().toString()));
        post(garage, URL.AP_BROWER_ADDTOBROWER, HttpRequestBody.getInstance().addToBrower("1", "2"));
        post(garage, URL.AP_ADMIRE_ADD_APPRECIATION, HttpRequestBody.getInstance().addTheAppreciation("1", "2"));
        click(main, R.id.ll_home_page);
        // A second tap asks again: the browse and the appreciation posted in between show without
        // restarting the activity.
        click(main, R.id.ll_my);
        waitFor(() -> "2".equals(browses.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_dianzan)).getText().toString());
    }
}
