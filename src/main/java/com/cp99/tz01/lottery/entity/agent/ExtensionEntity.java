/*
 * One promotion-list entry: its id, its promotion code, and its status and type, each paired with
 * a display text. It also carries bonus-group references, owner ids, the QR code and a register
 * count. It implements Parcelable, and writeToParcel and the private Parcel constructor handle all
 * fourteen fields in the same fixed order.
 */
package com.cp99.tz01.lottery.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推广列表
 */

public class ExtensionEntity implements Parcelable {

    /**
     * Entry id, written to the parcel first.
     */
    private String expandId;
    //推广码
    private String expandCode;

    /**
     * Creation and update times are longs.
     */
    private long createTime;

    private long updateTime;

    /**
     * status is paired with statusDesc and type with typeDesc, the raw value alongside its display
     * text.
     */
    private String status;

    private String statusDesc;

    private String type;

    private String typeDesc;

    /**
     * The bonus group is referenced both by its string id and by bonusGroupName, an int, matching
     * the two fields of BonusGroupEntity.
     */
    private String bonusGroupId;

    private String userId;

    private String expandQrCode;

    private String userCode;

    /**
     * Count kept as an int.
     */
    private int registerCount;

    private int bonusGroupName;

    /**
     * Leaves every field at its default: null for strings, 0 for numbers.
     */
    public ExtensionEntity(){}

    /**
     * Ten strings, two longs and two ints in declaration order. The private Parcel constructor
     * must read them in this same sequence, so a new field has to be added at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expandId);
        dest.writeString(this.expandCode);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.bonusGroupId);
        dest.writeString(this.userId);
        dest.writeString(this.expandQrCode);
        dest.writeString(this.userCode);
        dest.writeInt(this.registerCount);
        dest.writeInt(this.bonusGroupName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field. Any mismatch would shift every following value into
     * the wrong field.
     */
    private ExtensionEntity(Parcel in){
        this.expandId = in.readString();
        this.expandCode = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.bonusGroupId = in.readString();
        this.userId = in.readString();
        this.expandQrCode = in.readString();
        this.userCode = in.readString();
        this.registerCount = in.readInt();
        this.bonusGroupName = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild single objects and arrays.
     */
    public static final Creator<ExtensionEntity> CREATOR = new Creator<ExtensionEntity>(){

        @Override
        public ExtensionEntity createFromParcel(Parcel source) {
            return new ExtensionEntity(source);
        }

        @Override
        public ExtensionEntity[] newArray(int size) {
            return new ExtensionEntity[size];
        }
    };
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpandQrCode() {
        return expandQrCode;
    }

    public void setExpandQrCode(String expandQrCode) {
        this.expandQrCode = expandQrCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(int bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    /**
     * The description getters and setters sit after the others but map to statusDesc and typeDesc,
     * declared next to status and type.
     */
    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
