package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Test;

public class UserNoticeActivityTest extends AppTestBase {

    /** "Member messages" lists the signed-in user's own messages from the backend. */
    @Test
    public void memberMessagesShowTheUsersMessages() {
        loginAs("player01", "abc12345");
        InfoNoticeActivity menu = start(InfoNoticeActivity.class);
        clickText(menu.getWindow().getDecorView(), "会员消息");
        UserNoticeActivity messages = startNext(menu, UserNoticeActivity.class);
        View root = messages.getWindow().getDecorView();
        waitUntil("messages shown", () -> showsText(root, "欢迎您，player01！祝您游戏愉快。"));

        findText(root, "会员消息");
        findText(root, "欢迎");
    }
}
