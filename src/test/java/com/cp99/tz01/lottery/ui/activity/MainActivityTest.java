/*
 * Checks two things on MainActivity: that tab switching swaps the visible content, and that a
 * double back press closes the screen. The first test signs in player01, taps each tab label,
 * waits for that tab's data to appear and checks that the previous tab's text is gone. The second
 * test builds the activity through a controller so it can drive its lifecycle to destroy at the
 * end, and it presses back twice. The first press should only show a toast, and the second should
 * finish the activity.
 */
package com.cp99.tz01.lottery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The five main tabs: switching shows the tab chosen; back twice leaves and the screen closes. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void switchingTabsShowsAndRefreshesEachTab() {
        loginAs("player01", "abc12345");
        MainActivity main = start(MainActivity.class);
        View screen = main.getWindow().getDecorView();

        clickText(screen, "开奖");
        waitUntil("the draws", () -> showsText(screen, "一分时时彩") && showsText(screen, "PC蛋蛋"));
        // The home tab's "热门彩种" being absent shows that the draws tab replaced the home content
        // rather than being added beside it.
        assertFalse(showsText(screen, "热门彩种"));

        clickText(screen, "我的");
        waitUntil("the user and balance", () -> showsText(screen, "player01") && showsText(screen, "1000元"));
        assertFalse(showsText(screen, "PC蛋蛋"));
    }

    @Test
    public void secondBackPressLeavesTheApp() {
        // Built through a controller, not start, so the test can call destroy itself once the
        // checks are done.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil("the home page", () -> showsText(main.getWindow().getDecorView(), "五分六合彩"));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // Calls onKeyDown directly, so only the activity's own back handling is exercised.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Takes the finishing activity through pause, stop and destroy, so it does not stay alive
        // into later tests.
        controller.pause().stop().destroy();
    }
}
