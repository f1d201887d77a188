/*
 * Deletes the downloaded update package app-release.apk. It looks in an app-release folder on
 * external storage when that storage is mounted, and otherwise in the app's internal files
 * directory.
 */
package com.pelvenex.autoparts.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 清除更新的文件
     * @param context
     */
    public static void clearUpateFile(Context context){
        File updateDir = null;
        /**
         * 删除原先下载的文件
         */
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            updateDir = new File(Environment.getExternalStorageDirectory(), "app-release");
        } else {
            updateDir = context.getFilesDir();
        }
        File updateFile = new File(updateDir.getPath(), "app-release.apk");
        // A missing file is a no-op, and the result of delete is ignored.
        if (updateFile.exists()) {
            updateFile.delete();
        }

    }
}
