/*
 * Parcelable bank entry of an online pay channel, so a chosen bank can be handed to another screen
 * in an Intent or Bundle.
 */
package com.cp99.tz01.lottery.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank of an online pay channel; remark holds its icon, bankCode is sent with the recharge.
 */
public class BankOnlineEntity implements Parcelable {

    private String remark;
    private String bankCode;

    public BankOnlineEntity() {
    }

    /**
     * Must read remark and then bankCode, the order in which writeToParcel writes them.
     */
    private BankOnlineEntity(Parcel in) {
        remark = in.readString();
        bankCode = in.readString();
    }

    /**
     * CREATOR lets Android rebuild single entries and typed arrays from a Parcel.
     */
    public static final Creator<BankOnlineEntity> CREATOR = new Creator<BankOnlineEntity>() {
        @Override
        public BankOnlineEntity createFromParcel(Parcel in) {
            return new BankOnlineEntity(in);
        }

        @Override
        public BankOnlineEntity[] newArray(int size) {
            return new BankOnlineEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
        dest.writeString(bankCode);
    }

    public String getRemark() {
        return remark;
    }

    public String getBankCode() {
        return bankCode;
    }
}
