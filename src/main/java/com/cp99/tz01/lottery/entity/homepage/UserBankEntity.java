/*
 * Holds one bank card of the user and can be passed between Android components as a Parcelable.
 * writeToParcel writes the five strings in a fixed order. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The public no-arg constructor leaves every
 * field null.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card of the user.
 */
public class UserBankEntity implements Parcelable {

    private String userBankId;
    private String accountName;
    private String bankName;
    private String bankNo;
    private String openBankName;

    public UserBankEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines would,
     * for example, put bankName into accountName without raising any error.
     */
    private UserBankEntity(Parcel in) {
        userBankId = in.readString();
        accountName = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        openBankName = in.readString();
    }

    /**
     * Android uses this to rebuild single objects and arrays from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<UserBankEntity> CREATOR = new Creator<UserBankEntity>() {
        @Override
        public UserBankEntity createFromParcel(Parcel in) {
            return new UserBankEntity(in);
        }

        @Override
        public UserBankEntity[] newArray(int size) {
            return new UserBankEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userBankId);
        dest.writeString(accountName);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(openBankName);
    }

    public String getUserBankId() {
        return userBankId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getOpenBankName() {
        return openBankName;
    }
}
