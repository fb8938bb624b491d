/*
 * Opens the bet limits screen and checks the plays and limit figures of the first lottery. It then
 * taps the "PC蛋蛋" tab and checks that its plays load and that the pager has moved to index 3.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.betSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class BetSetActivityTest extends AppTestBase {

    @Test
    public void showsLimitsOfEachPlayByLottery() {
        BetSetActivity screen = start(BetSetActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("first lottery's plays", () -> showsText(root, "定位胆"));
        assertTrue(showsText(root, "一分时时彩"));
        // These two figures are limits of the first lottery's plays, as the backend supplies them.
        assertTrue(showsText(root, "50000"));
        assertTrue(showsText(root, "200000"));

        clickText(root, "PC蛋蛋");
        waitUntil("its plays", () -> showsText(root, "特码"));
        assertTrue(showsText(root, "20000"));
        // The tapped tab is the fourth page, index 3.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewpager_setting)).getCurrentItem());
    }
}
