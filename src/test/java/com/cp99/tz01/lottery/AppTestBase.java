package com.cp99.tz01.lottery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lotteryserver.LotteryServer;

/**
 * Base of the screen tests: the built app under Robolectric against the replacement backend
 * (stubs/server) on 127.0.0.1, reached through the app's own line setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected LotteryServer server;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LotteryServer.start(0);
        // As the line-switch screen does when a line is chosen.
        LotteryApplication.setLineUrl(server.url());
        PrefKeys.lineUrl.put(server.url(), app);
        ApiClient.getInstance().rebuild();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's IMEI, which a phone has and Robolectric's telephony service lacks.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Signs in through the app's own login call and saves the session as the login screen does. */
    protected LoginEntity loginAs(String userCode, String password) {
        LoginReq req = new LoginReq();
        req.setUserCode(userCode);
        req.setPassword(Md5Utils.md5(password));
        BaseResponse<LoginEntity> response = ApiClient.getInstance().getApi()
                .login(RequestHeaders.buildBaseHeaders(app), req).blockingFirst();
        assertNotNull(response.getMsg(), response.getData());
        UserSessionHelper.saveLoginSession(app, response.getData());
        return response.getData();
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads);
     * the app's clock moves on with the time waited, so its delayed work runs too.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, intent);
    }

    /** Shown text views under {@code root} whose text is {@code text}. */
    protected static List<TextView> findAllText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    protected static TextView findText(View root, String text) {
        List<TextView> found = findAllText(root, text);
        if (found.isEmpty()) {
            fail("no view shows \"" + text + "\"; shown: " + shownTexts(root));
        }
        return found.get(0);
    }

    protected static boolean showsText(View root, String text) {
        return !findAllText(root, text).isEmpty();
    }

    /** Clicks the view that shows {@code text}, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> shownTexts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, null, all);
        List<String> texts = new ArrayList<>();
        for (TextView view : all) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText()))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
