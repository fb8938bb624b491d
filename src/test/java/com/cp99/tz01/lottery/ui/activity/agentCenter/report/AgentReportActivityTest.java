/*
 * Checks the agent's team and personal reports, both opened from the agent centre. startNext turns
 * the intent started by the click into a running AgentReportActivity. The team report should show
 * player01's 20.00 bet, the order's prize and rebate, a profit or loss of prize plus rebate minus
 * 20, and a commission of 0.56. The personal report should carry its own title, show no bets of
 * its own and show the same commission.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;
import com.cp99.tz01.lottery.ui.activity.agentCenter.agent.AgentCenterActivity;

import org.junit.Test;

import lotteryserver.Store;

public class AgentReportActivityTest extends AgentTestBase {

    @Test
    public void teamReportShowsTheSubUsersBets() {
        Store.Order bet = playerBetSettled();
        AgentCenterActivity center = start(AgentCenterActivity.class);
        clickText(center.getWindow().getDecorView(), "团队报表");
        AgentReportActivity report = startNext(center, AgentReportActivity.class);
        View root = report.getWindow().getDecorView();

        // Waits on the bet total because the figures fill in only after the report loads; the
        // other fields are read once it shows "20.00".
        waitUntil("team figures", () -> text(root, R.id.text_agent_report_buy).equals("20.00"));
        assertEquals(money(bet.prize), text(root, R.id.text_agent_report_prize));
        assertEquals(money(bet.rebateAmount), text(root, R.id.text_agent_report_rebate));
        // For example, a prize of 0 and a rebate of 1.00 give 0 + 1.00 − 20 = -19.00.
        assertEquals(money(bet.prize + bet.rebateAmount - 20), text(root, R.id.text_agent_report_profit_loss));
        // agent01's commission: its rebate 7.8% less player01's 5.0%, on 20
        assertEquals("0.56", text(root, R.id.text_agent_report_fanli));
    }

    @Test
    public void personalReportShowsTheAgentsOwnFigures() {
        playerBetSettled();
        AgentCenterActivity center = start(AgentCenterActivity.class);
        clickText(center.getWindow().getDecorView(), "个人报表");
        AgentReportActivity report = startNext(center, AgentReportActivity.class);
        View root = report.getWindow().getDecorView();

        // Waits on the commission, since 0.56 is the one non-zero figure the personal report has
        // once loaded.
        waitUntil("personal figures", () -> text(root, R.id.text_agent_report_fanli).equals("0.56"));
        assertEquals("个人报表", text(root, R.id.text_agent_report_title));
        // 0.00 because agent01 placed no bets itself; the 20 was player01's.
        assertEquals("0.00", text(root, R.id.text_agent_report_buy));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
