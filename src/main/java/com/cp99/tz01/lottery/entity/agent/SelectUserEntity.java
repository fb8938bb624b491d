/*
 * Pairs a user code with a user id for the account-management screen. Both are set through the
 * constructor, and there is no no-arg constructor.
 */
package com.cp99.tz01.lottery.entity.agent;

/**
 * 户口管理
 */

public class SelectUserEntity {

    private String mUerCode;
    private String mUserId;

    /**
     * Arguments are code first, then id. Both are strings, so swapping them compiles without
     * error.
     */
    public SelectUserEntity(String mUerCode, String mUserId){
        this.mUerCode = mUerCode;
        this.mUserId = mUserId;
    }
    public String getUerCode() {
        return mUerCode;
    }

    public void setUerCode(String mUerCode) {
        this.mUerCode = mUerCode;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
