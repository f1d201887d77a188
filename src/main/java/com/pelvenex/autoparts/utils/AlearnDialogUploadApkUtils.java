/*
 * Shows a two-button confirmation dialog on the given activity. The positive button closes the
 * dialog and passes ("update", "更新") to the listener, leaving the download to the caller; the
 * negative button only closes it.
 */
package com.pelvenex.autoparts.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pelvenex.autoparts.common.BaseListener;

/**
 * 发现新版本的确认框；确认后回调 listener（值非空），由调用者开始下载
 */
public class AlearnDialogUploadApkUtils {

    public static void showDialog(Activity activity, final BaseListener.OnResponseListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("检测到新版本，是否立即更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A null listener is allowed: the update button then just closes the
                        // dialog and nothing else happens.
                        if (listener != null) {
                            listener.onResult("update", "更新");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
