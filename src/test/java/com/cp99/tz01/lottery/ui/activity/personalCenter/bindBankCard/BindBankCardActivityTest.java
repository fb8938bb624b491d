/*
 * As agent01 with no card, opens the bind screen from the card list and fills in a card number. It
 * asks for the bank by number. An unknown number leaves the bank name empty to type, while a known
 * prefix fills it in. After confirming, the test checks the card the backend stored. It then hands
 * the bind result back to the list by hand, because the two screens were started separately, and
 * checks that the masked number and branch are shown.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard.MyBankCardActivity;

import org.junit.Test;

import java.util.List;

import lotteryserver.Store;

public class BindBankCardActivityTest extends AppTestBase {

    @Test
    public void bindsACardWithItsLookedUpBankAndListsIt() {
        loginAs("agent01", "abc12345");
        MyBankCardActivity cards = start(MyBankCardActivity.class);
        waitUntil("no card yet", () -> showsText(root(cards), "添加银行卡"));
        clickText(root(cards), "添加银行卡");
        // The same intent is kept to deliver the bind screen's result to the list later.
        Intent request = shadowOf(cards).getNextStartedActivity();
        BindBankCardActivity bind = start(BindBankCardActivity.class, request);
        // the account name is the stored real name
        assertTrue(showsText(root(bind), "王代理"));

        EditText number = bind.findViewById(R.id.edit_bind_bank_number);
        EditText bankName = bind.findViewById(R.id.edit_bind_bank_bankName);
        // For a number the lookup does not recognise, the bank name field is left visible and
        // empty for typing.
        number.setText("9999888877776666");
        clickText(root(bind), "选择银行");
        waitUntil("bank name to type", bankName::isShown);
        assertEquals("", bankName.getText().toString());

        number.setText("6217001234567890");
        clickText(root(bind), "选择银行");
        // The lookup fills the bank name from this number.
        waitUntil("bank looked up", () -> "建设银行".equals(bankName.getText().toString()));
        ((EditText) bind.findViewById(R.id.edit_bind_bank_name)).setText("建设银行北京分行");
        // Ticks the checkbox before confirming.
        click(bind.findViewById(R.id.checkbox_bind_bank_card));
        clickText(root(bind), "确认绑定");
        waitUntil("bound", bind::isFinishing);

        List<Store.BankCard> bound = server.store().bankCards("agent01");
        assertEquals(1, bound.size());
        assertEquals("王代理", bound.get(0).accountName);
        assertEquals("6217001234567890", bound.get(0).bankNo);
        assertEquals("建设银行", bound.get(0).bankName);

        // The bind screen was started on its own, so its result code and data are handed to the
        // list by hand to make it reload.
        shadowOf(cards).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // The masked number keeps the first and last four of the 16 digits and replaces the middle
        // eight with stars.
        waitUntil("new card listed", () -> showsText(root(cards), "6217********7890"));
        assertTrue(showsText(root(cards), "建设银行北京分行"));
    }
}
