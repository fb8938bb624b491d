/*
 * Walks one bank-transfer recharge through the screens against the test server: recharge types,
 * bank list, bank details with the card number, the success screen and finally the records. Along
 * the way it pins the order of the form checks and confirms what the server stored.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lotteryserver.Store;

public class ChargeBankActivityTest extends AppTestBase {

    @Test
    public void bankTransferIsReportedAndLeadsToTheRecords() {
        loginAs("player01", "abc12345");
        ChargeTypeActivity types = start(ChargeTypeActivity.class);
        waitUntil("recharge types shown", () -> showsText(root(types), "公司入款"));
        clickText(root(types), "公司入款");
        ChargeActivity charge = startNext(types, ChargeActivity.class);
        clickText(root(charge), "建设银行");
        ChargeBankActivity bank = startNext(charge, ChargeBankActivity.class);
        assertTrue(showsText(root(bank), "6217000010001234567"));
        waitUntil("transfer ways shown", () -> showsText(root(bank), "ATM转账"));

        // The checks run in a fixed order: an empty amount is refused first, a lone point passes
        // that check so the missing name is reported next, and once the name is given the point
        // fails as no amount.
        View submit = bank.findViewById(R.id.btn_charge_bank_submit);
        click(submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.edit_charge_bank_money)).setText(".");
        click(submit);
        assertEquals(bank.getString(R.string.charge_bank_username_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.edit_charge_bank_username)).setText("张三");
        click(submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast()); // a lone point is no amount
        ((EditText) bank.findViewById(R.id.edit_charge_bank_money)).setText("300");
        click(submit);

        // The success screen starts only after the server answers, hence the wait.
        waitUntil("success screen asked for", () -> shadowOf(bank).peekNextStartedActivity() != null);
        BankChargeSuccessActivity success = startNext(bank, BankChargeSuccessActivity.class);
        assertTrue(showsText(root(success), "充值金额300元"));
        // The player's last stored recharge must be this one: 300, type 01 and via a1, the same
        // values RechargeRecordActivityTest uses for a 公司入款 record.
        List<Store.Recharge> recharges = server.store().recharges("player01");
        Store.Recharge last = recharges.get(recharges.size() - 1);
        assertEquals(300, last.amount, 0.001);
        assertEquals("01", last.rechargeType);
        assertEquals("a1", last.via);

        click(success.findViewById(R.id.btn_charge_bank_success_submit));
        RechargeRecordActivity records = startNext(success, RechargeRecordActivity.class);
        waitUntil("new record listed", () -> showsText(root(records), "公司入款 300.0元"));
    }
}
