/*
 * Stand-in for RongCloud Push's io.rong.push.RongPushClient, which no public Maven repository
 * serves. Own code with only what the app calls (receiver/MyPushMessageReceiver):
 * recordNotificationEvent(pushId), which reports a tapped notification. There is no push server
 * behind the stand-in, so the report goes to the log.
 */
package io.rong.push;

import android.util.Log;

public class RongPushClient {

    private static final String TAG = "RongPushClient";

    public static void recordNotificationEvent(String pushId) {
        Log.i(TAG, "notification clicked: " + pushId);
    }
}
