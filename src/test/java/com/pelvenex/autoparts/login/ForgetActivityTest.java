/*
 * Tests the password-reset screen against the stub server. One test runs the full reset and then
 * logs in with the new password. The other goes through the form checks one by one; they fire in
 * the order phone, code, password, and only a complete form reaches the server.
 */
package com.pelvenex.autoparts.login;

import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.R;

import org.junit.Test;

import static com.pelvenex.autoparts.login.LoginActivityTest.fill;
import static com.pelvenex.autoparts.login.LoginActivityTest.logIn;
import static com.pelvenex.autoparts.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Reset the password with an SMS code. */
public class ForgetActivityTest extends AppTest {

    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        ForgetActivity forget = start(ForgetActivity.class, null);
        fill(forget, R.id.ev_phone, GARAGE);
        tap(forget, R.id.btn_getcode);
        // The button turns disabled when the countdown starts, which is when the code request has
        // gone through.
        waitFor(() -> !forget.findViewById(R.id.btn_getcode).isEnabled());
        // Reads the code the stub server issued for this phone, in place of a real SMS.
        fill(forget, R.id.ev_code, server.smsCode(GARAGE));
        fill(forget, R.id.ev_password, "newpass1");
        tap(forget, R.id.btn_register);
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // The old password must now be refused; each `logIn` opens a new login screen.
        logIn(GARAGE, GARAGE_PW);
        waitFor(() -> "密码错误".equals(lastToast()));
        waitFor(logIn(GARAGE, "newpass1")::isFinishing);
    }

    @Test
    public void formChecksAndAnUnknownPhone() throws Exception {
        ForgetActivity forget = start(ForgetActivity.class, null);
        tap(forget, R.id.btn_register);
        assertEquals("请输入正确的手机号", lastToast());
        fill(forget, R.id.ev_phone, "13900000777");
        tap(forget, R.id.btn_register);
        assertEquals("请输入验证码", lastToast());
        fill(forget, R.id.ev_code, "123456");
        tap(forget, R.id.btn_register);
        assertEquals("请设置密码", lastToast());
        fill(forget, R.id.ev_password, "x");
        tap(forget, R.id.btn_register);
        // Only this fourth submit reaches the server, so its toast is awaited, unlike the three
        // local checks above.
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertFalse(forget.isFinishing());
    }
}
