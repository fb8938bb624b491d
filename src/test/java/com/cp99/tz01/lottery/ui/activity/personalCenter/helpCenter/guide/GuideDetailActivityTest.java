/*
 * Opens the guide screen for one guide name and checks that the header and only that guide's
 * topics are shown. It then clicks a topic and checks that the answer screen receives that topic's
 * id.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;

import org.junit.Test;

public class GuideDetailActivityTest extends AppTestBase {

    /** A guide lists its own topics only; a topic opens its answer. */
    @Test
    public void guideListsItsTopics() {
        GuideDetailActivity guide = start(GuideDetailActivity.class,
                new Intent(app, GuideDetailActivity.class).putExtra("value", "提现指南"));
        View root = guide.getWindow().getDecorView();
        waitUntil("topics shown", () -> showsText(root, "如何提现"));
        // The header is expected to be the help-centre prefix followed by the guide name passed in
        // the value extra.
        findText(root, "帮助中心-提现指南");
        // A topic from another guide must be absent, which fails if the list ignores the chosen
        // guide.
        assertFalse(showsText(root, "如何充值"));

        clickText(root, "如何提现");
        HelpDetailActivity answer = startNext(guide, HelpDetailActivity.class);
        assertEquals("12", answer.getIntent().getStringExtra("id"));
    }
}
