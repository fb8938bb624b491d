/*
 * Describes one deposit channel entry: the receiving company account details, the channel's name,
 * id, icon, description and step text, a pay type code and a list of BankOnlineEntity items. It
 * implements Parcelable, so an entry can be written to and restored from a Parcel. writeToParcel
 * and the private Parcel constructor handle the same seventeen values in the same order, and the
 * public CREATOR links the constructor to the framework. The remaining members are plain
 * accessors.
 */
package com.cp99.tz01.lottery.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 充值通道列表中的item数据
 */

public class OnOffChargeEntity implements Parcelable {
    private String companyAccountId;
    private String accountName;
    private String bankName;   //银行名字
    private String bankNo;
    private String openBankName;
    private String remark;
    private String accountType;  //3-微信 4-支付宝 5-qq钱包
    private String accountImgUrl;
    private String accountIcon;
    private String onOrOff;  //ON ON-llist里面所有的都为ON  0 表示offlineAccount 表示线下 1  表示线上

    private String channelName;    //支付渠道名称
    private String channelId;   //支付渠道Id
    private String channelIcon;  //支付渠道Icon
    private String channelDescribe;   //支付渠道Describe
    private String stepDescribe;           // 支付步骤描述

    /**
     * payTypeCode is declared further down but is still part of the parcel. It is written after
     * stepDescribe and before bankList.
     */
    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    private String payTypeCode;

    /**
     * The list is written with writeTypedList and rebuilt with readTypedList using
     * BankOnlineEntity.CREATOR, so its element type must itself be Parcelable.
     */
    private ArrayList<BankOnlineEntity> bankList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyAccountId);
        dest.writeString(accountName);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(openBankName);
        dest.writeString(remark);
        dest.writeString(accountType);
        dest.writeString(accountImgUrl);
        dest.writeString(accountIcon);
        dest.writeString(onOrOff);
        dest.writeString(channelName);
        dest.writeString(channelId);
        dest.writeString(channelIcon);
        dest.writeString(channelDescribe);
        dest.writeString(stepDescribe);
        dest.writeString(payTypeCode);
        // The list is written last, after all sixteen strings, so it must also be read last.
        dest.writeTypedList(bankList);
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to allocate arrays of them.
     * It must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<OnOffChargeEntity> CREATOR = new Parcelable.Creator<OnOffChargeEntity>() {
        @Override
        public OnOffChargeEntity createFromParcel(Parcel source) {
            return new OnOffChargeEntity(source);
        }

        @Override
        public OnOffChargeEntity[] newArray(int size) {
            return new OnOffChargeEntity[size];
        }
    };

    /**
     * Leaves every field null, including bankList, until the setters are called.
     */
    public OnOffChargeEntity() {

    }

    /**
     * Private, so only CREATOR calls it. It reads the values in exactly the order writeToParcel
     * wrote them.
     */
    private OnOffChargeEntity(Parcel in) {
        companyAccountId = in.readString();
        accountName = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        openBankName = in.readString();
        remark = in.readString();
        accountType = in.readString();
        accountImgUrl = in.readString();
        accountIcon = in.readString();
        onOrOff = in.readString();
        channelName = in.readString();
        channelId = in.readString();
        channelIcon = in.readString();
        channelDescribe = in.readString();
        stepDescribe = in.readString();
        payTypeCode = in.readString();
        // A fresh list is always created here, so an entry rebuilt from a Parcel never has a null
        // bankList, whatever its state before writing.
        bankList = new ArrayList<BankOnlineEntity>();
        in.readTypedList(bankList,BankOnlineEntity.CREATOR);
    }

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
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

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountImgUrl() {
        return accountImgUrl;
    }

    public void setAccountImgUrl(String accountImgUrl) {
        this.accountImgUrl = accountImgUrl;
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public String getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public String getChannelDescribe() {
        return channelDescribe;
    }

    public void setChannelDescribe(String channelDescribe) {
        this.channelDescribe = channelDescribe;
    }

    public String getStepDescribe() {
        return stepDescribe;
    }

    public void setStepDescribe(String stepDescribe) {
        this.stepDescribe = stepDescribe;
    }

    /**
     * Returns the stored list itself, not a copy. On an instance built with the no-argument
     * constructor it stays null until setBankList is called.
     */
    public ArrayList<BankOnlineEntity> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankOnlineEntity> bankList) {
        this.bankList = bankList;
    }
}
