/*
 * Tests the buy tab of the main screen against the test backend. It covers the category tabs and
 * lottery cards, the countdown each card shows, and the betting screen a card opens with the
 * lottery's id and code. Countdowns are compared with the time left from the betting-slips helper,
 * allowing ten seconds of difference because the card is read some time after that value exists.
 * Clock moves are applied to both the server's clock and Robolectric's main looper, so backend and
 * UI stay in step.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.awayFromClose;
import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.openPeriodLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.iwgang.countdownview.CountdownView;

public class BuyLotteryFragmentTest extends AppTestBase {

    /**
     * Returns the same activity so it can wrap start(...) in one expression; the wait ensures the
     * lottery list has loaded before any card is read.
     */
    private static Activity openBuyTab(Activity main) {
        clickText(root(main), "购彩");
        waitUntil("lotteries shown", () -> showsText(root(main), "五分六合彩"));
        return main;
    }

    /** The countdown on the first page's card of {@code name}. */
    private static CountdownView countdownOf(Activity main, String name) {
        ViewGroup info = (ViewGroup) findText(root(main), name).getParent();
        // Depends on the card layout: the name's parent holds the countdown as its third child,
        // otherwise the cast fails.
        return (CountdownView) info.getChildAt(2);
    }

    @Test
    public void showsTheBackendsCategoriesAndOpensBetting() {
        // Done before the screen loads, so the countdown read below comes from the adjusted server
        // state.
        awayFromClose(server, "701");
        Activity main = openBuyTab(start(MainActivity.class));
        for (String tab : new String[]{"全部", "热门", "高频彩", "低频彩", "时时彩", "PK拾", "快三", "PC蛋蛋", "六合彩"}) {
            assertTrue(tab, showsText(root(main), tab));
        }
        for (String lottery : new String[]{"一分时时彩", "极速赛车", "一分快三", "PC蛋蛋", "五分六合彩"}) {
            assertTrue(lottery, showsText(root(main), lottery));
        }
        // Both sides are in seconds, so the delta of 10 allows ten seconds of drift.
        assertEquals(openPeriodLeft("701") / 1000.0, countdownOf(main, "五分六合彩").getRemainTime() / 1000.0, 10);

        // Clearing started intents means the next read returns the intent from this click.
        clearStarted(main);
        clickText(root(main), "一分快三");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("301 ksan", intent.getStringExtra("id") + " " + intent.getStringExtra("code"));
    }

    @Test
    public void countdownResyncsWithTheBackendWhenAPeriodEnds() {
        Activity main = openBuyTab(start(MainActivity.class));
        CountdownView countdown = countdownOf(main, "一分时时彩");
        long left = countdown.getRemainTime();
        // the shown time lags the countdown by up to a tick
        server.advanceClock(left + 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 1500));
        // Above five seconds means the countdown restarted for the new period rather than still
        // sitting near zero.
        waitUntil("next period's countdown", () -> countdown.getRemainTime() > 5000);
        assertEquals(openPeriodLeft("3") / 1000.0, countdown.getRemainTime() / 1000.0, 10);
    }

    @Test
    public void returningToTheBuyTabReloadsItsLotteries() {
        // Built through a controller rather than start so the same activity can be paused and
        // resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = openBuyTab(controller.get());
        long before = countdownOf(main, "五分六合彩").getRemainTime();
        // 100 seconds of server time pass while the screen is idle, so the shown countdown goes
        // stale.
        server.advanceClock(100000);
        awayFromClose(server, "701");
        long expected = openPeriodLeft("701");
        // Pausing then resuming brings the tab back; the wait below requires it to reload from the
        // backend.
        controller.pause().resume();
        waitUntil("countdown from the backend again",
                () -> Math.abs(countdownOf(main, "五分六合彩").getRemainTime() - expected) < 10000);
        // The old value must differ from the new one by over 50 seconds, otherwise a reload could
        // not be told apart from no change.
        assertTrue(Math.abs(before - expected) > 50000);
    }
}
