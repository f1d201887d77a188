// Stand-in for the JPush push service's entry point (cn.jpush.android.api.JPushInterface).
// Not the vendor SDK: no push connection is made. It takes the settings the app makes, answers
// alias/tags requests with success, and holds the intent constants a receiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** Action of the broadcast carrying a custom (in-app) message. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Extra key of the message text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    /** Answers the callback with code 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        // Always answers code 0, unlike the JPush SDK, which can report non-zero error codes.
        final Set<String> answered = newTags == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(newTags);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, answered);
            }
        });
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
