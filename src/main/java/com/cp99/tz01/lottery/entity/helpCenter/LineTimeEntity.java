package com.cp99.tz01.lottery.entity.helpCenter;

/**
 * Speed test reply of a line.
 */
public class LineTimeEntity {

    /**
     * The reply body of the speed test, kept as text.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
