/*
 * Tests the home page fragment inside MainActivity: how a failed location fix falls back to a city
 * and loads the recommended shops, the notice bar and banner fed by the adverts, pull-down reload,
 * the first-run permission flow and the category tiles. home builds MainActivity through its full
 * setup and keeps the controller, the activity and the first fragment in fields. This lets later
 * steps end the activity's lifecycle or call the fragment's location listener. feed then gives
 * that listener an answer and waits for shops, so tests call home before feed.
 */
package com.pelvenex.autoparts.homepage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.location.AMapLocation;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.weight.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, opening a shop from it and its category tiles. */
public class HomePageFragmentTest extends HomeTest {
    private MainActivity main;
    private HomePageFragment fragment;

    private ActivityController<MainActivity> screen;

    private View home() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // The home page is taken as the first fragment the manager holds.
        fragment = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        return fragment.getView();
    }

    /**
     * The location SDK answers (errorCode 13, no cell or wifi data) only once per JVM under Robolectric, so
     * the test hands the app's started location listener that answer, then waits for the recommended shops.
     */
    private ListView feed(View home) throws Exception {
        // The placeholder 定位中... shows that no location answer has arrived yet.
        assertEquals("定位中...", ((TextView) home.findViewById(R.id.tv_adress)).getText().toString());
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(13);
        fragment.locationListener.onLocationChanged(failed);
        ListView list = home.findViewById(R.id.lv_listview);
        waitFor(() -> !rows(list).isEmpty());
        return list;
    }

    @Test
    public void failedLocationShowsTheUsersAreaAndLoadsTheFeed() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        View home = home();
        List<String> shops = rows(feed(home));
        // A failed fix shows this toast, and the address falls back to 郑州市.
        assertEquals("定位失败,检查定位权限是否开启", lastToast());
        assertEquals("郑州市", ((TextView) home.findViewById(R.id.tv_adress)).getText().toString());
        assertEquals(1, shops.size());
        assertTrue(shops.get(0), shops.get(0).startsWith("恒通汽配 主营：刹车片 滤清器 火花塞 轮胎"));
        View notices = home.findViewById(R.id.homepage_notice_vf);
        Set<String> seen = new HashSet<>();
        // addAll runs on every check, so texts seen earlier stay counted; the wait ends at the
        // check that brings the set to two distinct notices.
        waitFor(() -> seen.addAll(texts(notices)) && seen.size() == 2); // one shows every 4 s
        assertEquals(new HashSet<>(Arrays.asList("欢迎使用汽配平台", "认证商家可发布供应信息")), seen);
    }

    @Test
    public void reloadedAdsKeepOneNoticeBarThatStopsWithTheScreen() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        View home = home();
        feed(home);
        // The flipper is kept so the test can see the fragment replace it when the adverts load
        // again.
        ViewFlipper first = fragment.homepage_notice_vf;
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(13);
        // A second location answer loads the adverts again, which builds a new flipper.
        fragment.locationListener.onLocationChanged(failed);
        waitFor(() -> fragment.homepage_notice_vf != first);
        // The notice container still holds one child, so the old bar was removed, not stacked.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.fv_notifiction)).getChildCount());
        screen.pause().stop().destroy();
        idle();
        ViewFlipper notices = fragment.homepage_notice_vf;
        View shown = notices.getChildAt(notices.getChildCount() - 1);
        Thread.sleep(4500); // a running notice timer adds the next notice every 4 s
        idle();
        // The last child is still the same object after the wait, so no notice was added once the
        // screen was destroyed.
        assertSame(shown, notices.getChildAt(notices.getChildCount() - 1));
    }

    @Test
    public void pullDownReloadsTheRecommendedShops() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        View home = home();
        ListView list = feed(home);
        // The counts start at zero; each row ends with likes, comments and views.
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith("赞 0 评论 0 浏览 0"));
        // A like is posted through the backend as the garage; only a reload can bring the new
        // count into the list.
        post(garage, URL.AP_ADMIRE_ADD_APPRECIATION, HttpRequestBody.getInstance().addTheAppreciation("1", "2"));
        fragment.onPullDownToRefresh(home.findViewById(R.id.s_scroll_view));
        waitFor(() -> rows(list).get(0).endsWith("赞 1 评论 0 浏览 0"));
    }

    @Test
    public void permissionsGrantedOnFirstRunStartTheHomePage() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        // With location denied, the activity asks for permissions when it starts.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View home = home();
        TextView city = home.findViewById(R.id.tv_adress);
        // Advancing the looper ten seconds lets delayed startup work run before the permission
        // request is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PermissionUtils.CODE_MULTI_PERMISSION, asked.requestCode);
        assertEquals("城市", city.getText().toString());
        // The permissions are granted in the shadow before the callback, so any check the callback
        // makes sees them as granted.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Reporting every permission granted for the multi-permission code is what lets feed's
        // answer fill in the city.
        main.onRequestPermissionsResult(PermissionUtils.CODE_MULTI_PERMISSION, asked.requestedPermissions, granted);
        assertTrue(rows(feed(home)).get(0).startsWith("恒通汽配"));
        assertEquals("郑州市", city.getText().toString());
        // the camera result (My tab's avatar) opens the picker and leaves the home page's location alone
        main.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ImageGridActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("郑州市", city.getText().toString());
    }

    @Test
    public void refusedPermissionsLeaveTheHomePageWithoutLocation() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View home = home();
        main.onRequestPermissionsResult(PermissionUtils.CODE_MULTI_PERMISSION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result leaves the address at its default 城市.
        assertEquals("城市", ((TextView) home.findViewById(R.id.tv_adress)).getText().toString());
    }

    @Test
    public void bannerShowsTheAdvertImagesAndOpensTheAdvertsShop() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        View home = home();
        feed(home);
        ViewFlow banner = home.findViewById(R.id.viewflow);
        // The click is made only once the banner's selected view has a drawable, meaning an advert
        // image has loaded.
        waitFor(() -> ((ImageView) banner.getSelectedView()).getDrawable() != null);
        banner.getSelectedView().performClick();
        Intent next = nextStarted(main);
        assertEquals(ShopDailActivity.class.getName(), next.getComponent().getClassName());
        // The advert opens shop 2, passed in the extra keyed by ShopDailActivity's class name.
        assertEquals("2", next.getStringExtra(ShopDailActivity.class.getName()));
    }

    @Test
    public void certifiedGarageOpensARecommendedShopAndRecordsTheVisit() throws Exception {
        UserInfoBean supplier = loginAs(SUPPLIER, SUPPLIER_PW);
        loginAs(GARAGE, GARAGE_PW);
        ListView list = feed(home());
        // Position 0 is the single recommended shop, shop 2.
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted(main);
        assertEquals(ShopDailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(ShopDailActivity.class.getName()));
        // Opening a shop from the feed must record one visit for it.
        waitForVisits(supplier, 1);
    }

    @Test
    public void uncertifiedUserIsToldToCertifyFirst() throws Exception {
        loginAs(NEW_SHOP, NEW_SHOP_PW);
        // The uncertified shop still sees the feed, but tapping a shop only shows a toast and
        // starts nothing.
        feed(home()).performItemClick(null, 0, 0);
        assertEquals("认证后查看", lastToast());
        assertNull(nextStarted(main));
    }

    @Test
    public void categoryTilesOpenTheirScreens() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        View home = home();
        int[] tiles = {R.id.lv_type_car, R.id.lv_type_big_car, R.id.lv_type_car_tools, R.id.lv_type_car_object,
                R.id.lv_type_lube, R.id.lv_type_car_goods, R.id.lv_type_car_one, R.id.lv_type_logistics, R.id.lv_search};
        // Only the first seven tiles carry an industry code; the eighth opens the logistics list
        // and the ninth the search, both without that extra.
        String[] codes = {"I_CARS", "I_TRUCK", "I_TOOL", "I_ENGINEER", "I_LUBE", "I_USE", "I_PRODUCT"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Each start is read right after its click, so every tile is matched with its own
            // intent.
            idle();
            Intent next = nextStarted(main);
            Class<?> screen = i < 7 ? CarTypeActivity.class : i == 7 ? WuLiuActivity.class : HomepageSearchActivity.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // getStringExtra returns null for an absent extra, which is what the last two tiles
            // must give.
            assertEquals(i < 7 ? codes[i] : null, next.getStringExtra(CarTypeActivity.class.getName()));
        }
    }
}
