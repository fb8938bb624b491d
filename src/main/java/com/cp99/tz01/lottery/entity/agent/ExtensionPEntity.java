/*
 * One page of promotion entries as ExtensionEntity items, plus an integer total returned alongside
 * them.
 */
package com.cp99.tz01.lottery.entity.agent;

import java.util.List;

public class ExtensionPEntity {
    private List<ExtensionEntity> expandList;

    private int total;

    public List<ExtensionEntity> getExpandList() {
        return expandList;
    }

    public void setExpandList(List<ExtensionEntity> expandList) {
        this.expandList = expandList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
