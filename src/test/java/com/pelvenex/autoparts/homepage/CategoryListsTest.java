/*
 * Tests the screens behind the home page's category tiles: the part types of one industry with a
 * text filter, the shops of one type with paging, the shop search, and the logistics companies
 * with their lines. carTypes logs in as the garage, opens the type list for I_CARS, waits for its
 * five rows and keeps the screen in types; filter depends on it having run. assertOpens checks
 * both the class of the started screen and the string extra keyed by that class's name, which is
 * how these screens pass their argument.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part types of an industry, shops of a type, shop search, logistics. */
public class CategoryListsTest extends HomeTest {

    private CarTypeActivity types;

    private ListView carTypes() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        // The industry code travels as an extra keyed by the target class's name.
        types = start(CarTypeActivity.class, new Intent(app, CarTypeActivity.class)
                .putExtra(CarTypeActivity.class.getName(), "I_CARS"));
        ListView list = types.findViewById(R.id.lv_listview);
        waitFor(() -> rows(list).size() == 5);
        return list;
    }

    private void filter(String text) {
        ((EditText) types.findViewById(R.id.ev_input_type)).setText(text);
        // The filter is applied by the search click, not by typing; idle lets the list update.
        types.findViewById(R.id.tv_search).performClick();
        idle();
    }

    private static void assertOpens(Intent next, Class<?> screen, String extra) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(extra, next.getStringExtra(screen.getName()));
    }

    @Test
    public void filteredTypeOpensItsShopsAndCloses() throws Exception {
        ListView list = carTypes();
        assertEquals(Arrays.asList("刹车片", "滤清器", "火花塞", "轮胎", "大灯"), rows(list));
        filter("灯");
        assertEquals(Arrays.asList("大灯"), rows(list));
        list.performItemClick(null, 0, 0);
        assertOpens(nextStarted(types), ShopListActivity.class, "大灯");
        // Picking a type also finishes the type list.
        assertTrue(types.isFinishing());
    }

    @Test
    public void clearedFilterShowsAndOpensEveryTypeAgain() throws Exception {
        ListView list = carTypes();
        filter("灯");
        ((EditText) types.findViewById(R.id.ev_input_type)).setText("");
        assertEquals(5, rows(list).size());
        // Position 1 now opens the second unfiltered type, so the click uses the restored list,
        // not the filtered one.
        list.performItemClick(null, 1, 0);
        assertOpens(nextStarted(types), ShopListActivity.class, "滤清器");
    }

    @Test
    public void shopsOfATypeLoadTheNextPageOnPullUp() throws Exception {
        // Extra shops are added so that shops of type 刹车片 fill page one with ten rows and page two
        // with two.
        moreShopsAndLogistics();
        UserInfoBean supplier = loginAs(SUPPLIER, SUPPLIER_PW);
        loginAs(GARAGE, GARAGE_PW);
        ShopListActivity shops = start(ShopListActivity.class, new Intent(app, ShopListActivity.class)
                .putExtra(ShopListActivity.class.getName(), "刹车片"));
        PullToRefreshListView pull = shops.findViewById(R.id.lv_listview);
        ListView list = pull.getRefreshableView();
        waitFor(() -> rows(list).size() == 10);
        // The message argument prints the actual row if the check fails.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("配件商20 主营：刹车片"));
        shops.onPullUpToRefresh(pull);
        waitFor(() -> rows(list).size() == 12);
        assertTrue(rows(list).get(11).startsWith("恒通汽配 "));
        // With that header, position 12 is the last of the twelve shops, which opens shop 2.
        list.performItemClick(null, 12, 0); // row 0 is the list's header
        assertOpens(nextStarted(shops), ShopDailActivity.class, "2");
        // Opening the shop must record one visit for the supplier.
        waitForVisits(supplier, 1);
    }

    @Test
    public void searchFindsShopsByKeyword() throws Exception {
        UserInfoBean supplier = loginAs(SUPPLIER, SUPPLIER_PW);
        loginAs(GARAGE, GARAGE_PW);
        HomepageSearchActivity search = start(HomepageSearchActivity.class, null);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.lv_listview)).getRefreshableView();
        ((EditText) search.findViewById(R.id.ev_input_type)).setText("汽配城");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("恒通汽配 主营：刹车片"));
        // Position 1 opens the single result, shop 2.
        list.performItemClick(null, 1, 0);
        assertOpens(nextStarted(search), ShopDailActivity.class, "2");
        waitForVisits(supplier, 1);
        ((EditText) search.findViewById(R.id.ev_input_type)).setText("没有这家店");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(list).isEmpty());
    }

    @Test
    public void logisticsCompanyOpensItsLines() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        WuLiuActivity companies = start(WuLiuActivity.class, null);
        ListView list = ((PullToRefreshListView) companies.findViewById(R.id.lv_listview)).getRefreshableView();
        waitFor(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("顺达物流 郑州市物流园A区8号", "通程快运 郑州市物流园B区3号"), rows(list));
        // Position 1 opens company 1; its name also travels in a name extra, which the lines
        // screen puts into its title.
        list.performItemClick(null, 1, 0);
        Intent next = nextStarted(companies);
        assertOpens(next, WuLiuDailActivity.class, "1");
        assertEquals("顺达物流", next.getStringExtra("name"));
        WuLiuDailActivity lines = start(WuLiuDailActivity.class, next);
        assertEquals("顺达物流物流列表", ((TextView) lines.findViewById(R.id.tv_title_text)).getText().toString());
        ListView routes = lines.findViewById(R.id.lv_listview);
        waitFor(() -> rows(routes).size() == 2);
        assertEquals("起点： 郑州 发车： 每天 08:00 终点： 武汉 到达： 当天 18:00 联系人： 顺达物流 车牌号： 豫A12345 电话： 13900000011",
                rows(routes).get(0));
    }

    @Test
    public void logisticsLoadTheNextPageOnPullUp() throws Exception {
        moreShopsAndLogistics();
        loginAs(GARAGE, GARAGE_PW);
        WuLiuActivity companies = start(WuLiuActivity.class, null);
        PullToRefreshListView pull = companies.findViewById(R.id.lv_listview);
        waitFor(() -> rows(pull.getRefreshableView()).size() == 10);
        companies.onPullUpToRefresh(pull);
        // With the extra data there are eleven companies, so the pull-up adds exactly one row,
        // 物流11.
        waitFor(() -> rows(pull.getRefreshableView()).size() == 11);
        List<String> rows = rows(pull.getRefreshableView());
        assertTrue(rows.get(10), rows.get(10).startsWith("物流11 "));
    }
}
