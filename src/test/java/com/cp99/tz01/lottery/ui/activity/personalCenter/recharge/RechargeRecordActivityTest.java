/*
 * Tests the recharge record list against records created on the test server: listing, filtering by
 * type, opening a detail and loading a next page that is empty.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class RechargeRecordActivityTest extends AppTestBase {

    @Test
    public void listsRecordsFiltersByTypeAndOpensADetail() {
        loginAs("player01", "abc12345");
        // Two records of different types, beside the player's existing 公司入款 1000.0元 record.
        recharge("300.0", "01", "a1", null);
        recharge("200.0", "00", null, "c1");

        RechargeRecordActivity records = start(RechargeRecordActivity.class);
        waitUntil("records listed", () -> showsText(root(records), "在线支付 200.0元"));
        assertTrue(showsText(root(records), "公司入款 300.0元"));
        assertTrue(showsText(root(records), "公司入款 1000.0元"));

        clickText(root(records), "筛选");
        settleDrawer(records.findViewById(R.id.drawer_recharge_record));
        waitUntil("types in the filter", () -> showsText(root(records), "在线支付"));
        clickText(root(records), "在线支付");
        clickText(root(records), "确定");
        // Choosing 在线支付 must hide both 公司入款 records, the new one and the existing one.
        waitUntil("filtered", () -> !showsText(root(records), "公司入款 300.0元")
                && showsText(root(records), "在线支付 200.0元"));
        assertFalse(showsText(root(records), "公司入款 1000.0元"));

        clickText(root(records), "在线支付 200.0元");
        RecordDetailActivity detail = startNext(records, RecordDetailActivity.class);
        assertTrue(showsText(root(detail), "200.0元"));
        assertTrue(showsText(root(detail), "成功"));
    }

    @Test
    public void anEmptyNextPageKeepsTheListedRecords() {
        loginAs("player01", "abc12345");
        for (int i = 0; i < 19; i++) {
            recharge("1.0", "00", null, "c1"); // 20 records with the opening one
        }
        RechargeRecordActivity records = start(RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_recharge_record);
        // Twenty records give 21 adapter items, one more than the records.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        // The next page counts as answered once the progress view is gone, hidden or off screen;
        // an empty answer must leave the list shown, the empty view hidden and the count at 21.
        waitUntil("next page answered", () -> {
            View footer = list.findViewById(R.id.progress);
            return footer == null || footer.getVisibility() != View.VISIBLE || !list.isShown();
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.layout_recharge_record_empty).getVisibility());
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
