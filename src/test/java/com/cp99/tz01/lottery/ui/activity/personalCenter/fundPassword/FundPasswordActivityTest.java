/*
 * Fund password setup tests for agent01, who starts with none. `typeDigits` taps a digit grid and
 * appends to whatever input that tap focused; `FundPwdModifyActivityTest` reuses it. The first
 * test sets the password from account settings and checks the MD5 the backend stored. It passes
 * the result back by hand and expects the row to show it as set and to open the modify screen
 * next. The other tests check a backend refusal when a password already exists, and a mismatch
 * caught before sending.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.cp99.tz01.lottery.util.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FundPasswordActivityTest extends AppTestBase {

    /** Taps a 4-digit password grid and types into the input it focuses. */
    public static void typeDigits(Activity activity, int gridId, String digits) {
        // The tap focuses an input behind the grid. The next line types into whichever view holds
        // focus, so the tap must come first.
        click(activity.findViewById(gridId));
        ((EditText) activity.getWindow().getCurrentFocus()).append(digits);
    }

    @Test
    public void setsFundPasswordFromAccountSettings() {
        loginAs("agent01", "abc12345");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "资金密码");
        // Before setting, the row shows the password as not set.
        assertTrue(showsText(info.getWindow().getDecorView(), "未设置"));
        FundPasswordActivity set = startNext(info, FundPasswordActivity.class);

        typeDigits(set, R.id.gpv_fund_password_pwd, "1357");
        typeDigits(set, R.id.gpv_fund_password_pwd_confirm, "1357");
        click(set.findViewById(R.id.btn_fund_password_confirm));
        waitUntil("screen closed", set::isFinishing);

        assertEquals("资金密码设置成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the MD5 hex of the digits. Case is ignored because the two hex strings
        // may differ only in letter case.
        assertTrue(Md5Utils.md5("1357").equalsIgnoreCase(server.store().user("agent01").payPwd));
        // The set screen was started separately, so its result is handed back by hand, with no
        // data intent.
        shadowOf(info).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
        assertTrue(showsText(info.getWindow().getDecorView(), "已设置"));
        // From now on the row leads to changing it.
        clickText(info.getWindow().getDecorView(), "资金密码");
        // With a password now set, the same row starts `FundPwdModifyActivity`.
        startNext(info, FundPwdModifyActivity.class);
    }

    @Test
    public void refusedSetKeepsTheScreenOpen() {
        loginAs("agent01", "abc12345");
        FundPasswordActivity set = start(FundPasswordActivity.class);
        // A password is placed directly on the backend after the screen opened, so the backend
        // refuses the new one.
        server.store().user("agent01").payPwd = Md5Utils.md5("2468"); // meanwhile set elsewhere
        typeDigits(set, R.id.gpv_fund_password_pwd, "1357");
        typeDigits(set, R.id.gpv_fund_password_pwd_confirm, "1357");
        click(set.findViewById(R.id.btn_fund_password_confirm));
        waitUntil("refused", () -> "资金密码已设置".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        // The refusal leaves the result at `RESULT_CANCELED`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
    }

    @Test
    public void mismatchedConfirmationIsNotSent() {
        loginAs("agent01", "abc12345");
        FundPasswordActivity set = start(FundPasswordActivity.class);
        typeDigits(set, R.id.gpv_fund_password_pwd, "1357");
        typeDigits(set, R.id.gpv_fund_password_pwd_confirm, "1358");
        click(set.findViewById(R.id.btn_fund_password_confirm));
        // The mismatch is caught on the screen, so no wait is needed, and the stored password
        // stays null.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().user("agent01").payPwd);
    }
}
