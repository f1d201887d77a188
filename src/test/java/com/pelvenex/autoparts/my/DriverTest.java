/*
 * Tests the driver repair records of the My area. A certified garage adds a record: the form
 * checks the plate, then the photo, and finishes with result code 50. The record list then shows
 * the new row, and tapping it opens the detail with its notes. Delivering the result again clears
 * the list until page 1 reloads. A newly signed-up garage is stopped with a toast and no screen
 * opens.
 */
package com.pelvenex.autoparts.my;

import android.widget.EditText;
import android.widget.TextView;

import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Truck-repair records of a certified garage. */
public class DriverTest extends MyAppTest {

    @Test
    public void addedRecordIsListedAndShowsItsNotes() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        DriverActivity records = open(myTab(), R.id.lv_driver, DriverActivity.class);
        AddDriverActivity add = open(records, R.id.iv_title_right, AddDriverActivity.class);
        // An empty form fails first on the plate number, before the photo check.
        click(add, R.id.btn_next);
        assertEquals("请填写车牌号", lastToast());
        ((EditText) add.findViewById(R.id.ev_car_num)).setText("豫A88888");
        ((EditText) add.findViewById(R.id.ev_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.ev_car_jilu)).setText("更换离合器片");
        click(add, R.id.btn_next);
        // With the text fields filled, the photo is the remaining requirement.
        assertEquals("请拍照", lastToast());
        click(add, R.id.iv_car_photo);
        pick(add, "truck.jpg");
        click(add, R.id.btn_next);
        waitFor(add::isFinishing);
        // The record screen finishes with result code 50, which is what the list screen receives
        // back.
        assertEquals(50, Shadows.shadowOf(add).getResultCode());

        // Handing the result back makes the list reload, and the new record shows as its only row.
        back(records, add);
        waitFor(() -> rows(records).getCount() == 1);
        assertTrue(row(records, 0).containsAll(java.util.Arrays.asList("豫A88888", "13912345678")));
        // The position comes after the list's header views, so this taps the first data row.
        list(records).performItemClick(null, list(records).getHeaderViewsCount(), 0);
        DriverDailActivity detail = start(DriverDailActivity.class, started(records, DriverDailActivity.class));
        assertEquals("更换离合器片", ((TextView) detail.findViewById(R.id.tv_jilu)).getText().toString());

        // The same result is delivered a second time to check that the list clears while it
        // reloads.
        Shadows.shadowOf(records).receiveResult(add.getIntent(), 50, null);
        assertEquals(0, rows(records).getCount()); // no stale row to tap before page 1 replies
        waitFor(() -> rows(records).getCount() == 1);
    }

    @Test
    public void uncertifiedGarageCannotKeepRecords() throws Exception {
        // A newly signed-up garage account is not yet certified.
        signUp("13900000009", "S_GARAGE");
        MainActivity main = myTab();
        click(main, R.id.lv_driver);
        assertEquals("认证通过后可以添加司机修理记录", lastToast());
        assertNull(nextStarted(main));
    }
}
