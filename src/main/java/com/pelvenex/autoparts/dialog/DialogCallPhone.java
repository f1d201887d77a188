/*
 * Shows a confirm dialog for a phone number. On confirm, it posts a call record to the server when
 * online and then dials. Both public entry points go through show, the answer to the record
 * request is ignored, and the call happens whether or not the record was sent.
 */
package com.pelvenex.autoparts.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

/**
 * 拨打电话确认框：确认后记录拨号（/Dial/addCallRecord）并拨打
 */
public class DialogCallPhone {

    /**
     * AppCompatActivity 调用
     */
    public static void showDialog(AppCompatActivity activity, String phone, String dialType, String shopId) {
        // AppCompatActivity extends FragmentActivity, so both entry points share show.
        show(activity, phone, dialType, shopId);
    }

    /**
     * FragmentActivity（Fragment 中的列表）调用
     */
    public static void showDialogF(FragmentActivity activity, String phone, String dialType, String shopId) {
        show(activity, phone, dialType, shopId);
    }

    private static void show(final FragmentActivity activity, final String phone, final String dialType, final String shopId) {
        new AlertDialog.Builder(activity)
                .setTitle("拨打电话")
                .setMessage("确定拨打 " + phone + " ?")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Offline, the record is skipped but the call below still happens.
                        if (NetworkConnecteUtils.isNetworkConnected(activity)) {
                            HttpManager.httpManagerPostFragment(activity, URL.AP_DIAL_ADDCALLRECORD,
                                    HttpRequestBody.getInstance().addCall(dialType, myShopId(), shopId == null ? "" : shopId), emptyListener());
                        }
                        // Dialing does not wait for the record request to finish.
                        call(activity, phone);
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

    private static String myShopId() {
        String shopid = MyApplacation.getIntence().getUserInfoBean().getShopid();
        return shopid == null ? "" : shopid;
    }

    /**
     * The server's answer to the call record is ignored.
     */
    private static BaseListener.OnResponseListener emptyListener() {
        return new BaseListener.OnResponseListener() {
            @Override
            public <T> void onResult(T json, String msg) {
            }
        };
    }

    /**
     * 有 CALL_PHONE 权限时直接拨打，否则打开拨号盘
     */
    private static void call(Activity activity, String phone) {
        // e.g. " 123 " becomes "tel:123".
        Uri uri = Uri.parse("tel:" + phone.trim());
        Intent intent;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_CALL, uri);
        } else {
            // ACTION_DIAL needs no permission; it opens the dialer with the number filled in and
            // leaves placing the call to the user.
            intent = new Intent(Intent.ACTION_DIAL, uri);
        }
        activity.startActivity(intent);
    }
}
