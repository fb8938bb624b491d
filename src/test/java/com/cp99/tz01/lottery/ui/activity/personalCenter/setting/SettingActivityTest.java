/*
 * Tests the settings screen. Two switches flip their preferences when tapped, and the about row
 * opens the web view screen on a bundled asset page. The update check reports no update until the
 * server publishes a release, then shows a dialog and a new-version marker. Logout, confirmed in a
 * dialog, clears the server token and the stored user id and hides the feedback row.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestBase {

    /**
     * Taps at the centre of the view, so the touch lands inside the switch whatever its size.
     */
    private static void tapMiddle(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    @Test
    public void switchesAreKeptInPreferences() {
        // The starting values are read first because preferences may hold either state; each
        // switch must end at the opposite.
        boolean notify = PrefKeys.winningNotify.get(app);
        boolean senior = PrefKeys.seniorBetting.get(app);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = controller.get();
        // the switches toggle on a finger's tap, not on a click
        tapMiddle(screen.findViewById(R.id.switch_winning_notify));
        tapMiddle(screen.findViewById(R.id.switch_senior_betting));
        assertEquals(!notify, PrefKeys.winningNotify.get(app));
        // Senior betting is checked only after teardown, so a value written as the screen closes
        // also passes.
        controller.pause().stop().destroy();
        assertEquals(!senior, PrefKeys.seniorBetting.get(app));
    }

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        SettingActivity screen = start(SettingActivity.class);
        clickText(screen.getWindow().getDecorView(), "关于我们");
        Intent intent = startNext(screen, CommonWebViewActivity.class).getIntent();
        assertEquals("file:///android_asset/html/aboutUs.html", intent.getStringExtra("url"));
        // open throws if the page is not bundled, which fails the test.
        app.getAssets().open("html/aboutUs.html").close();
    }

    @Test
    public void versionCheckOffersANewerRelease() {
        SettingActivity screen = start(SettingActivity.class);
        clickText(screen.getWindow().getDecorView(), "检查更新");
        waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Only after the server publishes a release does the same check, run a second time, find
        // an update.
        server.publishRelease("999", "9.9.9", false);
        clickText(screen.getWindow().getDecorView(), "检查更新");
        waitUntil("update offered", () -> PrefKeys.appHasNewVersion.get(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.image_setting_new_version).getVisibility());
    }

    @Test
    public void logoutEndsTheSession() {
        loginAs("player01", "abc12345");
        SettingActivity screen = start(SettingActivity.class);
        clickText(screen.getWindow().getDecorView(), "退出登录");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the button's click before the wait
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("screen closed", screen::isFinishing);

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // A null token on the server shows that logout reached the backend, not only local state.
        assertNull(server.store().user("player01").token);
        assertEquals("", PrefKeys.userId.get(app));
        // isShown is false for a hidden view or one under a hidden parent, so a signed-out user
        // must not see the feedback row.
        assertFalse(start(SettingActivity.class).findViewById(R.id.layout_setting_opinion_feedback).isShown());
    }
}
