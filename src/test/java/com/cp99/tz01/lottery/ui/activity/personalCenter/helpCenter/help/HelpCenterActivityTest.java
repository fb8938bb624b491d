/*
 * Drives the help centre through the backend. It waits for the questions, checks a guide tile and
 * an early question are shown while a later question is held back, then clicks the second guide
 * tile and checks that the guide screen receives that guide's name.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.GridView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide.GuideDetailActivity;

import org.junit.Test;

public class HelpCenterActivityTest extends AppTestBase {

    /** The help centre shows the guides and the first five questions; a guide opens its topics. */
    @Test
    public void showsGuidesAndQuestionsAndOpensAGuide() {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        View root = help.getWindow().getDecorView();
        // The wait is on a question, so the absence check below runs after the list is filled; on
        // an empty screen it would pass without proving anything.
        waitUntil("questions shown", () -> showsText(root, "如何撤销投注？"));
        findText(root, "充值指南");
        findText(root, "忘记登录密码怎么办？");
        assertFalse("only five questions here", showsText(root, "如何成为代理？"));

        GridView guides = help.findViewById(R.id.grid_help_guide);
        // performItemClick takes the child view, its position and its id; position 1 is the second
        // tile, whose name is asserted below.
        guides.performItemClick(guides.getChildAt(1), 1, 1);
        GuideDetailActivity guide = startNext(help, GuideDetailActivity.class);
        assertEquals("提现指南", guide.getIntent().getStringExtra("value"));
    }
}
