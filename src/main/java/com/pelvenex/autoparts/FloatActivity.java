/*
 * Shows a screen that can appear over the lock screen, wakes the device and keeps the display
 * fully bright for as long as the screen lives, and closes when either of two views is tapped. The
 * wake lock is acquired in onCreate and released in onDestroy, so each creation is paired with
 * exactly one release.
 */
package com.pelvenex.autoparts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class FloatActivity extends Activity {
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before the layout is set, so the window can be drawn over the keyguard
        // from its first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_float);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Turns the screen on and keeps it fully bright while this screen lives; ON_AFTER_RELEASE
        // keeps the screen on a little longer after the lock is let go.
        mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
        mWakeLock.acquire();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here balances the acquire in onCreate; without it the screen would be held on
        // after this screen is gone.
        mWakeLock.release();
    }

    /**
     * Both ids do the same thing and just finish the screen; ButterKnife.bind in onCreate is what
     * wires this method to the two views.
     */
    @OnClick({R.id.lv_close, R.id.iv_cancel})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_close:
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }
}
