/*
 * Builds a paged message query that holds only the page number and size, serialized as current and
 * size.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged message query.
 */
public class NoticeReq3 {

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
