package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import static org.junit.Assert.assertFalse;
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
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Test;

import java.time.Duration;

public class RechargeRecordActivityTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs the drawer's slide frame by frame, as drawing does, until it is open. */
    private static void settleDrawer(DrawerLayout drawer) {
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue("filter drawer opened", drawer.isDrawerOpen(GravityCompat.END));
    }

    /** A recharge as the channel screens send it. */
    private void recharge(String amount, String rechargeType, String companyAccountId, String channelId) {
        UserRechargeReq req = new UserRechargeReq();
        req.setTotalFee(amount);
        req.setRechargeType(rechargeType);
        req.setCompanyAccountId(companyAccountId);
        req.setChannelId(channelId);
        ApiClient.getInstance().getApi().recharge(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
    }

    @Test
    public void listsRecordsFiltersByTypeAndOpensADetail() {
        loginAs("player01", "abc12345");
        recharge("300.0", "01", "a1", null);
        recharge("200.0", "00", null, "c1");

        RechargeRecordActivity records = start(RechargeRecordActivity.class);
        waitUntil("records listed", () -> showsText(root(records), "在线支付 200.0元"));
        assertTrue(showsText(root(records), "公司入款 300.0元"));
        assertTrue(showsText(root(records), "公司入款 1000.0元"));

        clickText(root(records), "筛选");
        settleDrawer((DrawerLayout) records.findViewById(R.id.drawer_recharge_record));
        waitUntil("types in the filter", () -> showsText(root(records), "在线支付"));
        clickText(root(records), "在线支付");
        clickText(root(records), "确定");
        waitUntil("filtered", () -> !showsText(root(records), "公司入款 300.0元"));
        assertTrue(showsText(root(records), "在线支付 200.0元"));
        assertFalse(showsText(root(records), "公司入款 1000.0元"));

        clickText(root(records), "在线支付 200.0元");
        RecordDetailActivity detail = startNext(records, RecordDetailActivity.class);
        assertTrue(showsText(root(detail), "200.0元"));
        assertTrue(showsText(root(detail), "成功"));
    }
}
