/*
 * Reports whether an active network exists, and shows a toast when none does.
 */
package com.pelvenex.autoparts.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Descrip: 判断网络是否连接
 */
public class NetworkConnecteUtils {
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        boolean connected =false;
        // Null active network info means no connection; any non-null info counts as connected,
        // without checking its connection state.
        if (info == null) {
            ToastShowUtils.show(context, "网络不给力，请检查网络设置");
        } else {
            connected= true;
        }
        return connected;
    }
}
