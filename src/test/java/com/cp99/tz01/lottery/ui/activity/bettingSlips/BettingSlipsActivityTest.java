/*
 * Tests the bet slip screen and holds static helpers that the betting tests share. slipIntent
 * builds slips from the play layout the backend returns, in the extras the betting screen would
 * pass. awayFromClose uses openPeriodLeft to keep the backend's open period from closing during a
 * test. runPage runs the screen's hidden page by loading the named play script in a Rhino engine,
 * with a Bridge proxy that forwards calls to the screen's "LotteryBet" object. The tests cover
 * removing a slip line, a refused submit, a decimal-comma locale, a random line added by the
 * script, and slips carried back and forth between the betting and slip screens.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.betting.BetLayoutEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.entity.request.PlayLayoutReq;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.google.gson.Gson;

import org.junit.Test;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotteryserver.LotteryServer;
import lotteryserver.Store;

public class BettingSlipsActivityTest extends AppTestBase {

    @Test
    public void removedLineIsLeftOutAndTheRestIsPlacedInTheOpenPeriod() {
        loginAs("player01", "abc12345");
        // The clock is moved before the screen starts, so the period the screen loads is the one
        // the order must carry.
        awayFromClose(server, "3");
        BettingSlipsActivity slips = start(BettingSlipsActivity.class,
                slipIntent(BettingSlipsActivity.class, "ssc", "3", "1010101", "1,2||||", 2, "|5|||", 1));
        View root = slips.getWindow().getDecorView();
        // The period is read after the clock move, so it is the one the screen shows and the order
        // stores.
        String period = server.openPeriod("3");
        waitUntil("period countdown", () -> showsText(root, "距" + period + "期截止"));

        // The line's close button sits in the row two levels above the text that shows its
        // numbers.
        View row = (View) findText(root, "|5|||").getParent().getParent();
        click(row.findViewById(R.id.layout_betting_slips_item_close));
        assertTrue(!showsText(root, "|5|||") && showsText(root, "1,2||||"));
        clickText(root, "确认投注");
        waitUntil("slip submitted", slips::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        assertEquals("1,2||||", orders.get(0).lotteryNumber);
        assertEquals(period, orders.get(0).periodNo);
        // The remaining line has 2 bets costing 4.0, which leaves 1000 - 4 = 996.
        assertEquals(4.0, orders.get(0).buyMoney, 0.001);
        assertEquals(996.0, server.store().balance("player01"), 0.001);
        // The betting screen drops its slips when the list comes back empty.
        Intent result = shadowOf(slips).getResultIntent();
        // The result's "data" list holds the slips left over, and it is empty once all were
        // placed.
        assertTrue(result.getParcelableArrayListExtra("data").isEmpty());
    }

    /** Slips the backend refuses stay listed on the open slip screen. */
    @Test
    public void refusedSlipsStayListed() {
        BettingSlipsActivity slips = oneLineSlipInTheOpenPeriod();
        // The balance drops to 1 only after the screen is up, so only the submit runs into it.
        server.store().user("player01").balance = 1;
        View root = slips.getWindow().getDecorView();
        clickText(root, "确认投注");
        waitUntil("refusal shown", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!slips.isFinishing() && showsText(root, "1,2||||"));
    }

    /** A device that writes 9,8 for 9.8 still sends the odds as 9.8. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aSlipFromADeviceWithDecimalCommasIsPlaced() {
        BettingSlipsActivity slips = oneLineSlipInTheOpenPeriod();
        View root = slips.getWindow().getDecorView();
        clickText(root, "确认投注");
        waitUntil("slip submitted", slips::isFinishing);
        assertEquals(9.8, server.store().orders("player01").get(0).odds, 0.001);
    }

    @Test
    public void randomLineFromThePlayScriptIsAddedAndPlaced() {
        BettingSlipsActivity slips = oneLineSlipInTheOpenPeriod();
        View root = slips.getWindow().getDecorView();

        clickText(root, "机选");
        RecyclerView list = slips.findViewById(R.id.recycler_betting_slips);
        // Each poll runs the page's pending call; the random line makes two rows and a total of 4
        // + 2 = 6.0.
        waitUntil("random line added", () -> {
            runPage(slips.findViewById(R.id.webview_betting_slips));
            return list.getAdapter().getItemCount() == 2 && showsText(root, "共6.0元");
        });
        clickText(root, "确认投注");
        waitUntil("slips submitted", slips::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(2, orders.size());
        assertEquals(6.0, orders.get(0).buyMoney + orders.get(1).buyMoney, 0.001);
    }

    @Test
    public void slipsKeptOnBackGoBackToTheBettingScreenAndReturnWithTheNextPick() {
        loginAs("player01", "abc12345");
        PrefKeys.seniorBetting.put(true, app);
        awayFromClose(server, "201");
        BettingActivity betting = start(BettingActivity.class,
                new Intent(app, BettingActivity.class).putExtra("id", "201").putExtra("code", "pk10"));
        waitUntil("play shown", () -> showsText(betting.getWindow().getDecorView(), "定位胆-前五定位胆"));

        BettingSlipsActivity first = pickAndConfirm(betting, "03", 1);
        waitUntil("first line", () -> showsText(first.getWindow().getDecorView(), "|03|||"));
        // Back returns the slips as the screen's result, and the test hands that result to the
        // betting screen itself, which Robolectric does not do.
        first.onBackPressed();
        shadowOf(betting).receiveResult(shadowOf(betting).getNextStartedActivityForResult().intent,
                shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());

        // The second pick is in row 2, so its line reads ||05|| beside the kept |03|||.
        BettingSlipsActivity second = pickAndConfirm(betting, "05", 2);
        View root = second.getWindow().getDecorView();
        waitUntil("both lines and the period", () -> showsText(root, "|03|||") && showsText(root, "||05||")
                && showsText(root, "距" + server.openPeriod("201") + "期截止"));
        clickText(root, "确认投注");
        waitUntil("slips submitted", second::isFinishing);
        assertEquals(2, server.store().orders("player01").size());
    }

    /** Picks a ball in a row of the betting screen, confirms it in the amount dialog and opens the slip screen. */
    private BettingSlipsActivity pickAndConfirm(BettingActivity betting, String ball, int row) {
        View view = findAllText(betting.findViewById(R.id.layout_betting_container), ball).get(row);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
        // Polls the hidden page until the single pick is counted as one 2-yuan bet.
        waitUntil("bet counted", () -> {
            runPage(betting.findViewById(R.id.webview_betting));
            return showsText(betting.getWindow().getDecorView(), "1注  2元");
        });
        click(betting.findViewById(R.id.layout_betting_confirm));
        // The amount dialog is confirmed without typing, so it keeps its default unit amount.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_betting_positive));
        return startNext(betting, BettingSlipsActivity.class);
    }

    /**
     * The hidden page as a WebView would run it: the play script it names, in a JS engine with the
     * screen's "LotteryBet" bridge, running the last "javascript:" address loaded, once (for the
     * betting and slip screens).
     */
    public static void runPage(WebView web) {
        ShadowWebView page = shadowOf(web);
        String url = page.getLastLoadedUrl();
        // Any address other than a javascript: one, including the about:blank set below, means no
        // call is pending.
        if (url == null || !url.startsWith("javascript:")) {
            return;
        }
        // Loading about:blank marks the call as run, so a later poll does not run it again.
        web.loadUrl("about:blank");
        // The play script's name is taken from the first libs/<name>.js found in the data last
        // loaded with a base URL.
        Matcher script = Pattern.compile("libs/(\\w+)\\.js").matcher(page.getLastLoadDataWithBaseURL().data);
        script.find();
        // This is the object the screen registered with the WebView under "LotteryBet".
        Object bridge = page.getJavascriptInterface("LotteryBet");
        // Rhino calls the proxy through Bridge, and each call is passed to the public method with
        // the same name and parameter types on the screen's bridge object; setAccessible allows
        // that call when the object's class is not public.
        Object proxy = Proxy.newProxyInstance(Bridge.class.getClassLoader(), new Class<?>[]{Bridge.class}, (p, m, args) -> {
            Method target = bridge.getClass().getMethod(m.getName(), m.getParameterTypes());
            target.setAccessible(true);
            return target.invoke(bridge, args);
        });
        // Context.enter binds a Rhino context to this thread, and the finally block exits it even
        // when a script or an asset read fails.
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        try (InputStream in = web.getContext().getAssets().open("libs/" + script.group(1) + ".js")) {
            // Level -1 runs scripts in Rhino's interpreter rather than compiling them to classes.
            cx.setOptimizationLevel(-1);
            Scriptable scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "LotteryBet", org.mozilla.javascript.Context.javaToJS(proxy, scope));
            // The whole asset is read as one token, because \A matches only at the start, and the
            // library is evaluated before the address body so that its functions exist when the
            // call runs.
            cx.evaluateString(scope, new Scanner(in, "UTF-8").useDelimiter("\\A").next(), script.group(1), 1, null);
            // The address body, without the javascript: prefix, is then run as the call the screen
            // made.
            cx.evaluateString(scope, url.substring("javascript:".length()), "url", 1, null);
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    /** The calls a play script makes on "LotteryBet". */
    public interface Bridge {
        void showBettingAmount(int count);

        void showRandomBalls(String balls);

        void callBetLimitCount(int count);
    }

    /** A member's 2-bet slip of lottery 3 submitted through the standard slip screen; the order placed. */
    public static Store.Order placeSlip(LotteryServer server) {
        // Assumes player01 is logged in, since it returns player01's first stored order.
        awayFromClose(server, "3");
        BettingSlipsActivity slips = start(BettingSlipsActivity.class,
                slipIntent(BettingSlipsActivity.class, "ssc", "3", "1010101", "1,2||||", 2));
        View root = slips.getWindow().getDecorView();
        waitUntil("period countdown", () -> showsText(root, "距" + server.openPeriod("3") + "期截止"));
        clickText(root, "确认投注");
        waitUntil("slip submitted", slips::isFinishing);
        return server.store().orders("player01").get(0);
    }

    /** player01's standard slip with one 2-bet line (4 yuan), shown in lottery 3's open period. */
    private BettingSlipsActivity oneLineSlipInTheOpenPeriod() {
        loginAs("player01", "abc12345");
        awayFromClose(server, "3");
        BettingSlipsActivity slips = start(BettingSlipsActivity.class,
                slipIntent(BettingSlipsActivity.class, "ssc", "3", "1010101", "1,2||||", 2));
        waitUntil("period countdown", () -> showsText(slips.getWindow().getDecorView(), "距" + server.openPeriod("3") + "期截止"));
        return slips;
    }

    /**
     * The extras BettingActivity passes to a slip screen (openBettingSlipsPage, confirmSlips and
     * replaceSlips), for slips of one play (lottery type code, lottery, play) given as number, bet
     * count pairs; the period record is left for the screen to fetch.
     */
    public static Intent slipIntent(Class<?> screen, String code, String lotteryId, String playId, Object... numbersAndCounts) {
        PlayLayoutReq req = new PlayLayoutReq();
        req.setLotteryId(lotteryId);
        req.setLotteryPlayId(playId);
        // Fetches the play's layout synchronously with blockingFirst, so the intent is complete
        // before the screen starts.
        LotteryDetailEntity play = ApiClient.getInstance().getApi()
                .queryPlayLayoutByBettingId(RequestHeaders.buildBaseHeaders(RuntimeEnvironment.getApplication()), req)
                .blockingFirst().getData();
        // The layout arrives as a JSON string inside the play record and is parsed separately.
        BetLayoutEntity layout = new Gson().fromJson(play.getLayout(), BetLayoutEntity.class);
        ArrayList<BettingSlipsEntity> list = new ArrayList<>();
        // Arguments come in pairs of numbers and bet count; for example, ("1,2||||", 2, "|5|||",
        // 1) builds two slips.
        for (int i = 0; i < numbersAndCounts.length; i += 2) {
            // As BettingPresenter.fillSlip builds a slip: the rate of its ball, else the play's first.
            List<BetLayoutRateEntity> rates = new ArrayList<>();
            rates.add(layout.getRates().get(0));
            for (BetLayoutRateEntity rate : layout.getRates()) {
                // Starts from the play's first rate and swaps in the rate whose ball equals the
                // number; if several rates match, the last one wins.
                if (rate.getBall().equals(numbersAndCounts[i])) {
                    rates.set(0, rate);
                }
            }
            BettingSlipsEntity slip = new BettingSlipsEntity();
            slip.setLotteryId(lotteryId);
            slip.setCode(code);
            slip.setLotteryPlayId(playId);
            slip.setLotteryBettingId(play.getLotteryBettingId());
            slip.setOddsList(rates);
            slip.setLotteryNumber((String) numbersAndCounts[i]);
            // The rate's rebate is stored scaled by 100.
            slip.setRebate(rates.get(0).getRebate() * 100);
            slip.setCostAmount(layout.getCostAmount());
            slip.setBetCount((Integer) numbersAndCounts[i + 1]);
            slip.setBetAmount((Integer) numbersAndCounts[i + 1] * layout.getCostAmount());
            slip.setPlayParentName(play.getPlayName());
            slip.setPlayChildName(play.getPlayName());
            slip.setMulti(1);
            // Each slip is inserted at the front, so the list ends up in the reverse of the
            // argument order.
            list.add(0, slip);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        bundle.putString("id", lotteryId);
        bundle.putString("url", playId);
        // When the layout has sub-layouts, the balls of the first one are used; otherwise the
        // layout's own balls are used.
        bundle.putString("balls", layout.getLayout() != null ? layout.getLayout().get(0).getBalls() : layout.getBalls());
        bundle.putParcelable("record", null);
        // The PC28 slip screen gets neither the sub-layouts nor the number format.
        if (screen != BettingSlipsPcddActivity.class) {
            bundle.putParcelableArrayList("charAtOne", new ArrayList<>(layout.getLayout()));
            bundle.putString("format", layout.getFormat());
        }
        bundle.putSerializable("rates", new ArrayList<>(layout.getRates()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(bundle);
        return intent;
    }

    /** What the backend says is left of the period of a lottery open now, as the app asks it. */
    public static long openPeriodLeft(String lotteryId) {
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(lotteryId);
        req.setNum(1);
        // Asks for one record (num 1) and takes the first as the period open now.
        LotTrackingEntity open = ApiClient.getInstance().getApi()
                .queryLotteryRecordList(RequestHeaders.buildBaseHeaders(RuntimeEnvironment.getApplication()), req)
                .blockingFirst().getData().getRecordList().get(0);
        // The result is the milliseconds left, as end time minus the backend's own current time,
        // so the device clock plays no part.
        return open.getEndTime() - open.getSysDate();
    }

    /** Moves the backend's clock past the open period when it closes within 20 s, so a test's bets stay in time. */
    public static void awayFromClose(LotteryServer server, String lotteryId) {
        long left = openPeriodLeft(lotteryId);
        // For example, 15000 ms left advances the clock 16000 ms, one second into the next period,
        // while 20 s or more leaves the clock alone.
        if (left < 20000) {
            server.advanceClock(left + 1000);
        }
    }
}
