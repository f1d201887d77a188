/*
 * Tests the launcher screen. `splash` starts it, moves the clock two seconds and returns the
 * intent it started. With no stored user that intent opens login; the first test also draws the
 * login screen to a 720×1280 PNG file and prints its texts. With a user saved to the database and
 * the "apisLogin" preference set to false, the splash opens the main screen and restores that user
 * into the application.
 */
package com.pelvenex.autoparts.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lidroid.xutils.DbUtils;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher: the splash opens login on a fresh install, the main screen with a stored user. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest extends AppTest {

    private Intent splash() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The splash starts its next screen only after a delay, so the main looper is moved two
        // seconds before the started intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return nextStarted(start);
    }

    /** Also the README's start command: writes the reached screen to target/start-screen.png and prints its texts. */
    @Test
    public void freshInstallShowsLogin() throws Exception {
        Intent next = splash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View root = login.getWindow().getDecorView();
        // A view not attached to a window has no size, so it is measured and laid out at exactly
        // 720×1280 before drawing into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if it is missing, so the file stream can be opened.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = texts(root);
        System.out.println("Start screen: " + login.getClass().getSimpleName() + " -> target/start-screen.png");
        System.out.println("Visible texts: " + texts);
        // More than two visible texts show that the drawn screen had its content.
        assertTrue(texts.size() > 2);
    }

    @Test
    public void storedLoginSurvivesRestartAndOpensMain() throws Exception {
        UserInfoBean user = loginAs(GARAGE, GARAGE_PW);
        // Saves the user and sets the preference so that the splash treats the account as logged
        // in.
        SavaUserInfoUtils.savauserInfo(app, user);
        app.getSharedPreferences("aplogin", Context.MODE_PRIVATE).edit().putBoolean("apisLogin", false).commit();
        // Clears the user held in memory, so the splash has to restore it from storage for the
        // checks below to pass.
        MyApplacation.getIntence().setUserInfoBean(null);

        Intent next = splash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserInfoBean stored = MyApplacation.getIntence().getUserInfoBean();
        assertEquals(user.getToken(), stored.getToken());
        assertEquals(user.getShopid(), stored.getShopid());
        assertEquals(user.getAuditstatus(), stored.getAuditstatus());
    }
}
