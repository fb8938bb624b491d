package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * One row of the trend chart: fixed cells (normal[0] is the period) and chart cells.
 */
public class TrendBodyPEntity {

    /**
     * Lines up with TrendHeadEntity.normal; normal[0] is the period.
     */
    private List<String> normal;
    /**
     * One cell per column in the head's content, in the same order.
     */
    private List<TrendBodyEntity> content;

    public List<String> getNormal() {
        return normal;
    }

    public List<TrendBodyEntity> getContent() {
        return content;
    }

    public void setContent(List<TrendBodyEntity> content) {
        this.content = content;
    }
}
