/*
 * Tests how HttpManager handles replies other than success, and that HttpRequestBody builds
 * multipart form bodies. The listener field appends every result it is handed to delivered. Each
 * failure case ends by asserting delivered is empty, so refused, failed or unreadable requests
 * show a toast but never reach the caller's listener. Session expiry is driven through real
 * screens after the token is replaced with "expired"; server errors come from a JDK HttpServer on
 * a free local port.
 */
package com.pelvenex.autoparts.net;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.bean.ShopBean;
import com.pelvenex.autoparts.login.LoginActivity;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.my.SettingsActivity;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

import static com.pelvenex.autoparts.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Session expiry and the other answers of HttpManager: a refusal, a server error, a malformed reply, no connection; the form-data bodies. */
public class HttpManagerTest extends AppTest {
    /**
     * JUnit creates a new test instance for each test method, so the list starts empty in every
     * test.
     */
    private final List<String> delivered = new ArrayList<>();
    private final BaseListener.OnResponseListener listener = new BaseListener.OnResponseListener() {
        @Override
        public <T> void onResult(T json, String msg) {
            delivered.add(msg + " " + json);
        }
    };

    /**
     * The helper logs in as the garage and uses SettingsActivity as the context for the call. It
     * returns that activity so a test can send more requests from it.
     */
    private SettingsActivity post(String url, okhttp3.RequestBody body) throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        SettingsActivity settings = start(SettingsActivity.class, null);
        HttpManager.httpManagerPost(settings, url, body, listener);
        return settings;
    }

    @Test
    public void anExpiredSessionReturnsToLogin() throws Exception {
        UserInfoBean user = loginAs(GARAGE, GARAGE_PW);
        // The token is replaced on the returned bean, and the next request is expected to be
        // rejected as an expired session.
        user.setToken("expired");
        SettingsActivity settings = start(SettingsActivity.class, null);
        tap(settings, R.id.lv_jiance);
        waitFor(settings::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        // On expiry the apisLogin flag is set true, and LoginActivity opens with the garage's
        // phone number already filled in.
        assertTrue(app.getSharedPreferences("aplogin", Context.MODE_PRIVATE).getBoolean("apisLogin", false));
        Intent next = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, next);
        assertEquals(GARAGE, ((EditText) login.findViewById(R.id.ev_phone)).getText().toString());
    }

    @Test
    public void anExpiredSessionOnTheMainScreenReturnsToLogin() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW).setToken("expired");
        MainActivity main = start(MainActivity.class, null);
        // Opening the My tab on the main screen sends the request that meets the expired token.
        tap(main, R.id.ll_my);
        waitFor(main::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void fieldsAndFilesAreSentAsFormData() throws Exception {
        loginAs(SUPPLIER, SUPPLIER_PW);
        HttpRequestBody body = HttpRequestBody.getInstance();
        // The bean first has no telephone. Building the certification body before and after
        // setTelephone covers both the form without a landline and the form with one.
        ShopBean shop = new Gson().fromJson("{\"industryid\":\"I_CARS\",\"shopname\":\"店\",\"phone\":\"13800000002\","
                + "\"address\":\"路\",\"shoprange\":\"刹车片\",\"areaid\":\"410100\",\"businessimg\":\"b.png\","
                + "\"imageurlimg\":\"s.png\"}", ShopBean.class);
        okhttp3.RequestBody shortForm = body.shopCertification(shop);
        shop.setTelephone("037160000002");
        for (okhttp3.RequestBody each : Arrays.asList(shortForm, body.shopCertification(shop), body.uploadshopPhoto("h.png"),
                body.upDataInfoshopImg("s.png"), body.addDriver("豫A1", "139", "修", "d.png"), body.buyList("1", "410100"))) {
            // The cast throws ClassCastException if any builder returns a non-multipart body, and
            // type must be multipart/form-data.
            assertEquals(MultipartBody.FORM, ((MultipartBody) each).type());
        }
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        // Removing a like that was never given is refused, and the server's message is shown as
        // the toast.
        post(URL.AP_ADMIRE_DELETE_APPRECIATION, HttpRequestBody.getInstance().addTheAppreciation("1", "2"));
        waitFor(() -> "尚未点赞".equals(lastToast()));
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void aServerErrorAMalformedReplyThenNoConnection() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path not under /malformed and answers 500 with no body; a
        // length of -1 means no body.
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // It answers 200 with an HTML body, which cannot be read as the expected JSON reply.
        broken.createContext("/malformed", exchange -> {
            byte[] page = "<html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        broken.start();
        String url = "http://127.0.0.1:" + broken.getAddress().getPort() + "/terminal/User/Apk";
        SettingsActivity settings = post(url, HttpRequestBody.getInstance().getVersion());
        waitFor(() -> "服务器异常".equals(lastToast()));
        // Resetting clears the first toast, so the next wait cannot be satisfied by it.
        ShadowToast.reset();
        // A loading dialog is shown by hand before httpManagerPostNO, so the test can check that
        // the malformed reply also dismisses it.
        DialogUtils.getInstance().showDialog(settings, "数据加载中...");
        Dialog loading = ShadowDialog.getLatestDialog();
        HttpManager.httpManagerPostNO(settings, "http://127.0.0.1:" + broken.getAddress().getPort() + "/malformed",
                HttpRequestBody.getInstance().getVersion(), listener);
        waitFor(() -> !loading.isShowing() && "服务器异常".equals(lastToast()));
        // stop(0) closes the server at once, so the same URL now fails to connect and produces the
        // third toast.
        broken.stop(0);
        HttpManager.httpManagerPost(settings, url, HttpRequestBody.getInstance().getVersion(), listener);
        waitFor(() -> "连接异常".equals(lastToast()));
        assertTrue(delivered.isEmpty());
    }
}
