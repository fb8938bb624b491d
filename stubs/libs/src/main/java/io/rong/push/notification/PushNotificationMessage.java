/*
 * Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage, which no public
 * Maven repository serves. Own code with only what the app reads (receiver/MyPushMessageReceiver):
 * a push's id, its data and its extra. PushMessageReceiver builds it from the broadcast's extras.
 */
package io.rong.push.notification;

public class PushNotificationMessage {

    private final String pushId;
    private final String pushData;
    private final String extra;

    public PushNotificationMessage(String pushId, String pushData, String extra) {
        this.pushId = pushId;
        this.pushData = pushData;
        this.extra = extra;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }
}
