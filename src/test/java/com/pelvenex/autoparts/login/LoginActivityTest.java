/*
 * Tests the login screen and provides `fill`, `tap` and `logIn`, which the other login tests also
 * use. A successful login keeps the full user in the application, including its password. It
 * stores a row without the password, sets the "apisLogin" preference to false and opens the main
 * screen. A refusal or a failed form check leaves the screen open, starts nothing and sets no
 * user.
 */
package com.pelvenex.autoparts.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

import org.junit.Test;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Log in: the form checks, a refusal with the server's message, and a stored successful login. */
public class LoginActivityTest extends AppTest {

    /**
     * Sets the text directly on any `TextView` with that id, without simulating typing.
     */
    public static void fill(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A user's tap on a view of the screen (ButterKnife's guard set back first, as between taps). */
    public static void tap(Activity screen, int id) {
        // Without resetting the guard, a second tap right after the first could be ignored as a
        // double click.
        try {
            enableClicks();
        } catch (ReflectiveOperationException e) {
            // The reflective failure is rethrown as an `AssertionError`, so callers need not
            // declare a checked exception.
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
    }

    /** Fills the login form and taps 登录. */
    static LoginActivity logIn(String phone, String password) {
        // Starts a new login screen on every call and returns without waiting for the reply;
        // callers wait on a toast or `isFinishing`.
        LoginActivity login = start(LoginActivity.class, null);
        fill(login, R.id.ev_phone, phone);
        fill(login, R.id.ev_password, password);
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginStoresTheUserAndOpensMain() throws Exception {
        LoginActivity login = logIn(SUPPLIER, SUPPLIER_PW);
        waitFor(login::isFinishing);
        UserInfoBean user = MyApplacation.getIntence().getUserInfoBean();
        assertEquals("S_PROVIDER", user.getShoptype());
        assertEquals(SUPPLIER_PW, user.getPassword());
        // Reads back the row stored in the local database: the token and phone are saved but the
        // password is left out.
        UserInfoBean row = DbUtils.create(app).findFirst(UserInfoBean.class);
        assertEquals(user.getToken(), row.getToken());
        assertEquals(SUPPLIER, row.getPhonenum());
        assertNull(row.getPassword());
        // The default passed here is true, so the assertion fails if the key was never written and
        // not only if it holds true.
        assertFalse(app.getSharedPreferences("aplogin", Context.MODE_PRIVATE).getBoolean("apisLogin", true));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        start(MainActivity.class, next);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = logIn(GARAGE, "wrong");
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        assertNull(MyApplacation.getIntence().getUserInfoBean());
    }

    @Test
    public void formChecksStopBeforeTheServer() throws Exception {
        // "1380000000" has only ten digits, so the local check refuses it before any request.
        LoginActivity login = logIn("1380000000", GARAGE_PW);
        assertEquals("请输入正确的电话号码", lastToast());
        fill(login, R.id.ev_phone, GARAGE);
        fill(login, R.id.ev_password, "");
        tap(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        // Runs pending main-looper work first, so that a late navigation would show up in the
        // check below.
        idle();
        assertNull(nextStarted(login));
    }

    @Test
    public void linksOpenRegisterAndForget() {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_register);
        // Each `nextStarted` reads the next intent the screen started, so the two checks see the
        // two taps in order.
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        tap(login, R.id.tv_findpassword);
        assertEquals(ForgetActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
