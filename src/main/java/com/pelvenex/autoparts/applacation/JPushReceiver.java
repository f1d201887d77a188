/*
 * Handles custom push messages by parsing each message's JSON into JpushShopBean and letting its
 * jType pick the action. Three types raise a static counter in BuySupplyUtils, and JPUSH_SHOP
 * copies the shop fields from the nested data object onto the current user and saves it. For these
 * four types the type string is then sent through MainActivity's local broadcast manager and
 * FloatActivity is started. Any other type is dropped.
 */
package com.pelvenex.autoparts.applacation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pelvenex.autoparts.FloatActivity;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.utils.BuySupplyUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收极光推送的自定义消息：更新角标计数或店铺信息，发本地广播给 MainActivity，并弹出 FloatActivity 提醒。
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom-message broadcasts are handled.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JpushShopBean bean = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), JpushShopBean.class);
        String type = bean.getjType();
        if (type.equals("JPUSH_NEW_ASK")) {
            BuySupplyUtils.buyNum++;
        } else if (type.equals("JPUSH_NEW_SUPPLY")) {
            BuySupplyUtils.supplyNum++;
        } else if (type.equals("JPUSH_COMMENT")) {
            BuySupplyUtils.commentNum++;
        } else if (type.equals("JPUSH_SHOP")) {
            // The user from the application object is updated field by field and then passed to
            // savauserInfo.
            UserInfoBean user = MyApplacation.getIntence().getUserInfoBean();
            JpushShopBean shop = bean.getData();
            user.setShopid(shop.getShopid());
            user.setShopname(shop.getShopname());
            user.setStarlevel(shop.getStarlevel());
            user.setPhone(shop.getPhone());
            user.setTelephone(shop.getTelephone());
            user.setShoprange(shop.getShoprange());
            user.setImageurl(shop.getImageurl());
            user.setAreaid(shop.getAreaid());
            user.setAreaname(shop.getAreaname());
            user.setIndustryid(shop.getIndustryid());
            user.setAuditstatus(shop.getAuditstatus());
            SavaUserInfoUtils.savauserInfo(context, user);
        } else {
            return;
        }
        // The action is the type string itself, so a receiver must register for e.g.
        // "JPUSH_NEW_ASK" to hear of new asks.
        MainActivity.localBroadcastManager.sendBroadcast(new Intent(type));
        Intent alert = new Intent(context, FloatActivity.class);
        // Needed because a receiver's context is not an Activity.
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alert);
    }
}
