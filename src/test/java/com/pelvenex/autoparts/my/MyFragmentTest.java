/*
 * Tests the My tab of MainActivity for three accounts: the supplier, the garage and an uncertified
 * new shop. Each test logs in, sometimes seeds server data first with post under the garage's
 * session, then opens the tab with myTab and reads widgets by id. Push events are simulated by
 * sending intents on MainActivity's static localBroadcastManager, followed by idle so the
 * receivers run before anything is asserted. The comment counter in BuySupplyUtils is a static
 * field shared with the app, so one test sets and reads it directly.
 */
package com.pelvenex.autoparts.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.utils.BuySupplyUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My tab and its static pages. */
public class MyFragmentTest extends MyAppTest {

    /**
     * The cast means the id must name a TextView or a subclass; any other view type throws
     * ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void supplierSeesCountersOfWhatOthersDid() throws Exception {
        // The garage's own shop id acts toward shop "2": two browses, one like and one comment.
        // The supplier's counters are then expected to read 2, 1 and 1.
        UserInfoBean garage = loginAs(GARAGE, GARAGE_PW);
        String me = garage.getShopid();
        post(garage, URL.AP_BROWER_ADDTOBROWER, BODY.addToBrower(me, "2"));
        post(garage, URL.AP_BROWER_ADDTOBROWER, BODY.addToBrower(me, "2"));
        post(garage, URL.AP_ADMIRE_ADD_APPRECIATION, BODY.addTheAppreciation(me, "2"));
        post(garage, URL.AP_COMMENT_ADDCOMMENT, BODY.addComments("好店", me, "2"));
        loginAs(SUPPLIER, SUPPLIER_PW);

        MainActivity main = myTab();
        // The tab loads asynchronously, so the test polls on the browse count first. The like and
        // comment counters are read directly once it has arrived.
        waitFor(() -> text(main, R.id.tv_liulan).equals("2"));
        assertEquals("1", text(main, R.id.tv_dianzan));
        assertEquals("1", text(main, R.id.tv_comment));
        assertEquals("恒通汽配", text(main, R.id.tv_busiss_name_t));
        assertEquals("已认证", text(main, R.id.tv_immediate_authentication));
        // For the supplier, the collection and driver entries are INVISIBLE and keep their layout
        // space. The garage test below expects the records entry to be GONE instead.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.lv_cellection).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.llv_driver).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lv_ji_lu).getVisibility());
        // Counting again after the JPUSH_SHOP broadcast checks that the refresh it triggers still
        // leaves four children and does not append a second set.
        assertEquals(4, ((LinearLayout) main.findViewById(R.id.ll_group)).getChildCount());
        MainActivity.localBroadcastManager.sendBroadcast(new Intent("JPUSH_SHOP"));
        idle();
        assertEquals(4, ((LinearLayout) main.findViewById(R.id.ll_group)).getChildCount());
    }

    @Test
    public void garageHidesRecordsAndUncertifiedIsAskedToCertify() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        MainActivity garage = myTab();
        assertEquals(View.GONE, garage.findViewById(R.id.lv_ji_lu).getVisibility());
        assertEquals(View.VISIBLE, garage.findViewById(R.id.lv_cellection).getVisibility());

        // A second login in the same test switches the session to the uncertified shop before the
        // tab is opened again.
        loginAs(NEW_SHOP, NEW_SHOP_PW);
        MainActivity fresh = myTab();
        assertEquals("立即认证", text(fresh, R.id.tv_immediate_authentication));
        // For an uncertified shop, tapping the avatar gives only a toast; no picker is opened.
        click(fresh, R.id.iv_photo_shop);
        assertEquals("认证通过后可以上传头像", lastToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedInThePickerIsCroppedAndUploaded() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        // The old URL is captured before the upload; a change in the bean's headportrait is the
        // signal that the upload finished.
        String old = MyApplacation.getIntence().getUserInfoBean().getHeadportrait();
        MainActivity main = myTab();
        click(main, R.id.iv_photo_shop);
        pick(main, "avatar.jpg"); // 800 x 500
        waitFor(() -> !old.equals(MyApplacation.getIntence().getUserInfoBean().getHeadportrait()));

        String url = MyApplacation.getIntence().getUserInfoBean().getHeadportrait();
        // The uploaded image is fetched from its URL with a plain OkHttp call and decoded with
        // ImageIO. An 800 by 500 source must come back 300 by 300, which checks both the square
        // crop and the scaling.
        BufferedImage uploaded = ImageIO.read(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().byteStream());
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
    }

    @Test
    public void commentBadgeFromPushIsClearedWhenCommentsOpen() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        MainActivity main = myTab();
        // The counter is set before the broadcast, and the receiver is expected to show this value
        // in the badge.
        BuySupplyUtils.commentNum = 3;
        MainActivity.localBroadcastManager.sendBroadcast(new Intent("JPUSH_COMMENT"));
        idle();
        assertEquals("3", text(main, R.id.tv_comment_num));
        // Opening the comments hides the badge, resets the static counter to 0 and starts
        // CommentActivity.
        click(main, R.id.lv_comment);
        assertEquals(View.GONE, main.findViewById(R.id.tv_comment_num).getVisibility());
        assertEquals(0, BuySupplyUtils.commentNum);
        started(main, CommentActivity.class);

        // A second push after clearing checks that the badge goes from GONE back to VISIBLE with
        // the new count.
        BuySupplyUtils.commentNum = 1;
        MainActivity.localBroadcastManager.sendBroadcast(new Intent("JPUSH_COMMENT"));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_comment_num).getVisibility());
        assertEquals("1", text(main, R.id.tv_comment_num));
    }

    @Test
    public void walletOpensAnEmptyTransactionHistoryAndAboutUsShowsContact() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        MainActivity main = myTab();
        click(main, R.id.lv_my_money);
        // The wallet is built from the intent the click actually produced, so the test follows the
        // app's own navigation.
        MyWalletActivity wallet = start(MyWalletActivity.class, started(main, MyWalletActivity.class));
        assertTrue(texts(wallet.getWindow().getDecorView()).contains("钱包"));
        click(wallet, R.id.tv_title_right);
        MyTransactionHistoryActivity history = start(MyTransactionHistoryActivity.class,
                started(wallet, MyTransactionHistoryActivity.class));
        assertTrue(texts(history.getWindow().getDecorView()).contains("交易记录"));

        click(main, R.id.lv_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, started(main, AboutUsActivity.class));
        assertTrue(texts(about.getWindow().getDecorView()).contains("联系我们"));
    }
}
