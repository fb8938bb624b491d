/*
 * Stand-in for RongCloud Push's io.rong.push.notification.PushMessageReceiver, which no public
 * Maven repository serves. Own code: a BroadcastReceiver that hands a push to the app's subclass
 * (receiver/MyPushMessageReceiver). A push arrives as a broadcast to that receiver with the action
 * ACTION_MESSAGE_ARRIVED (a push came in) or ACTION_MESSAGE_CLICKED (its notification was tapped)
 * and the string extras EXTRA_PUSH_ID, EXTRA_PUSH_DATA and EXTRA_EXTRA; onReceive builds a
 * PushNotificationMessage from them and calls onNotificationMessageArrived or
 * onNotificationMessageClicked. The stand-in shows no notification of its own: the subclass shows
 * what it wants (its return value is not used).
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_PUSH_ID = "pushId";
    public static final String EXTRA_PUSH_DATA = "pushData";
    public static final String EXTRA_EXTRA = "extra";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra(EXTRA_PUSH_ID),
                intent.getStringExtra(EXTRA_PUSH_DATA), intent.getStringExtra(EXTRA_EXTRA));
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    /** A push came in; true when the app showed it itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** The notification of a push was tapped; true when the app handled it. */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
