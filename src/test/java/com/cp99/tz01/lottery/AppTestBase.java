package com.cp99.tz01.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BettingSlipsReq;
import com.cp99.tz01.lottery.entity.request.BettingTrackingReq;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.scroll.AppForegroundChecker;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import io.reactivex.schedulers.Schedulers;
import lotteryserver.LotteryServer;
import lotteryserver.Store;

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
        // A fresh process: the screens of earlier tests (never closed) neither hear this test's
        // events nor run their timers in it, nor count as started.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AppForegroundChecker.class, "startedCount", 0);
        // The previous test's teardown shut the Rx schedulers down; they must run again before the
        // app uses them.
        Schedulers.start();
        app = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port; the address is read back from the server.
        server = LotteryServer.start(0);
        // As the line-switch screen does when a line is chosen.
        LotteryApplication.setLineUrl(server.url());
        PrefKeys.lineUrl.put(server.url(), app);
        ApiClient.getInstance().rebuild();
        // Granted up front so that screens don't stop to ask. AppLauncher denies them again to see
        // the request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's IMEI, which a phone has and Robolectric's telephony service lacks.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @After
    public void stopBackend() {
        // Keeps this test's Rx work from running into the next test.
        Schedulers.shutdown();
        server.stop();
    }

    /** Signs in through the app's own login call and saves the session as the login screen does. */
    protected LoginEntity loginAs(String userCode, String password) {
        BaseResponse<LoginEntity> response = login(userCode, password);
        // On failure, shows the backend's message when no login data came back.
        assertNotNull(response.getMsg(), response.getData());
        UserSessionHelper.saveLoginSession(app, response.getData());
        return response.getData();
    }

    /** The backend's reply to the app's login call. */
    protected BaseResponse<LoginEntity> login(String userCode, String password) {
        LoginReq req = new LoginReq();
        req.setUserCode(userCode);
        // The password goes out as its MD5, as the app sends it.
        req.setPassword(Md5Utils.md5(password));
        return ApiClient.getInstance().getApi().login(RequestHeaders.buildBaseHeaders(app), req).blockingFirst();
    }

    /** The signed-in user's recharge through the app's call, as the channel screens send it. */
    protected void recharge(String amount, String rechargeType, String companyAccountId, String channelId) {
        UserRechargeReq req = new UserRechargeReq();
        req.setTotalFee(amount);
        req.setRechargeType(rechargeType);
        req.setCompanyAccountId(companyAccountId);
        req.setChannelId(channelId);
        ApiClient.getInstance().getApi().recharge(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
    }

    /** player01's withdrawal to its card (fund password 1234) through the app's call, as the cash screen sends it. */
    protected void takeCash(String amount) {
        TakeCashReq req = new TakeCashReq();
        // Uses player01's first card in the backend's store, so player01 must have one and should
        // be the user signed in.
        req.setUserBankId(server.store().bankCards("player01").get(0).userBankId);
        req.setTotalFee(amount);
        req.setPayPwd(Md5Utils.md5("1234"));
        ApiClient.getInstance().getApi().takeFee(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
    }

    /**
     * The signed-in user's bet through the app's betting call on 一分时时彩's 定位胆, in the period
     * after the open one (so that it can't close meanwhile), with the numbers {@code numbers} makes
     * of that period's draw; then the backend's clock passes the draw. Gives the settled order.
     */
    protected Store.Order betAndDraw(Function<String, String> numbers, int bets, double money, int multiple, String odds) {
        LotTrackingReq periods = new LotTrackingReq();
        periods.setLotteryId("3");
        // Two periods: the open one at index 0 and the next at index 1, which is the one bet on.
        periods.setNum(2);
        LotteryRecordEntity next = ApiClient.getInstance().getApi()
                .queryLotteryRecordListV2(RequestHeaders.buildBaseHeaders(app), periods).blockingFirst()
                .getData().getRecordList().get(1);
        BettingSlipsReq slip = new BettingSlipsReq();
        slip.setLotteryId("3");
        slip.setLotteryPlayId("1010101");
        slip.setLotteryBettingId("1010101");
        // The backend knows the draw in advance. The function turns it into the bet's numbers, for
        // example a winning or a losing pick.
        slip.setLotteryNumber(numbers.apply(server.drawNumbers("3", next.getPeriodNo())));
        slip.setBettingNum(bets);
        slip.setBettingMoney(money);
        slip.setOdds(odds);
        slip.setRebate(4);
        slip.setAutoStop("0");
        BettingTrackingReq period = new BettingTrackingReq();
        period.setLotteryRecordId(next.getLotteryRecordId());
        period.setPeriodNo(next.getPeriodNo());
        period.setNum(multiple);
        BettingReq bet = new BettingReq();
        bet.setBettingInfoList(Collections.singletonList(slip));
        bet.setBettingRecordList(Collections.singletonList(period));
        // The total is the stake times the multiple, for example 2.0 × 3 = 6.0.
        bet.setTotalMoney(money * multiple);
        BaseResponse<Double> reply = ApiClient.getInstance().getApi()
                .betting(RequestHeaders.buildHeadersWithUserId(app), bet).blockingFirst();
        // "0000" is the success code; the backend's message is shown on failure.
        assertEquals(reply.getMsg(), "0000", reply.getCode());
        // Moves the backend's clock just past the draw. If the prize time is 60000 after the
        // system time, the clock moves 61000.
        server.advanceClock(next.getPrizeTime() - next.getSysDate() + 1000);
        List<Store.Order> orders = server.store().orders(PrefKeys.userCode.get(app));
        // The newest order is taken as this bet, so the user must have at least one order.
        return orders.get(orders.size() - 1);
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads);
     * the app's clock moves on with the time waited, so its delayed work runs too.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is 15 s of real time. Each round moves the looper 20 ms and sleeps 20 ms so
        // that network threads can reply.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of passing silently.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        // setup() takes the activity through create, start and resume, and makes it visible.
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
        // Started with the same intent, so its extras reach the new screen.
        return start(expected, intent);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Drops the activities {@code from} has asked for so far. */
    protected static void clearStarted(Activity from) {
        // Each call removes one intent; the loop ends when none are left.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The screen {@code from} asked for last: its class name, else its action and address; or null. */
    protected static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as one for a browser, is described by its action and
        // data instead.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getData()
                : intent.getComponent().getClassName();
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
        // Climbs until it finds a clickable view or reaches the top. When nothing is clickable,
        // the topmost view gets the click.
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

    /** Clicks the list or grid item that holds {@code shown}, as a tap on the item does. */
    protected static void clickItem(View shown) {
        View item = shown;
        // The view must sit inside an AdapterView.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        // The position is looked up from the item view, so it matches even in a scrolled list.
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at (x, y) of {@code view}: for views that act on touch, not on click. */
    protected static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up come at the same point 50 ms apart, which reads as a tap and not a long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the filter drawer's slide frame by frame, as drawing does, until it is open. */
    protected static void settleDrawer(DrawerLayout drawer) {
        // Up to 200 frames of 16 ms, which is 3.2 s of looper time.
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing would call this to move the drawer's slide one step.
            drawer.computeScroll();
        }
        assertTrue("filter drawer opened", drawer.isDrawerOpen(GravityCompat.END));
    }

    protected static List<String> shownTexts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, null, all);
        List<String> texts = new ArrayList<>();
        for (TextView view : all) {
            // Empty texts are left out.
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A view that isn't visible is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares characters only, so styled text still matches.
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
