package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 走势图统计: one statistics row of the trend chart.
 */
public class TrendCalculateEntity {

    private List<String> normal;
    /**
     * Ready-formatted statistic texts, one per chart column.
     */
    private List<String> content;

    public List<String> getNormal() {
        return normal;
    }

    public List<String> getContent() {
        return content;
    }
}
