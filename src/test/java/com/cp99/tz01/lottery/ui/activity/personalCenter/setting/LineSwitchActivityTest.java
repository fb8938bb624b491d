/*
 * Tests the API line picker. Once both lines are listed and timed, calls still go to the first
 * line's host. After the second line is picked and the screen is torn down, the choice is saved in
 * preferences and becomes the app's base URL. It is also the host of the next API call and is
 * shown on the settings screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.request.BetSetReq;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LineSwitchActivityTest extends AppTestBase {

    @Test
    public void chosenLineIsUsedByTheNextCall() {
        ActivityController<LineSwitchActivity> controller = Robolectric.buildActivity(LineSwitchActivity.class).setup();
        LineSwitchActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycler_line_switch);
        waitUntil("lines listed", () -> showsText(list, "线路一") && showsText(list, "线路二"));
        // Waiting until the second row's progress bar is hidden lets the line timings end before a
        // real call's host is checked.
        waitUntil("lines timed", () -> list.getChildAt(1).findViewById(R.id.progress_bar_line_switch).getVisibility() != View.VISIBLE);
        nextCall();
        assertEquals("127.0.0.1:" + port(), server.lastHost());

        clickText(list, "线路二");
        click(screen.findViewById(R.id.back_line_switch));
        // The choice is asserted only after pause, stop and destroy, so saving may happen as the
        // screen is left.
        controller.pause().stop().destroy();

        String line2 = "http://localhost:" + port();
        assertEquals(line2, PrefKeys.lineUrl.get(app));
        assertEquals(line2, LotteryApplication.getBaseUrl());
        nextCall();
        assertEquals("localhost:" + port(), server.lastHost());
        assertTrue(showsText(start(SettingActivity.class).getWindow().getDecorView(), "线路二"));
    }

    private void nextCall() {
        ApiClient.getInstance().getApi().queryLotteryPlayList(RequestHeaders.buildBaseHeaders(app), new BetSetReq()).blockingFirst();
    }

    private String port() {
        return server.url().substring(server.url().lastIndexOf(':') + 1);
    }
}
