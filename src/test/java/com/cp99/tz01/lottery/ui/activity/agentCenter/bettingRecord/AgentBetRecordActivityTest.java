/*
 * Checks that the agent's bet record lists player01's settled bet under its period number, and
 * that clicking that row opens OrderItemActivity with the order's record id in the "id" extra.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;

import org.junit.Test;

import lotteryserver.Store;

public class AgentBetRecordActivityTest extends AgentTestBase {

    @Test
    public void subUsersBetOpensItsOrderDetail() {
        Store.Order bet = playerBetSettled();
        AgentBetRecordActivity a = start(AgentBetRecordActivity.class);
        View root = a.getWindow().getDecorView();

        // Rows are labelled with the period number followed by "期", so the same string is used
        // both to wait and to click.
        waitUntil("sub-user's bet listed", () -> showsText(root, bet.periodNo + "期"));
        clickText(root, bet.periodNo + "期");
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bet.recordId, detail.getStringExtra("id"));
    }
}
