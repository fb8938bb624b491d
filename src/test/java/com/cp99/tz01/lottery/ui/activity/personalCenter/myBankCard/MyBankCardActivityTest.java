/*
 * Checks that the bank card screen lists the signed-in user's card with the middle digits masked,
 * the holder's name masked except for its last character, and the bank branch.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard;

import static org.junit.Assert.assertTrue;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;

public class MyBankCardActivityTest extends AppTestBase {

    @Test
    public void listsTheBoundCardMasked() {
        loginAs("player01", "abc12345");
        MyBankCardActivity cards = start(MyBankCardActivity.class);
        waitUntil("card listed", () -> showsText(root(cards), "6222***********3445"));
        assertTrue(showsText(root(cards), "*三"));
        assertTrue(showsText(root(cards), "工商银行深圳分行"));
    }
}
