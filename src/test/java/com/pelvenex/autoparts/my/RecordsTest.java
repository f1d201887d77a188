/*
 * Tests the record lists reached from the My tab: browses, likes, comments, complaints, calls,
 * users, collections and own posts. Each test seeds records with post under one account's session,
 * then logs in as the account that should see them and opens the list, either through open from
 * myTab or directly with start. Lists load asynchronously in pages of 10, so the helpers poll the
 * adapter count. shows checks a single page and its first row; nextPage waits for a full first
 * page, pulls up, and waits for the combined count. The nine S_PROVIDER accounts from signUps,
 * together with the fixed accounts, make enough records to spill onto a second page.
 */
package com.pelvenex.autoparts.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.ShopDailActivity;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Who browsed, liked, commented, called, complained; collections, own posts and users. */
public class RecordsTest extends MyAppTest {

    /**
     * The phones run from 13900000000 to 13900000008. Nine accounts plus two fixed ones give 11
     * records, one more than a page.
     */
    private List<UserInfoBean> signUps() throws Exception {
        List<UserInfoBean> out = new ArrayList<>();
        for (int i = 0; i < 9; i++) out.add(signUp("1390000000" + i, "S_PROVIDER"));
        return out;
    }

    /**
     * The count must match exactly, and all the given texts must be in row 0 only.
     */
    private static void shows(Activity screen, int rows, String... texts) throws Exception {
        waitFor(() -> rows(screen).getCount() == rows);
        assertTrue(row(screen, 0).containsAll(Arrays.asList(texts)));
    }

    /** Page 1 shows 10 rows; a pull-up adds page 2 to them. */
    private static void nextPage(Activity screen, Runnable pullUp, int rows) throws Exception {
        // Waiting for exactly 10 first makes sure page one has landed before the pull-up asks for
        // page two.
        waitFor(() -> rows(screen).getCount() == 10);
        pullUp.run();
        waitFor(() -> rows(screen).getCount() == rows);
    }

