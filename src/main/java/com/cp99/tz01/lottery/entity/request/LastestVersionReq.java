/*
 * Gson-mapped holder for a single public packName string, written under the key packName.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class LastestVersionReq {

    @SerializedName("packName")
    public String packName;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
