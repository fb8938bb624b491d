/*
 * Opens the in-app web page for a logged-in member with a title and an address, checks the title,
 * the loaded address and the mixed-content mode, then calls the page's "AndroidLoginUtil" bridge
 * as its script would. That bridge call clears the stored token and shows a dialog whose confirm
 * button starts the token login screen in a cleared task.
 */
package com.cp99.tz01.lottery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.login.LoginTokenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The in-app web page: opens the page it is given; the page's jumpLogin leads to re-login. */
public class CommonWebViewActivityTest extends AppTestBase {

    @Test
    public void opensThePageAndItsLoginCallLeadsToReLogin() throws Exception {
        loginAs("player01", "abc12345");
        String url = server.url() + "/page/service";
        Intent intent = new Intent(app, CommonWebViewActivity.class)
                .putExtra("title", "在线客服").putExtra("url", url);
        CommonWebViewActivity page = start(CommonWebViewActivity.class, intent);
        View screen = page.getWindow().getDecorView();
        findText(screen, "在线客服");
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // http scripts on an https page are blocked, http images still load
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());

        // the page calls AndroidLoginUtil.jumpLogin(msg) from its script, on the WebView's bridge thread
        Object bridge = shadowOf(webView).getJavascriptInterface("AndroidLoginUtil");
        // The bridge object's class is looked up reflectively, and setAccessible lets the test
        // call the method even when that class is not public.
        Method jumpLogin = bridge.getClass().getDeclaredMethod("jumpLogin", String.class);
        jumpLogin.setAccessible(true);
        // Calling from a second thread and then joining it mirrors the WebView calling its bridge
        // off the main thread; any work the bridge posts to the main looper runs only at the idle
        // below.
        Thread bridgeThread = new Thread(() -> {
            try {
                jumpLogin.invoke(bridge, "登录已失效，请重新登录");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PrefKeys.token.get(app));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findText(dialog.getWindow().getDecorView(), "登录已失效，请重新登录");
        clickText(dialog.getWindow().getDecorView(), "确定");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginTokenActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flag set means the login intent carries exactly these two
        // flags, so the task it starts in is cleared first.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
