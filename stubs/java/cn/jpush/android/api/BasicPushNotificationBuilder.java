// Stand-in for the JPush push service's notification style (cn.jpush.android.api.BasicPushNotificationBuilder).
// Not the vendor SDK: it only keeps the status bar icon the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Drawable resource shown in the status bar for a push notification. */
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
