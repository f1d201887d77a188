/*
 * Tests the shop detail page of shop "2", mostly as the garage account, against the stub server.
 * `open` starts the page and waits until the shop name is filled in, which shows that the shop
 * data has loaded. `ask` and `likes` call the server directly as the logged-in user to set up data
 * or check results. So `loginAs` must come before either of them.
 */
package com.pelvenex.autoparts.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.lookpicture.ImagePagerActivity;
import com.pelvenex.autoparts.my.ComplaintActivity;
import com.pelvenex.autoparts.my.MyCelectionActivity;
import com.pelvenex.autoparts.my.bean.GoodsBean;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.TimeUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The supplier's shop page (shop id 2) as the certified garage sees it. */
public class ShopDailActivityTest extends AppTest {

    /**
     * The shop id is passed as a string extra whose key is the activity's class name.
     */
    private ShopDailActivity open() throws Exception {
        Intent intent = new Intent(app, ShopDailActivity.class).putExtra(ShopDailActivity.class.getName(), "2");
        ShopDailActivity shop = start(ShopDailActivity.class, intent);
        waitFor(() -> text(shop, R.id.tv_busiss_name).length() > 0);
        return shop;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The data of an app request sent as the logged-in user. */
    public static JSONObject ask(String url, RequestBody body) throws Exception {
        // Uses whichever user the application currently holds, so this only works after a login.
        return post(com.pelvenex.autoparts.applacation.MyApplacation.getIntence().getUserInfoBean(), url, body);
    }

    private static String likes() throws Exception {
        // Reads shop 2's like count as a string from the `data` object of the counters reply.
        return ask(URL.AP_SHOP_CHECK_MY_NUMBER, HttpRequestBody.getInstance().queryCheckMyNumber("2"))
                .getJSONObject("data").getString("admirenums");
    }

    @Test
    public void showsTheShopWithProductsAndComments() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        // The comment is posted before the page opens, so it should be in the page's first load of
        // comments.
        ask(URL.AP_COMMENT_ADDCOMMENT, HttpRequestBody.getInstance().addComments("配件很全", "1", "2"));
        ShopDailActivity shop = open();
        assertEquals("恒通汽配", text(shop, R.id.tv_busiss_name));
        assertEquals(4, ((LinearLayout) shop.findViewById(R.id.ll_group)).getChildCount());
        assertEquals("037160000002", text(shop, R.id.tv_call));
        assertEquals("已经拨打0次", text(shop, R.id.tv_call_num));
        assertEquals("13800000002", text(shop, R.id.tv_phone));
        assertEquals("已经拨打0次", text(shop, R.id.tv_phone_num));
        assertEquals("郑州市汽配城5排12号", text(shop, R.id.tv_adress));
        assertEquals("刹车片 滤清器 火花塞 轮胎", text(shop, R.id.tv_zhu_ying));
        assertEquals("满500减50", text(shop, R.id.tv_exercise));
        assertEquals(3, ((AdapterView<?>) shop.findViewById(R.id.gv_gridview)).getAdapter().getCount());
        // The comment list fills in with its own request, so it is polled rather than checked
        // once.
        waitFor(() -> texts(shop.findViewById(R.id.lv_listview)).containsAll(Arrays.asList("顺安汽修厂", "配件很全")));
    }

