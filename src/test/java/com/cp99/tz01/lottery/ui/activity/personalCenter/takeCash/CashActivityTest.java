/*
 * Tests the withdrawal screen against a backend where player01 has recharged 1000 and must spend
 * as much before withdrawing. Helpers win a bet to meet that turnover and fill in the amount and
 * fund password as a user would. A wrong fund password is refused with nothing deducted. The right
 * one with the bound card lowers the balance and records one withdrawal. Without turnover nothing
 * is recorded.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import static com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPasswordActivityTest.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import lotteryserver.Store;

public class CashActivityTest extends AppTestBase {

    /** A drawn, winning bet of 1000: the turnover player01's recharge of 1000 asks for. */
    private void betAndWin() {
        // The bet is built from the drawn result's first number, so it wins.
        betAndDraw(drawn -> drawn.split(",")[0] + "||||", 1, 2, 500, "9.4");
    }

    /** Amount and fund password typed as a user does, then the submit button. */
    private static void withdraw(CashActivity cash, String amount, String fundPassword) {
        ((EditText) cash.findViewById(R.id.edi_cash_bank_amount)).setText(amount);
        // Reuses typeDigits from the fund password tests to enter the digits into the password
        // view.
        typeDigits(cash, R.id.gpv_cash_fund_password, fundPassword);
        click(cash.findViewById(R.id.btn_cash_commit));
    }

    @Test
    public void wrongFundPasswordIsRefused() {
        loginAs("player01", "abc12345");
        betAndWin();
        double balance = server.store().balance("player01");
        Activity main = start(MainActivity.class);
        clickText(root(main), "我的");
        // Called between the two clicks so that startNext below follows the click on the
        // withdrawal item.
        clearStarted(main);
        clickText(root(main), "提现");
        CashActivity cash = startNext(main, CashActivity.class);
        waitUntil("bank card shown", () -> showsText(root(cash), "工商银行"));
        assertTrue(showsText(root(cash), "6222***********3445"));

        withdraw(cash, "100", "1111");
        waitUntil("refused", () -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A tolerance of 0.001 absorbs floating-point error in the double balance.
        assertEquals(balance, server.store().balance("player01"), 0.001);
        assertTrue(server.store().withdrawals("player01").isEmpty());
        assertFalse("the screen stays open to try again", cash.isFinishing());
    }

    @Test
    public void withdrawalWithTheCardLowersTheBalance() {
        loginAs("player01", "abc12345");
        betAndWin();
        double balance = server.store().balance("player01");
        CashActivity cash = start(CashActivity.class);
        waitUntil("bank card shown", () -> showsText(root(cash), "工商银行"));
        ((EditText) cash.findViewById(R.id.edi_cash_bank_amount)).setText("5000");
        // The fee label follows the typed amount before any submit: 25 for 5000 here, and 1 for
        // 100 once withdraw types it.
        assertTrue(showsText(root(cash), "手续费25元"));

        withdraw(cash, "100", "1234");
        assertTrue(showsText(root(cash), "手续费1元"));
        waitUntil("submitted", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance - 100, server.store().balance("player01"), 0.001);
        List<Store.Withdrawal> withdrawals = server.store().withdrawals("player01");
        assertEquals(1, withdrawals.size());
        // The withdrawal is tied to the full card number, while the screen showed it masked.
        assertEquals("6222020200112233445", withdrawals.get(0).card.bankNo);
        assertTrue(cash.isFinishing());
    }

    @Test
    public void tooLittleTurnoverBlocksTheWithdrawal() {
        loginAs("player01", "abc12345");
        CashActivity cash = start(CashActivity.class);
        waitUntil("turnover tip shown", () -> showsText(root(cash), "您已充值1000元，还需消费1000元方可提现"));
        withdraw(cash, "100", "1234");
        // Nothing is waited on here, so the main looper runs a second's worth to let any request
        // settle before the store is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.store().withdrawals("player01").isEmpty());
        // The balance stays at the recharged 1000.
        assertEquals(1000, server.store().balance("player01"), 0.001);
    }
}
