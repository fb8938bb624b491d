/*
 * Gson-mapped holder for the same four public strings as AddExpandReq plus an expandId, all
 * written under their field names.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class ModifyExpandReq {

    /**
     * expandId is the one field AddExpandReq lacks; the other four keys match AddExpandReq's
     * exactly.
     */
    @SerializedName("expandId")
    public String expandId;
    @SerializedName("expandCode")
    public String expandCode;
    /**
     * status and type are free-form strings: the class accepts any value and leaves unset ones
     * null, which Gson's defaults leave out.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("bonusGroupName")
    public String bonusGroupName;

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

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
