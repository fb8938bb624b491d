package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Help guide or essay query by id.
 */
public class HelpGuideReq {

    /**
     * Id is a string, so a numeric id travels as JSON text.
     */
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
