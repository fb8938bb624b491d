/*
 * Checks that the commission screen shows a row for player01 with its bet and the agent's
 * commission, and that the same commission appears as the screen's total.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.commission;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;

import org.junit.Test;

public class AgentCommissionActivityTest extends AgentTestBase {

    @Test
    public void showsTheCommissionOnTheSubUsersBets() {
        playerBetSettled();
        AgentCommissionActivity a = start(AgentCommissionActivity.class);
        View root = a.getWindow().getDecorView();

        waitUntil("sub-user's row", () -> showsText(root, "player01"));
        // The row is the name view's parent, and shownTexts lists its texts in order.
        View row = (View) findText(root, "player01").getParent();
        // agent01's rebate 7.8% less player01's 5.0%, on player01's 20
        assertEquals("[player01, 20, 0.56]", shownTexts(row).toString());
        // The worked figure is (7.8% − 5.0%) × 20 = 2.8% × 20 = 0.56, which matches the row's
        // figure because player01 is the only sub-user.
        assertEquals("0.56", ((TextView) root.findViewById(R.id.text_agent_commission_commission)).getText().toString());
    }
}
