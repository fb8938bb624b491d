/*
 * Checks that claiming a promotion's prize through the detail page's JavaScript bridge books it
 * once. The test logs in and opens the detail screen for promotion "1". It waits for the WebView's
 * HTML, then calls the bridge method by reflection, just as the page's button would. After the
 * claim it checks the server balance, the saved preference and the reloaded page. A second claim
 * must be refused with a toast and leave the balance unchanged.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class PromotionDetailActivityTest extends AppTestBase {

    /**
     * The page's claim button calls Android.confirmActivityPrize: the prize is booked, the balance
     * saved and the page reloaded without the button; a second claim is refused with the reason.
     */
    @Test
    public void claimingThePrizeRaisesTheBalanceOnce() throws Exception {
        loginAs("player01", "abc12345");
        PromotionDetailActivity detail = start(PromotionDetailActivity.class,
                new Intent(app, PromotionDetailActivity.class).putExtra("id", "1"));
        WebView page = detail.findViewById(R.id.webview_promotion_detail);
        waitUntil("page loaded", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The first page must carry a button bound to the bridge with this promotion's id;
        // otherwise the claim below would not match what a user can press.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Android.confirmActivityPrize('1')"));
        findText(detail.getWindow().getDecorView(), "新人首充礼");

        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method claim = bridge.getClass().getMethod("confirmActivityPrize", String.class);
        // The bridge object's class may not be public, so reflection needs access to call the
        // method.
        claim.setAccessible(true);
        Thread bridgeThread = new Thread(() -> { // the WebView calls the bridge on its own thread
            try {
                claim.invoke(bridge, "1");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridgeThread.start();
        // Joining ensures the first claim has been sent before the test starts polling for the
        // reloaded page.
        bridgeThread.join();
        waitUntil("page reloaded", () -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("您已领取本活动奖励"));
        // The server and the app's saved balance must agree, showing the client stored what the
        // claim returned.
        assertEquals(1018, server.store().balance("player01"), 0.001);
        assertEquals("1018", PrefKeys.balance.get(app));

        // The repeat call runs on the test thread; only the refusal toast and the unchanged
        // balance are checked.
        claim.invoke(bridge, "1");
        waitUntil("refusal shown", () -> "您已领取过该奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1018, server.store().balance("player01"), 0.001);
    }
}
