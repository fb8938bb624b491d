/*
 * Checks that the promotion list shows the backend's promotions and that tapping one opens the
 * detail screen with that promotion's id and title.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;

public class PromotionActivityTest extends AppTestBase {

    /** The promotion list shows the backend's promotions; a tap opens that promotion's detail. */
    @Test
    public void listedPromotionOpensItsDetail() {
        PromotionActivity list = start(PromotionActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("promotions shown", () -> showsText(root, "新人首充礼"));
        findText(root, "每日签到");

        clickText(root, "新人首充礼");
        PromotionDetailActivity detail = startNext(list, PromotionDetailActivity.class);
        // The detail screen is started with the tapped promotion's id as a string extra, expected
        // here to be 1.
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        waitUntil("detail shown", () -> showsText(detail.getWindow().getDecorView(), "新人首充礼"));
    }
}
