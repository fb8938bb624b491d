/*
 * Gson-mapped holder for two buy-time strings and two int fields, current and size, each written
 * under its field name.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class CommissionListReq {

    @SerializedName("gtBuyTime")
    private String gtBuyTime;
    @SerializedName("ltBuyTime")
    private String ltBuyTime;
    /**
     * current and size default to 0 and are still written when unset, unlike the string bounds,
     * which Gson drops when null.
     */
    @SerializedName("current")
    private int current;
    @SerializedName("size")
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

    /**
     * The parameter name differs from the field, but the value is stored in ltBuyTime and sent
     * under that key.
     */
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
