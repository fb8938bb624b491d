/*
 * Drives the chase ("追号") screen as it is reached from a standard betting slip of one 2-bet, 4
 * yuan line, and checks the orders the server records. Each test logs in and opens the slip
 * through openFromSlip. It then taps the slip's chase button and waits for the plan's rows,
 * counted through the recycler's adapter by rows. The tests cover a plain plan over a chosen
 * number of periods, a refusal for low balance, a decimal-comma locale, and a progressive plan
 * built by progressivePlanOfFivePeriods. That plan's multiples double every two periods.
 */
package com.cp99.tz01.lottery.ui.activity.tracking;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.awayFromClose;
import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.slipIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lotteryserver.Store;

public class IntelligentTrackingActivityTest extends AppTestBase {

    @Test
    public void chasePlanFromTheSlipPlacesOneOrderPerPeriod() {
        loginAs("player01", "abc12345");
        IntelligentTrackingActivity tracking = openFromSlip();
        View root = tracking.getWindow().getDecorView();
        waitUntil("ten periods", () -> rows(root, R.id.recycler_normal_tracking) == 10);

        EditText periodCount = root.findViewById(R.id.edit_normal_tracking_period_num);
        periodCount.getText().append("12345678901"); // a paste that would pass six digits is refused
        assertEquals("10", periodCount.getText().toString());
        periodCount.setText("3");
        // Three periods of a 2-bet, 4 yuan slip give 3 × 2 = 6 bets and 3 × 4 = 12 yuan.
        waitUntil("three periods and their total", () -> rows(root, R.id.recycler_normal_tracking) == 3
                && showsText(root, "6注 12元"));
        clickText(root, "确认投注");
        waitUntil("chase submitted", tracking::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(3, orders.size());
        List<String> periods = new ArrayList<>();
        for (Store.Order order : orders) {
            periods.add(order.periodNo);
            assertEquals(4.0, order.buyMoney, 0.001);
            // Every order shares one infoId, so the three periods were submitted as a single
            // chase.
            assertEquals(orders.get(0).infoId, order.infoId);
        }
        // The chase must include the period now open for lottery "3", and each order must fall on
        // its own period.
        assertTrue(periods.contains(server.openPeriod("3")));
        assertEquals(3, periods.stream().distinct().count());
        // The balance reflects the three 4 yuan orders, 12 yuan in all.
        assertEquals(988.0, server.store().balance("player01"), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(tracking).getResultCode());
    }

    /** A chase the backend refuses leaves the chase screen open, and the slips behind it. */
    @Test
    public void aRefusedChaseKeepsTheScreenOpen() {
        loginAs("player01", "abc12345");
        server.store().user("player01").balance = 10; // ten periods cost 40
        IntelligentTrackingActivity tracking = openFromSlip();
        View root = tracking.getWindow().getDecorView();
        waitUntil("ten periods", () -> rows(root, R.id.recycler_normal_tracking) == 10);
        clickText(root, "确认投注");
        // The toast text comes from the backend's refusal, so the screen must show it and stay
        // open.
        waitUntil("refusal shown", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tracking.isFinishing());
    }

    /** A device that writes 9,8 for 9.8 still sends the odds as 9.8. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aChaseFromADeviceWithDecimalCommasIsPlaced() {
        loginAs("player01", "abc12345");
        IntelligentTrackingActivity tracking = openFromSlip();
        View root = tracking.getWindow().getDecorView();
        waitUntil("ten periods", () -> rows(root, R.id.recycler_normal_tracking) == 10);
        clickText(root, "确认投注");
        waitUntil("chase submitted", tracking::isFinishing);
        assertEquals(9.8, server.store().orders("player01").get(0).odds, 0.001);
    }

    @Test
    public void progressivePlanDoublesEveryTwoPeriodsAndStopsOnWin() {
        loginAs("player01", "abc12345");
        IntelligentTrackingActivity tracking = progressivePlanOfFivePeriods();
        View root = tracking.getWindow().getDecorView();
        ((SwitchButton) root.findViewById(R.id.btn_intelligent_tracking_switch)).setChecked(true);
        // Idling the main looper lets work queued by the switch run before the order is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(root, "确认投注");
        waitUntil("chase submitted", tracking::isFinishing);

        List<Store.Order> orders = new ArrayList<>(server.store().orders("player01"));
        // Sorting by period number as a string puts the multiples in period order before
        // comparing.
        orders.sort((a, b) -> a.periodNo.compareTo(b.periodNo));
        int[] multiples = new int[orders.size()];
        for (int i = 0; i < multiples.length; i++) {
            multiples[i] = orders.get(i).multiple;
            assertTrue(orders.get(i).autoStop);
        }
        assertEquals("[1, 1, 2, 2, 4]", Arrays.toString(multiples));
        // Multiples 1+1+2+2+4 = 10 at 4 yuan each cost 40.
        assertEquals(960.0, server.store().balance("player01"), 0.001);
    }

    @Test
    public void aProgressiveRowRaisedTwiceAtOnceIsCountedOnce() {
        loginAs("player01", "abc12345");
        View root = progressivePlanOfFivePeriods().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recycler_senior_tracking);
        waitUntil("first row laid out", () -> list.getChildCount() > 0);
        View add = list.getChildAt(0).findViewById(R.id.text_normal_tracking_item_add);
        add.performClick();
        // Two quick taps must each count, raising the first row from 1 to 3.
        add.performClick();
        // Multiples 3, 1, 2, 2, 4 of the 4 yuan slip.
        waitUntil("the raised total", () -> showsText(root, "10注 48元"));
        // After a further second of idling, the total must still be 48, so no delayed update
        // counts a tap twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(showsText(root, "10注 48元"));
    }

    /** The chase screen from the standard slip, on its progressive tab, planned over five periods. */
    private IntelligentTrackingActivity progressivePlanOfFivePeriods() {
        IntelligentTrackingActivity tracking = openFromSlip();
        View root = tracking.getWindow().getDecorView();
        clickText(root, "翻倍追号");
        // The progressive tab starts with ten periods before the count is changed.
        waitUntil("ten periods", () -> rows(root, R.id.recycler_senior_tracking) == 10);
        ((EditText) root.findViewById(R.id.edit_senior_tracking_period_num)).setText("5");
        // Multiples 1, 1, 2, 2, 4 of a 4 yuan slip of 2 bets.
        waitUntil("five periods and their total", () -> rows(root, R.id.recycler_senior_tracking) == 5
                && showsText(root, "10注 40元"));
        return tracking;
    }

    /** The standard slip with one 2-bet line (4 yuan), then its chase button. */
    private IntelligentTrackingActivity openFromSlip() {
        awayFromClose(server, "3");
        BettingSlipsActivity slips = start(BettingSlipsActivity.class,
                slipIntent(BettingSlipsActivity.class, "ssc", "3", "1010101", "1,2||||", 2));
        View root = slips.getWindow().getDecorView();
        // Waiting for the slip's 4.0 yuan total ensures the slip is loaded before its chase button
        // is pressed.
        waitUntil("slip total", () -> showsText(root, "共4.0元"));
        clickText(root, "智能追号");
        // The activity the chase button launches is picked up and returned.
        return startNext(slips, IntelligentTrackingActivity.class);
    }

    private static int rows(View root, int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // A missing recycler or adapter yields -1, which matches no expected row count, so
        // waitUntil keeps polling instead of failing.
        return recycler == null || recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }
}
