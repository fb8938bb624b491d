/*
 * Tests the order detail screen's cancel flow against the test backend. Both tests log in, place a
 * slip with `placeSlip` and open the detail with the same intent the bet records list uses
 * (`detailIntent`). They tap "撤单" and confirm in the `AlertDialog`. A successful cancel refunds
 * the stake, finishes the screen and later shows the order as cancelled. When the backend's clock
 * is moved on past the period before the cancel, the refusal toast appears and the screen stays
 * open with no OK result.
 */
package com.cp99.tz01.lottery.ui.activity.orderItem;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.placeSlip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;

import lotteryserver.Store;

public class OrderItemActivityTest extends AppTestBase {

    @Test
    public void cancelledOrderIsRefundedAndShowsAsCancelled() {
        loginAs("player01", "abc12345");
        Store.Order order = placeSlip(server);

        OrderItemActivity detail = start(OrderItemActivity.class, detailIntent(order));
        View root = detail.getWindow().getDecorView();
        waitUntil("waiting order with its cancel button", () -> showsText(root, "待开奖") && showsText(root, "撤单"));
        // The expected text is the rebate formatted with the default locale's `NumberFormat` plus
        // a percent sign. For example, 2.5 becomes "2.5%".
        assertEquals("the rebate chosen, in percent", NumberFormat.getInstance().format(order.rebate) + "%",
                ((TextView) detail.findViewById(R.id.text_order_item_bet_rebate)).getText().toString());
        // A zero rebate would make the check above weaker, so the test requires a non-zero one.
        assertNotEquals(0, order.rebate, 0);
        clickText(root, "撤单");
        // The cancel only goes out after the positive button of the confirm dialog is pressed.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("cancelled", detail::isFinishing);
        // The order is read after the cancel and shows the backend's status change to "05".
        assertEquals("05", order.status);
        // The balance is back at 1000.0 once the stake is refunded.
        assertEquals(1000.0, server.store().balance("player01"), 0.001);

        // A fresh detail screen loads the order again, so the cancelled status comes from the
        // backend.
        OrderItemActivity again = start(OrderItemActivity.class, detailIntent(order));
        View againRoot = again.getWindow().getDecorView();
        waitUntil("shown as cancelled", () -> showsText(againRoot, "已撤单"));
        assertFalse(showsText(againRoot, "撤单"));
    }

    @Test
    public void refusedCancelKeepsTheDetailOpen() {
        loginAs("player01", "abc12345");
        Store.Order order = placeSlip(server);
        OrderItemActivity detail = start(OrderItemActivity.class, detailIntent(order));
        View root = detail.getWindow().getDecorView();
        waitUntil("its cancel button", () -> showsText(root, "撤单"));
        // The clock moves 120000 ms, two minutes, ahead before the cancel request is sent.
        server.advanceClock(120000); // the period closes while the detail is open
        clickText(root, "撤单");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("refused", () -> "该注单已不能撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // A refused cancel leaves the result at `RESULT_CANCELED`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }

    /** As the bet records list opens an order. */
    private static Intent detailIntent(Store.Order order) {
        // The only extra is the order's record id under "id".
        return new Intent(RuntimeEnvironment.getApplication(), OrderItemActivity.class).putExtra("id", order.recordId);
    }
}
