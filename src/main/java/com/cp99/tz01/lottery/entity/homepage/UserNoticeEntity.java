/*
 * Holds one in-site message: its title, its body text and its creation time, all read-only.
 * createTime stays 0 when it is absent.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 站内信
 */
public class UserNoticeEntity {

    private String title;
    private String content;
    private long createTime;  // epoch milliseconds

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
