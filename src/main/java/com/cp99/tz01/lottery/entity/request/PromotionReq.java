/*
 * Builds a paged promotion query: a frontType String filters the promotions, and current and size
 * give the page number and page size.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged promotion query.
 */
public class PromotionReq {

    @SerializedName("frontType")
    private String frontType;
    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
