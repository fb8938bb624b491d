/*
 * Checks that the PC28 slip's total follows a removed line and that only the remaining line is
 * placed. The slip starts with lines "13" and "27" totalling 4.0. Closing the "27" row drops the
 * total to 2.0, and confirming should leave exactly one order, for number 13 with buyMoney 2.0.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.awayFromClose;
import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.slipIntent;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

import java.util.List;

import lotteryserver.Store;

public class BettingSlipsPcddActivityTest extends AppTestBase {

    @Test
    public void pc28TotalFollowsARemovedLineAndTheRestIsPlaced() {
        loginAs("player01", "abc12345");
        awayFromClose(server, "401");
        BettingSlipsPcddActivity slips = start(BettingSlipsPcddActivity.class,
                slipIntent(BettingSlipsPcddActivity.class, "pcdd", "401", "4010101", "13", 1, "27", 1));
        View root = slips.getWindow().getDecorView();
        waitUntil("period countdown", () -> showsText(root, "距" + server.openPeriod("401") + "期截止"));
        // 4.0 is two lines of 2.0 each, as the total after removing one line shows.
        waitUntil("total of two lines", () -> showsText(root, "共4.0元"));

        // The row is the grandparent of the number's text, and the row's close button is looked up
        // inside it so the "27" line is the one removed.
        View row = (View) findText(root, "27").getParent().getParent();
        click(row.findViewById(R.id.layout_betting_slips_pcdd_item_close));
        waitUntil("total of the line left", () -> showsText(root, "共2.0元"));
        clickText(root, "确认投注");
        waitUntil("slip submitted", slips::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        assertEquals("13", orders.get(0).lotteryNumber);
        // The placed amount equals the 2.0 total left after the removal, showing the closed line
        // was not submitted.
        assertEquals(2.0, orders.get(0).buyMoney, 0.001);
    }
}