    @Test
    public void browsesAndCommentsOfOthersAreListed() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        post(garage, URL.AP_BROWER_ADDTOBROWER, BODY.addToBrower("1", "2"));
        post(garage, URL.AP_COMMENT_ADDCOMMENT, BODY.addComments("配件齐全", "1", "2"));
        loginAs(SUPPLIER, SUPPLIER_PW);
        shows(open(myTab(), R.id.lv_liulan, MyBrowsingHistoryActivity.class), 1, "顺安汽修厂");
        shows(open(myTab(), R.id.lv_comment, CommentActivity.class), 1, "顺安汽修厂", "配件齐全");
    }

    @Test
    public void likesOfPageTwoAddToPageOne() throws Exception {
        // There are 9 likes from the new accounts, then one from the new shop (shop "3") and one
        // from the garage (shop "1"), 11 in all. The garage liked last and is expected in row 0,
        // so the list is newest first.
        for (UserInfoBean u : signUps()) post(u, URL.AP_ADMIRE_ADD_APPRECIATION, BODY.addTheAppreciation(u.getShopid(), "2"));
        post(loginAs(NEW_SHOP, NEW_SHOP_PW), URL.AP_ADMIRE_ADD_APPRECIATION, BODY.addTheAppreciation("3", "2"));
        post(loginAs(GARAGE, GARAGE_PW), URL.AP_ADMIRE_ADD_APPRECIATION, BODY.addTheAppreciation("1", "2"));
        loginAs(SUPPLIER, SUPPLIER_PW);
        PointRecordActivity likes = open(myTab(), R.id.lv_dianzan, PointRecordActivity.class);
        // The pull-up callback is invoked directly, with null in place of the refresh view.
        nextPage(likes, () -> likes.onPullUpToRefresh(null), 11);
        assertTrue(row(likes, 0).contains("顺安汽修厂"));
    }

    @Test
    public void complaintsOfPageTwoAddToPageOneAndGarageSeesItsOwn() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        // With i from 0 to 10 inclusive there are 11 complaints. The last one, ending in 10, leads
        // the list, and the first one, ending in 0, lands in row 10 after the pull-up.
        for (int i = 0; i <= 10; i++) post(garage, URL.AP_COMPLAINT_ADD_COMPLAINT, BODY.addComplaint("2", "1", "发错货" + i));
        ComplaintActivity mine = start(ComplaintActivity.class, null);
        // The garage's own list shows only its first page of 10, each row naming the supplier it
        // complained about.
        shows(mine, 10, "恒通汽配", "发错货10");
        loginAs(SUPPLIER, SUPPLIER_PW);
        ComplaintActivity against = start(ComplaintActivity.class, null);
        nextPage(against, () -> against.onPullUpToRefresh(null), 11);
        assertTrue(row(against, 10).containsAll(Arrays.asList("顺安汽修厂", "发错货0")));
    }

    @Test
    public void callsAreListedFromBothSides() throws Exception {
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        // A single landline call from shop "1" to shop "2". Each side's history shows the other
        // party's name and number.
        post(garage, URL.AP_DIAL_ADDCALLRECORD, BODY.addCall("DIAL_TYPE_LANGLINE_MACHINE", "1", "2"));
        shows(start(MyCallHistoryActivity.class, null), 1, "恒通汽配", "037160000002");
        loginAs(SUPPLIER, SUPPLIER_PW);
        shows(start(MyCallHistoryActivity.class, null), 1, "顺安汽修厂", "13800000001");
        UserQuantityActivity users = open(myTab(), R.id.lv_user_num, UserQuantityActivity.class);
        // The user list masks the middle four digits of the garage's mobile.
        shows(users, 1, "顺安汽修厂", "138****0001");
        assertEquals("1", ((TextView) users.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void collectedShopOfPageTwoOpensThatShop() throws Exception {
        List<UserInfoBean> shops = signUps();
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        // Collections go to shops "2" and "3" and then to the nine new shops, 11 in all. Row 10,
        // the oldest, is shop "2" with its main business line.
        post(garage, URL.AP_COLLENCTION_ADDCOLLECTION, BODY.addCellection("1", "2"));
        post(garage, URL.AP_COLLENCTION_ADDCOLLECTION, BODY.addCellection("1", "3"));
        for (UserInfoBean u : shops) post(garage, URL.AP_COLLENCTION_ADDCOLLECTION, BODY.addCellection("1", u.getShopid()));
        MyCelectionActivity mine = open(myTab(), R.id.lv_cellection, MyCelectionActivity.class);
        nextPage(mine, () -> mine.onPullUpToRefresh(null), 11);
        assertTrue(row(mine, 10).containsAll(Arrays.asList("恒通汽配", "主营：刹车片 滤清器 火花塞 轮胎")));
        // ListView positions include header rows, so the header count is added to reach data row
        // 10.
        list(mine).performItemClick(null, list(mine).getHeaderViewsCount() + 10, 0);
        Intent shop = started(mine, ShopDailActivity.class);
        assertEquals("2", shop.getStringExtra(ShopDailActivity.class.getName()));
    }

    @Test
    public void ownPostsAreListedForSupplierAndGarage() throws Exception {
        // The same lv_my_message entry opens MyReleaseActivity for the supplier and
        // MyReleaseXActivity for the garage.
        post(loginAs(SUPPLIER, SUPPLIER_PW), URL.AP_INFO_ADDTHESUPPLY, BODY.addSupply("原厂刹车片现货", null));
        shows(open(myTab(), R.id.lv_my_message, MyReleaseActivity.class), 1, "原厂刹车片现货");
        post(loginAs(GARAGE, GARAGE_PW), URL.AP_INFO_ADDTOBUY, BODY.addbuy("刹车片", "求前刹车片", "刹车片", "解放J6", null));
        shows(open(myTab(), R.id.lv_my_message, MyReleaseXActivity.class), 1, "求前刹车片", "解放J6");
    }
}
