/*
 * Mutable holder for a bet request: an integer money value, an order count and nested lists of
 * numbers, with no validation or serialization of its own.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

public class BetEntity {
    private int money;
    private int orderCount;
    // 指定需要投注的数字
    private List<List<String>> nums;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<List<String>> getNums() {
        return nums;
    }

    public void setNums(List<List<String>> nums) {
        this.nums = nums;
    }
}
