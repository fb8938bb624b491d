/*
 * Drives the app from the home page into the free-trial screen and waits for the backend to hand
 * out a guest account. It then sets a password, starts the trial, and checks that the test
 * server's store and the saved preferences agree with what the screen showed. Finally it tries the
 * recharge entry, which must be refused with a toast instead of opening a screen.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import lotteryserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A free-trial account from the home menu; its limits then hold (no recharge). */
public class FreeTrialActivityTest extends AppTestBase {

    @Test
    public void getsATrialAccountWhoseLimitsHold() {
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();
        waitUntil("the home page", () -> showsText(home, "一分时时彩"));
        clickText(home, "免费试玩");
        FreeTrialActivity trial = startNext(main, FreeTrialActivity.class);
        View screen = trial.getWindow().getDecorView();
        TextView account = trial.findViewById(R.id.text_free_trial_account);
        // The account text is filled in from the backend after the screen opens, so the wait only
        // checks its prefix; the full name is compared once the user code has been saved.
        waitUntil("the trial account", () -> account.getText().toString().startsWith("试玩账号：guest"));
        findText(screen, "试玩金额：2000元");

        ((EditText) trial.findViewById(R.id.edit_free_trial_password)).setText("pass1234");
        clickText(screen, "开始试玩");
        // Finishing the activity marks the end of the sign-in round trip; the store lookup below
        // reads the user code that the sign-in saved.
        waitUntil("signed in", () -> trial.isFinishing());
        Store.User user = server.store().user(PrefKeys.userCode.get(app));
        assertEquals("试玩账号：" + user.userCode, account.getText().toString());
        assertEquals("09", user.userType);
        // The delta of zero requires the balance to equal exactly the amount the screen
        // advertised.
        assertEquals(2000, user.balance, 0);
        assertTrue(PrefKeys.freeTrial.get(app));

        clickText(home, "我的");
        clickText(home, "充值");
        assertEquals("试玩账号不能使用此功能", ShadowToast.getTextOfLatestToast());
    }
}