    @Test
    public void productTapOpensTheViewerAtThatImage() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        AdapterView<?> grid = shop.findViewById(R.id.gv_gridview);
        // Tapping position 1 should open the viewer on the second of the three images.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent viewer = nextStarted(shop);
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> urls = viewer.getStringArrayListExtra("image_urls");
        assertEquals(3, urls.size());
        // The URL at index 1 of the extra must be the image of grid item 1, so the list keeps the
        // grid's order.
        assertEquals(((GoodsBean) grid.getAdapter().getItem(1)).getImageurl(), urls.get(1));
        ImagePagerActivity pager = start(ImagePagerActivity.class, viewer);
        ViewPager vp = pager.findViewById(R.id.vp_pager);
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void likeAndUnlikeChangeTheShopsLikeCount() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        // The same icon toggles: the first tap likes the shop (count "1") and the second takes the
        // like back (count "0").
        click(shop, R.id.iv_dian);
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertEquals("1", likes());
        click(shop, R.id.iv_dian);
        waitFor(() -> "已取消点赞".equals(lastToast()));
        assertEquals("0", likes());
    }

    @Test
    public void collectedShopAppearsInMyCollections() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.lv_get_red_envelope).getVisibility());
        click(shop, R.id.iv_title_right);
        waitFor(() -> "收藏成功".equals(lastToast()));
        MyCelectionActivity mine = start(MyCelectionActivity.class, null);
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("恒通汽配"));
        // The un-collect step runs on a newly opened page, where the same title icon now removes
        // the collection.
        ShopDailActivity again = open();
        click(again, R.id.iv_title_right);
        waitFor(() -> "已取消收藏".equals(lastToast()));
        // After removing the collection, the collections query returns an empty JSON array.
        assertEquals("[]", ask(URL.AP_COLLENCTION_QUERY_collection_list,
                HttpRequestBody.getInstance().queryCellectionList("1", "1")).getString("data"));
    }

    @Test
    public void complaintReachesTheSupplier() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        click(shop, R.id.iv_report);
        Intent report = nextStarted(shop);
        // The complaint form gets the shop id "2" in an extra keyed by the form's class name.
        assertEquals("2", report.getStringExtra(AddComplaintActivity.class.getName()));
        AddComplaintActivity form = start(AddComplaintActivity.class, report);
        // An empty submit is refused at once with a toast, so this toast is checked without
        // waiting.
        click(form, R.id.btn_comint);
        assertEquals("请填内容", lastToast());
        ((EditText) form.findViewById(R.id.ev_range)).setText("价格与描述不符");
        click(form, R.id.btn_comint);
        waitFor(() -> "投诉已提交".equals(lastToast()));
        assertTrue(form.isFinishing());

        // Logging in as the supplier shows that the complaint reached that shop's complaint list,
        // together with the garage's name.
        loginAs(SUPPLIER, SUPPLIER_PW);
        ComplaintActivity list = start(ComplaintActivity.class, null);
        waitFor(() -> texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("顺安汽修厂", "价格与描述不符")));
    }

    @Test
    public void garageCallIsConfirmedRecordedAndDialled() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        click(shop, R.id.lv_call);
        // The call goes through a confirmation dialog; only its positive button leads on to
        // dialling.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work so that the dial intent has been started before it is
        // read.
        idle();
        Intent call = nextStarted(shop);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:037160000002", call.getDataString());
        // Each `open()` reloads the page, and polling it shows the server counted the call once.
        waitFor(() -> "已经拨打1次".equals(text(open(), R.id.tv_call_num)));
    }

    @Test
    public void callOfAShopThatFailedToLoadDoesNothing() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        // Shop id "999" is not in the seed, so the load fails with a toast.
        ShopDailActivity shop = start(ShopDailActivity.class,
                new Intent(app, ShopDailActivity.class).putExtra(ShopDailActivity.class.getName(), "999"));
        waitFor(() -> "店铺不存在".equals(lastToast()));
        click(shop, R.id.lv_call);
        // After a failed load, tapping call shows no confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void supplierViewingCannotCall() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        ShopDailActivity shop = open();
        // Viewing as the supplier hides the red-envelope row and makes the phone row do nothing:
        // no dialog and no started intent.
        assertEquals(View.GONE, shop.findViewById(R.id.lv_get_red_envelope).getVisibility());
        click(shop, R.id.lv_phone);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(nextStarted(shop));
    }

    @Test
    public void commentNeedsOneTo150CharactersAndRepliesNameTheAuthor() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = open();
        EditText input = shop.findViewById(R.id.ev_comment);
        click(shop, R.id.tv_fabu);
        assertEquals("评论内容不能为空并且不能超过150个字符", lastToast());
        // A 151-character string (every `'\0'` replaced by 好) is one over the limit; the
        // 150-character one below is accepted.
        input.setText(new String(new char[151]).replace('\0', '好'));
        click(shop, R.id.tv_fabu);
        assertEquals("评论内容不能为空并且不能超过150个字符", lastToast());

        // The minute is read before and after posting, so the test passes even if the clock rolls
        // into the next minute meanwhile.
        String before = TimeUtils.getTimeM();
        input.setText(new String(new char[150]).replace('\0', '好'));
        click(shop, R.id.tv_fabu);
        waitFor(() -> "评论成功".equals(lastToast()));
        AdapterView<?> comments = shop.findViewById(R.id.lv_listview);
        waitFor(() -> comments.getChildCount() == 1);
        String time = ((TextView) comments.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(Arrays.asList(before, TimeUtils.getTimeM()).contains(time));

        // A long press on a comment sets the input hint to "@" plus its author, which marks the
        // next post as a reply.
        comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(0), 0, 0);
        assertEquals("@顺安汽修厂", input.getHint().toString());
        input.setText("谢谢");
        click(shop, R.id.tv_fabu);
        waitFor(() -> comments.getChildCount() == 2);
        // The reply is expected at position 0, above the first comment. Its text is the author
        // tag, two spaces, then the reply.
        assertEquals("@顺安汽修厂  谢谢",
                ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
