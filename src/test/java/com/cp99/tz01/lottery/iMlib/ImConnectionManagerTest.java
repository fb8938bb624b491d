/*
 * Tests the IM path end to end: after login and the main screen, it waits for ImConnectionManager
 * to report a connection, then hands messages to RongIMClient as if the server had sent them.
 * Custom messages carry a JSON extra whose type field selects the handling. Win messages become
 * notifications that each open their own order, a plain text message has no effect that is
 * checked, and a balance message is both saved to preferences and shown.
 */
package com.cp99.tz01.lottery.iMlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Wins and balance reach the screens over IM, once the app has connected with its token (live
 * draws: LotteryFragmentTest).
 */
public class ImConnectionManagerTest extends AppTestBase {

    /**
     * Wraps a JSON extra in a CustomizeMessage with an empty second field and reports whether the
     * client accepted it.
     */
    private static boolean deliver(String extra) {
        return RongIMClient.getInstance().deliver(new Message(CustomizeMessage.obtain(extra, "")));
    }

    @Test
    public void winAndBalanceMessagesUpdateTheScreens() throws Exception {
        loginAs("player01", "abc12345");
        MainActivity main = start(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        waitUntil("the IM connection", ImConnectionManager::isConnected);

        // two wins: each notification opens its own order
        deliver("{\"type\":\"04\",\"userBettingRecordId\":\"30001\",\"userId\":\"10002\",\"message\":\"恭喜中奖100元\"}");
        deliver("{\"type\":\"04\",\"userBettingRecordId\":\"30002\",\"userId\":\"10002\",\"message\":\"恭喜中奖50元\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One notification per win message: two wins must not collapse into one.
        assertEquals(2, shown.size());
        Notification first = shown.stream().filter(n -> "恭喜中奖100元".equals(shadowOf(n).getContentText())).findFirst().get();
        // Firing the 100-yuan notification must open OrderItemActivity for that message's
        // userBettingRecordId, 30001, not for the later one.
        first.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("30001", opened.getStringExtra("id"));

        // a plain chat text, with no extra, is passed over
        RongIMClient.getInstance().deliver(new Message(new TextMessage("{\"content\":\"你好\"}".getBytes(StandardCharsets.UTF_8))));

        // a balance change
        deliver("{\"type\":\"05\",\"balance\":1234.5}");
        // The balance is stored as the text of the number, so 1234.5 gives "1234.5", and the
        // screen shows it after the 余额： label.
        assertEquals("1234.5", PrefKeys.balance.get(app));
        waitUntil("the balance", () -> showsText(screen, "余额：1234.5"));
    }
}
