/*
 * Builds the body of a help-guide query, which selects the guide by its name.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Help guide query by name.
 */
public class GuideDetailReq {

    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
