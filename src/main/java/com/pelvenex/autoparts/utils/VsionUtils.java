/*
 * Reads this app's own versionName from the package manager and never returns null.
 */
package com.pelvenex.autoparts.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 用途：获取当前版本号
 */
public class VsionUtils {
    /** The manifest's versionName, or "" when it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already includes versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
