/*
 * Read-only promotion detail: a name to show as the title and a body to render.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 优惠活动详情; content is escaped HTML.
 */
public class PromotionDetailEntity {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
