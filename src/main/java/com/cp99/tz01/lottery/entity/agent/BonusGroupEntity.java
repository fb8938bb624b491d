/*
 * A rebate-level setting that Android can pass between components via Parcelable. writeToParcel
 * and the private Parcel constructor handle the six fields in one fixed order, and CREATOR uses
 * that constructor to rebuild instances. The level, bonusGroupName, is held as an int. The rebate
 * ratio is a double.
 */
package com.cp99.tz01.lottery.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代理--类返点设置
 */

public class BonusGroupEntity implements Parcelable {
    private String bonusGroupId;
    //返点等级
    private int bonusGroupName;
    //返点比率
    private double rebate;

    private String defaultStatus;

    private long updateTime;

    private String remark;

    /**
     * Leaves every field at its default: null for strings, 0 for numbers.
     */
    public BonusGroupEntity(){}

    /**
     * The write order must match the read order in the Parcel constructor exactly. A new field has
     * to go in the same position in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bonusGroupId);
        dest.writeInt(this.bonusGroupName);
        dest.writeDouble(this.rebate);
        dest.writeString(this.defaultStatus);
        dest.writeLong(this.updateTime);
        dest.writeString(this.remark);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reads string, int, double, string, long, string, mirroring writeToParcel.
     */
    private BonusGroupEntity(Parcel in){
        this.bonusGroupId = in.readString();
        this.bonusGroupName = in.readInt();
        this.rebate = in.readDouble();
        this.defaultStatus = in.readString();
        this.updateTime = in.readLong();
        this.remark = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild single objects and arrays
     * from a Parcel.
     */
    public static final Creator<BonusGroupEntity> CREATOR = new Creator<BonusGroupEntity>(){

        @Override
        public BonusGroupEntity createFromParcel(Parcel source) {
            return new BonusGroupEntity(source);
        }

        @Override
        public BonusGroupEntity[] newArray(int size) {
            return new BonusGroupEntity[size];
        }
    };
    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(int bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
