/*
 * Changes player01's fund password, whose stored hash matches "1234". A wrong old password is
 * refused and leaves the hash unchanged. The right one closes the screen and stores the new hash.
 * `submit` reaches the modify screen from account settings each time, types the three passwords
 * with `typeDigits` and taps confirm without waiting.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import static com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPasswordActivityTest.typeDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.cp99.tz01.lottery.util.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FundPwdModifyActivityTest extends AppTestBase {

    /**
     * Opens a new settings screen on each call, so the second attempt starts clean.
     */
    private FundPwdModifyActivity submit(String oldPwd, String newPwd) {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "资金密码");
        FundPwdModifyActivity modify = startNext(info, FundPwdModifyActivity.class);
        typeDigits(modify, R.id.edit_fund_pwd_modify_odd, oldPwd);
        typeDigits(modify, R.id.edit_fund_pwd_modify_new, newPwd);
        // The new password is typed twice, once in the new field and once in the confirmation
        // field.
        typeDigits(modify, R.id.edit_fund_pwd_modify_again, newPwd);
        click(modify.findViewById(R.id.btn_fund_password_modify_confirm));
        return modify;
    }

    @Test
    public void changesFundPasswordOnlyWithTheRightOldOne() {
        loginAs("player01", "abc12345");

        FundPwdModifyActivity refused = submit("9999", "2468");
        waitUntil("refused", () -> "原资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        // The backend still holds the MD5 of "1234" after the refusal.
        assertTrue(Md5Utils.md5("1234").equalsIgnoreCase(server.store().user("player01").payPwd));

        FundPwdModifyActivity changed = submit("1234", "2468");
        waitUntil("screen closed", changed::isFinishing);
        assertEquals("资金密码修改成功", ShadowToast.getTextOfLatestToast());
        // The backend now holds the MD5 of "2468".
        assertTrue(Md5Utils.md5("2468").equalsIgnoreCase(server.store().user("player01").payPwd));
    }
}
