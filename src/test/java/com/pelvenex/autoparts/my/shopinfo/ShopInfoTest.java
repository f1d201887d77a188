/*
 * Tests the shop information screens reached from the My tab: ShopInfoActivity for the supplier
 * and ShopInfoXiuActivity for the garage, the single-field editors they open, the product centre
 * and the promotion screen. An editor saves on the title-bar button and finishes with a result
 * code. back returns to the parent, whose label is then checked, and a fresh loginAs confirms the
 * server stored the value. Product changes are checked both in the grid adapter and through
 * products, which asks the server directly for shop "2"'s list.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.ShopDailActivity;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.my.MyAppTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Shop info of suppliers and garages and what hangs off it. */
public class ShopInfoTest extends MyAppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the value into the open editor, taps 完成 and waits until it closes. */
    private static void save(Activity editor, int field, String value) throws Exception {
        ((EditText) editor.findViewById(field)).setText(value);
        // Finishing is the sign that the save request returned; the result code is read only after
        // it.
        click(editor, R.id.tv_title_right);
        waitFor(editor::isFinishing);
    }

    private ShopInfoActivity supplierInfo() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        return open(myTab(), R.id.lv_lin_shop_info, ShopInfoActivity.class);
    }

    private static JSONArray products(UserInfoBean user) throws Exception {
        // The server is asked directly under the user's session, independent of the UI, and the
        // reply's data array is returned.
        return post(user, URL.AP_SPRODUCT_PRODUCTLISTS, BODY.priductGoodsList("2")).getJSONArray("data");
    }

    @Test
    public void supplierInfoShowsTheShopAndUploadsANewPhoto() throws Exception {
        ShopInfoActivity info = supplierInfo();
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.containsAll(java.util.Arrays.asList("恒通汽配", "郑州市", "郑州市汽配城5排12号",
                "037160000002", "13800000002")));
        // As with the avatar, a change in the bean's image URL signals the upload finished.
        String old = MyApplacation.getIntence().getUserInfoBean().getImageurl();
        click(info, R.id.iv_shop_photo);
        pick(info, "front.jpg");
        waitFor(() -> !old.equals(MyApplacation.getIntence().getUserInfoBean().getImageurl()));
        // A re-login returns the server's copy, so equality shows the new photo was stored.
        assertEquals(MyApplacation.getIntence().getUserInfoBean().getImageurl(),
                loginAs(SUPPLIER, SUPPLIER_PW).getImageurl());
    }

    @Test
    public void landlineAndMainBusinessEditsReachTheServer() throws Exception {
        ShopInfoActivity info = supplierInfo();
        ShopInfoEditActivity editor = open(info, R.id.tv_shop_call, ShopInfoEditActivity.class);
        // The editor opens with the current landline filled in.
        assertEquals("037160000002", text(editor, R.id.ev_name));
        save(editor, R.id.ev_name, "037169999999");
        // Each field finishes with its own result code: 40 for the shop name, 42 for the landline,
        // 43 for the main business.
        assertEquals(42, Shadows.shadowOf(editor).getResultCode());
        back(info, editor);
        assertEquals("037169999999", text(info, R.id.tv_shop_call));

        ShopInfoMajorEditActivity major = open(info, R.id.tv_shop_shuying, ShopInfoMajorEditActivity.class);
        save(major, R.id.ev_range, "蓄电池 雨刮片");
        assertEquals(43, Shadows.shadowOf(major).getResultCode());
        UserInfoBean stored = loginAs(SUPPLIER, SUPPLIER_PW);
        assertEquals("037169999999", stored.getTelephone());
        assertEquals("蓄电池 雨刮片", stored.getShoprange());
    }

    @Test
    public void garageRenamesItsShopAndAnEmptyEditIsRefused() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        MainActivity main = myTab();
        ShopInfoXiuActivity info = open(main, R.id.lv_lin_shop_info, ShopInfoXiuActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "顺安汽修厂", "13800000001", "郑州市", "郑州市中原路100号")));
        ShopInfoEditActivity editor = open(info, R.id.tv_shop_name, ShopInfoEditActivity.class);
        ((EditText) editor.findViewById(R.id.ev_name)).setText("");
        click(editor, R.id.tv_title_right);
        // An empty value is refused with a toast, and the editor stays open; the following save
        // still waits for it to finish.
        assertEquals("填写修改内容", lastToast());
        save(editor, R.id.ev_name, "顺安汽修二厂");
        assertEquals(40, Shadows.shadowOf(editor).getResultCode());
        back(info, editor);
        assertEquals("顺安汽修二厂", text(info, R.id.tv_shop_name));
        // The rename also reaches the shop name label on the My tab.
        back(main, info);
        assertEquals("顺安汽修二厂", text(main, R.id.tv_busiss_name_t));
        assertEquals("顺安汽修二厂", loginAs(GARAGE, GARAGE_PW).getShopname());
    }

    @Test
    public void productsAreDeletedAndAdded() throws Exception {
        ShopInfoActivity info = supplierInfo();
        UserInfoBean me = MyApplacation.getIntence().getUserInfoBean();
        PuroducteCenterActivity center = open(info, R.id.tv_shop_goods, PuroducteCenterActivity.class);
        android.widget.GridView grid = center.findViewById(R.id.gv_gridview);
        // The supplier starts with three products in the grid.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // The id is taken from the server's first product before the delete. It is quoted below so
        // that an id such as "1" cannot match inside "12".
        String gone = products(me).getJSONObject(0).getString("productid");
        // The delete button is reached through the view the adapter builds for item 0, so no
        // layout pass is needed.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delate).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, products(me).length());
        assertFalse(products(me).toString().contains("\"" + gone + "\""));

        AddGoodsActivity add = open(center, R.id.iv_title_right, AddGoodsActivity.class);
        // AddGoodsActivity receives the current product count, 2, as an int extra.
        assertEquals(2, add.getIntent().getIntExtra(AddGoodsActivity.class.getName(), 0));
        android.widget.GridView photos = add.findViewById(R.id.gv_gridview);
        // Item 0 of the photo grid opens the picker that pick answers.
        photos.performItemClick(null, 0, 0);
        pick(add, "part.jpg");
        click(add, R.id.btn_comint);
        waitFor(add::isFinishing);
        back(center, add);
        // Returning to the centre reloads the grid until it holds three products again.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(3, products(me).length());
    }

    @Test
    public void promotionShowsOnTheShopPage() throws Exception {
        ShopInfoActivity info = supplierInfo();
        ExerciseActivity exercise = open(info, R.id.tv_shop_activitys, ExerciseActivity.class);
        click(exercise, R.id.btn_comint);
        // Submitting with no amounts is refused with this toast.
        assertEquals("请填写满减金额", lastToast());
        ((EditText) exercise.findViewById(R.id.ev_initial_amount)).setText("300");
        ((EditText) exercise.findViewById(R.id.ev_end_amount)).setText("30");
        click(exercise, R.id.btn_comint);
        waitFor(exercise::isFinishing);

        // Shop "2"'s page is opened directly, and its promotion label joins the amounts 300 and 30
        // into one line.
        Intent page = new Intent().putExtra(ShopDailActivity.class.getName(), "2");
        ShopDailActivity shop = start(ShopDailActivity.class, page);
        waitFor(() -> text(shop, R.id.tv_exercise).equals("满300减30"));
        assertNotEquals(View.GONE, shop.findViewById(R.id.tv_exercise).getVisibility());
    }
}
