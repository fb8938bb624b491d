/*
 * Tests the login-password change screen, reached from personal info, against the backend. A
 * correct change closes the screen and swaps which password logs in. A wrong old password is
 * refused by the server and the screen stays open. A too-short or mismatched new password is
 * stopped on the screen. Each test ends with a login that shows which password the account now
 * has.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginPwdModifyActivityTest extends AppTestBase {

    /**
     * Opens the screen through the personal-info row as a user would, so that navigation is
     * covered too.
     */
    private LoginPwdModifyActivity open() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "登录密码");
        return startNext(info, LoginPwdModifyActivity.class);
    }

    /**
     * Fills the old, new and repeated fields and presses confirm; callers read the outcome from
     * the latest toast and from isFinishing.
     */
    private static void fill(LoginPwdModifyActivity screen, String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.edit_login_pwd_modify_odd)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_login_pwd_modify_new)).setText(pwd);
        ((EditText) screen.findViewById(R.id.edit_login_pwd_modify_again)).setText(again);
        click(screen.findViewById(R.id.btn_login_pwd_modify_confirm));
    }

    @Test
    public void newPasswordLogsInAndOldOneIsRefused() {
        loginAs("player01", "abc12345");
        LoginPwdModifyActivity screen = open();
        fill(screen, "abc12345", "xyz98765", "xyz98765");
        waitUntil("screen closed", screen::isFinishing);
        assertEquals("登录密码修改成功", ShadowToast.getTextOfLatestToast());

        // login returns the backend's reply, whose message must now be the refusal for the old
        // password.
        assertEquals("用户名或密码错误", login("player01", "abc12345").getMsg());
        loginAs("player01", "xyz98765");
    }

    @Test
    public void wrongOldPasswordIsRefusedByBackend() {
        loginAs("player01", "abc12345");
        LoginPwdModifyActivity screen = open();
        fill(screen, "wrong123", "xyz98765", "xyz98765");
        waitUntil("refused", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the screen stays open to try again", screen.isFinishing());
        // Logging in with the old password shows that the refused change left the account as it
        // was.
        loginAs("player01", "abc12345");
    }

    @Test
    public void shortOrMismatchedNewPasswordIsNotSent() {
        loginAs("player01", "abc12345");
        LoginPwdModifyActivity screen = open();
        // Five characters are too short, and the check shows no toast at all, so the latest toast
        // is still null.
        fill(screen, "abc12345", "xyz98", "xyz98");
        assertNull(ShadowToast.getTextOfLatestToast());
        fill(screen, "abc12345", "xyz98765", "xyz98766");
        // The mismatch is caught by the screen itself with its own message, and the screen stays
        // open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        loginAs("player01", "abc12345");
    }
}
