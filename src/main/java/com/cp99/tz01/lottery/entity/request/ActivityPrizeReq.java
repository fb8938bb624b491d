/*
 * Gson-mapped holder for one availableId string, written under the key availableId and left out
 * when null under Gson's default settings.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class ActivityPrizeReq {

    @SerializedName("availableId")
    private String availableId;

    public String getAvailableId() {
        return availableId;
    }

    public void setAvailableId(String availableId) {
        this.availableId = availableId;
    }
}
