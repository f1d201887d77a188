/*
 * Robolectric tests of the supply board in MainActivity and of the form for posting a supply
 * offer. Offers are first posted straight to the server as the supplier, then the app is used as a
 * garage or as the supplier. openSupplyTab must run before anything that reads supply or main. It
 * fills those two fields, which count then reads to get the number of rows the list shows. The
 * tests check paging by ten and the form's empty-text toast, photo pick and result hand-off. They
 * also check that a recycled row resets its avatar, and that a garage is refused.
 */
package com.pelvenex.autoparts.supply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.supply.adapter.SupplyAdapter;
import com.pelvenex.autoparts.supply.bean.SupplyListBean;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

import static com.pelvenex.autoparts.homepage.ShopDailActivityTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The supply board and its form. */
public class SupplyTest extends AppTest {
    private MainActivity main;
    private SupplyFragment supply;

    /**
     * Finds the SupplyFragment among the fragments MainActivity attaches before tapping the tab.
     * If none is attached, supply stays null and the first use of it throws.
     */
    private void openSupplyTab() throws Exception {
        main = start(MainActivity.class, null);
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplyFragment) supply = (SupplyFragment) f;
        }
        click(main.findViewById(R.id.ll_supply_message));
    }

    /**
     * The pull-to-refresh list has header views, so its adapter is a HeaderViewListAdapter.
     * Counting the wrapped adapter gives the offers alone, without the header rows.
     */
    private int count() {
        ListView list = ((PullToRefreshListView) supply.getView().findViewById(R.id.lv_listview)).getRefreshableView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void listPagesByTen() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        // Posts eleven offers, "供应1" first and "供应11" last, so a page of ten cannot hold them all.
        for (int i = 1; i <= 11; i++) {
            ask(URL.AP_INFO_ADDTHESUPPLY, HttpRequestBody.getInstance().addSupply("供应" + i, null));
        }
        loginAs(GARAGE, GARAGE_PW);
        openSupplyTab();
        // The first page holds ten of the eleven, newest first, so "供应11" is at index 0. Pulling
        // up then loads the one left, and "供应1" lands at index 10.
        waitFor(() -> count() == 10);
        assertEquals("供应11", supply.getList().get(0).getInfodetail());
        assertEquals("恒通汽配", supply.getList().get(0).getShopname());
        supply.onPullUpToRefresh(null);
        waitFor(() -> count() == 11);
        assertEquals("供应1", supply.getList().get(10).getInfodetail());
    }

    @Test
    public void supplierPostsTextAndPhoto() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        openSupplyTab();
        click(supply.getView().findViewById(R.id.iv_title_right));
        // The tap starts the form for a result, and Robolectric only records that start. The test
        // takes the recorded intent and starts AddSupplyActivity itself.
        Intent form = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        AddSupplyActivity add = start(AddSupplyActivity.class, form);
        // With the text box still empty, submitting only shows the toast below.
        click(add.findViewById(R.id.btn_comint));
        assertEquals("请填写供应信息内容", lastToast());

        ((EditText) add.findViewById(R.id.ev_concent)).setText("原厂滤清器大量现货");
        AdapterView<?> photos = add.findViewById(R.id.gv_gridview);
        // Item 0 of the photo grid opens the image picker. A null view and id 0 are enough for the
        // click listener.
        photos.performItemClick(null, 0, 0);
        Intent pick = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = jpeg("filter.jpg").getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Feeds back the picker's result by hand: one ImageItem pointing at a JPEG the test
        // writes.
        Shadows.shadowOf(add).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // One picked image gives two cells, so the grid keeps one cell besides the photos.
        assertEquals(2, ((AdapterView<?>) add.findViewById(R.id.gv_gridview)).getAdapter().getCount());

        click(add.findViewById(R.id.btn_comint));
        waitFor(add::isFinishing);
        // The form finishes with result code 41. The same code goes back to MainActivity with the
        // original form intent so that its result handling reloads the board.
        assertEquals(41, Shadows.shadowOf(add).getResultCode());
        Shadows.shadowOf(main).receiveResult(form, 41, null);
        waitFor(() -> count() == 1);
        assertEquals("原厂滤清器大量现货", supply.getList().get(0).getInfodetail());
        assertEquals(1, supply.getList().get(0).getImage().length);
    }

    @Test
    public void offerWithoutImagesOrAvatarShowsInARecycledRow() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        openSupplyTab();
        // Builds the row adapter directly to test view recycling. The one bean has an empty
        // headportrait and no image list.
        SupplyAdapter adapter = new SupplyAdapter(main, R.layout.item_list_busiss_supply);
        adapter.setData(Arrays.asList(new Gson().fromJson("[{\"headportrait\":\"\",\"shopname\":\"恒通汽配\"}]",
                SupplyListBean[].class)));
        View row = adapter.getView(0, null, null);
        ImageView avatar = row.findViewById(R.id.iv_image);
        // Gives the avatar another icon so that the row stands for a recycled one. Rebinding it as
        // convertView must put back the icon_photo placeholder and leave the photo grid empty.
        avatar.setImageResource(R.mipmap.icon_celaction_s); // the avatar of the row's earlier offer
        adapter.getView(0, row, null);
        assertEquals(R.mipmap.icon_photo, Shadows.shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals(0, ((AdapterView<?>) row.findViewById(R.id.gv_gridview)).getAdapter().getCount());
    }

    @Test
    public void garageCannotPostSupply() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        openSupplyTab();
        // A garage tapping the post button gets only a toast, and no activity is started.
        click(supply.getView().findViewById(R.id.iv_title_right));
        assertEquals("对不起，你是修理厂不能发布供应消息", lastToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
