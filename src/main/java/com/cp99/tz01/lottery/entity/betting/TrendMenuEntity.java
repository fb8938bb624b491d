package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * A trend chart menu entry; its children are the chart tabs.
 */
public class TrendMenuEntity {

    private String displayName;
    /**
     * Identifies the chart to load for this entry.
     */
    private String displayId;
    /**
     * Only one level deep: the children are chart tabs, not further menus.
     */
    private List<TrendMenuEntity> children;

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayId() {
        return displayId;
    }

    public List<TrendMenuEntity> getChildren() {
        return children;
    }
}
