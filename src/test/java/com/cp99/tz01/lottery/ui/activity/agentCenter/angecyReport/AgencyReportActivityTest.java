/*
 * Checks the agent's report grid after player01's bet is settled. The grid should show a team bet
 * total of 20.00, a prize total equal to the stored order's prize to two decimals, and a team size
 * of 1. valueOf finds a label's cell as its parent view and returns the text of the first other
 * TextView in it.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;

import org.junit.Test;

import lotteryserver.Store;

public class AgencyReportActivityTest extends AgentTestBase {

    @Test
    public void gridShowsTheTeamsFigures() {
        Store.Order bet = playerBetSettled();
        AgencyReportActivity a = start(AgencyReportActivity.class);
        View root = a.getWindow().getDecorView();

        waitUntil("grid shown", () -> showsText(root, "投注总额"));
        assertEquals("20.00", valueOf(root, "投注总额"));
        // Formatted the same way as the grid, e.g. a prize of 18.8 is expected as "18.80".
        assertEquals(String.format("%.2f", bet.prize), valueOf(root, "中奖总额"));
        assertEquals("1", valueOf(root, "团队人数"));
    }

    /** The value shown beside a label in the grid cell. */
    private static String valueOf(View root, String label) {
        // Relies on the label and its value being children of the same parent view.
        ViewGroup cell = (ViewGroup) findText(root, label).getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            View child = cell.getChildAt(i);
            // contentEquals compares the CharSequence directly, so a styled text still matches the
            // plain label.
            if (child instanceof TextView && !label.contentEquals(((TextView) child).getText())) {
                return ((TextView) child).getText().toString();
            }
        }
        throw new AssertionError("no value beside " + label);
    }
}
