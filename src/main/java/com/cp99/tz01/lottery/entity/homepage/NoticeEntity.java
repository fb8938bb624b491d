/*
 * Read-only notice with its title, HTML content and the time it takes effect.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 公告; content is escaped HTML.
 */
public class NoticeEntity {

    private String title;
    private String content;
    /**
     * Stored as a long because epoch milliseconds exceed the int range.
     */
    private long effectTime;  // epoch milliseconds

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getEffectTime() {
        return effectTime;
    }
}
