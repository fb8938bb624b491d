/*
 * Checks the mark-six slip for player01 on lottery 701, with the server state set by awayFromClose
 * before the screen starts. The slip built by slipIntent holds the lines "01" and "49", which the
 * screen should count as 2 bets for 4 yuan. Once the countdown names the server's open period,
 * confirming should finish the screen. The server should then hold two orders and a balance 4
 * lower.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.awayFromClose;
import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.slipIntent;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;

public class BettingSlipsLiuheActivityTest extends AppTestBase {

    @Test
    public void markSixShowsBetsAndAmountAndPlacesEveryLine() {
        loginAs("player01", "abc12345");
        awayFromClose(server, "701");
        BettingSlipsLiuheActivity slips = start(BettingSlipsLiuheActivity.class,
                slipIntent(BettingSlipsLiuheActivity.class, "6hc", "701", "7010101", "01", 1, "49", 1));
        View root = slips.getWindow().getDecorView();
        waitUntil("bets and amount", () -> showsText(root, "2注 共4元"));
        waitUntil("period countdown", () -> showsText(root, "距" + server.openPeriod("701") + "期截止"));
        clickText(root, "确认投注");
        // The screen finishing is taken as the sign that the submit completed before the store is
        // read.
        waitUntil("slip submitted", slips::isFinishing);

        assertEquals(2, server.store().orders("player01").size());
        // 996 = 1000 − 4, where 1000 is the balance the 我的 tab shows player01 holding in
        // MainActivityTest.
        assertEquals(996.0, server.store().balance("player01"), 0.001);
    }
}
