/*
 * Builds the body of a promotion detail query, which names the promotion by resource id.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Promotion detail query.
 */
public class PromotionDetailReq {

    @SerializedName("resourceId")
    private String resourceId;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
