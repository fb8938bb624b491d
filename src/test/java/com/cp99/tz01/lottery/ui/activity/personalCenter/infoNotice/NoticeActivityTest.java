package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import static com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.UserNoticeActivityTest.emptyNextPageEndsTheList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class NoticeActivityTest extends AppTestBase {

    /** Exactly one full page of game notices: the empty next page ends the list, which stays shown. */
    @Test
    public void anEmptyNextPageEndsTheList() {
        // Together with the type-02 notices already on the backend, these 18 make exactly one page
        // of 20. The helper waits for 21 items, so changing either count breaks it.
        for (int i = 0; i < 18; i++) {
            server.publishNotice("02", "维护公告" + i, "例行维护。");
        }
        InfoNoticeActivity menu = start(InfoNoticeActivity.class);
        clickText(menu.getWindow().getDecorView(), "游戏公告");
        emptyNextPageEndsTheList(startNext(menu, NoticeActivity.class));
    }

    /** "Newest" asks for types 01 and 03 at once; the HTML content is shown with its image. */
    @Test
    public void newestNoticesShowBothTypesWithTheirImages() {
        InfoNoticeActivity menu = start(InfoNoticeActivity.class);
        clickText(menu.getWindow().getDecorView(), "最新公告");
        NoticeActivity notices = startNext(menu, NoticeActivity.class);
        View root = notices.getWindow().getDecorView();
        waitUntil("notices shown", () -> showsText(root, "活动公告"));

        findText(root, "首页公告");
        assertFalse("a type-02 notice is not listed", showsText(root, "系统公告"));
        TextView content = ((View) findText(root, "活动公告").getParent()).findViewById(R.id.text_notice_item_content);
        Spanned html = (Spanned) content.getText();
        // The image span occupies a U+FFFC placeholder character in the text, so it is removed
        // before the words are compared.
        assertEquals("优惠活动已上线，详情见图。", html.toString().replace("\uFFFC", "").trim());
        ImageSpan[] images = html.getSpans(0, html.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The relative image path is resolved against the test server's address.
        assertEquals(server.url() + "/img/notice1.png", images[0].getSource());
        // the image arrives from the backend and takes its room in the text
        waitUntil("image loaded", () -> images[0].getDrawable().getBounds().width() > 0);
    }
}
