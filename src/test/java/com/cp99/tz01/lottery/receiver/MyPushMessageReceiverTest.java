/*
 * Checks that a pushed message turns into exactly one notification and that tapping it starts the
 * screen its type calls for. push clears the notification manager, broadcasts a message-arrived
 * intent carrying a push id and a JSON extra, then runs the main looper so the receiver handles
 * it, and returns the single notification shown. tap fires that notification's content intent and
 * returns the last activity started that is not MainActivity. The test runs a notice push (type
 * "02") and then a promotion push (type "03" with a resourceId), so both push calls depend on the
 * earlier notification being cleared first.
 */
package com.cp99.tz01.lottery.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailActivity;

import io.rong.push.notification.PushMessageReceiver;

import org.junit.Test;

import java.util.List;

/** Push messages become notifications that open their screen when tapped. */
public class MyPushMessageReceiverTest extends AppTestBase {

    private Notification push(String extra) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so the exactly-one check below does not also count a notification left by
        // an earlier push in the same test.
        manager.cancelAll();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                .putExtra(PushMessageReceiver.EXTRA_PUSH_ID, "p1").putExtra(PushMessageReceiver.EXTRA_EXTRA, extra));
        // The broadcast is delivered on the main looper, so without idling it the receiver has not
        // run and no notification is listed yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** Taps the notification; gives the screen it opens (over the main screen when the app is in the background). */
    private Intent tap(Notification notification) throws Exception {
        // Drops activities started before this tap, so the loop below reads only what the content
        // intent started.
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Intent opened = null;
        // Drains every started activity and keeps the last one that is not MainActivity; if only
        // MainActivity was started the result stays null.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened = next;
            }
        }
        return opened;
    }

    @Test
    public void noticeAndPromotionPushesOpenTheirScreens() throws Exception {
        Notification notice = push("{\"type\":\"02\",\"title\":\"系统维护\",\"content\":\"今晚维护一小时\"}");
        assertEquals("系统维护", shadowOf(notice).getContentTitle());
        assertEquals("今晚维护一小时", shadowOf(notice).getContentText());
        Intent opened = tap(notice);
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("02", opened.getStringExtra("type"));

        // The resourceId "7" is expected to come back as the "id" extra on the promotion screen.
        Notification promotion = push("{\"type\":\"03\",\"title\":\"首充送彩金\",\"content\":\"详见活动\",\"resourceId\":\"7\"}");
        opened = tap(promotion);
        assertEquals(PromotionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("id"));
    }
}
