/*
 * Wraps runtime permission requests so the caller's PermissionGrant runs once the needed
 * permissions are held. A request first checks what is already granted and calls the grant at once
 * when nothing is missing. Otherwise it asks the system under a request code, and the answer comes
 * back through the activity's onRequestPermissionsResult, which must pass it on to
 * requestPermissionsResult. A denial calls nothing.
 */
package com.pelvenex.autoparts.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：运行时权限申请
 */
public class PermissionUtils {
    /**
     * Lies outside 0 to 8, the indexes of PERMISSIONS, so a multi request never shares a code with
     * a single one.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    /** The permission of each single code, indexed by the code. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** What requestMultiPermissions asks for: location, camera, storage and phone. */
    private static final String[] MULTI_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /** Asks for MULTI_PERMISSIONS; the grant gets CODE_MULTI_PERMISSION. */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> missing = new ArrayList<String>();
        for (String p : MULTI_PERMISSIONS) {
            if (!isGranted(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            // Only the missing ones are asked for, so the system prompt skips those already
            // granted.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]),
                    CODE_MULTI_PERMISSION);
        }
    }

    /** Asks for the one permission of requestCode; the grant gets requestCode. */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        // requestCode must be a valid index, 0 to 8, or this throws
        // ArrayIndexOutOfBoundsException; for example 4 asks for CAMERA.
        String permission = PERMISSIONS[requestCode];
        if (isGranted(activity, permission)) {
            // Already granted: the grant runs synchronously, before this method returns.
            grant.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** To be called from the screen's onRequestPermissionsResult. */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        // The grant runs only when every result is granted; an empty array, which the system can
        // give when the request was interrupted, and any single denial call nothing. requestCode
        // is passed through unchanged, so one grant can tell the requests apart.
        if (grantResults != null && grantResults.length > 0 && allGranted(grantResults)) {
            grant.onPermissionGranted(requestCode);
        }
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean allGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
