/*
 * Goes from the personal centre's recharge button to the recharge types screen. It checks the user
 * code and the listed types, then taps "公司入款" to reach a channel screen that lists its bank.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import org.junit.Test;

public class ChargeTypeActivityTest extends AppTestBase {

    @Test
    public void personalCentreOpensTypesAndATypeShowsItsChannels() {
        loginAs("player01", "abc12345");
        Activity main = start(MainActivity.class);
        clickText(root(main), "我的");
        // Discards the starts queued by switching tabs, so `startNext` below takes the one from
        // "充值".
        clearStarted(main);
        clickText(root(main), "充值");
        ChargeTypeActivity types = startNext(main, ChargeTypeActivity.class);
        // The types screen shows the logged-in user's code.
        assertTrue(showsText(root(types), "player01"));
        waitUntil("recharge types shown", () -> showsText(root(types), "公司入款"));
        assertTrue(showsText(root(types), "在线支付"));

        clickText(root(types), "公司入款");
        ChargeActivity charge = startNext(types, ChargeActivity.class);
        assertTrue(showsText(root(charge), "公司入款"));
        // The company deposit type lists a bank channel.
        assertTrue(showsText(root(charge), "建设银行"));
    }
}
