/*
 * Column titles of the trend chart, split into fixed columns and chart columns. Both lists have
 * setters, so the client can replace either one.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 走势图标题: the fixed columns (normal) and the chart columns (content).
 */
public class TrendHeadEntity {

    private List<String> normal;
    private List<String> content;

    public List<String> getNormal() {
        return normal;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
