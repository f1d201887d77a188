/*
 * Tests the registration screen. `withCode` starts a fresh screen, requests the SMS code, waits
 * for the countdown, and fills in the code the stub server issued and matching passwords. The
 * tests then drive the main-looper clock to check the countdown text, the account-type buttons and
 * the refusal of a wrong code. A final test goes through the local form checks in the order they
 * fire.
 */
package com.pelvenex.autoparts.login;

import android.widget.Button;

import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.pelvenex.autoparts.login.LoginActivityTest.fill;
import static com.pelvenex.autoparts.login.LoginActivityTest.logIn;
import static com.pelvenex.autoparts.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with the SMS code; the account type radio; the form checks. */
public class RegisterActivityTest extends AppTest {
    /**
     * The number these tests register and request codes for.
     */
    private static final String PHONE = "13900000009";

    /** Asks for the SMS code on a fresh register screen and waits for the countdown to start. */
    private RegisterActivity withCode(String phone) throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        Button getCode = register.findViewById(R.id.btn_getcode);
        fill(register, R.id.ev_phone, phone);
        tap(register, R.id.btn_getcode);
        // The button is disabled once the countdown starts, which happens after the code request
        // succeeds.
        waitFor(() -> !getCode.isEnabled());
        fill(register, R.id.ev_code, server.smsCode(phone));
        fill(register, R.id.ev_password, "pw1234");
        fill(register, R.id.ev_password_two, "pw1234");
        return register;
    }

    @Test
    public void registerAGarageWithTheSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = withCode(PHONE);
        assertEquals("验证码已发送", lastToast());
        Button getCode = register.findViewById(R.id.btn_getcode);
        // Moving the clock one second makes the 60-second countdown read "59秒重新获取".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒重新获取", getCode.getText().toString());
        // Switches from repair depot to car shop and back; the final choice should register a
        // garage, as the `S_GARAGE` check below shows.
        tap(register, R.id.btn_repair_depot);
        tap(register, R.id.btn_car_shop);
        tap(register, R.id.btn_repair_depot);
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", lastToast());

        LoginActivity login = logIn(PHONE, "pw1234");
        waitFor(login::isFinishing);
        assertEquals("S_GARAGE", MyApplacation.getIntence().getUserInfoBean().getShoptype());
        // A newly registered account is not yet verified.
        assertEquals("S_UNVERIFIED", MyApplacation.getIntence().getUserInfoBean().getAuditstatus());
    }

    @Test
    public void countdownEndsAndAWrongCodeIsRefused() throws Exception {
        RegisterActivity register = withCode(PHONE);
        Button getCode = register.findViewById(R.id.btn_getcode);
        // 61 seconds outlasts the countdown: the button shows its first label again and can be
        // tapped.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // Picks a code sure to differ from the one issued: "111111" if the server issued "000000",
        // otherwise "000000".
        fill(register, R.id.ev_code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        tap(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void formChecks() {
        RegisterActivity register = start(RegisterActivity.class, null);
        fill(register, R.id.ev_phone, "139");
        // The get-code button and the register button check the phone with different messages.
        tap(register, R.id.btn_getcode);
        assertEquals("请输入正确的手机号", lastToast());
        tap(register, R.id.btn_register);
        assertEquals("请输入正确的电话号码", lastToast());
        fill(register, R.id.ev_phone, PHONE);
        tap(register, R.id.btn_register);
        assertEquals("请输入验证码", lastToast());
        fill(register, R.id.ev_code, "123456");
        tap(register, R.id.btn_register);
        assertEquals("请输入密码", lastToast());
        fill(register, R.id.ev_password, "a1");
        fill(register, R.id.ev_password_two, "a2");
        tap(register, R.id.btn_register);
        assertEquals("两次输入密码不一致", lastToast());
        assertFalse(register.isFinishing());
    }
}
