package com.cp99.tz01.lottery.entity.agent;

/**
 * 代理报表: one label/value cell of the team report grid.
 */
public class AgencyReportEntity {

    private String name;
    /**
     * Kept as text and shown as the server formatted it.
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
