package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class UserNoticeActivityTest extends AppTestBase {

    /**
     * A notice list screen showing one full page (20 and the load-more footer) is scrolled to its
     * end: the empty next page ends the list, which stays shown with its footer stopped.
     */
    public static void emptyNextPageEndsTheList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_notice);
        // 21 is a page of 20 rows plus the load-more footer.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 21);
        // Scrolling far past the end triggers loading of the next page.
        list.scrollBy(0, 100000);
        View noData = screen.findViewById(R.id.layout_no_data_records);
        waitUntil("next page answered", () -> {
            View footer = list.findViewById(R.id.progress);
            // Any of the three means the next page was answered. The no-data case is included so
            // the assertion below fails at once instead of waiting out the timeout.
            return footer == null || footer.getVisibility() != View.VISIBLE || noData.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /** "Member messages" lists the signed-in user's own messages from the backend, one full page and an empty next page. */
    @Test
    public void memberMessagesShowTheUsersMessages() {
        loginAs("player01", "abc12345");
        for (int i = 0; i < 19; i++) {
            recharge("1.0", "00", null, "c1"); // each leaves a message: 20 with the welcome
        }
        InfoNoticeActivity menu = start(InfoNoticeActivity.class);
        clickText(menu.getWindow().getDecorView(), "会员消息");
        UserNoticeActivity messages = startNext(menu, UserNoticeActivity.class);
        View root = messages.getWindow().getDecorView();
        emptyNextPageEndsTheList(messages);
        findText(root, "会员消息");
        findText(root, "欢迎您，player01！祝您游戏愉快。");
    }
}
