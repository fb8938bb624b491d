/*
 * Places a slip for player01 with `placeSlip` and opens the bet records screen. It checks that the
 * waiting order is listed under the "all" and "waiting" tabs, and that the cancelled and winning
 * tabs show their empty notes. Picking another lottery in the filter refilters the visible "all"
 * tab, and the order then remains only in "waiting". Tapping the remaining row opens
 * `OrderItemActivity`, which shows the bet content and no cancelled status.
 */
package com.cp99.tz01.lottery.ui.activity.lotteryOrder;

import static com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivityTest.placeSlip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;

import org.junit.Test;

import lotteryserver.Store;

public class LotteryOrderActivityTest extends AppTestBase {

    @Test
    public void submittedSlipIsListedAndOpensItsDetail() {
        loginAs("player01", "abc12345");
        // Returns the backend's record of the placed order. Its period number is used below to
        // find the rows.
        Store.Order order = placeSlip(server);

        LotteryOrderActivity records = start(LotteryOrderActivity.class);
        View root = records.getWindow().getDecorView();
        // Each status tab queries its own orders: the waiting order shows under "all" and "waiting".
        waitUntil("order listed under all and waiting", () -> findAllText(root, order.periodNo + "期").size() == 2
                && showsText(root, "暂无撤单记录") && showsText(root, "暂无中奖记录"));
        // The lottery name appears twice, once on the order row in each tab that lists it.
        assertEquals(2, findAllText(root, "一分时时彩").size());

        // Another lottery from the filter refilters the tab shown ("all"): the order leaves it.
        clickText(root, "全部彩种");
        waitUntil("lottery filter", () -> showsText(root, "极速赛车"));
        clickItem(findText(root, "极速赛车"));
        // One row left means the order stays only in the "waiting" tab, which the filter did not
        // refilter.
        waitUntil("order filtered out of the tab shown", () -> findAllText(root, order.periodNo + "期").size() == 1
                && showsText(root, "极速赛车"));

        clickText(root, order.periodNo + "期");
        OrderItemActivity detail = startNext(records, OrderItemActivity.class);
        View detailRoot = detail.getWindow().getDecorView();
        // "1,2||||" is the bet content that `placeSlip` submitted, shown as the backend returns
        // it.
        waitUntil("detail shown", () -> showsText(detailRoot, "1,2||||"));
        assertFalse(showsText(detailRoot, "已撤单"));
    }
}
