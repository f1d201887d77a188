/*
 * Tests SettingsActivity against the TerminalServer held in server: the version check, the apk
 * download through DownloadService, the push switch and logging out. checkForUpdate logs in as the
 * garage and taps the check entry. The first test follows the update dialog to the started
 * service, runs its intent by hand, and compares the installed content byte for byte with what the
 * server serves. The second rewrites the server's seeded version by reflection so that no update
 * is found. The logout test reads the aplogin preferences and restarts from StartActivity.
 */
package com.pelvenex.autoparts.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ToggleButton;

import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.DownloadService;
import com.pelvenex.autoparts.login.LoginActivity;
import com.pelvenex.autoparts.login.StartActivity;
import com.pelvenex.autoparts.utils.FileUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;
import com.pelvenex.autoparts.utils.VsionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okio.Okio;
import okhttp3.Request;
import terminal.TerminalServer;

import static com.pelvenex.autoparts.login.LoginActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: the update check and the apk download, the push switch, logging out. */
public class SettingsTest extends AppTest {

    /**
     * The tap sends the version request asynchronously, so every caller waits on its outcome.
     */
    private SettingsActivity checkForUpdate() throws Exception {
        loginAs(GARAGE, GARAGE_PW);
        SettingsActivity settings = start(SettingsActivity.class, null);
        tap(settings, R.id.lv_jiance);
        return settings;
    }

    @Test
    public void aNewVersionIsDownloadedAndInstalled() throws Exception {
        SettingsActivity settings = checkForUpdate();
        // The dialog appears only after the version reply arrives, hence the poll.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button starts DownloadService rather than downloading inline; the apk
        // address travels in the apkUrl extra.
        Intent service = Shadows.shadowOf(settings).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        String apkUrl = service.getStringExtra("apkUrl");
        assertTrue(apkUrl, apkUrl.endsWith("autoparts-2.0.0.apk"));

        // Robolectric does not run an IntentService by itself. handleIntent runs its work on this
        // thread, so the download and the install request are done before the next line.
        Robolectric.buildIntentService(DownloadService.class, service).handleIntent();
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A second download from the same URL gives the reference bytes for the content the
        // install intent points at.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute().body().bytes();
        assertArrayEquals(served, Okio.buffer(Okio.source(app.getContentResolver().openInputStream(install.getData()))).readByteArray());
        // The expected path follows the storage state: an app-release folder on external storage
        // when it is mounted, otherwise the app's files directory.
        File apk = new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "app-release") : app.getFilesDir(), "app-release.apk");
        assertTrue(apk.exists());
        FileUtils.clearUpateFile(app);
        assertFalse("the apk is the file FileUtils names", apk.exists());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInstalledVersionIsUpToDate() throws Exception {
        // the administrator publishes the installed version
        Field seed = TerminalServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((Map<String, Object>) ((Map<String, Object>) seed.get(server)).get("version")).put("version", VsionUtils.getAppVersionName(app));
        checkForUpdate();
        waitFor(() -> "暂无新版本".equals(lastToast()));
        // A null latest dialog confirms that the check produced only the toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logOutClosesTheAppAndTheNextStartShowsLogin() throws Exception {
        // The saved user and a false apisLogin flag set up a logged-in start. Logging out is
        // expected to turn the flag to true.
        SavaUserInfoUtils.savauserInfo(app, loginAs(SUPPLIER, SUPPLIER_PW));
        app.getSharedPreferences("aplogin", Context.MODE_PRIVATE).edit().putBoolean("apisLogin", false).commit();
        MainActivity main = start(MainActivity.class, null);
        SettingsActivity settings = start(SettingsActivity.class, null);
        ToggleButton push = settings.findViewById(R.id.btn_massage);
        // The push switch starts checked; one click turns it off.
        push.performClick();
        assertFalse(push.isChecked());
        tap(settings, R.id.tv_out);
        // Logging out finishes both MainActivity and SettingsActivity.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(app.getSharedPreferences("aplogin", Context.MODE_PRIVATE).getBoolean("apisLogin", false));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper by two seconds lets navigation that StartActivity posted with
        // a delay run. With the flag set, that navigation must be to LoginActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
