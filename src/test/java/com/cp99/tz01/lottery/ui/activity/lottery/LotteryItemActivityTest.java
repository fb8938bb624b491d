/*
 * Opens the draw history of lottery "201" and checks every shown row against the backend's own
 * draw numbers for that period. It scrolls to load a second, older page and collects distinct
 * periods across both checks. Finally it checks the extras of the betting and trend screens the
 * two buttons open. `checkShownRows` does the comparison and fills a shared `Set` that the test
 * keeps across pages.
 */
package com.cp99.tz01.lottery.ui.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.ui.activity.trend.TrendActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class LotteryItemActivityTest extends AppTestBase {

    /** Checks each shown row against the backend's draw of its period and collects the periods. */
    private void checkShownRows(RecyclerView list, Set<String> periods) {
        // Only the child views currently laid out are checked, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView period = row.findViewById(R.id.text_lottery_history_period);
            // The load-more footer is the only row without a period view, so it is skipped.
            if (period == null) {
                continue; // the load-more footer
            }
            StringBuilder balls = new StringBuilder();
            // With a null text, `findAllText` gathers every text view in the ball grid in order.
            // For example, balls 3, 7 and 1 are joined as "3,7,1" to match the backend's format.
            for (TextView ball : findAllText(row.findViewById(R.id.grid_lottery_history), null)) {
                balls.append(balls.length() > 0 ? "," : "").append(ball.getText());
            }
            assertEquals(server.drawNumbers("201", period.getText().toString()), balls.toString());
            // The `Set` drops repeats, so rows seen again after a scroll count only once.
            periods.add(period.getText().toString());
        }
    }

    @Test
    public void showsTheBackendsDrawHistoryPageByPage() {
        Intent intent = new Intent(app, LotteryItemActivity.class)
                .putExtra("id", "201").putExtra("title", "极速赛车").putExtra("code", "pk10");
        LotteryItemActivity screen = start(LotteryItemActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recycler_lottery_item);
        // 20 draws and the load-more footer
        waitUntil("first page shown", () -> list.getAdapter().getItemCount() == 21);
        Set<String> periods = new HashSet<>();
        checkShownRows(list, periods);

        // scrolling to the end loads the next, older page
        list.scrollBy(0, 100000);
        // 41 means two pages of 20 draws plus the footer.
        waitUntil("second page loaded", () -> list.getAdapter().getItemCount() == 41);
        list.scrollBy(0, 100000);
        // Runs pending main-thread work so the rows at the new scroll position are bound before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        checkShownRows(list, periods);
        // More distinct periods than rows visible at once proves that rows from both pages were
        // checked.
        assertTrue(periods.size() > list.getChildCount());

        clickText(screen.getWindow().getDecorView(), "立即投注");
        Intent bet = shadowOf(screen).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), bet.getComponent().getClassName());
        // Joining two extras in one string checks the lottery id and code together. The trend
        // check below does the same with the id and title.
        assertEquals("201 pk10", bet.getStringExtra("id") + " " + bet.getStringExtra("code"));
        clickText(screen.getWindow().getDecorView(), "走势");
        Intent trend = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("201 极速赛车", trend.getStringExtra("id") + " " + trend.getStringExtra("title"));
    }
}
