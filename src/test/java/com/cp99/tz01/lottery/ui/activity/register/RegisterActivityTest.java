/*
 * Exercises the member sign-up screen against the test backend. A shared helper fills the form
 * with valid values and copies the captcha from the generator, so each test can then break one
 * input and check the refusal toast. The first test turns on the backend setting that requires an
 * invitation code and checks that the form refuses to submit without one. It then registers under
 * an agent and verifies the new user's parent, the saved token and that recharge types open. The
 * second test checks that a bad captcha and an unchecked agreement each block registration and
 * create no user.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.cp99.tz01.lottery.util.CaptchaGenerator;

import lotteryserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register a member account: captcha, agreement and (when the backend asks for it) an agent's invitation code. */
public class RegisterActivityTest extends AppTestBase {

    /**
     * Set by each test before fill or fillForm runs; both look up views on it, so it must already
     * hold the started activity.
     */
    private RegisterActivity register;

    private void fill(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    private void fillForm(String user) {
        fill(R.id.edit_register_username, user);
        fill(R.id.edit_register_password, "pass1234");
        fill(R.id.edit_register_password_confirm, "pass1234");
        fill(R.id.edit_register_verify_code, CaptchaGenerator.getInstance().getCode()); // read off the image
    }

    @Test
    public void registersAMemberUnderTheInvitingAgent() {
        // Makes registration demand an invitation code; the home wait below also waits for the app
        // to store that flag, so the register screen opens knowing the code is required.
        server.setSystemConfig("REGISTER_NEED_EXPEND_CODE_TX", "1");
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();
        waitUntil("the home page", () -> showsText(home, "一分时时彩") && PrefKeys.registerInvitationCode.get(app));
        clickText(home, "注册");
        register = startNext(main, RegisterActivity.class);

        fillForm("newplayer1");
        click(register.findViewById(R.id.btn_register));
        // Without the code the request is refused with a toast and the activity stays open.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        fill(R.id.edit_register_recommender, "AG8888");
        click(register.findViewById(R.id.btn_register));
        waitUntil("registered", () -> register.isFinishing());
        Store.User user = server.store().user("newplayer1");
        assertEquals("00", user.userType);
        // The recommender code must link the new member to agent01 in the server's store, so
        // parentId is compared with that agent's id.
        assertEquals(server.store().user("agent01").userId, user.parentId);
        assertEquals(user.token, PrefKeys.token.get(app));
        // A member registration leaves the free-trial flag off, the opposite of the trial flow.
        assertFalse(PrefKeys.freeTrial.get(app));

        clickText(home, "我的");
        clickText(home, "充值");
        ChargeTypeActivity types = startNext(main, ChargeTypeActivity.class);
        // For a member, recharge opens a real screen, where a trial account only gets a toast.
        waitUntil("recharge types shown", () -> showsText(root(types), "公司入款"));
    }

    @Test
    public void wrongCaptchaOrUncheckedAgreementIsRefused() {
        register = start(RegisterActivity.class);
        fillForm("newplayer2");
        // Overwrites only the captcha after a valid fill, so it is the single bad input.
        fill(R.id.edit_register_verify_code, "x");
        click(register.findViewById(R.id.btn_register));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Refilling restores a valid captcha; this time only the agreement is unchecked.
        fillForm("newplayer2");
        ((CheckBox) register.findViewById(R.id.checkbox_register_agreement)).setChecked(false);
        click(register.findViewById(R.id.btn_register));
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // Neither refusal may reach the backend, so no user by that name exists.
        assertNull(server.store().user("newplayer2"));
    }
}
