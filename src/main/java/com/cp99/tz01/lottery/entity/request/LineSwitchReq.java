package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Line list query by platform code.
 */
public class LineSwitchReq {

    /**
     * Platform code whose lines are listed; sent under the key code.
     */
    @SerializedName("code")
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
