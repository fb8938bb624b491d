/*
 * Builds a paged invitation-code query that holds only the page number and size, sent as current
 * and size.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged invitation code query.
 */
public class UserExpandListReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
