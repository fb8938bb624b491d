/*
 * Signs in as agent01 through the re-login screen. It checks that the same user code and token
 * preferences are saved as on the normal login screen. It then checks that the screen hands over
 * to a visible `MainActivity`.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import org.junit.Test;

/** Re-login after a kick-out: signs in again and returns to the main screen. */
public class LoginTokenActivityTest extends AppTestBase {

    @Test
    public void reLoginReturnsToTheMainScreen() {
        LoginTokenActivity login = start(LoginTokenActivity.class);
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("agent01");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("abc12345");
        click(login.findViewById(R.id.btn_login));

        // Success is signalled only by the screen finishing, after the asynchronous login reply.
        waitUntil("login", () -> login.isFinishing());
        assertEquals("agent01", PrefKeys.userCode.get(app));
        assertEquals(server.store().user("agent01").token, PrefKeys.token.get(app));
        // Starts the activity that the re-login screen asked for while finishing, typed as
        // `MainActivity`.
        MainActivity main = startNext(login, MainActivity.class);
        assertTrue(main.getWindow().getDecorView().isShown());
    }
}
