/*
 * Opens the game rules with rule id "3". It waits for the lottery type tabs and checks that the
 * pager starts on index 2. It then checks the HTML text that page's `WebView` loaded.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class GameRuleActivityTest extends AppTestBase {

    /** One tab per lottery type; the rule id in the intent selects its tab, whose page shows the rule. */
    @Test
    public void opensOnTheRuleOfTheGivenLotteryType() {
        GameRuleActivity rules = start(GameRuleActivity.class,
                new Intent(app, GameRuleActivity.class).putExtra("id", "3"));
        View root = rules.getWindow().getDecorView();
        waitUntil("tabs shown", () -> showsText(root, "六合彩"));
        findText(root, "时时彩");

        ViewPager pager = rules.findViewById(R.id.viewpager_game_rule);
        // Rule id "3" lands on the third tab, index 2.
        assertEquals(2, pager.getCurrentItem());
        // The pager's page fragments are looked up under tags of the form "android:switcher:<pager
        // id>:<position>".
        Fragment page = rules.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_game_rule + ":2");
        WebView web = (WebView) page.getView();
        // The page puts the rule into the `WebView` with `loadDataWithBaseURL`, and the shadow
        // records the last data passed.
        assertEquals("每期开出3颗骰子的点数（1-6）。每分钟一期。", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
