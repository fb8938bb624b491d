package com.cp99.tz01.lottery.ui.activity.orderItem;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.placeSlip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lotteryserver.Store;

public class OrderItemActivityTest extends AppTestBase {

    @Test
    public void cancelledOrderIsRefundedAndShowsAsCancelled() {
        loginAs("player01", "abc12345");
        Store.Order order = placeSlip(server);

        OrderItemActivity detail = start(OrderItemActivity.class, detailIntent(order));
        View root = detail.getWindow().getDecorView();
        waitUntil("waiting order with its cancel button", () -> showsText(root, "待开奖") && showsText(root, "撤单"));
        clickText(root, "撤单");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("cancelled", detail::isFinishing);
        assertEquals("05", order.status);
        assertEquals(1000.0, server.store().balance("player01"), 0.001);

        OrderItemActivity again = start(OrderItemActivity.class, detailIntent(order));
        View againRoot = again.getWindow().getDecorView();
        waitUntil("shown as cancelled", () -> showsText(againRoot, "已撤单"));
        assertFalse(showsText(againRoot, "撤单"));
    }

    /** As the bet records list opens an order. */
    private static Intent detailIntent(Store.Order order) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderItemActivity.class).putExtra("id", order.recordId);
    }
}
