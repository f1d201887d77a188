/*
 * Checks the call confirmation dialog and the wheel picker dialog through the screens that open
 * them: a shop's detail page, the supply tab of MainActivity and AddBuyActivity. shop starts the
 * detail page for a shop id passed in an extra keyed by the class name, and returns only once the
 * shop name has loaded. calls reads page 1 of the caller's dial records from the backend and
 * returns the data field as raw JSON text. The tests compare that text with an empty array or
 * search it for a shop name.
 */
package com.pelvenex.autoparts.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.buy.AddBuyActivity;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.ShopDailActivity;
import com.pelvenex.autoparts.net.HttpRequestBody;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.pelvenex.autoparts.homepage.ShopDailActivityTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The call confirmation and the wheel picker, through the screens that use them. */
public class DialogTest extends AppTest {

    private ShopDailActivity shop(String id) throws Exception {
        ShopDailActivity shop = start(ShopDailActivity.class,
                new Intent(app, ShopDailActivity.class).putExtra(ShopDailActivity.class.getName(), id));
        // Waiting for the loaded name ensures the phone number the dialog shows has arrived.
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_busiss_name)).length() > 0);
        return shop;
    }

    private static String calls() throws Exception {
        return ask(URL.AP_DIAL_DIAL_THE_PHONE_RECORDS_REPAIR, HttpRequestBody.getInstance().dialThePhoneRecords("1", "1"))
                .getString("data");
    }

    @Test
    public void cancelledCallDialsAndRecordsNothing() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        ShopDailActivity shop = shop("2");
        click(shop.findViewById(R.id.lv_phone));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打 13800000002 ?", Shadows.shadowOf(dialog).getMessage().toString());
        // Cancelling must close the dialog, start nothing and leave the records as the literal [].
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(Shadows.shadowOf(shop).getNextStartedActivity());
        assertEquals("[]", calls());
    }

    @Test
    public void withoutCallPermissionTheDialerOpensAndTheCallIsRecorded() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        // A supplier posts one supply, so the garage's supply tab has a row with a call button.
        ask(URL.AP_INFO_ADDTHESUPPLY, HttpRequestBody.getInstance().addSupply("现货", null));
        loginAs(GARAGE, GARAGE_PW);
        // With CALL_PHONE denied, confirming falls back to ACTION_DIAL with the same tel: URI
        // instead of ACTION_CALL.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_supply_message));
        waitFor(() -> main.findViewById(R.id.iv_call) != null);
        click(main.findViewById(R.id.iv_call));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        // The record is not there at once, so the test waits until the records contain the
        // supplier's shop name.
        waitFor(() -> calls().contains("恒通汽配"));
    }

    @Test
    public void wheelPickerStaysOnInsideTapAndClosesOnOutsideTap() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        AddBuyActivity add = start(AddBuyActivity.class, null);
        TextView type = add.findViewById(R.id.tv_type);
        click(type);
        Dialog picker = ShadowDialog.getLatestDialog();
        // A tap on the inner content leaves the picker open. A tap on the outer layout closes it
        // without a choice, so the type label stays empty.
        click(picker.findViewById(R.id.ly_dialog_child));
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.ly_dialog));
        assertFalse(picker.isShowing());
        assertEquals("", type.getText().toString());
    }
}
