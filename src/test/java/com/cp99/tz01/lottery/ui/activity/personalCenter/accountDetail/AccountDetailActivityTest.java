/*
 * Logs in and adds 38 recharges and one withdrawal on the backend, so the account statement has
 * two pages. It pages through by scrolling to the end, then filters to withdrawals through the
 * drawer. A long press on the withdrawal row opens a dialog with the row's detail. Item counts
 * include the trailing load-more row.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountDetailActivityTest extends AppTestBase {

    @Test
    public void pagesThroughTheStatementAndFiltersByTradeType() {
        loginAs("player01", "abc12345");
        // 38 recharges, one withdrawal and the seeded deposit: two full pages
        for (int i = 0; i < 38; i++) {
            recharge("1.0", "00", null, "c1");
        }
        takeCash("100");

        AccountDetailActivity statement = start(AccountDetailActivity.class);
        RecyclerView list = statement.findViewById(R.id.recycler_account_detail);
        // the list adapter ends with the load-more row
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        // 41 is two full pages of 20 plus the load-more row.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 41);

        clickText(root(statement), "筛选");
        // Lets the drawer finish opening so its filter view is laid out before the test searches
        // it.
        settleDrawer(statement.findViewById(R.id.drawer_account_detail));
        View filter = statement.findViewById(R.id.screen_list_drawer);
        waitUntil("trade types in the filter", () -> showsText(filter, "提现"));
        clickText(filter, "提现");
        clickText(filter, "确定");
        // 2 is the single withdrawal plus the load-more row.
        waitUntil("withdrawals only", () -> list.getAdapter().getItemCount() == 2);
        waitUntil("withdrawal shown", () -> showsText(root(statement), "-100.0元"));

        // a long press on a row shows its detail
        View row = findText(root(statement), "-100.0元");
        // The amount text itself takes no long press, so the loop walks up the parents to the
        // first view that does.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Runs the main looper so the long press handler has shown its dialog before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The detail text includes the bank and the fee that the backend records for the
        // withdrawal.
        assertTrue(showsText(dialog.getWindow().getDecorView(), "提现至工商银行，手续费1.0"));
    }
}
