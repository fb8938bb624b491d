/*
 * Gson-mapped holder for four strings (expandCode, status, type and bonusGroupName), each written
 * under a key equal to its field name.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class AddExpandReq {

    /**
     * The fields are public, so callers can write them directly as well as through the setters,
     * and the SerializedName keys fix the JSON names even if a field is renamed.
     */
    @SerializedName("expandCode")
    public String expandCode;
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("bonusGroupName")
    public String bonusGroupName;

    public String getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }
}
