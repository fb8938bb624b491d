/*
 * Drives SplashActivity under Robolectric as on a fresh install: each test starts with the three
 * permissions denied and answers the splash's request through answer. It then checks when the
 * switch to MainActivity happens, or that a denial leads to the system settings. The main looper's
 * clock is advanced by hand, so the timings are exact.
 */
package com.cp99.tz01.lottery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** The start: the splash asks for its permissions, then opens the five main tabs. */
public class SplashActivityTest extends AppTestBase {

    /**
     * The order here must match the splash's request, because answer compares the two lists as
     * given.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshInstall() {
        shadowOf(app).denyPermissions(PERMISSIONS);
    }

    /** Answers the splash's permission request as the user would. */
    private void answer(SplashActivity splash, int result) {
        // Consumes the start of the permission screen, so later checks of started activities see
        // only the app's own.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow app as well makes later permission checks agree with the
            // results passed in.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantedPermissionsOpenTheFiveTabsAfterTheSplash() {
        SplashActivity splash = start(SplashActivity.class);
        answer(splash, PackageManager.PERMISSION_GRANTED);

        // Together with the next check, this bounds the splash wait to more than 2400 ms and at
        // most 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivity main = startNext(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        View screen = main.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "购彩", "开奖", "走势", "我的"}) {
            findText(screen, tab);
        }
        // the home page's hot lotteries, from the backend
        waitUntil("hot lotteries", () -> showsText(screen, "一分时时彩") && showsText(screen, "极速赛车"));
    }

    @Test
    public void leavingDuringTheWaitOpensTheTabsOnReturn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Leaving 1000 ms into the wait: three more seconds while stopped start nothing, and 2500
        // ms after returning MainActivity has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        startNext(splash, MainActivity.class);
    }

    @Test
    public void deniedPermissionsLeadToTheSettingsScreen() {
        SplashActivity splash = start(SplashActivity.class);
        answer(splash, PackageManager.PERMISSION_DENIED);

        // A denial shows a dialog with this text, and its confirm button opens the app settings
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View dialogView = dialog.getWindow().getDecorView();
        findText(dialogView, "彩票需要存储和电话权限，请在设置中开启");
        clickText(dialogView, "确定");

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_SETTINGS", next.getAction());
        // Three seconds later nothing else has started, so a denial does not lead on to
        // MainActivity within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
