/*
 * Opens the trend screen directly with a lottery id and title in the intent. Using the home trend
 * test's helpers, it checks that the first display's chart rows match the server's draws at
 * position 0. It then goes through the display popup, switches to the third display and checks the
 * rows again at position 2.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.content.Intent;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrendActivityTest extends AppTestBase {

    @Test
    public void eachDisplayChartsItsPositionOfTheBackendsDraws() {
        Intent intent = new Intent(app, TrendActivity.class).putExtra("id", "201").putExtra("title", "极速赛车");
        TrendActivity screen = start(TrendActivity.class, intent);
        View root = screen.getWindow().getDecorView();
        waitUntil("displays shown", () -> showsText(root, "第三名"));
        waitUntil("first display's chart", () -> HomeTrendFragmentTest.shownRows(screen, R.id.viewpager_trend, server, "201") != null);
        HomeTrendFragmentTest.checkRows(server, "201", 0, HomeTrendFragmentTest.shownRows(screen, R.id.viewpager_trend, server, "201"));

        // the display popup lists the lottery's displays
        clickText(root, "基本走势");
        HomeTrendFragmentTest.settle();
        // The popup copy of the label is the last match found, so this taps the popup entry rather
        // than the button.
        HomeTrendFragmentTest.chooseInPopup(screen, "基本走势");

        clickText(root, "第三名");
        // Running the looper lets the page switch and any popup animation finish before the wait
        // for new rows.
        HomeTrendFragmentTest.settle();
        waitUntil("third display's chart", () -> HomeTrendFragmentTest.shownRows(screen, R.id.viewpager_trend, server, "201") != null);
        // Position 2 is the third number of each draw, the one this display must chart.
        HomeTrendFragmentTest.checkRows(server, "201", 2, HomeTrendFragmentTest.shownRows(screen, R.id.viewpager_trend, server, "201"));
    }
}
