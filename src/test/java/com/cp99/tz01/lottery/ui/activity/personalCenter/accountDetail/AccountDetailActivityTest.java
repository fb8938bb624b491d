package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AccountDetailActivityTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs the filter drawer's slide frame by frame, as drawing does, until it is open. */
    private static void settleDrawer(DrawerLayout drawer) {
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue("filter drawer opened", drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void pagesThroughTheStatementAndFiltersByTradeType() {
        loginAs("player01", "abc12345");
        // 38 recharges, one withdrawal and the seeded deposit: two full pages
        for (int i = 0; i < 38; i++) {
            UserRechargeReq req = new UserRechargeReq();
            req.setTotalFee("1.0");
            req.setRechargeType("00");
            req.setChannelId("c1");
            ApiClient.getInstance().getApi().recharge(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
        }
        TakeCashReq cash = new TakeCashReq();
        cash.setUserBankId(server.store().bankCards("player01").get(0).userBankId);
        cash.setTotalFee("100");
        cash.setPayPwd(Md5Utils.md5("1234"));
        ApiClient.getInstance().getApi().takeFee(RequestHeaders.buildHeadersWithUserId(app), cash).blockingFirst();

        AccountDetailActivity statement = start(AccountDetailActivity.class);
        RecyclerView list = statement.findViewById(R.id.recycler_account_detail);
        // the list adapter ends with the load-more row
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 41);

        clickText(root(statement), "筛选");
        settleDrawer(statement.findViewById(R.id.drawer_account_detail));
        View filter = statement.findViewById(R.id.screen_list_drawer);
        waitUntil("trade types in the filter", () -> showsText(filter, "提现"));
        clickText(filter, "提现");
        clickText(filter, "确定");
        waitUntil("withdrawals only", () -> list.getAdapter().getItemCount() == 2);
        waitUntil("withdrawal shown", () -> showsText(root(statement), "-100.0元"));

        // a long press on a row shows its detail
        View row = findText(root(statement), "-100.0元");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "提现至工商银行，手续费1.0"));
    }
}
