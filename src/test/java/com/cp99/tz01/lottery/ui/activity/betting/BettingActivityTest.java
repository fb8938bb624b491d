/*
 * Places bets on the betting screen for several lottery kinds against the test backend and checks
 * the stored orders and the member's balance, which starts at 1000. Picks go through pick, and
 * waitForPage drives the hidden page that counts bets through BettingSlipsActivityTest.runPage.
 * Each bet is confirmed either in the cart dialog through confirmInCart or, for senior betting and
 * PC28, in a separate slip screen. Before any confirm, inOpenPeriod makes sure the backend's open
 * period is far from closing and is shown on screen. Other cases cover refusals, a logged-out bet,
 * a decimal-comma locale and the one-time play guide.
 */
package com.cp99.tz01.lottery.ui.activity.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivity;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsPcddActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.iwgang.countdownview.CountdownView;
import lotteryserver.Store;

public class BettingActivityTest extends AppTestBase {

    @Test
    public void numbersPickedOnAnSscLotteryOfTheBuyTabAreBetFromTheCart() {
        loginAs("player01", "abc12345");
        Activity main = start(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "购彩");
        waitUntil("lotteries shown", () -> showsText(main.getWindow().getDecorView(), "五分六合彩"));
        // Starts recorded so far on the main screen are cleared, so that startNext picks up the
        // betting screen the lottery tap opens.
        clearStarted(main);
        clickText(main.getWindow().getDecorView(), "一分时时彩");
        BettingActivity activity = startNext(main, BettingActivity.class);
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));

        // Balls 1 and 2 in row 0 and 7 in row 4 give three bets at 2 each, hence "3注  6元".
        pick(activity, "1", 0);
        pick(activity, "2", 0);
        pick(activity, "7", 4);
        waitForPage(activity, "bets counted", () -> showsText(root, "3注  6元"));
        confirmInCart(activity);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        // Rows are joined by |, and picks within a row by commas: 1,2 sits in the first of five
        // positions and 7 in the last.
        assertEquals("1,2||||7", orders.get(0).lotteryNumber);
        assertEquals(server.openPeriod("3"), orders.get(0).periodNo);
        // 1000 - 6 = 994.
        assertEquals(994.0, server.store().balance("player01"), 0.001);
    }

    @Test
    public void aPlayChosenFromThePlayMenuIsBetOn() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("3", "ssc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));

        click(activity.findViewById(R.id.layout_betting_play_name));
        clickItem(findText(root, "一星"));
        // The play is loaded once the menu's arrow has turned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("play chosen", () -> showsText(root, "一星-后一直选"));
        pick(activity, "5", 0);
        waitForPage(activity, "bet counted", () -> showsText(root, "1注  2元"));
        confirmInCart(activity);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        // The order carries the play chosen from the menu, not the default play the screen opened
        // with.
        assertEquals("1010201", orders.get(0).lotteryPlayId);
        assertEquals("5", orders.get(0).lotteryNumber);
    }

    @Test
    public void seniorBettingOnPk10GoesThroughTheAmountDialogAndTheSlipScreen() {
        loginAs("player01", "abc12345");
        // With senior betting on, confirming opens an amount dialog and then the slip screen
        // instead of the cart.
        PrefKeys.seniorBetting.put(true, app);
        BettingActivity activity = open("201", "pk10");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-前五定位胆"));

        pick(activity, "03", 1);
        waitForPage(activity, "bet counted", () -> showsText(root, "1注  2元"));
        inOpenPeriod(activity);
        click(activity.findViewById(R.id.layout_betting_confirm));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_betting_unit_money)).setText("5");
        // A unit amount of 5 on one bet makes the 5.0 order and a balance of 1000 - 5 = 995.
        click(dialog.findViewById(R.id.btn_betting_positive));
        BettingSlipsActivity slips = startNext(activity, BettingSlipsActivity.class);
        waitUntil("period shown", () -> showsText(slips.getWindow().getDecorView(), "距" + server.openPeriod("201") + "期截止"));
        clickText(slips.getWindow().getDecorView(), "确认投注");
        waitUntil("slip submitted", slips::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        // Row 1 of the five positions, so 03 sits between the first and second separators.
        assertEquals("|03|||", orders.get(0).lotteryNumber);
        assertEquals(5.0, orders.get(0).buyMoney, 0.001);
        assertEquals(995.0, server.store().balance("player01"), 0.001);
    }

    @Test
    public void markSixSpecialNumbersAreBetFromTheCart() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("701", "6hc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "特码-特码直选"));

        pick(activity, "08", 0);
        pick(activity, "49", 0);
        waitForPage(activity, "bets counted", () -> showsText(root, "2注  4元"));
        confirmInCart(activity);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        assertEquals("08,49", orders.get(0).lotteryNumber);
        // Two special numbers make one order with a bet count of 2 rather than two orders.
        assertEquals(2, orders.get(0).bettingNum);
    }

    @Test
    public void aRandomPickOnAK3LotteryChosenFromTheLotteryListIsBet() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("3", "ssc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));

        click(activity.findViewById(R.id.layout_betting_all_lottery));
        waitUntil("lotteries listed", () -> showsText(root, "一分快三"));
        clickItem(findText(root, "一分快三"));
        CountdownView countdown = activity.findViewById(R.id.text_betting_countdown);
        // Switching lottery from the list reloads both play and period; waiting for a positive
        // countdown makes sure the new period has arrived before betting.
        waitUntil("K3 play and period shown", () -> showsText(root, "三军-三军") && countdown.getRemainTime() > 0);
        clickText(root, "机选");
        waitForPage(activity, "random bet counted", () -> showsText(root, "1注  2元"));
        confirmInCart(activity);

        List<Store.Order> orders = server.store().orders("player01");
        assertEquals(1, orders.size());
        assertEquals("301", orders.get(0).lotteryId);
        // A random K3 pick is a single die face, so only its pattern is checked; the number itself
        // is the failure message.
        assertTrue(orders.get(0).lotteryNumber, orders.get(0).lotteryNumber.matches("[1-6]"));
        assertEquals(998.0, server.store().balance("player01"), 0.001);
    }

    @Test
    public void pc28SumsAreBetThroughThePc28SlipScreen() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("401", "pcdd");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "特码"));

        pick(activity, "13", 0);
        pick(activity, "14", 0);
        ((EditText) activity.findViewById(R.id.edit_betting_pcdd_unit)).setText("10");
        // Two sums at a unit of 10 give 20, shown in the PC28 wording.
        waitForPage(activity, "bets counted", () -> showsText(root, "2注 共20元"));
        inOpenPeriod(activity);
        click(activity.findViewById(R.id.layout_betting_confirm));
        BettingSlipsPcddActivity slips = startNext(activity, BettingSlipsPcddActivity.class);
        waitUntil("period shown", () -> showsText(slips.getWindow().getDecorView(), "距" + server.openPeriod("401") + "期截止"));
        clickText(slips.getWindow().getDecorView(), "确认投注");
        waitUntil("slips submitted", slips::isFinishing);

        List<Store.Order> orders = server.store().orders("player01");
        // The PC28 slip screen stores one order for each sum, and 1000 - 20 = 980.
        assertEquals(2, orders.size());
        assertEquals(980.0, server.store().balance("player01"), 0.001);
    }

    /** A device that writes 9,8 for 9.8 still sends the odds as 9.8. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aBetFromADeviceWithDecimalCommasIsPlaced() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("3", "ssc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));
        pick(activity, "1", 0);
        waitForPage(activity, "bet counted", () -> showsText(root, "1注  2元"));
        confirmInCart(activity);
        // The odds are read back from the stored order, so the value compared is the one the
        // backend parsed.
        assertEquals(9.8, server.store().orders("player01").get(0).odds, 0.001);
    }

    @Test
    public void aBetWithoutNumbersOrOverTheBalanceIsRefused() {
        loginAs("player01", "abc12345");
        BettingActivity activity = open("3", "ssc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));

        // With nothing picked, confirm shows a toast and opens no cart; the check accepts an
        // earlier dialog as long as it is not the cart.
        click(activity.findViewById(R.id.layout_betting_confirm));
        assertEquals("请选择号码", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_simple_confirm_bet) == null);

        pick(activity, "5", 0);
        ((EditText) activity.findViewById(R.id.edit_simple_betting_single_bet)).setText("1500");
        // A single bet of 1500 exceeds the 1000 balance, so the cart's confirm ends in the refusal
        // toast instead of the success one.
        waitForPage(activity, "bet counted", () -> showsText(root, "1注  1500元"));
        confirmInCart(activity, "余额不足");
        // Neither an order nor a charge is left behind.
        assertTrue(server.store().orders("player01").isEmpty());
        assertEquals(1000.0, server.store().balance("player01"), 0.001);
    }

    @Test
    public void betWhileLoggedOutOpensTheLogin() {
        // There is no loginAs here, so the member is logged out.
        BettingActivity activity = open("3", "ssc");
        View root = activity.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(root, "定位胆-定位胆"));
        pick(activity, "1", 0);
        waitForPage(activity, "bet counted", () -> showsText(root, "1注  2元"));

        click(activity.findViewById(R.id.layout_betting_confirm));
        startNext(activity, LoginActivity.class);
        assertTrue(server.store().orders("player01").isEmpty());
    }

    @Test
    public void thePlayGuideShowsOnFirstUseGoesOnATapAndNotAgain() {
        BettingActivity first = open("401", "pcdd");
        View root = first.getWindow().getDecorView();
        waitUntil("play guide shown", () -> showsText(root, "点这里选择玩法"));
        // a finger's tap on the middle of the play name, given to the window as the screen gets it
        View play = first.findViewById(R.id.layout_betting_play);
        int[] at = new int[2];
        play.getLocationInWindow(at);
        // The coordinates are the window position of the view's centre; for example, a play bar at
        // (0, 200) sized 400 by 100 is tapped at (200, 250).
        tap(root, at[0] + play.getWidth() / 2f, at[1] + play.getHeight() / 2f);
        assertFalse(showsText(root, "点这里选择玩法"));

        BettingActivity again = open("401", "pcdd");
        View rootAgain = again.getWindow().getDecorView();
        waitUntil("play shown", () -> showsText(rootAgain, "特码"));
        // Idling runs anything the screen posted on load, so a guide shown late would still be
        // caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsText(rootAgain, "点这里选择玩法"));
    }

    /**
     * Starts the betting screen on its own with the lottery id and the lottery type code it reads
     * from the "id" and "code" extras.
     */
    private BettingActivity open(String lotteryId, String code) {
        Intent intent = new Intent(app, BettingActivity.class);
        intent.putExtra("id", lotteryId);
        intent.putExtra("code", code);
        return start(BettingActivity.class, intent);
    }

    /** Taps the ball showing {@code text} in the {@code row}-th row that shows it. */
    private static void pick(BettingActivity activity, String text, int row) {
        // row picks the row-th view showing the text; that view may not take taps itself, so the
        // loop climbs to the nearest clickable ancestor, the ball.
        View ball = findAllText(activity.findViewById(R.id.layout_betting_container), text).get(row);
        while (!ball.isClickable()) {
            ball = (View) ball.getParent();
        }
        click(ball);
    }

    /** Taps the confirm button, then the cart's, and waits for the toast that ends the bet. */
    private void confirmInCart(BettingActivity activity) {
        confirmInCart(activity, "投注成功");
    }

    private void confirmInCart(BettingActivity activity, String toast) {
        // The period is settled before the confirm, so the cart does not submit into a period the
        // backend has closed.
        inOpenPeriod(activity);
        click(activity.findViewById(R.id.layout_betting_confirm));
        // The latest dialog is taken to be the cart that the confirm just opened.
        View cart = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(cart.findViewById(R.id.btn_dialog_simple_confirm_bet));
        // The wait ends only when the latest toast is exactly this text, so an earlier toast with
        // other text does not end it.
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Makes sure the screen bets in the backend's open period with time to spare: time passes for
     * the backend but not for the test's main looper, so when the backend has moved on, the
     * screen's countdown is run out and it loads the new period as it would on a phone.
     */
    private void inOpenPeriod(BettingActivity activity) {
        BettingSlipsActivityTest.awayFromClose(server, activity.getLotteryIdText());
        String period = "距" + server.openPeriod(activity.getLotteryIdText()) + "期截止";
        View root = activity.getWindow().getDecorView();
        if (!showsText(root, period)) {
            CountdownView countdown = activity.findViewById(R.id.text_betting_countdown);
            // Idling the main looper for the countdown's remaining time plus a second lets the
            // countdown expire; for example, 4000 ms left means idling 5000 ms, after which the
            // screen fetches the new period.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(countdown.getRemainTime() + 1000));
            waitUntil("open period shown", () -> showsText(root, period));
        }
    }

    /** Waits as waitUntil does, running the hidden page for what the screen asks it meanwhile. */
    private void waitForPage(BettingActivity activity, String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll runs the page's pending javascript: call once, so bridge calls such as the
            // bet count reach the screen before the condition is read.
            BettingSlipsActivityTest.runPage(activity.findViewById(R.id.webview_betting));
            return condition.getAsBoolean();
        });
    }
}
