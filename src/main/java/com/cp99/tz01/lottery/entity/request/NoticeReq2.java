/*
 * Builds a paged notice query for one notice type, with the page number and size serialized under
 * the keys current and size.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged notice query by type.
 */
public class NoticeReq2 {

    @SerializedName("type")
    private String type;
    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
