/*
 * Wraps a list of DictEntity items, stored and handed back by reference.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class DictPEntity {
    private List<DictEntity> itemList;

    public List<DictEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<DictEntity> itemList) {
        this.itemList = itemList;
    }
}
