/*
 * Tests the three-screen shop certification for the uncertified new shop. The main path follows
 * each screen's launch intent into the next, fills fields, picks images with pick, selects an
 * industry in a dialog, and submits on the third screen. It then expects the chain to close and
 * the My tab to show the review state. The refusal test starts screens one and two with no intent
 * and clicks next after each gap, checking the toast and that nothing was launched. Each field is
 * filled only after its refusal, so every refusal checked is the first rule still broken.
 */
package com.pelvenex.autoparts.my.shop_certification;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.homepage.bean.ShopBean;
import com.pelvenex.autoparts.my.MyAppTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The uncertified supplier certifies its shop in three steps, and the forms refuse gaps. */
public class CertificationTest extends MyAppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A null from nextStarted shows the refused click launched no activity.
     */
    private static void refuses(Activity activity, int button, String toast) {
        click(activity, button);
        assertEquals(toast, lastToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void threeStepsSendTheShopForReview() throws Exception {
        loginAs(NEW_SHOP, NEW_SHOP_PW);
        MainActivity main = myTab();
        click(main, R.id.tv_immediate_authentication);
        Intent toOne = started(main, ShopCertificationOneActivity.class);
        ShopCertificationOneActivity one = start(ShopCertificationOneActivity.class, toOne);
        type(one, R.id.ev_name, "新兴汽配");
        type(one, R.id.ev_phone, "13800000003");
        type(one, R.id.ev_call, "037161234567");
        // The licence image goes to the picker that this click opens.
        click(one, R.id.iv_ying_ye_zhihao);
        pick(one, "licence.jpg");
        click(one, R.id.btn_next);
        Intent toTwo = started(one, ShopCertificationTwoActivity.class);
        // The name typed on step one reaches step two inside a ShopBean extra keyed by the class
        // name.
        assertEquals("新兴汽配", ((ShopBean) toTwo.getSerializableExtra(ShopBean.class.getName())).getShopname());

        ShopCertificationTwoActivity two = start(ShopCertificationTwoActivity.class, toTwo);
        type(two, R.id.ev_area, "410100");
        type(two, R.id.ev_adress, "郑州市汽配城1排1号");
        click(two, R.id.iv_shop_image);
        pick(two, "shop.jpg");
        click(two, R.id.tv_hangye);
        // Confirming the dialog without changing anything accepts its preselected industry, which
        // then appears as the tv_hangye text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals("轿车客车", ((TextView) two.findViewById(R.id.tv_hangye)).getText().toString());
        click(two, R.id.btn_next);

        ShopCertificationThreeActivity three = start(ShopCertificationThreeActivity.class,
                started(two, ShopCertificationThreeActivity.class));
        type(three, R.id.ev_range, "刹车片 机油");
        click(three, R.id.btn_comint);
        waitFor(three::isFinishing);
        // Step three finishes with result code 101, and steps one and two are finishing as well.
        assertEquals(101, Shadows.shadowOf(three).getResultCode());
        assertTrue(one.isFinishing() && two.isFinishing());
        // The My tab's label is expected to change even though the result it receives is
        // RESULT_CANCELED with no data.
        Shadows.shadowOf(main).receiveResult(toOne, Activity.RESULT_CANCELED, null);
        assertEquals("认证中", ((TextView) main.findViewById(R.id.tv_immediate_authentication)).getText().toString());
        assertEquals("S_WAIT", MyApplacation.getIntence().getUserInfoBean().getAuditstatus());
        // A fresh login confirms the server stored S_WAIT, not just the local bean.
        assertEquals("S_WAIT", loginAs(NEW_SHOP, NEW_SHOP_PW).getAuditstatus());
    }

    @Test
    public void missingFieldsAreRefusedWithTheirToast() throws Exception {
        loginAs(NEW_SHOP, NEW_SHOP_PW);
        ShopCertificationOneActivity one = start(ShopCertificationOneActivity.class, null);
        // The refusals come in this order: shop name, mobile, landline, then licence image.
        refuses(one, R.id.btn_next, "请填写商铺名称");
        type(one, R.id.ev_name, "新兴汽配");
        refuses(one, R.id.btn_next, "请填写手机号");
        type(one, R.id.ev_phone, "13800000003");
        refuses(one, R.id.btn_next, "请写座机号码");
        type(one, R.id.ev_call, "037161234567");
        refuses(one, R.id.btn_next, "请上传营业执照");

        // Step two is started without a ShopBean from step one, and its checks still run field by
        // field.
        ShopCertificationTwoActivity two = start(ShopCertificationTwoActivity.class, null);
        refuses(two, R.id.btn_next, "请填写所在地区");
        type(two, R.id.ev_area, "410100");
        refuses(two, R.id.btn_next, "请填写详细地址");
        type(two, R.id.ev_adress, "郑州市汽配城1排1号");
        refuses(two, R.id.btn_next, "请上传店铺照片");
        click(two, R.id.iv_shop_image);
        pick(two, "shop.jpg");
        // The shop photo is present, but no industry has been chosen yet.
        refuses(two, R.id.btn_next, "请选择行业");
    }
}
