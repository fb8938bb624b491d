package com.cp99.tz01.lottery.entity.agent;

/**
 * A random invitation code proposed by the server.
 */
public class RadomExpandEntity {

    /**
     * Kept as text, so leading zeros and letters stay as sent.
     */
    private String expand;

    public String getExpand() {
        return expand;
    }
}
