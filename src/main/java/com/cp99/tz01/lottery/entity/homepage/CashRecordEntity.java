/*
 * Holds one fee record: an id, an amount, the receiving account and bank, two status strings plus
 * a status description, a time string and a remark. It implements Parcelable. writeToParcel and
 * the private Parcel constructor process the ten values in one shared order, and the amount is the
 * only non-string value.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRecordEntity implements Parcelable{
    private String userTakeFeeId;
    private double takeFee;
    private String accountName;
    private String bankName;
    private String bankNo;
    private String status;
    private String statusDesc;
    /**
     * Kept as a string, and no parsing or formatting of it happens in this class.
     */
    private String takeFeeTime;
    private String takeFeeStatus;


    public String getTakeFeeStatus() {
        return takeFeeStatus;
    }

    public void setTakeFeeStatus(String takeFeeStatus) {
        this.takeFeeStatus = takeFeeStatus;
    }
    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTakeFeeTime() {
        return takeFeeTime;
    }

    public void setTakeFeeTime(String takeFeeTime) {
        this.takeFeeTime = takeFeeTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Declared after the accessors above, but it is written and read last in the parcel, after
     * takeFeeStatus.
     */
    private String remark;

    public String getUserTakeFeeId() {
        return userTakeFeeId;
    }

    public void setUserTakeFeeId(String userTakeFeeId) {
        this.userTakeFeeId = userTakeFeeId;
    }

    public double getTakeFee() {
        return takeFee;
    }

    public void setTakeFee(double takeFee) {
        this.takeFee = takeFee;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userTakeFeeId);
        // writeDouble stores the full 64-bit value, so the amount round-trips without loss. For
        // example, 100.5 reads back as 100.5.
        dest.writeDouble(takeFee);
        dest.writeString(accountName);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(status);
        dest.writeString(statusDesc);
        dest.writeString(takeFeeTime);
        dest.writeString(takeFeeStatus);
        dest.writeString(remark);
    }

    /**
     * The framework finds this by the name CREATOR. It routes to the private Parcel constructor
     * and allocates arrays of records.
     */
    public static final Parcelable.Creator<CashRecordEntity> CREATOR = new Parcelable.Creator<CashRecordEntity>() {
        @Override
        public CashRecordEntity createFromParcel(Parcel source) {
            return new CashRecordEntity(source);
        }

        @Override
        public CashRecordEntity[] newArray(int size) {
            return new CashRecordEntity[size];
        }
    };

    /**
     * Leaves the strings null and takeFee at 0.0 until they are set.
     */
    public CashRecordEntity() {

    }

    private CashRecordEntity(Parcel in) {
        userTakeFeeId = in.readString();
        // Must be readDouble to pair with writeDouble. Reading it as a string would misalign every
        // field after it.
        takeFee = in.readDouble();
        accountName = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        status = in.readString();
        statusDesc = in.readString();
        takeFeeTime = in.readString();
        takeFeeStatus = in.readString();
        remark = in.readString();
    }
}
