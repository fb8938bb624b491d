package com.cp99.tz01.lottery.ui.activity.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.TrendBodyEntity;
import com.cp99.tz01.lottery.entity.betting.TrendBodyPEntity;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.widget.trend.LottoTrendView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lotteryserver.LotteryServer;

/**
 * Native graphics mode is needed so drawing the chart into a bitmap yields real pixels for
 * ballPixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTrendFragmentTest extends AppTestBase {

    /** Runs the main looper a while (delayed messages and popup animations). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Taps the popup grid cell that shows {@code label} (the popup is the last view added). */
    static void chooseInPopup(Activity activity, String label) {
        List<TextView> found = findAllText(root(activity), label);
        // The label may also show on the screen behind the popup, so the last match is taken. With
        // no match, get(-1) throws.
        clickItem(found.get(found.size() - 1));
        settle();
    }

    /** The chart views under {@code view}. */
    static List<LottoTrendView> charts(View view, List<LottoTrendView> found) {
        if (view instanceof LottoTrendView) {
            found.add((LottoTrendView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                charts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The chart on the pager's current page. */
    static LottoTrendView currentChart(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        for (LottoTrendView chart : charts(pager, new ArrayList<>())) {
            // Pages sit side by side, so the chart on page n starts at n × pager width. For
            // example, page 2 of a 1080-px pager starts at 2160.
            if (chart.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return chart;
            }
        }
        // Returns null while the current page has no chart yet.
        return null;
    }

    /**
     * The body rows the chart on the pager's current page draws, once they are the draws of the
     * lottery (a chart of the lottery shown before may still be there for a moment); else null.
     */
    static List<TrendBodyPEntity> shownRows(Activity activity, int pagerId, LotteryServer server, String lotteryId) {
        LottoTrendView chart = currentChart(activity, pagerId);
        List<TrendBodyPEntity> rows = chart == null ? null
                : ReflectionHelpers.getField(ReflectionHelpers.getField(chart, "chart"), "bodyRows");
        // An empty row list also gives null, so a wait keeps polling.
        return rows == null || rows.isEmpty()
                || !server.drawNumbers(lotteryId, rows.get(0).getNormal().get(0)).equals(rows.get(0).getNormal().get(1)) ? null : rows;
    }

    /** Each row is a drawn period of the lottery: its numbers, and its ball on the position's value. */
    static void checkRows(LotteryServer server, String lotteryId, int position, List<TrendBodyPEntity> rows) {
        // The chart shows 30 periods.
        assertEquals(30, rows.size());
        for (TrendBodyPEntity row : rows) {
            String numbers = server.drawNumbers(lotteryId, row.getNormal().get(0));
            assertEquals(numbers, row.getNormal().get(1));
            int balls = 0;
            for (TrendBodyEntity cell : row.getContent()) {
                if ("ball".equals(cell.getType())) {
                    // The draw is comma separated, and position picks one value. For example,
                    // "1,2,3,4,5" at position 2 gives "3".
                    assertEquals(numbers.split(",")[position], cell.getValue());
                    balls++;
                }
            }
            // Each row must have exactly one ball.
            assertEquals(1, balls);
        }
    }

    /** Draws the chart as the screen would and counts the pixels in the ball colour. */
    static int ballPixels(LottoTrendView chart) {
        // createBitmap rejects a zero width or height. The test checks the size first.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact opaque matches count, so anti-aliased edges are left out. A change in
                // the ball colour must be made here too.
                n += bitmap.getPixel(x, y) == 0xffe84e40 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void chartOfTheChosenLotteryIsDrawnFromTheBackendsDraws() {
        Activity main = start(MainActivity.class);
        clickText(root(main), "走势");
        // the tab opens on the app's default lottery (3, 一分时时彩): its chart, and no error
        waitUntil("displays of the default lottery", () -> showsText(root(main), "万位"));
        settle();
        waitUntil("default chart data", () -> shownRows(main, R.id.viewpager_home_trend, server, "3") != null);
        checkRows(server, "3", 0, shownRows(main, R.id.viewpager_home_trend, server, "3"));
        // No toast means loading the default chart raised no error.
        assertNull(ShadowToast.getTextOfLatestToast());

        clickText(root(main), "选择彩种");
        waitUntil("lotteries to choose", () -> showsText(root(main), "PC蛋蛋"));
        chooseInPopup(main, "一分快三");
        waitUntil("displays of the lottery", () -> showsText(root(main), "第三骰"));
        assertTrue(showsText(root(main), "基本走势"));
        settle();
        waitUntil("chart data", () -> shownRows(main, R.id.viewpager_home_trend, server, "301") != null);
        checkRows(server, "301", 0, shownRows(main, R.id.viewpager_home_trend, server, "301"));

        LottoTrendView chart = currentChart(main, R.id.viewpager_home_trend);
        assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
        // Over 100 ball-coloured pixels shows that balls were drawn, not just the grid.
        assertTrue(ballPixels(chart) > 100);
    }
}
