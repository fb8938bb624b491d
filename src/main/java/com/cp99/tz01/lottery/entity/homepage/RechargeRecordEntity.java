/*
 * Holds one recharge record, made of an id, a fee kept as a double (totalFee) and as text
 * (totalFeeDetail), type, pay type and status each with a description beside it, a trade number
 * and a creation time. It is passed between Android components as a Parcelable. writeToParcel
 * writes the eleven fields in a fixed order, the private Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor. Times and statuses stay as strings, so
 * nothing is parsed or checked here.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeRecordEntity implements Parcelable {

    private String userRechargeId;
    /**
     * This is the only non-string field. An instance made with the public constructor holds 0.0
     * here until setTotalFee runs.
     */
    private double totalFee;
    private String totalFeeDetail;
    private String rechargeType;
    private String rechargeTypeDesc;
    private String payType;
    private String payTypeDesc;
    private String status;
    private String statusDesc;
    private String tradeNo;
    private String createTime;

    /**
     * Leaves every string null and totalFee at 0.0, for objects filled through setters rather than
     * from a Parcel.
     */
    public RechargeRecordEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a contract with the private constructor. totalFee is the second value and
        // is written with writeDouble, so moving or retyping it here without the same change there
        // would shift every later read.
        dest.writeString(this.userRechargeId);
        dest.writeDouble(this.totalFee);
        dest.writeString(this.totalFeeDetail);
        dest.writeString(this.rechargeType);
        dest.writeString(this.rechargeTypeDesc);
        dest.writeString(this.payType);
        dest.writeString(this.payTypeDesc);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.tradeNo);
        dest.writeString(this.createTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is private, so code outside the class
     * rebuilds instances through CREATOR.
     */
    private RechargeRecordEntity(Parcel in) {
        this.userRechargeId = in.readString();
        this.totalFee = in.readDouble();
        this.totalFeeDetail = in.readString();
        this.rechargeType = in.readString();
        this.rechargeTypeDesc = in.readString();
        this.payType = in.readString();
        this.payTypeDesc = in.readString();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.tradeNo = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android finds this field by name when unmarshalling. newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<RechargeRecordEntity> CREATOR = new Creator<RechargeRecordEntity>() {
        @Override
        public RechargeRecordEntity createFromParcel(Parcel source) {
            return new RechargeRecordEntity(source);
        }

        @Override
        public RechargeRecordEntity[] newArray(int size) {
            return new RechargeRecordEntity[size];
        }
    };

    /**
     * The getters and setters follow a different order than the parcel fields. Only the order
     * shared by writeToParcel and the private constructor matters for marshalling.
     */
    public String getUserRechargeId() {
        return userRechargeId;
    }

    public void setUserRechargeId(String userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFeeDetail() {
        return totalFeeDetail;
    }

    public void setTotalFeeDetail(String totalFeeDetail) {
        this.totalFeeDetail = totalFeeDetail;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRechargeTypeDesc() {
        return rechargeTypeDesc;
    }

    public void setRechargeTypeDesc(String rechargeTypeDesc) {
        this.rechargeTypeDesc = rechargeTypeDesc;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
