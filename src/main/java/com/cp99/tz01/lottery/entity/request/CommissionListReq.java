package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Paged query bounded by gtBuyTime and ltBuyTime, kept as strings. current and size default to 0.
 */
public class CommissionListReq {

    @c_2(a = "gtBuyTime")
    private String gtBuyTime;
    @c_2(a = "ltBuyTime")
    private String ltBuyTime;
    @c_2(a = "current")
    private int current;
    @c_2(a = "size")
    private int size;

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public void setLtBuyTime(String ltBuyTans) {
        this.ltBuyTime = ltBuyTans;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
