/*
 * Checks that the agent centre, signed in as agent01 through the base class, shows the agent's
 * name and balance and that each entry starts the expected screen. open clicks an entry's label
 * and takes the next started activity from the shadow, failing when nothing started. Because each
 * get removes that intent, the entries can be checked one after another without an earlier start
 * being read again. The team and personal reports open the same activity and differ only by a
 * boolean "type" extra. The explanation entry opens the web view on an asset page, which the test
 * reads to confirm it holds the heading text.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;
import com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport.AgencyReportActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord.AgentBetRecordActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.commission.AgentCommissionActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.manage.AgentManageActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.report.AgentReportActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.transaction.TransactionDetailActivity;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

public class AgentCenterActivityTest extends AgentTestBase {

    @Test
    public void showsTheAgentAndOpensEachScreen() throws Exception {
        AgentCenterActivity center = start(AgentCenterActivity.class);
        View root = center.getWindow().getDecorView();
        assertTrue(showsText(root, "agent01"));
        // The collected screen texts are the failure message, so a mismatch shows what was
        // actually shown.
        assertTrue(shownTexts(root).toString(), showsText(root, "5000.0元"));

        assertEquals(AgentManageActivity.class.getName(), open(center, "代理管理").getComponent().getClassName());
        assertEquals(AgentExtensionActivity.class.getName(), open(center, "推广链接").getComponent().getClassName());
        assertEquals(AgentCommissionActivity.class.getName(), open(center, "佣金统计").getComponent().getClassName());
        Intent team = open(center, "团队报表");
        assertEquals(AgentReportActivity.class.getName(), team.getComponent().getClassName());
        // With a default of true this passes whether "type" is true or missing; the personal check
        // below can only pass if false was actually put in the extra.
        assertTrue(team.getBooleanExtra("type", true));
        Intent personal = open(center, "个人报表");
        assertEquals(AgentReportActivity.class.getName(), personal.getComponent().getClassName());
        assertFalse(personal.getBooleanExtra("type", true));
        assertEquals(AgencyReportActivity.class.getName(), open(center, "代理报表").getComponent().getClassName());
        assertEquals(AgentBetRecordActivity.class.getName(), open(center, "投注明细").getComponent().getClassName());
        assertEquals(TransactionDetailActivity.class.getName(), open(center, "交易明细").getComponent().getClassName());

        Intent explain = open(center, "代理说明");
        assertEquals(CommonWebViewActivity.class.getName(), explain.getComponent().getClassName());
        String url = explain.getStringExtra("url");
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // page as one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("代理说明"));
        }
    }

    private static Intent open(AgentCenterActivity center, String entry) {
        clickText(center.getWindow().getDecorView(), entry);
        // getNextStartedActivity removes the intent it returns, so the next open call sees only
        // what its own click started.
        Intent next = shadowOf(center).getNextStartedActivity();
        assertTrue("nothing opened for " + entry, next != null);
        return next;
    }
}
