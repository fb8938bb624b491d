package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Test;

import java.time.Duration;

public class CashRecordActivityTest extends AppTestBase {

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
    public void listsWithdrawalsFiltersByStatusAndOpensADetail() {
        loginAs("player01", "abc12345");
        TakeCashReq req = new TakeCashReq();
        req.setUserBankId(server.store().bankCards("player01").get(0).userBankId);
        req.setTotalFee("150");
        req.setPayPwd(Md5Utils.md5("1234"));
        ApiClient.getInstance().getApi().takeFee(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();

        CashRecordActivity records = start(CashRecordActivity.class);
        waitUntil("withdrawal listed", () -> showsText(root(records), "提现150.00元"));
        assertTrue(showsText(root(records), "审核中"));

        clickText(root(records), "提现150.00元");
        CashRecordDetailActivity detail = startNext(records, CashRecordDetailActivity.class);
        assertTrue(showsText(root(detail), "工商银行"));
        assertTrue(showsText(root(detail), "6222020200112233445"));

        clickText(root(records), "筛选");
        settleDrawer(records.findViewById(R.id.drawer_cash_record));
        waitUntil("statuses in the filter", () -> showsText(root(records), "已到账"));
        clickText(root(records), "已到账");
        clickText(root(records), "确定");
        waitUntil("paid ones only", () -> !showsText(root(records), "提现150.00元"));
    }
}
