/*
 * Robolectric tests that drive the password login screen against the in-process test backend
 * reached through `server`. Each test starts `LoginActivity` with `start()` and fills both fields
 * with `type()`. It taps views through the `AppTestBase` helpers and polls with `waitUntil` until
 * asynchronous replies arrive. The first test follows a successful login into the "我的" tab of
 * `MainActivity`. The second keeps the screen open on an empty and then a wrong password. The
 * third checks that the forgot-password link fires a view intent at the backend's service page.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in with user code and password; the session is saved and the personal centre shows it. */
public class LoginActivityTest extends AppTestBase {

    /**
     * Screen under test. `type()` reads it, so each test must assign it before typing.
     */
    private LoginActivity login;

    /**
     * Writes both fields directly with `setText`, without a keyboard. It needs `login` already
     * started.
     */
    private void type(String user, String password) {
        ((EditText) login.findViewById(R.id.edit_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
    }

    @Test
    public void loginSavesTheSessionAndThePersonalCentreShowsTheUser() {
        login = start(LoginActivity.class);
        type("player01", "abc12345");
        EditText password = login.findViewById(R.id.edit_login_password);
        // The switch toggles the mask. The first tap shows the password as plain text and the
        // second tap puts the mask back.
        click(login.findViewById(R.id.image_login_password_switch));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.image_login_password_switch));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login.findViewById(R.id.btn_login));
        // The login reply arrives asynchronously, so the test polls. The screen finishing is the
        // sign that the reply was a success.
        waitUntil("login", () -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player01", PrefKeys.userCode.get(app));
        // The saved token must equal the one the backend issued to this user, not just any
        // non-empty value.
        assertEquals(server.store().user("player01").token, PrefKeys.token.get(app));

        MainActivity main = start(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        clickText(screen, "我的");
        // The personal centre shows the stored user code and the balance, which the test expects
        // as 1000元 for player01.
        waitUntil("the user", () -> showsText(screen, "player01") && showsText(screen, "1000元"));
    }

    @Test
    public void emptyOrRefusedLoginStaysOnTheScreen() {
        login = start(LoginActivity.class);
        // With an empty password the screen refuses before any request is sent. That is why there
        // is no wait, and why the backend still holds no token for the user.
        type("player01", "");
        click(login.findViewById(R.id.btn_login));
        assertFalse(login.isFinishing());
        assertEquals(null, server.store().user("player01").token);

        type("player01", "wrong-pwd");
        click(login.findViewById(R.id.btn_login));
        // A wrong password does reach the backend, and its refusal shows up as this toast text.
        waitUntil("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The token preference stays an empty string, so nothing from the refused attempt was
        // saved.
        assertEquals("", PrefKeys.token.get(app));
    }

    @Test
    public void forgotPasswordOpensCustomerService() {
        login = start(LoginActivity.class);
        clickText(login.getWindow().getDecorView(), "忘记密码");
        // Peeking waits for the queued start without taking it, so the next line can consume it
        // with `getNextStartedActivity`.
        waitUntil("customer service", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent service = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        // The page address is the backend's base URL plus "/page/service", so it follows whatever
        // port the test server uses.
        assertEquals(server.url() + "/page/service", service.getDataString());
    }
}
