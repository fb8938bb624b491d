/*
 * Tests the home page of the main screen against the test backend and saved preferences. Each test
 * seeds state first, through system config, a login or a settled bet, then starts the main
 * activity and waits for the backend data to appear. The areas covered are hot lotteries, notices
 * and winners, pull-to-refresh, an outage with retry, the first-use guide, the red packet, online
 * service and the lottery shortcuts. Screens a tap would open are checked from the started intents
 * without running them; clearStarted comes before each tap so the next intent read is the one that
 * tap caused.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;
import com.cp99.tz01.lottery.widget.MarqueeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import lotteryserver.LotteryServer;

public class HomePageFragmentTest extends AppTestBase {

    @Test
    public void showsHotLotteriesNoticesAndWinnersFromBackend() {
        // Turns on the launch pop-up so the notice dialog appears; it must be dismissed before the
        // page beneath is checked.
        server.setSystemConfig("APP_OPEN_POP_UPS", "1");
        loginAs("player01", "abc12345");
        // a win of 9.8 x 2 on the ones digit
        betAndDraw(drawn -> "||||" + drawn.split(",")[4], 1, 2, 1, "9.8");
        Activity main = start(MainActivity.class);
        waitUntil("pop-up notice", () -> popupNotice() != null);
        popupNotice().dismiss();
        waitUntil("hot lotteries shown", () -> showsText(root(main), "五分六合彩"));
        assertTrue(showsText(root(main), "一分时时彩"));
        // Only hot lotteries appear, so a lottery outside them must be absent.
        assertFalse(showsText(root(main), "PC蛋蛋"));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager_homepage_main)).getAdapter().getCount());
        waitUntil("winner shown", () -> showsText(root(main), "player01"));
        assertTrue(showsText(root(main), "中奖19.60元"));
        MarqueeView marquee = main.findViewById(R.id.text_home_menu_notice);
        // The marquee's text field is read by reflection and must contain the welcome notice.
        waitUntil("marquee notices", () -> String.valueOf((Object) ReflectionHelpers.getField(marquee, "text")).contains("欢迎来到彩票大厅"));
    }

    @Test
    public void pullToRefreshReloadsALoadedHomePage() {
        loginAs("player01", "abc12345");
        Activity main = start(MainActivity.class);
        waitUntil("hot lotteries shown", () -> showsText(root(main), "五分六合彩"));
        // The winner is absent before the bet, so its appearance later proves the refresh loaded
        // new data.
        assertFalse(showsText(root(main), "中奖19.60元"));
        betAndDraw(drawn -> "||||" + drawn.split(",")[4], 1, 2, 1, "9.8");

        SwipeRefreshLayout pull = main.findViewById(R.id.srl_homepage_main);
        // Calls the listener that SwipeRefreshLayout keeps in its private field, which triggers a
        // refresh without simulating a swipe.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitUntil("winner shown", () -> showsText(root(main), "中奖19.60元"));
        assertTrue(showsText(root(main), "五分六合彩"));
    }

    @Test
    public void showsErrorWhenBackendIsDownAndRetries() {
        // Keeps the port (the text after the last colon of the URL) so the restarted server
        // answers at the address the app already uses.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        Activity main = start(MainActivity.class);
        waitUntil("error shown", () -> showsText(root(main), "网络异常，点击重试"));

        // Replaces the field so the helpers used afterwards talk to the restarted server.
        server = LotteryServer.start(port);
        clickText(root(main), "网络异常，点击重试");
        waitUntil("home shown", () -> showsText(root(main), "五分六合彩"));
        assertFalse(showsText(root(main), "网络异常，点击重试"));
    }

    @Test
    public void firstUseGuideLeadsToRegister() {
        Activity main = start(MainActivity.class);
        waitUntil("guide shown", () -> showsText(root(main), "点这里立即注册"));
        // The guide flag is still set while the guide shows; the second start below checks that
        // the guide is not shown again.
        assertTrue(PrefKeys.homepageShowGuide.get(app));
        View target = main.findViewById(R.id.layout_homepage_register);
        View overlay = findText(root(main), "点这里立即注册");
        // Climbs from the guide's text to the child of the content frame, which is the overlay
        // that receives taps.
        while (overlay.getParent() != main.findViewById(android.R.id.content)) {
            overlay = (View) overlay.getParent();
        }
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        overlay.getLocationInWindow(own);
        // Taps the centre of the register area converted into the overlay's coordinates; for
        // example, a target at x 100 and width 200 over an overlay at x 0 gives x 200.
        tap(overlay, at[0] - own[0] + target.getWidth() / 2f, at[1] - own[1] + target.getHeight() / 2f);
        assertFalse(showsText(root(main), "点这里立即注册"));
        assertEquals(RegisterActivity.class.getName(), nextScreen(main));

        // shown once: the next start has no guide
        Activity again = start(MainActivity.class);
        waitUntil("home shown", () -> showsText(root(again), "五分六合彩"));
        assertFalse(showsText(root(again), "点这里立即注册"));
    }

    @Test
    public void redPacketOpensTheConfiguredActivityPage() {
        server.setSystemConfig("RED_PACKET_SWITCH", "1");
        // Sets the local red-packet preference; the server's switch is saved separately by the
        // first start.
        PrefKeys.redBag.put(true, app);
        loginAs("player01", "abc12345");
        // the switch read at one start shows the red packet from the next start on
        start(MainActivity.class);
        // Waits until the server switch is persisted so the second start reads it.
        waitUntil("config saved", () -> PrefKeys.serverRedBag.get(app));
        Activity main = start(MainActivity.class);
        View redPacket = main.findViewById(R.id.image_homepage_main_redenvelope);
        waitUntil("red packet shown", () -> redPacket.getVisibility() == View.VISIBLE);
        clearStarted(main);
        // it shows at once; its page's address comes with the config this start loads: a tap
        // before that opens nothing, so it is tapped again (as a user would) until the page opens
        waitUntil("the activity page asked for", () -> {
            click(redPacket);
            // Peeking leaves the intent queued so getNextStartedActivity below can still read it.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page address is built from the server URL plus the logged-in user's id and token
        // from preferences.
        assertEquals(server.url() + "/page/activity?userId=" + PrefKeys.userId.get(app) + "&token="
                + PrefKeys.token.get(app) + "&type=android", intent.getStringExtra("url"));
        assertEquals("新人首充礼", intent.getStringExtra("title"));
    }

    @Test
    public void serviceOpensTheBackendsServicePage() {
        Activity main = start(MainActivity.class);
        waitUntil("menu shown", () -> showsText(root(main), "在线客服"));
        clearStarted(main);
        clickText(root(main), "在线客服");
        waitUntil("service page opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The service page is opened as a view action on the backend's service URL, not as an
        // activity class.
        assertEquals(Intent.ACTION_VIEW + " " + server.url() + "/page/service", nextScreen(main));
    }

    @Test
    public void hotLotteryOpensBettingAndMoreOpensBuyTab() {
        Activity main = start(MainActivity.class);
        waitUntil("hot lotteries shown", () -> showsText(root(main), "极速赛车"));
        clearStarted(main);
        clickItem(findText(root(main), "极速赛车"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the lottery id and code as extras.
        assertEquals("201 pk10", intent.getStringExtra("id") + " " + intent.getStringExtra("code"));

        clickItem(findText(root(main), "更多彩种"));
        waitUntil("buy tab shows the categories", () -> showsText(root(main), "高频彩"));
        // Tab index 1 of the main tab layout is the buy tab whose categories were just waited for.
        assertEquals(1, ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tl_main)).getCurrentTab());
    }

    /** The shown dialog with the home pop-up notice, or null. */
    private static Dialog popupNotice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog still showing and containing the notice title counts, so a dismissed
            // dialog is skipped.
            if (dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), "首页公告")) {
                return dialog;
            }
        }
        return null;
    }
}
