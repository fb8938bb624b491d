/*
 * Pairs a list of CashRecordEntity items with an int total. The total is 0 until set and can
 * differ from the list size, since nothing here ties the two together.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class CashRecordPEntity {
    private List<CashRecordEntity> takeFeeList;
    private int total;

    public List<CashRecordEntity> getTakeFeeList() {
        return takeFeeList;
    }

    public void setTakeFeeList(List<CashRecordEntity> takeFeeList) {
        this.takeFeeList = takeFeeList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
