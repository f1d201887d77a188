/*
 * Drives the push receiver directly with custom-message intents and checks what the running main
 * screen shows afterwards: the unread badges on the request and supply tabs, the certification
 * label, the stored user record and the alert screen the receiver starts. Each test logs in and
 * starts MainActivity first, so its views exist before a message arrives. push hands the receiver
 * one intent and lets queued work run before any assertion. nextAlert then takes the started
 * activities in the order the pushes raised them.
 */
package com.pelvenex.autoparts.applacation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.FloatActivity;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import cn.jpush.android.api.JPushInterface;

import static com.pelvenex.autoparts.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Custom push messages reach the running main screen and raise the alert screen. */
public class JPushReceiverTest extends AppTest {

    /** Delivers a custom message as the push service does. */
    private void push(String message) {
        // A new receiver gets the application context and an intent carrying the JSON string in
        // the JPush message extra, where the jType field selects the handling.
        new JPushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // Handlers may post to the main looper, so the queue is drained here; otherwise badge text
        // and started activities could still be pending when the test asserts.
        idle();
    }

    private Intent nextAlert() {
        // Each call removes one entry from Robolectric's started-activity queue and returns null
        // when none is left, which makes the next line throw.
        Intent alert = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FloatActivity.class.getName(), alert.getComponent().getClassName());
        return alert;
    }

    @Test
    public void newRequestsAndOffersRaiseTheTabBadges() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        MainActivity main = start(MainActivity.class, null);
        TextView buy = main.findViewById(R.id.tv_buy_num), supply = main.findViewById(R.id.tv_supply_num);
        // One new-request push makes the buy badge visible with the count 1.
        push("{\"jType\":\"JPUSH_NEW_ASK\"}");
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals("1", buy.getText().toString());
        // Confirms that the new-request push also raised the alert screen.
        nextAlert();
        push("{\"jType\":\"JPUSH_NEW_SUPPLY\"}");
        // Two supply pushes give 2, so the badge accumulates, and the buy badge stays at 1, so
        // each tab keeps its own count.
        push("{\"jType\":\"JPUSH_NEW_SUPPLY\"}");
        assertEquals(View.VISIBLE, supply.getVisibility());
        assertEquals("2", supply.getText().toString());
        assertEquals("1", buy.getText().toString());
    }

    @Test
    public void aPassedCertificationUpdatesMyTabAndTheAlertCloses() throws Exception {
        UserInfoBean user = loginAs(NEW_SHOP, NEW_SHOP_PW);
        MainActivity main = start(MainActivity.class, null);
        TextView state = main.findViewById(R.id.tv_immediate_authentication);
        assertEquals("立即认证", state.getText().toString());
        // The data is the logged-in user's own record, serialized with Gson, with only auditstatus
        // changed to S_PASS.
        JsonObject shop = new Gson().toJsonTree(user).getAsJsonObject();
        shop.addProperty("auditstatus", "S_PASS");
        JsonObject message = new JsonObject();
        message.addProperty("jType", "JPUSH_SHOP");
        message.add("data", shop);
        push(message.toString());
        assertEquals("已认证", state.getText().toString());
        // The new status must also reach the local DbUtils store, not only the label; findFirst
        // reads the first stored UserInfoBean.
        assertEquals("S_PASS", DbUtils.create(app).findFirst(UserInfoBean.class).getAuditstatus());

        // The intent the receiver started is used to build the alert screen and set it up as the
        // system would.
        ActivityController<FloatActivity> screen = Robolectric.buildActivity(FloatActivity.class, nextAlert()).setup();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        tap(screen.get(), R.id.lv_close);
        assertTrue(screen.get().isFinishing());
        // Robolectric's finish only marks the activity as finishing, so the lifecycle is driven
        // through destroy before the lock is checked.
        screen.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
