/*
 * Holds the invite QR code value for the invite-friends feature, with a plain getter and setter.
 */
package com.cp99.tz01.lottery.entity.agent;

/**
 * 邀请好友
 */

public class AddExpandEntity {
    private String expandQrCode;

    public String getExpandQrCode() {
        return expandQrCode;
    }

    public void setExpandQrCode(String expandQrCode) {
        this.expandQrCode = expandQrCode;
    }
}
