/*
 * Wraps one page of in-site messages; getMessageList returns null if the list was never filled.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

/**
 * One page of messages.
 */
public class UserNoticePEntity {

    private List<UserNoticeEntity> messageList;

    public List<UserNoticeEntity> getMessageList() {
        return messageList;
    }
}
