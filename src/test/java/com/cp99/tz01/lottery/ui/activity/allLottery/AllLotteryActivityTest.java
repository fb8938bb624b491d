/*
 * Checks the full lottery list reached from the main screen's 购彩 tab through 全部彩种. The list should
 * show the backend's lotteries under their type names, "时时彩" and "PK拾" but not "高频彩". Picking 极速赛车
 * should start BettingActivity with that lottery's id and code.
 */
package com.cp99.tz01.lottery.ui.activity.allLottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;

import org.junit.Test;

public class AllLotteryActivityTest extends AppTestBase {

    @Test
    public void listsTheBackendsLotteriesByTypeAndOpensThePickedOne() {
        Activity main = start(MainActivity.class);
        clickText(root(main), "购彩");
        clickText(root(main), "全部彩种");
        // startNext turns the intent the click started into the running AllLotteryActivity.
        AllLotteryActivity all = startNext(main, AllLotteryActivity.class);
        waitUntil("lotteries shown", () -> showsText(root(all), "一分时时彩"));
        assertTrue(showsText(root(all), "时时彩"));
        assertTrue(showsText(root(all), "PK拾"));
        assertFalse(showsText(root(all), "高频彩"));

        clickItem(findText(root(all), "极速赛车"));
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), intent.getComponent().getClassName());
        // id and code are joined into one string, so a failure shows both values at once.
        assertEquals("201 pk10", intent.getStringExtra("id") + " " + intent.getStringExtra("code"));
    }
}
