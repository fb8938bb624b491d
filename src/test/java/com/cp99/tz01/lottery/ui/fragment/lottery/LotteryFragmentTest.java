/*
 * Tests the draws tab. Each lottery row must show the backend's numbers for the period it
 * displays, and a draw pushed over the IM connection must update its row live. Tapping a row opens
 * its history screen. Rows are found by climbing from a lottery name to the row layout, and the
 * period and ball texts are read from inside that row.
 */
package com.cp99.tz01.lottery.ui.fragment.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.iMlib.CustomizeMessage;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.lottery.LotteryItemActivity;

import org.junit.Test;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class LotteryFragmentTest extends AppTestBase {

    /** The draws row of the lottery {@code name}. */
    private static View rowOf(Activity main, String name) {
        View view = findText(root(main), name);
        // Climbs parents until it reaches the row layout id; the name must sit inside such a row.
        while (view.getId() != R.id.layout_lottery_item) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String periodOf(View row) {
        return ((TextView) row.findViewById(R.id.text_lottery_item_period)).getText().toString();
    }

    /** The numbers the row's balls show, joined with commas. */
    private static String ballsOf(View row) {
        StringBuilder sb = new StringBuilder();
        ViewGroup grid = row.findViewById(R.id.grid_lottery_item);
        // Passing null collects every text view in the grid, so the balls are joined in grid
        // order, for example 1,5,9.
        for (TextView ball : findAllText(grid, null)) {
            sb.append(sb.length() > 0 ? "," : "").append(ball.getText());
        }
        return sb.toString();
    }

    @Test
    public void showsEveryLotterysLatestDrawAndTheDrawsThatArriveLive() {
        loginAs("player01", "abc12345");
        Activity main = start(MainActivity.class);
        clickText(root(main), "开奖");
        waitUntil("draws shown", () -> showsText(root(main), "一分快三"));
        // Each of the three ids is paired by hand with the name its row shows.
        for (String id : new String[]{"3", "201", "301"}) {
            String name = id.equals("3") ? "一分时时彩" : id.equals("201") ? "极速赛车" : "一分快三";
            View row = rowOf(main, name);
            assertEquals(name, server.drawNumbers(id, periodOf(row)), ballsOf(row));
        }

        // the next draw of 一分时时彩 comes over the IM connection
        waitUntil("IM connected", ImConnectionManager::isConnected);
        // Uses the currently open period and the numbers the server will draw for it, so the live
        // row ends up matching the backend.
        String next = server.openPeriod("3");
        String numbers = server.drawNumbers("3", next);
        // The message payload holds the type, lottery id, period, numbers and a time one second
        // ahead.
        String extra = "{\"type\":\"01\",\"lotteryId\":\"3\",\"periodNo\":\"" + next + "\",\"lotteryNumber\":\""
                + numbers + "\",\"time\":" + (System.currentTimeMillis() + 1000) + "}";
        // Asserting on deliver makes a refused delivery fail here rather than as a timeout below.
        assertTrue(RongIMClient.getInstance().deliver(new Message(CustomizeMessage.obtain(extra, "开奖"))));
        waitUntil("live draw shown", () -> next.equals(periodOf(rowOf(main, "一分时时彩"))));
        assertEquals(numbers, ballsOf(rowOf(main, "一分时时彩")));

        // a lottery opens its history
        click(rowOf(main, "极速赛车"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LotteryItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201 极速赛车 pk10", intent.getStringExtra("id") + " " + intent.getStringExtra("title") + " "
                + intent.getStringExtra("code"));
    }
}
