/*
 * Checks that the help answer screen, opened with an id extra, shows the answer's title and loads
 * its HTML body into the web view.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class HelpDetailActivityTest extends AppTestBase {

    /** An answer shows its title and its HTML (sent escaped) in the web view. */
    @Test
    public void answerShowsTitleAndHtml() {
        HelpDetailActivity answer = start(HelpDetailActivity.class,
                new Intent(app, HelpDetailActivity.class).putExtra("id", "22"));
        waitUntil("answer shown", () -> showsText(answer.getWindow().getDecorView(), "提现多久到账？"));
        WebView page = answer.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so comparing its
        // data with plain markup shows the escaped text was turned back into HTML before loading.
        assertEquals("<p>审核通过后一般30分钟内到账。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
