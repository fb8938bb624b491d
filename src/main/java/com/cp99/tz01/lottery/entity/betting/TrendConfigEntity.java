/*
 * A single flag from the trend chart configuration that tells whether lines are drawn.
 */
package com.cp99.tz01.lottery.entity.betting;

/**
 * 走势图配置
 */
public class TrendConfigEntity {

    private boolean drawLine;

    public boolean isDrawLine() {
        return drawLine;
    }
}
