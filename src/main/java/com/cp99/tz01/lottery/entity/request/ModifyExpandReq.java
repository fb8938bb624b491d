package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Same fields as AddExpandReq plus expandId. All fields are public as well as having accessors.
 */
public class ModifyExpandReq {

    /**
     * AddExpandReq has no counterpart to this field.
     */
    @c_2(a = "expandId")
    public String expandId;
    @c_2(a = "expandCode")
    public String expandCode;
    @c_2(a = "status")
    public String status;
    @c_2(a = "type")
    public String type;
    @c_2(a = "bonusGroupName")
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
