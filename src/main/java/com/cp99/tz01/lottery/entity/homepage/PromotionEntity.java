/*
 * Read-only promotion card: a name, a netUrl, a display flag, and the fields that decide what
 * opening it leads to.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 优惠活动
 */
public class PromotionEntity {

    private String name;
    private String netUrl;
    private int isShow;  // 1 shown
    /**
     * targetUrl matters only for -1, and resourceId only for 1 and 2.
     */
    private int contentType;  // -1 opens targetUrl, 1 and 2 open the detail of resourceId
    private String targetUrl;
    private String resourceId;

    public String getName() {
        return name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getResourceId() {
        return resourceId;
    }
}
