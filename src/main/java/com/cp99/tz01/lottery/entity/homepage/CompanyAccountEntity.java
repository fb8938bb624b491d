/*
 * Describes one receiving company account as eight strings: id, type, image URL, account name,
 * bank, bank number, opening bank and remark. It implements Parcelable, writing the strings in
 * declaration order and reading them back in that same order in the private Parcel constructor
 * reached through CREATOR. Its parcel order differs from the similar fields in OnOffChargeEntity,
 * so the two formats cannot be read as each other.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyAccountEntity implements Parcelable{
    private String companyAccountId;
    /**
     * A type code held as a string, which this class neither checks nor interprets.
     */
    private String accountType;
    private String accountImgUrl;
    private String accountName;
    private String bankName;
    private String bankNo;
    private String openBankName;
    private String remark;

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyAccountId);
        dest.writeString(accountType);
        dest.writeString(accountImgUrl);
        dest.writeString(accountName);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(openBankName);
        dest.writeString(remark);
    }

    /**
     * The framework finds this by the name CREATOR. It rebuilds single accounts and allocates
     * arrays of them.
     */
    public static final Parcelable.Creator<CompanyAccountEntity> CREATOR = new Creator<CompanyAccountEntity>() {
        @Override
        public CompanyAccountEntity createFromParcel(Parcel source) {
            return new CompanyAccountEntity(source);
        }

        @Override
        public CompanyAccountEntity[] newArray(int size) {
            return new CompanyAccountEntity[size];
        }
    };

    /**
     * All fields start null until the setters fill them.
     */
    public CompanyAccountEntity() {

    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private CompanyAccountEntity(Parcel in) {
        companyAccountId = in.readString();
        accountType = in.readString();
        accountImgUrl = in.readString();
        accountName = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        openBankName = in.readString();
        remark = in.readString();
    }
}
