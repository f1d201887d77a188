/*
 * Exercises the purchase-request tab of MainActivity and the AddBuyActivity form against the test
 * backend. The tests cover paging the list ten rows at a time, clearing it for an area with no
 * requests, refusing calls and posts from an uncertified shop, posting a request with a type and a
 * photo, and the order of the form's validation toasts. Requests are added through ask with the
 * add-to-buy endpoint before the tab opens. openBuyTab must run after login, because it starts
 * MainActivity and sets the buy fragment that rows, count and first read from.
 */
package com.pelvenex.autoparts.buy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpRequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.pelvenex.autoparts.homepage.ShopDailActivityTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The purchase-request board and its form, as the garage uses them. */
public class BuyTest extends AppTest {
    /**
     * Both fields are set by openBuyTab and stay null until it runs, so the list helpers throw if
     * called earlier.
     */
    private MainActivity main;
    private BuyFragment buy;

    private void openBuyTab() throws Exception {
        main = start(MainActivity.class, null);
        // The fragment is found by type among those the activity's manager holds, not by position;
        // if none matches, buy keeps its old value.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyFragment) buy = (BuyFragment) f;
        }
        // Clicking the tab shows the buy list; idle lets that switch and any load it starts
        // settle.
        main.findViewById(R.id.ll_buy_message).performClick();
        idle();
    }

    private ListView rows() {
        return ((PullToRefreshListView) buy.getView().findViewById(R.id.lv_listview)).getRefreshableView();
    }

    private int count() {
        // The pull-to-refresh list wraps its adapter to add header views, so the request count is
        // read from the wrapped adapter, which excludes the headers.
        return ((HeaderViewListAdapter) rows().getAdapter()).getWrappedAdapter().getCount();
    }

    /** The first request row's view with the given id. */
    private View first(int id) {
        // Only rows that are currently laid out are children, and a header child may lack the id,
        // so the search goes on until a row has it.
        for (int i = 0; i < rows().getChildCount(); i++) {
            View v = rows().getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        // Throws instead of returning null, so a test fails at the lookup when no laid-out row has
        // the view.
        throw new AssertionError("no row");
    }

    @Test
    public void listPagesByTenAndACertifiedUserCalls() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        // Eleven requests are one more than a page: newest first, page one runs from 求购11 down to
        // 求购2, and the pull-up loads only 求购1.
        for (int i = 1; i <= 11; i++) {
            ask(URL.AP_INFO_ADDTOBUY, HttpRequestBody.getInstance().addbuy("BRANDS", "求购" + i, "刹车片", "轿车", null));
        }
        openBuyTab();
        waitFor(() -> count() == 10);
        assertEquals("求购11", ((TextView) first(R.id.tv_busiss_range)).getText().toString());
        // The row shows the phone masked; the full number appears only in the call intent at the
        // end.
        assertEquals("138****0001", ((TextView) first(R.id.tv_phone)).getText().toString());
        buy.onPullUpToRefresh(null);
        waitFor(() -> count() == 11);
        assertEquals("求购1", buy.getList().get(10).getAskdescribe());
        // A third page has no rows. The test keeps the dialog shown for page two, waits for a
        // newer dialog that has closed (meaning that request finished), then checks the count is
        // still 11.
        Dialog page2 = ShadowDialog.getLatestDialog();
        buy.onPullUpToRefresh(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != page2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(11, count());

        // The garage is certified, so tapping call opens a confirmation whose positive button
        // starts ACTION_CALL with the unmasked number.
        click(first(R.id.iv_call));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void pageOneOfAnAreaWithoutRequestsEmptiesTheList() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ask(URL.AP_INFO_ADDTOBUY, HttpRequestBody.getInstance().addbuy("BRANDS", "求购", "刹车片", "轿车", null));
        openBuyTab();
        waitFor(() -> count() == 1);
        // An area with no requests: the pull-down reloads page one, and an empty page one must
        // clear the old row, not keep it.
        buy.setAreaid("990100");
        buy.onPullDownToRefresh(null);
        waitFor(() -> count() == 0);
    }

    @Test
    public void uncertifiedSupplierCanNeitherCallNorPost() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ask(URL.AP_INFO_ADDTOBUY, HttpRequestBody.getInstance().addbuy("BRANDS", "求购", "刹车片", "轿车", null));
        // The request is created as the garage and then viewed as a shop not yet certified, so the
        // row exists but the call is refused.
        loginAs(NEW_SHOP, NEW_SHOP_PW);
        openBuyTab();
        waitFor(() -> count() == 1);
        click(first(R.id.iv_call));
        assertEquals("认证通过后进行拨号", lastToast());
        click(buy.getView().findViewById(R.id.iv_title_right));
        assertEquals("对不起，你是商家不能发布求购信息", lastToast());
        // Neither refusal starts an activity.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void postedRequestWithTypeAndPhotoComesFirst() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        openBuyTab();
        click(buy.getView().findViewById(R.id.iv_title_right));
        // The form is started for a result; its intent starts AddBuyActivity here and later
        // carries the result back to main.
        Intent form = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        AddBuyActivity add = start(AddBuyActivity.class, form);
        ((EditText) add.findViewById(R.id.ev_concent)).setText("急求前刹车片一套");
        ((EditText) add.findViewById(R.id.ev_car)).setText("帕萨特");
        ((EditText) add.findViewById(R.id.ev_name)).setText("刹车片");

        click(add, R.id.tv_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.ly_dialog_picker);
        // The last child of the picker layout is the wheel that the taps drive.
        View wheel = wheels.getChildAt(wheels.getChildCount() - 1);
        // A point at 90% of the wheel's height lies below the middle item, at a fixed x of 10.
        float y = wheel.getHeight() * 0.9f;
        for (int i = 0; i < 2; i++) { // two taps on the item below the middle one
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
            // Advancing the looper one second lets each tap's scroll finish before the next tap.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        click(picker.findViewById(R.id.btn_dialog_sure));
        // After two steps the label reads 高仿, which the saved request stores as HIGH_COPY.
        assertEquals("高仿", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());

        jpeg("brake.jpg");
        AdapterView<?> photos = add.findViewById(R.id.gv_gridview);
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        // The picker layout is walked by position: the root's first child holds the image grid,
        // and its second child finishes the picker with the selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((AdapterView<?>) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        click(root.getChildAt(1));
        ShadowActivity shadowGrid = Shadows.shadowOf(grid);
        // Robolectric does not route one activity's result to another, so the grid's result code
        // and intent are passed to the form by hand.
        Shadows.shadowOf(add).receiveResult(pick.intent, shadowGrid.getResultCode(), shadowGrid.getResultIntent());
        // Two items after one picked photo: the photo plus the item that was there before.
        assertEquals(2, ((AdapterView<?>) add.findViewById(R.id.gv_gridview)).getAdapter().getCount());

        click(add, R.id.btn_comint);
        waitFor(() -> add.isFinishing());
        assertEquals("发布成功", lastToast());
        // The form finishes with result code 40 after a successful post; main gets the same code
        // with its form intent, and the list then reloads with the new request first.
        assertEquals(40, Shadows.shadowOf(add).getResultCode());
        Shadows.shadowOf(main).receiveResult(form, 40, null);
        waitFor(() -> count() == 1);
        assertEquals("急求前刹车片一套", buy.getList().get(0).getAskdescribe());
        assertEquals("HIGH_COPY", buy.getList().get(0).getAccessoriestype());
        // The saved request has one image, even though the grid showed two items.
        assertEquals(1, buy.getList().get(0).getImage().length);
    }

    @Test
    public void formRefusesMissingFieldsInOrder() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        AddBuyActivity add = start(AddBuyActivity.class, null);
        // Each submit shows the toast for the first empty field, and the loop then fills that
        // field so the next submit moves on. The type has no text field because it is picked in
        // the picker, so after the fourth toast the form must still be open.
        String[] toasts = {"请填写求购信息内容", "请填写车型", "请填写配件名称", "请选择配件类型"};
        int[] fields = {R.id.ev_concent, R.id.ev_car, R.id.ev_name};
        for (int i = 0; i < toasts.length; i++) {
            click(add, R.id.btn_comint);
            assertEquals(toasts[i], lastToast());
            if (i < fields.length) ((EditText) add.findViewById(fields[i])).setText("x");
        }
        assertTrue(!add.isFinishing());
    }
}
