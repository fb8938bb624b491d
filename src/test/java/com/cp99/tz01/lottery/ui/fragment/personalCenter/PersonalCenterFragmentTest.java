/*
 * Tests the personal tab for a logged-in agent, a logged-in player and a visitor. openMenu clears
 * started intents, taps a cell and returns the screen that cell asked for, so each menu label can
 * be checked against its activity in turn. The remaining tests cover a withdrawal that first asks
 * for a fund password, the entries a visitor sees, and the daily sign-in, which is counted in the
 * server's ledger.
 */
package com.cp99.tz01.lottery.ui.fragment.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;
import com.cp99.tz01.lottery.ui.activity.lotteryOrder.LotteryOrderActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.betSet.BetSetActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.InfoNoticeActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.setting.SettingActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash.CashActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash.CashRecordActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lotteryserver.Store;

public class PersonalCenterFragmentTest extends AppTestBase {

    /** The main screen with the personal tab chosen, as a user taps it. */
    private Activity openPersonalTab() {
        Activity main = start(MainActivity.class);
        clickText(root(main), "我的");
        return main;
    }

    /** Taps the menu cell that shows {@code label} and gives the screen it asked for. */
    private static String openMenu(Activity main, String label) {
        // Clearing first means a cell that opens nothing yields null rather than an older intent.
        clearStarted(main);
        clickItem(findText(root(main), label));
        return nextScreen(main);
    }

    @Test
    public void showsBalanceAndOpensEachMenuScreen() {
        loginAs("agent01", "abc12345");
        Activity main = openPersonalTab();
        // The balance arrives from the backend after the tab shows, so it is waited for.
        waitUntil("balance shown", () -> showsText(root(main), "5000元"));
        assertTrue(showsText(root(main), "agent01"));

        assertEquals(PersonalInfoActivity.class.getName(), openMenu(main, "个人信息"));
        assertEquals(LotteryOrderActivity.class.getName(), openMenu(main, "投注记录"));
        assertEquals(AccountDetailActivity.class.getName(), openMenu(main, "账户明细"));
        assertEquals(RechargeRecordActivity.class.getName(), openMenu(main, "充值记录"));
        assertEquals(CashRecordActivity.class.getName(), openMenu(main, "提现记录"));
        assertEquals(AgentCenterActivity.class.getName(), openMenu(main, "代理中心"));
        assertEquals(GameRuleActivity.class.getName(), openMenu(main, "玩法规则"));
        assertEquals(BetSetActivity.class.getName(), openMenu(main, "投注设置"));
        assertEquals(HelpCenterActivity.class.getName(), openMenu(main, "帮助中心"));
        assertEquals(InfoNoticeActivity.class.getName(), openMenu(main, "消息公告"));
        assertEquals(SettingActivity.class.getName(), openMenu(main, "设置"));
        clearStarted(main);
        clickItem(findText(root(main), "在线客服"));
        waitUntil("service page opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW + " " + server.url() + "/page/service", nextScreen(main));
    }

    @Test
    public void withdrawWithoutFundPasswordSetsOneFirst() {
        loginAs("agent01", "abc12345");
        Activity main = openPersonalTab();
        clearStarted(main);
        clickText(root(main), "提现");
        // No screen opens at once; a dialog asks for a fund password to be set first.
        assertEquals(null, nextScreen(main));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_fund_password_set));
        Intent set = shadowOf(main).getNextStartedActivity();
        assertEquals(FundPasswordActivity.class.getName(), set.getComponent().getClassName());

        // Returning RESULT_OK for the fund-password request lets the flow continue to the cash
        // screen.
        shadowOf(main).receiveResult(set, Activity.RESULT_OK, null);
        assertEquals(CashActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void loggedOutShowsLoginAndRegister() {
        Activity main = openPersonalTab();
        // A visitor sees no sign-in button.
        assertFalse(showsText(root(main), "签到"));
        clearStarted(main);
        clickText(root(main), "登录");
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        clickText(root(main), "注册");
        assertEquals(RegisterActivity.class.getName(), nextScreen(main));
        // A visitor's menu cell opens nothing.
        assertEquals(null, openMenu(main, "个人信息"));
    }

    @Test
    public void signsInOnceADay() {
        loginAs("player01", "abc12345");
        Activity main = openPersonalTab();
        waitUntil("sign button shown", () -> showsText(root(main), "签到"));
        clickText(root(main), "签到");
        waitUntil("signed", () -> showsText(root(main), "已签到"));
        assertTrue(showsText(root(main), "已连续签到1天"));
        // One tap adds exactly one ledger entry of the sign-in type.
        assertEquals(1, signEntries());

        // The next visit shows the day as signed (from the backend) and a tap signs nothing more.
        Activity again = openPersonalTab();
        waitUntil("signed state loaded", () -> showsText(root(again), "已签到"));
        clickText(root(again), "已签到");
        // Tapping the signed state must not add a second entry.
        assertEquals(1, signEntries());
    }

    /**
     * Counts the player's ledger entries of trade type 06, which this test counts as sign-ins.
     */
    private int signEntries() {
        int n = 0;
        for (Store.Entry e : server.store().ledger("player01")) {
            if ("06".equals(e.tradeType)) {
                n++;
            }
        }
        return n;
    }
}
