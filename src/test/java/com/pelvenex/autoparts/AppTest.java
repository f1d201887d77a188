package com.pelvenex.autoparts;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.BuySupplyUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import terminal.TerminalServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the terminal replacement runs in this JVM (URL.IP points at it through
 * the autoparts.server setting), runtime permissions are granted up front, and the app's static
 * state is reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String GARAGE = "13800000001", GARAGE_PW = "garage123";
    public static final String SUPPLIER = "13800000002", SUPPLIER_PW = "supplier123";
    public static final String NEW_SHOP = "13800000003", NEW_SHOP_PW = "newshop123";

    protected static TerminalServer server;
    private static int port;

    static {
        // Port 0 picks a free port once per JVM. That port is reused afterwards, so the address
        // set below stays valid.
        server = TerminalServer.start(0);
        port = server.port();
        // Set in the static block, before any test runs.
        System.setProperty("autoparts.server", "http://127.0.0.1:" + port + "/terminal");
    }

    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        enableClicks();
        // Restarted before each test on the same port the address names.
        server.stop();
        server = TerminalServer.start(port);
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so screens that ask at runtime go on without waiting for an answer.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void resetStatics() throws Exception {
        // The application singleton lives in a static field. Clearing it keeps one test's
        // logged-in user out of the next.
        Field field = MyApplacation.class.getDeclaredField("applacation");
        field.setAccessible(true);
        field.set(null, null);
        // The badge counters are static too and would carry over.
        BuySupplyUtils.buyNum = BuySupplyUtils.supplyNum = BuySupplyUtils.commentNum = 0;
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null); // earlier tests' main screens stop receiving pushes
    }

    /** Logs in against the terminal replacement as the app does, and keeps the user as the app keeps it. */
    protected UserInfoBean loginAs(String phone, String password) throws Exception {
        // Posted directly rather than through the login screen. Only the reply's data field
        // becomes the user.
        JSONObject reply = post(null, URL.AP_LOGIN, HttpRequestBody.getInstance().login(phone, password));
        UserInfoBean user = new Gson().fromJson(reply.getString("data"), UserInfoBean.class);
        MyApplacation.getIntence().setUserInfoBean(user);
        return user;
    }

    /** Posts one of the app's request bodies with the user's token, as HttpManager does. */
    protected static JSONObject post(UserInfoBean user, String url, RequestBody body) throws Exception {
        // With no user the token header is sent empty.
        Request request = new Request.Builder().url(url).post(body)
                .addHeader("token", user == null ? "" : user.getToken()).build();
        // A blocking call from the test thread; the whole reply body is read as one JSON object.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Runs the main looper until the condition holds, letting the terminal replacement answer. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 400 rounds of 25ms, about 10 seconds plus looper time, before the test fails.
        for (int i = 0; i < 400; i++) {
            // Idling runs main-thread callbacks of answered requests; the sleep gives network
            // threads time.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        fail("condition not met in time");
    }

    /**
     * ButterKnife drops a tap until the re-enable task posted by the tap before has run on the looper;
     * the task of another test's last tap may have been dropped with its looper, so the flag is set back.
     */
    protected static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, including ButterKnife's re-enable task, so the next
        // click is not dropped.
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A real photo in the device's Pictures folder, where the picker looks. */
    protected static File jpeg(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet in the test file system.
        dir.mkdirs();
        File file = new File(dir, name);
        // A solid 800x500 image written as a real JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts of a view tree, in drawing order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree. Empty TextViews are left out.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
