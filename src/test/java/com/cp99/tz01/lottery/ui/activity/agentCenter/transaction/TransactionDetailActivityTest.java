/*
 * Checks that each tab of the transaction detail screen lists only its own trade type from the
 * sub-user's activity after a settled bet. The "" tab lists everything, "03" lists bets and "01"
 * lists recharges. page picks the fragment whose "type" argument matches and returns its view, and
 * fails when no tab has that type.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.transaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;

import org.junit.Test;

public class TransactionDetailActivityTest extends AgentTestBase {

    @Test
    public void eachTabListsItsTypeOfTheSubUsersTransactions() {
        playerBetSettled();
        TransactionDetailActivity a = start(TransactionDetailActivity.class);

        // "全部" lists the newest first: the bet (and what its draw paid) above the recharge.
        waitUntil("all listed", () -> showsText(page(a, ""), "-20"));
        // The bets tab shows the -20 stake but not the +1000 recharge, and the recharges tab shows
        // the reverse.
        waitUntil("bets listed", () -> showsText(page(a, "03"), "-20"));
        assertFalse(showsText(page(a, "03"), "+1000"));
        waitUntil("recharges listed", () -> showsText(page(a, "01"), "+1000"));
        assertFalse(showsText(page(a, "01"), "-20"));
        // Recharge rows also name the sub-user they belong to.
        assertTrue(showsText(page(a, "01"), "player01"));
    }

    /** The tab page of one trade type ("" for all). */
    private static View page(TransactionDetailActivity a, String type) {
        // Called on every waitUntil poll, so each check reads the fragment's current view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each fragment in the manager must have arguments, since getString is called on them
            // without a null check.
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab of type " + type);
    }
}
