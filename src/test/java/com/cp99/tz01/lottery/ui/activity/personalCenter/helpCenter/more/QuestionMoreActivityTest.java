/*
 * Goes from the help centre to the full question list through its more link. It checks that a
 * question the centre holds back now appears along with an early one, and that clicking it opens
 * the answer screen with that question's id.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;

import org.junit.Test;

public class QuestionMoreActivityTest extends AppTestBase {

    /** "More" in the help centre lists every question; a question opens its answer. */
    @Test
    public void moreListsEveryQuestion() {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        waitUntil("questions shown", () -> showsText(help.getWindow().getDecorView(), "更多"));
        clickText(help.getWindow().getDecorView(), "更多");
        QuestionMoreActivity more = startNext(help, QuestionMoreActivity.class);
        View root = more.getWindow().getDecorView();
        // This is the question the help centre leaves out, so seeing it here shows this screen is
        // not capped at five.
        waitUntil("all questions shown", () -> showsText(root, "如何成为代理？"));
        findText(root, "忘记登录密码怎么办？");

        clickText(root, "如何成为代理？");
        HelpDetailActivity answer = startNext(more, HelpDetailActivity.class);
        assertEquals("26", answer.getIntent().getStringExtra("id"));
    }
}
