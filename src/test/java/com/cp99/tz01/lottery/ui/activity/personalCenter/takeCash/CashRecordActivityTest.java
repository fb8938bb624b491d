/*
 * Tests the withdrawal record screen. A withdrawal of 150 is listed as under review, clicking it
 * opens a detail with the bank and full card number, and filtering the drawer by the paid status
 * hides it.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import static org.junit.Assert.assertTrue;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class CashRecordActivityTest extends AppTestBase {

    @Test
    public void listsWithdrawalsFiltersByStatusAndOpensADetail() {
        loginAs("player01", "abc12345");
        takeCash("150");

        CashRecordActivity records = start(CashRecordActivity.class);
        waitUntil("withdrawal listed", () -> showsText(root(records), "提现150.00元"));
        assertTrue(showsText(root(records), "审核中"));

        clickText(root(records), "提现150.00元");
        CashRecordDetailActivity detail = startNext(records, CashRecordDetailActivity.class);
        assertTrue(showsText(root(detail), "工商银行"));
        assertTrue(showsText(root(detail), "6222020200112233445"));

        clickText(root(records), "筛选");
        // The drawer is settled so its opening ends and the status options can be found and
        // clicked.
        settleDrawer(records.findViewById(R.id.drawer_cash_record));
        waitUntil("statuses in the filter", () -> showsText(root(records), "已到账"));
        clickText(root(records), "已到账");
        clickText(root(records), "确定");
        // The only withdrawal is still under review, so the paid-only list must drop it.
        waitUntil("paid ones only", () -> !showsText(root(records), "提现150.00元"));
    }
}
